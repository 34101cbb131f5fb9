/*
 * Binds the category and subcategory tab logic of TabsPresenter to the search fragment. The post
 * list it drives is the fragment's search posts presenter, and a failed categories load shows the
 * fragment's no-data state.
 */
package search;

import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.search.FragmentSearch;
import com.brarato.mod.master.craft.mine.ui.view.TabLayoutCategories;
import com.brarato.mod.master.craft.mine.ui.view.TabLayoutSubcategories;

import home.PostsPresenter;
import home.TabsPresenter;

import io.reactivex.disposables.CompositeDisposable;

/** The tabs of the search screen. */
public final class SearchCategoriesPresenter extends TabsPresenter<FragmentSearch> {
    public SearchCategoriesPresenter(FragmentSearch fragment, TabLayoutCategories categories, TabLayoutSubcategories subcategories, CompositeDisposable disposables) {
        super(fragment, categories, subcategories, disposables);
    }

    @Override
    protected PostsPresenter posts() {
        // The field is read at each call, not cached, because the base class treats null here as
        // the view being gone and then skips its work.
        return fragment.postsPresenter;
    }

    /** The search screen has no error state: nothing to search in. */
    @Override
    public void showError() {
        fragment.showNoData();
    }
}
