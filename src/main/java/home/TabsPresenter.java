package home;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.ui.view.TabLayoutCategories;
import com.brarato.mod.master.craft.mine.ui.view.TabLayoutSubcategories;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.Unit;
import model.Category;
import model.Post;

/**
 * A screen's category tabs and, under them, the selected category's subcategory tabs ("All" and
 * the distinct subcategories of its posts), over the screen's post list.
 */
public abstract class TabsPresenter<F> {
    /** The category whose posts are shown; an opened post is stamped with its name. */
    public static Category selectedCategory;
    public final F fragment;
    public final CompositeDisposable disposables;
    public final TabLayoutCategories categories;
    public final TabLayoutSubcategories subcategories;

    protected TabsPresenter(F fragment, TabLayoutCategories categories, TabLayoutSubcategories subcategories, CompositeDisposable disposables) {
        this.fragment = fragment;
        this.categories = categories;
        this.subcategories = subcategories;
        this.disposables = disposables;
        categories.setOnCategorySelectedListener(category -> {
            select((Category) category);
            return Unit.INSTANCE;
        });
        subcategories.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                posts().showSubcategory((String) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** The screen's post list; null once the screen's view is gone. */
    protected abstract PostsPresenter posts();

    /** Shows that the categories could not be loaded. */
    public abstract void showError();

    /** A tab per category; the first is selected. */
    public void showCategories(ArrayList<Category> list) {
        if (posts() == null) {
            return;
        }
        categories.setCategories(list);
        if (list.isEmpty()) {
            posts().showPosts(new ArrayList<>());
        }
    }

    void select(Category category) {
        selectedCategory = category;
        posts().showPosts(category.posts);
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (Post post : category.posts) {
            if (post.subcategory != null) {
                names.add(post.subcategory);
            }
        }
        subcategories.removeAllTabs();
        subcategories.addTab(subcategories.newTab().setText(R.string.all));
        for (String name : names) {
            subcategories.addTab(subcategories.newTab().setText(name).setTag(name));
        }
    }
}
