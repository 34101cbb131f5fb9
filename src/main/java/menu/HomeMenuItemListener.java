/*
 * Handles clicks on the home toolbar's menu. The rate item opens the rating dialog over the main
 * activity with a success callback. Any other item's id is passed as a navigation target to the
 * fragment's NavController. Every click is reported as handled.
 */
package menu;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.overlay.OverlayUtils;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.ui.activity.main.ActivityMain;
import com.brarato.mod.master.craft.mine.ui.activity.main.RatingSuccessCallback;

/** The home toolbar's menu: rate opens the rating dialog, each other item the screen of its id. */
public final class HomeMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final Fragment fragment;

    public HomeMenuItemListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.rate) {
            // The cast requires the fragment to be hosted by ActivityMain; any other host throws
            // ClassCastException.
            ActivityMain activity = (ActivityMain) this.fragment.requireActivity();
            OverlayUtils.showRatingDialog(activity, new RatingSuccessCallback(activity));
            return true;
        }
        // Each such menu item id must be a destination or action id known to the navigation graph,
        // or navigate throws IllegalArgumentException.
        NavHostFragment.findNavController(this.fragment).navigate(item.getItemId());
        return true;
    }
}
