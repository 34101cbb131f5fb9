/*
 * Drives the home screen's vertical list of categories, where each row holds a title and a
 * horizontal list of that category's posts. The outer Adapter keeps the categories in items.
 * Binding a row gives its inner list a fresh PostsRow over the category's posts, and PostsRow
 * fills each post through PostsAdapter.bindPost. Title clicks go to the fragment's openCategory,
 * and post clicks go through PostOpenClickListener with this object.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.PostsAdapter;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.home.FragmentHome;

import databinding.PostItemBinding;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import model.Category;
import model.Post;

/** The home list: a row per category, its title opening the category and its posts side by side. */
public final class CategoriesAdapter {
    public final FragmentHome fragment;
    public final CompositeDisposable disposables;
    public final Adapter adapter = new Adapter();

    public CategoriesAdapter(FragmentHome fragment, RecyclerView recyclerView, CompositeDisposable disposables) {
        this.fragment = fragment;
        this.disposables = disposables;
        // Both the layout manager and the adapter are set here, so the list is wired as soon as
        // this object exists; categories added to items later need a notify call.
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        recyclerView.setAdapter(adapter);
    }

    public final class Adapter extends RecyclerView.Adapter<CategoryHolder> {
        public final ArrayList<Category> items = new ArrayList<>();

        @NonNull
        @Override
        public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
            Category category = items.get(position);
            holder.title.setText(category.name);
            // The lambda captures this row's category, and each bind replaces the listener, so a
            // recycled holder opens its new category.
            holder.title.setOnClickListener(view -> fragment.openCategory(category));
            // Swapping in a new adapter on each bind replaces whatever posts the recycled holder
            // showed for its previous category.
            holder.posts.setAdapter(new PostsRow(category.posts));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public static final class CategoryHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final RecyclerView posts;

        public CategoryHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            posts = view.findViewById(R.id.rv_posts);
            // Set once per holder, since the inner RecyclerView is reused across binds.
            posts.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    /** One category's posts. */
    public final class PostsRow extends RecyclerView.Adapter<PostHolder> {
        private final List<Post> posts;

        /**
         * Keeps the category's own list, not a copy.
         */
        PostsRow(List<Post> posts) {
            this.posts = posts;
        }

        @NonNull
        @Override
        public PostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PostHolder holder = new PostHolder(PostItemBinding.inflate(LayoutInflater.from(parent.getContext())));
            // PostsRow is an inner class rather than a static one so the listener can receive the
            // enclosing CategoriesAdapter.
            holder.binding.layoutPost.setOnClickListener(new PostOpenClickListener(holder, CategoriesAdapter.this));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull PostHolder holder, int position) {
            holder.post = posts.get(position);
            PostsAdapter.bindPost(holder.binding, holder.post);
        }

        @Override
        public int getItemCount() {
            return posts.size();
        }
    }

    /**
     * Inherits binding and post from PostsAdapter.PostHolder, so bindPost and the post field work
     * unchanged.
     */
    public static final class PostHolder extends PostsAdapter.PostHolder {
        public PostHolder(PostItemBinding binding) {
            super(binding);
        }
    }
}
