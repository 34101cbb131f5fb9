/*
 * Lists posts in a RecyclerView whose data is the public posts list. Each holder gets its click
 * listener once, when it is created. Each bind stores the bound post in the holder and fills its
 * views through bindPost, which CategoriesAdapter's rows also use, so both lists show a post the
 * same way.
 */
package app.clicks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.app.download.PreviewUrls;
import com.bumptech.glide.Glide;

import databinding.PostItemBinding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import model.Post;

/** A list of posts; a click on one hands it to onPostClick. */
public final class PostsAdapter extends RecyclerView.Adapter<PostsAdapter.PostHolder> {
    /**
     * Read by getItemCount and onBindViewHolder; changes made after the list is on screen need a
     * notify call on this adapter to show up.
     */
    public final ArrayList<Post> posts = new ArrayList<>();
    public final Function1<? super Post, ?> onPostClick;

    public PostsAdapter(Function1<? super Post, ?> onPostClick) {
        this.onPostClick = onPostClick;
    }

    @NonNull
    @Override
    public PostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PostHolder holder = new PostHolder(PostItemBinding.inflate(LayoutInflater.from(parent.getContext())));
        // Set at creation rather than on bind, so a recycled holder keeps one listener; it gets
        // the holder and this adapter, and holder.post changes with every bind.
        holder.binding.layoutPost.setOnClickListener(new ClickDispatcher(0, holder, this));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PostHolder holder, int position) {
        // Kept on the holder so anything that later reaches this holder gets the post it shows
        // now, not the one it showed before it was recycled.
        holder.post = posts.get(position);
        bindPost(holder.binding, holder.post);
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /** Shows a post's title, description and preview image. */
    public static void bindPost(PostItemBinding binding, Post post) {
        binding.tvTitle.setText(post.title);
        binding.tvDescription.setText(post.description);
        // previewName() picks the image: an empty name means no preview, and any other name is
        // turned into a server address by PreviewUrls.build.
        String name = post.previewName();
        if (name.isEmpty()) {
            // Drops a load still running for the holder's previous post, which would replace the
            // placeholder.
            Glide.with(binding.ivPreview).clear(binding.ivPreview);
            binding.ivPreview.setImageResource(R.drawable.bg_image_rounded);
        } else {
            Glide.with(binding.ivPreview).load(PreviewUrls.build(post.id, post.categoryCode, name)).into(binding.ivPreview);
        }
    }

    public static class PostHolder extends RecyclerView.ViewHolder {
        public final PostItemBinding binding;
        public Post post;

        public PostHolder(PostItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
