/*
 * Opens a post's screen when a post is picked on the home fragment. It stamps the post with the
 * name of the category in CategoriesPresenter.selectedCategory, starts ActivityPost with that post
 * and then runs the launch transition from ActivityAnimator.
 */
package app.clicks;

import ads.ActivityAnimator;

import checks.Checks;

import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.home_v1.FragmentHomeV1;
import com.brarato.mod.master.craft.mine.ui.activity.post.ActivityPost;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import home.CategoriesPresenter;

import model.Category;
import model.Post;

public final class PostLaunchAction extends Lambda implements Function1 {

    public final FragmentHomeV1 fragment;

    @Override
    public final Object invoke(Object obj) {
        Post post = (Post) obj;
        Checks.checkParameter("post", post);
        // Falls back to the empty string when the fragment has no presenter, nothing is selected,
        // or the selected category has a null name.
        String categoryName = "";
        if (this.fragment.categoriesPresenter != null) {
            Category category = CategoriesPresenter.selectedCategory;
            String name = category != null ? category.name : null;
            if (name != null) {
                categoryName = name;
            }
        }
        post.setCategoryName(categoryName);
        ActivityPost.Starter.start(this.fragment.requireActivity(), post);
        ActivityAnimator.INSTANCE.onLaunch(this.fragment.requireActivity());
        return kotlin.Unit.INSTANCE;
    }

    public PostLaunchAction(FragmentHomeV1 fragmentHomeV1) {
        super(1);
        this.fragment = fragmentHomeV1;
    }
}
