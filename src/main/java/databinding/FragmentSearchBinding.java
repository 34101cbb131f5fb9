/*
 * Holds the search screen's views, passed in already found: the text input, the cancel icon beside
 * it, the post list with its state view, and both tab bars. Unlike the other list screens it has
 * no toolbar. getRoot returns the fragment's root.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarato.mod.master.craft.mine.ui.view.StateView;
import com.brarato.mod.master.craft.mine.ui.view.TabLayoutCategories;
import com.brarato.mod.master.craft.mine.ui.view.TabLayoutSubcategories;

/** The views of fragment_search. */
public final class FragmentSearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText etInput;
    public final ImageView ivCancel;
    public final RecyclerView rvPosts;
    public final StateView svState;
    public final TabLayoutCategories tlCategories;
    public final TabLayoutSubcategories tlSubcategories;

    public FragmentSearchBinding(ConstraintLayout root, EditText etInput, ImageView ivCancel, RecyclerView rvPosts,
                                 StateView svState, TabLayoutCategories tlCategories, TabLayoutSubcategories tlSubcategories) {
        this.root = root;
        this.etInput = etInput;
        this.ivCancel = ivCancel;
        this.rvPosts = rvPosts;
        this.svState = svState;
        this.tlCategories = tlCategories;
        this.tlSubcategories = tlSubcategories;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
