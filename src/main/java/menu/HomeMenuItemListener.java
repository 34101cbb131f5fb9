package menu;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/** The home toolbar's menu: each item opens the screen of the same id. */
public final class HomeMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final Fragment fragment;

    public HomeMenuItemListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        NavHostFragment.findNavController(this.fragment).navigate(item.getItemId());
        return true;
    }
}
