/*
 * Holds the home screen's views, passed in already found: a list of categories rather than posts,
 * the state view that covers it, and the toolbar. This screen has no tabs. getRoot returns the
 * root.
 */
package databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarato.mod.master.craft.mine.ui.view.StateView;

/** The views of fragment_home. */
public final class FragmentHomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvCategories;
    public final StateView svState;
    public final Toolbar tbToolbar;

    public FragmentHomeBinding(ConstraintLayout root, RecyclerView rvCategories, StateView svState, Toolbar tbToolbar) {
        this.root = root;
        this.rvCategories = rvCategories;
        this.svState = svState;
        this.tbToolbar = tbToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
