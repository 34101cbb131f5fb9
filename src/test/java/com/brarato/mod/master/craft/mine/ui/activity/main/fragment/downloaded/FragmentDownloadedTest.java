/*
 * Tests the downloaded-posts screen, opened from the home toolbar menu with helpers from
 * FragmentFavouritesTest. Records are inserted into the database before ActivityMain is built, and
 * each tab's titles are read once its loading has settled. Tab 2 holds mods and tab 3 maps, going
 * by the data used here. A second test closes the database mid-use to reach the error state.
 */
package com.brarato.mod.master.craft.mine.ui.activity.main.fragment.downloaded;

import static com.brarato.mod.master.craft.mine.ui.activity.main.fragment.favourites.FragmentFavouritesTest.openFromHome;
import static com.brarato.mod.master.craft.mine.ui.activity.main.fragment.favourites.FragmentFavouritesTest.post;
import static com.brarato.mod.master.craft.mine.ui.activity.main.fragment.favourites.FragmentFavouritesTest.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.TestSupport;
import com.brarato.mod.master.craft.mine.data.src.database.AppDatabase;
import com.brarato.mod.master.craft.mine.ui.activity.main.ActivityMain;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import databinding.FragmentDownloadedBinding;

import java.util.List;

import model.DownloadRecord;
import model.Post;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentDownloadedTest {
    private ActivityMain activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.catalog();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    private FragmentDownloadedBinding open() {
        activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // The activity is kept in the field so failingQueryShowsTheError can read the error
        // string.
        return (FragmentDownloadedBinding) ((FragmentDownloaded) openFromHome(activity, R.id.fragment_downloaded)).binding;
    }

    @Test
    public void listsEachDownloadedPostOfTheCategoryOnce() {
        // m1 has two download records yet must be listed once. a1 goes only into the favourites
        // table, so it must not appear among downloads.
        AppDatabase.DownloadDao downloads = AppDatabase.get().downloadsDao();
        Post furniture = post("m1", "Furniture Mod", "mods");
        // An image on m1 makes its row load a preview. This matters once the same row view is
        // reused for the maps tab.
        furniture.images.add("1.png");
        downloads.insert(new DownloadRecord(furniture, "m1-1", "m1", "furniture.mcaddon"));
        downloads.insert(new DownloadRecord(furniture, "m1-2", "m1", "furniture-textures.mcpack"));
        downloads.insert(new DownloadRecord(post("m2", "More Animals", "mods"), "m2-1", "m2", "more-animals.mcaddon"));
        downloads.insert(new DownloadRecord(post("p1", "Sky Castle", "maps"), "p1-1", "p1", "sky-castle.mcworld"));
        AppDatabase.get().postDao().insert(post("a1", "Tiny Tools", "addons"));
        FragmentDownloadedBinding ui = open();

        assertEquals(List.of("Furniture Mod", "More Animals"), select(2, ui.svState, ui.rvPosts, ui.tlCategories));
        // the row that loaded a preview now shows a post without one: that load no longer lands there
        assertEquals(List.of("Sky Castle"), select(3, ui.svState, ui.rvPosts, ui.tlCategories));
        // A new target on the reused row's preview view must hold no request, so no earlier image
        // load is still bound to it.
        assertNull(new DrawableImageViewTarget(ui.rvPosts.getChildAt(0).findViewById(R.id.iv_preview)).getRequest());
        // Tab 1 has no downloads: the list stays visible but empty, without switching to the state
        // view.
        assertEquals(List.of(), select(1, ui.svState, ui.rvPosts, ui.tlCategories));
        assertEquals(View.VISIBLE, ui.rvPosts.getVisibility());
    }

    @Test
    public void failingQueryShowsTheError() {
        FragmentDownloadedBinding ui = open();
        // The test waits for all four tabs and the first load to finish before closing the
        // database, so only the query started by the tab switch fails.
        TestSupport.waitUntil(() -> ui.tlCategories.getTabCount() == 4 && ui.svState.getVisibility() == View.GONE);
        AppDatabase.get().close();
        ui.tlCategories.getTabAt(2).select();
        String error = activity.getString(R.string.error);
        TestSupport.waitUntil(() -> error.contentEquals(ui.svState.message.getText()));
        // On error the state view shows the error string and the list is hidden.
        assertEquals(View.GONE, ui.rvPosts.getVisibility());
    }
}
