/*
 * Retry callback for the home error state: it reruns loadCategories through the fragment's
 * categoriesPresenter, which shows the loading state again, and does nothing while that presenter
 * is null.
 */
package app.home;

import kotlin.jvm.functions.Function0;

import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.home.FragmentHome;

import kotlin.jvm.internal.Lambda;

public final class HomeErrorRetryAction extends Lambda implements Function0 {

    public final FragmentHome fragment;

    @Override
    public final Object invoke() {
        HomeCategoriesLoader loader = this.fragment.categoriesPresenter;
        if (loader != null) {
            loader.loadCategories();
        }
        return kotlin.Unit.INSTANCE;
    }

    public HomeErrorRetryAction(FragmentHome fragment) {
        super(0);
        this.fragment = fragment;
    }
}
