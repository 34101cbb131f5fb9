/*
 * Robolectric tests of the alternative home screen, opened through TestSupport.openFromHomeMenu,
 * which shows catalogue categories as tabs with a post list under them. One test follows category
 * and subcategory tab selection through the listed post titles and checks that tapping a post
 * starts ActivityPost with that post as JSON; the other stops the catalogue first and expects the
 * error state with the list hidden.
 */
package com.brarato.mod.master.craft.mine.ui.activity.main.fragment.home_v1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.TestSupport;
import com.brarato.mod.master.craft.mine.ui.activity.post.ActivityPost;
import com.google.gson.Gson;

import databinding.FragmentHomeV1Binding;

import java.util.List;

import model.Post;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentHomeV1Test {
    @Before
    public void setUp() throws Exception {
        TestSupport.catalog();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void tabsShowTheSelectedCategorysPostsAndAnOpenedPostGetsItsName() {
        FragmentHomeV1 screen = (FragmentHomeV1) TestSupport.openFromHomeMenu(R.id.fragment_home_v1);
        FragmentHomeV1Binding ui = (FragmentHomeV1Binding) screen.binding;
        // Four tabs mean the categories have loaded; the first tab is Skins and its single post is
        // listed without a further wait.
        TestSupport.waitUntil(() -> ui.tlCategories.getTabCount() == 4);
        assertEquals("Skins", ui.tlCategories.getTabAt(0).getText().toString());
        assertEquals(List.of("Green Knight"), TestSupport.titles(ui.rvPosts));
        assertEquals(View.GONE, ui.svState.getVisibility());

        // Tab 3 lists Sky Castle and Parkour Run; selecting subcategory tab 2, Parkour, narrows
        // the list to one title, and no wait precedes these assertions.
        ui.tlCategories.getTabAt(3).select();
        assertEquals(List.of("Sky Castle", "Parkour Run"), TestSupport.titles(ui.rvPosts));
        assertEquals("Parkour", ui.tlSubcategories.getTabAt(2).getText().toString());
        ui.tlSubcategories.getTabAt(2).select();
        assertEquals(List.of("Parkour Run"), TestSupport.titles(ui.rvPosts));

        // Waiting for one laid-out child makes sure the row to click exists; Parkour Run decodes
        // as p2 in Maps.
        TestSupport.waitUntil(() -> ui.rvPosts.getChildCount() == 1);
        ui.rvPosts.getChildAt(0).performClick();
        Intent opened = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertEquals(ActivityPost.class.getName(), opened.getComponent().getClassName());
        Post post = new Gson().fromJson(opened.getStringExtra("post"), Post.class);
        assertEquals("p2", post.id);
        assertEquals("Maps", post.category);
    }

    @Test
    public void categoriesErrorShowsTheErrorState() {
        TestSupport.stopCatalog();
        FragmentHomeV1 screen = (FragmentHomeV1) TestSupport.openFromHomeMenu(R.id.fragment_home_v1);
        FragmentHomeV1Binding ui = (FragmentHomeV1Binding) screen.binding;
        String error = screen.getString(R.string.error);
        TestSupport.waitUntil(() -> error.contentEquals(ui.svState.message.getText()));
        assertEquals(View.GONE, ui.rvPosts.getVisibility());
    }
}
