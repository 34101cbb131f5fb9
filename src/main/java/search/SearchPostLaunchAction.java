/*
 * A one-argument Kotlin function, invoked with a Post when a found post is clicked. It stamps the
 * post with the name of the currently selected category, starts the post screen from the
 * fragment's activity, and then reports the launch to the ActivityAnimator.
 */
package search;

import android.app.Activity;

import ads.ActivityAnimator;

import kotlin.jvm.functions.Function1;

import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.search.FragmentSearch;
import com.brarato.mod.master.craft.mine.ui.activity.post.ActivityPost;

import kotlin.jvm.internal.Lambda;

import home.CategoriesPresenter;

import kotlin.Unit;
import model.Category;
import model.Post;

/** Opens a found post as PostLaunchAction does: stamped with the selected category's name. */
public final class SearchPostLaunchAction extends Lambda implements Function1 {
    public final FragmentSearch fragment;

    public SearchPostLaunchAction(FragmentSearch fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        Post post = (Post) obj;
        // The selected category is a static field, so it holds the last selection made, or null
        // before any.
        Category category = CategoriesPresenter.selectedCategory;
        // A missing category or name stamps an empty name rather than null; for example, with no
        // selection yet the post's category becomes "".
        post.setCategoryName(category != null && category.name != null ? category.name : "");
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        Activity activity = fragment.requireActivity();
        ActivityPost.Starter.start(activity, post);
        ActivityAnimator.INSTANCE.onLaunch(activity);
        return Unit.INSTANCE;
    }
}
