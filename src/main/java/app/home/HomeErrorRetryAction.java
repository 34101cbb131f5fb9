package app.home;

import cc.a_2;

import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.home.FragmentHome;

import dc.j_2;

/**
 * Refresh action for the error state; it reloads categories through the fragment's loader.
 */
public final class HomeErrorRetryAction extends j_2 implements a_2 {

    public final FragmentHome fragment;

    @Override
    public final Object invoke() {
        HomeCategoriesLoader loader = this.fragment.categoriesPresenter;
        // Does nothing when the fragment has no loader.
        if (loader != null) {
            loader.loadCategories();
        }
        return sb.i_2.a;
    }

    public HomeErrorRetryAction(FragmentHome fragmentHome2) {
        super(0);
        this.fragment = fragmentHome2;
    }
}
