/*
 * Robolectric tests of the home screen's category list, which is filled from the catalogue data
 * TestSupport sets up before each test. They check the order of the listed categories, the state
 * view shown for an empty document and for an unreachable catalogue, that its refresh button loads
 * again, and that taps on a post row or a category title start the post and category screens with
 * the expected data. Loading is asynchronous, so each step waits with TestSupport.waitUntil for
 * the observed condition rather than asserting at once.
 */
package com.brarato.mod.master.craft.mine.ui.activity.main.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.CategoriesAdapter;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.TestSupport;
import com.brarato.mod.master.craft.mine.ui.activity.category.ActivityCategory;
import com.brarato.mod.master.craft.mine.ui.activity.main.ActivityMain;
import com.brarato.mod.master.craft.mine.ui.activity.post.ActivityPost;

import databinding.FragmentHomeBinding;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import model.Category;
import model.Post;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.Gson;

@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest {
    /**
     * Kept in a field so launch() can return the fragment while tests still read strings and
     * started intents from the activity.
     */
    private ActivityMain activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.catalog();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * Builds and fully sets up ActivityMain, then returns the screen the nav host currently shows;
     * the cast fails if that screen is not FragmentHome.
     */
    private FragmentHome launch() {
        activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        return (FragmentHome) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Collects category names in the adapter's current item order, which is the order the
     * assertions compare against.
     */
    private static List<String> shown(FragmentHome home) {
        List<String> names = new ArrayList<>();
        for (Category category : home.categoriesAdapter.adapter.items) {
            names.add(category.name);
        }
        return names;
    }

    @Test
    public void listsKnownSlugsFirstThenTheRestInResponseOrder() {
        FragmentHome home = launch();
        TestSupport.waitUntil(() -> !home.categoriesAdapter.adapter.items.isEmpty());
        assertEquals(List.of("Mods", "Maps", "Skins", "Add-ons"), shown(home));
        FragmentHomeBinding ui = (FragmentHomeBinding) home.binding;
        assertEquals(View.GONE, ui.svState.getVisibility());
        assertEquals(View.VISIBLE, ui.rvCategories.getVisibility());
    }

    @Test
    public void emptyDocumentShowsNoDataUnreachableShowsErrorAndRefreshLoadsAgain() throws Exception {
        // A temporary folder holding main_catalog/categories.json with an empty categories array
        // is set as root on the object TestSupport.catalog() returns, so the load succeeds but
        // yields no categories.
        Path empty = Files.createTempDirectory("catalog");
        Files.createDirectories(empty.resolve("main_catalog"));
        Files.write(empty.resolve("main_catalog/categories.json"), "{\"categories\":[]}".getBytes());
        TestSupport.catalog().root = empty;
        FragmentHome home = launch();
        FragmentHomeBinding ui = (FragmentHomeBinding) home.binding;
        String noData = activity.getString(R.string.no_data);
        // contentEquals compares the String with the CharSequence the TextView returns, which need
        // not be a String.
        TestSupport.waitUntil(() -> noData.contentEquals(ui.svState.message.getText()));
        assertEquals(activity.getString(R.string.refresh), ui.svState.button.getText().toString());
        assertEquals(View.GONE, ui.rvCategories.getVisibility());

        // With the catalogue stopped, pressing the same refresh button must now end in the error
        // message, with the button still visible for another try.
        TestSupport.stopCatalog();
        ui.svState.button.performClick();
        String error = activity.getString(R.string.error);
        TestSupport.waitUntil(() -> error.contentEquals(ui.svState.message.getText()));
        assertEquals(View.VISIBLE, ui.svState.button.getVisibility());

        // Calling catalog() again before the second press lets the reload succeed; four items is
        // the full list the first test expects.
        TestSupport.catalog();
        ui.svState.button.performClick();
        TestSupport.waitUntil(() -> home.categoriesAdapter.adapter.items.size() == 4);
        assertEquals(View.GONE, ui.svState.getVisibility());
    }

    @Test
    public void postClickOpensThePostAndTitleClickOpensTheCategory() {
        FragmentHome home = launch();
        TestSupport.waitUntil(() -> !home.categoriesAdapter.adapter.items.isEmpty());
        RecyclerView list = ((FragmentHomeBinding) home.binding).rvCategories;
        // Position 1 is the second category, Maps, by the order the first test asserts; its holder
        // exposes the nested posts list and the title view.
        CategoriesAdapter.CategoryHolder row = (CategoriesAdapter.CategoryHolder) list.findViewHolderForAdapterPosition(1);
        // The nested post list fills after the row binds, so the wait keeps the click from hitting
        // a child that is not there yet.
        TestSupport.waitUntil(() -> row.posts.getChildCount() == 2);
        row.posts.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPost.class.getName(), opened.getComponent().getClassName());
        // The post travels as a JSON string extra under the key post, so Gson decodes it back for
        // checking.
        Post post = new Gson().fromJson(opened.getStringExtra("post"), Post.class);
        assertEquals("p2", post.id);
        assertEquals("Maps", post.category);

        row.title.performClick();
        Intent category = shadowOf(activity).getNextStartedActivity();
        // Robolectric records started activities rather than launching them, so the captured
        // intent is used to build the category screen directly.
        ActivityCategory screen = Robolectric.buildActivity(ActivityCategory.class, category).setup().get();
        RecyclerView posts = screen.findViewById(R.id.rv_posts);
        TestSupport.waitUntil(() -> posts.getChildCount() == 2);
        // Child 0 there is Sky Castle, which decodes as p1 when tapped, while the home row's child
        // 1 decoded as p2.
        assertEquals("Sky Castle", ((TextView) posts.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        posts.getChildAt(0).performClick();
        assertEquals("p1", new Gson().fromJson(shadowOf(screen).getNextStartedActivity().getStringExtra("post"), Post.class).id);
    }
}
