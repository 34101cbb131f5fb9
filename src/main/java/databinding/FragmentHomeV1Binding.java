/*
 * Holds the home v1 screen's views, passed in already found: the post list, its state view, the
 * toolbar, and both the category and subcategory tab bars. These are the same two tab types that
 * CategoriesPresenter receives. getRoot returns the fragment's root.
 */
package databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarato.mod.master.craft.mine.ui.view.StateView;
import com.brarato.mod.master.craft.mine.ui.view.TabLayoutCategories;
import com.brarato.mod.master.craft.mine.ui.view.TabLayoutSubcategories;

/** The views of fragment_home_v1. */
public final class FragmentHomeV1Binding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvPosts;
    public final StateView svState;
    public final Toolbar tbToolbar;
    public final TabLayoutCategories tlCategories;
    public final TabLayoutSubcategories tlSubcategories;

    /**
     * The two tab bars come last, categories before subcategories, matching the field order.
     */
    public FragmentHomeV1Binding(ConstraintLayout root, RecyclerView rvPosts, StateView svState, Toolbar tbToolbar,
                                 TabLayoutCategories tlCategories, TabLayoutSubcategories tlSubcategories) {
        this.root = root;
        this.rvPosts = rvPosts;
        this.svState = svState;
        this.tbToolbar = tbToolbar;
        this.tlCategories = tlCategories;
        this.tlSubcategories = tlSubcategories;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
