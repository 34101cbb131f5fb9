/*
 * Adapts the shared tab logic of TabsPresenter to the home v1 fragment: post lists go to the
 * fragment's postsPresenter and failures go to the fragment's error state.
 */
package home;

import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.home_v1.FragmentHomeV1;
import com.brarato.mod.master.craft.mine.ui.view.TabLayoutCategories;
import com.brarato.mod.master.craft.mine.ui.view.TabLayoutSubcategories;

import io.reactivex.disposables.CompositeDisposable;

/** The tabs of the home v1 screen. */
public final class CategoriesPresenter extends TabsPresenter<FragmentHomeV1> {
    public CategoriesPresenter(FragmentHomeV1 fragment, TabLayoutCategories categories, TabLayoutSubcategories subcategories, CompositeDisposable disposables) {
        super(fragment, categories, subcategories, disposables);
    }

    @Override
    protected PostsPresenter posts() {
        // Read from the fragment on each call rather than kept here.
        return fragment.postsPresenter;
    }

    @Override
    public void showError() {
        fragment.showError();
    }
}
