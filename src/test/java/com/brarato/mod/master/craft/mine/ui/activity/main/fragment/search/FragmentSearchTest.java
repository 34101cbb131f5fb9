/*
 * Robolectric test of the search screen: after the catalogue's category tabs load it picks the
 * fourth tab and types queries into the input, checking that matching ignores case, that a query
 * matching no title hides the list and shows the no-data message, and that the cancel icon empties
 * the input and lists every post of the tab again.
 */
package com.brarato.mod.master.craft.mine.ui.activity.main.fragment.search;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.TestSupport;

import databinding.FragmentSearchBinding;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentSearchTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.catalog();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void typingNarrowsToMatchingTitlesAndCancelShowsAllAgain() {
        FragmentSearch screen = (FragmentSearch) TestSupport.openFromHomeMenu(R.id.fragment_search);
        FragmentSearchBinding ui = (FragmentSearchBinding) screen.binding;
        TestSupport.waitUntil(() -> ui.tlCategories.getTabCount() == 4);
        ui.tlCategories.getTabAt(3).select();

        ui.etInput.setText("sKY");
        assertEquals(List.of("Sky Castle"), TestSupport.titles(ui.rvPosts));
        assertEquals(View.VISIBLE, ui.rvPosts.getVisibility());

        // Sky Castle contains only sky and Parkour Run only run, so an empty result shows a title
        // is not kept for matching just one word.
        ui.etInput.setText("sky run");
        assertEquals(View.GONE, ui.rvPosts.getVisibility());
        assertEquals(screen.getString(R.string.no_data), ui.svState.message.getText().toString());

        ui.ivCancel.performClick();
        assertEquals("", ui.etInput.getText().toString());
        assertEquals(List.of("Sky Castle", "Parkour Run"), TestSupport.titles(ui.rvPosts));
        assertEquals(View.VISIBLE, ui.rvPosts.getVisibility());
        assertEquals(View.GONE, ui.svState.getVisibility());
    }
}
