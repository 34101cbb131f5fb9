/*
 * Tests the favourites screen and provides the helpers the downloaded-screen test reuses: opening
 * a screen from the home menu, building bare posts, and reading a tab's titles. Posts are inserted
 * into the database before ActivityMain is built. The screen is then opened from the home toolbar,
 * and each tab selection waits until the loading state is hidden and every adapter item has a
 * view. Clicking a row starts the post screen with the post as JSON.
 */
package com.brarato.mod.master.craft.mine.ui.activity.main.fragment.favourites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.TestSupport;
import com.brarato.mod.master.craft.mine.data.src.database.AppDatabase;
import com.brarato.mod.master.craft.mine.ui.activity.main.ActivityMain;
import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.home.FragmentHome;
import com.brarato.mod.master.craft.mine.ui.activity.post.ActivityPost;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import databinding.FragmentFavouritesBinding;
import databinding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.List;

import model.Post;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentFavouritesTest {
    private ActivityMain activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.catalog();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /** Opens the screen from the home toolbar menu. */
    public static Fragment openFromHome(ActivityMain activity, int id) {
        // Navigation screens live in the nav_host fragment's child manager. Its primary navigation
        // fragment is the screen on top: home before the click, the opened screen after it.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        FragmentHome home = (FragmentHome) host.getChildFragmentManager().getPrimaryNavigationFragment();
        ((FragmentHomeBinding) home.binding).tbToolbar.getMenu().performIdentifierAction(id, 0);
        // Idling runs the navigation the menu action posted; without it the home fragment would
        // still be returned.
        shadowOf(Looper.getMainLooper()).idle();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Only id, title and category code are set; every other field keeps Post's defaults.
     */
    public static Post post(String id, String title, String categoryCode) {
        Post post = new Post();
        post.id = id;
        post.title = title;
        post.categoryCode = categoryCode;
        return post;
    }

    /** Selects tab index once the tabs are there, and waits for its list. */
    public static List<String> select(int index, View state, RecyclerView list, TabLayout tabs) {
        // The tabs fill in asynchronously, so selecting before all four exist could miss the
        // intended tab.
        TestSupport.waitUntil(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(index).select();
        // Child count must equal item count because titles are read from the row views, not from
        // the adapter. This holds only while the list fits on screen.
        TestSupport.waitUntil(() -> state.getVisibility() == View.GONE && list.getChildCount() == list.getAdapter().getItemCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void listsTheSelectedCategorysFavouritesAndAClickOpensThePost() {
        AppDatabase.PostDao favourites = AppDatabase.get().postDao();
        favourites.insert(post("m1", "Furniture Mod", "mods"));
        favourites.insert(post("m2", "More Animals", "mods"));
        favourites.insert(post("p1", "Sky Castle", "maps"));
        activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        FragmentFavouritesBinding ui = ((FragmentFavourites) openFromHome(activity, R.id.fragment_favourites)).getUi();

        // Index 2 lists both mods posts and index 3 only the maps post.
        assertEquals(List.of("Furniture Mod", "More Animals"), select(2, ui.svState, ui.rvPosts, ui.tlCategories));
        assertEquals(List.of("Sky Castle"), select(3, ui.svState, ui.rvPosts, ui.tlCategories));
        // The only row in the maps tab is p1, so the started intent's post extra must decode to id
        // p1.
        ui.rvPosts.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPost.class.getName(), opened.getComponent().getClassName());
        assertEquals("p1", new Gson().fromJson(opened.getStringExtra("post"), Post.class).id);

        // leaving the screen starts no new load on its view
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().executePendingTransactions();
        assertEquals(View.GONE, ui.svState.getVisibility());
    }
}
