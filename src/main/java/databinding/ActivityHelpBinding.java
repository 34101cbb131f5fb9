/*
 * Holds the help activity's views, passed in already found: the toolbar, the category tabs and the
 * web view for the content. getRoot returns the root layout so it can be set as the content view.
 */
package databinding;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarato.mod.master.craft.mine.ui.view.TabLayoutCategories;

/** The views of activity_help. */
public final class ActivityHelpBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Toolbar tbToolbar;
    public final TabLayoutCategories tlCategories;
    public final WebView wvContent;

    public ActivityHelpBinding(ConstraintLayout root, Toolbar tbToolbar, TabLayoutCategories tlCategories, WebView wvContent) {
        this.root = root;
        this.tbToolbar = tbToolbar;
        this.tlCategories = tlCategories;
        this.wvContent = wvContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
