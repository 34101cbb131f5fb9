/* Stand-in for StfalconImageViewer: the full-screen viewer, ImageViewerDialog. */
package com.stfalcon.imageviewer.viewer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.imageviewer.viewer.builder.BuilderData;

/** The images side by side, one screen each, opened at the start position. */
public class ImageViewerDialog<T> {
    public final Dialog dialog;
    public boolean animateOpen;

    public ImageViewerDialog(Context context, BuilderData<T> data) {
        RecyclerView pager = new RecyclerView(context);
        pager.setBackgroundColor(data.backgroundColor);
        pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each page is a plain ImageView with no pinch-to-zoom or swipe-to-dismiss, unlike
                // the library's viewer, which offers both.
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(image) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                data.imageLoader.loadImage((ImageView) holder.itemView, data.images.get(position));
            }

            @Override
            public int getItemCount() {
                return data.images.size();
            }
        });
        pager.scrollToPosition(Math.max(data.startPosition, 0));
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(pager);
    }
}
