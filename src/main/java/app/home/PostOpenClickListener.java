/*
 * Opens ActivityPost for the post bound to a home category's post holder when the item is clicked,
 * using the activity of the adapter's fragment; a holder with no post ignores the click.
 */
package app.home;

import android.view.View;

import com.brarato.mod.master.craft.mine.ui.activity.post.ActivityPost;

import checks.Checks;

import model.Post;

public final class PostOpenClickListener implements View.OnClickListener {

    public final CategoriesAdapter.PostHolder holder;

    public final CategoriesAdapter adapter;

    @Override
    public final void onClick(View view) {
        CategoriesAdapter.PostHolder postHolder = this.holder;
        CategoriesAdapter categoriesAdapter = this.adapter;
        Checks.checkParameter("this$0", postHolder);
        Checks.checkParameter("this$1", categoriesAdapter);
        Post post = postHolder.post;
        if (post != null) {
            androidx.fragment.app.Fragment fragment = categoriesAdapter.fragment;
            // The discarded getClass() call only dereferences fragment, so a null fragment throws
            // NullPointerException here.
            fragment.getClass();
            ActivityPost.Starter.start(fragment.requireActivity(), post);
        }
    }

    public PostOpenClickListener(CategoriesAdapter.PostHolder holder, CategoriesAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
