/* Stand-in for StfalconImageViewer: the full-screen viewer (its ImageViewerDialog) under the name the app calls. */
package la;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** The images side by side, one screen each, opened at the start position. */
public class a_2<T> {
    /** The dialog. */
    public final Dialog a;
    /** Whether opening is animated. */
    public boolean c;

    public a_2(Context context, ka.a_2<T> data) {
        RecyclerView pager = new RecyclerView(context);
        pager.setBackgroundColor(data.a);
        pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(image) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                data.loader.loadImage((ImageView) holder.itemView, data.g.get(position));
            }

            @Override
            public int getItemCount() {
                return data.g.size();
            }
        });
        pager.scrollToPosition(Math.max(data.b, 0));
        a = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        a.setContentView(pager);
    }
}
