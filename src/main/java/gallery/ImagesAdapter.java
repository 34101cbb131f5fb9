/*
 * RecyclerView adapter over a list of image addresses. Each holder is an ImageView inflated from
 * item_image, and each bind loads the address at that position into it with Glide. Clicks go to a
 * ClickDispatcher of kind 1, which is given this adapter and the holder.
 */
package gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickDispatcher;

import com.brarato.mod.master.craft.mine.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** A post's screenshots; a click on one opens the full-screen viewer at it. */
public final class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageHolder> {
    public final Context context;
    /**
     * The caller's list itself is kept, so changes to it appear only after the caller notifies
     * this adapter.
     */
    public final ArrayList<String> images;

    public ImagesAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageHolder holder = new ImageHolder((ImageView) LayoutInflater.from(context).inflate(ImageHolder.LAYOUT, parent, false));
        // Set once, when the holder is created rather than on every bind, so the same listener
        // serves every position the holder is later bound to.
        holder.itemView.setOnClickListener(new ClickDispatcher(1, this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // Glide ties each request to its view, so loading into a recycled holder replaces any load
        // still pending for its earlier position.
        Glide.with(context).load(images.get(position)).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        /**
         * This layout's root must be an ImageView, or the cast in onCreateViewHolder fails.
         */
        public static final int LAYOUT = R.layout.item_image;

        public ImageHolder(ImageView view) {
            super(view);
        }
    }
}
