/*
 * Holds the favourites screen's views, passed in already found: the post list, the state view that
 * takes the list's place while it loads, is empty or has failed, the toolbar and the category
 * tabs. getRoot returns the fragment's root.
 */
package databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarato.mod.master.craft.mine.ui.view.StateView;
import com.brarato.mod.master.craft.mine.ui.view.TabLayoutCategories;

/** The views of fragment_favourites. */
public final class FragmentFavouritesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvPosts;
    public final StateView svState;
    public final Toolbar tbToolbar;
    public final TabLayoutCategories tlCategories;

    public FragmentFavouritesBinding(ConstraintLayout root, RecyclerView rvPosts, StateView svState, Toolbar tbToolbar,
                               TabLayoutCategories tlCategories) {
        this.root = root;
        this.rvPosts = rvPosts;
        this.svState = svState;
        this.tbToolbar = tbToolbar;
        this.tlCategories = tlCategories;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
