/*
 * Checks, under Robolectric, that choosing the help item in the home toolbar menu opens the help
 * screen with its first tab selected and its web view loading the mods page, and that selecting
 * the fourth tab loads the shaders page instead. The current screen is read as the primary
 * navigation fragment of the nav host's child fragment manager.
 */
package com.brarato.mod.master.craft.mine.ui.activity.main.fragment.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.TestSupport;
import com.brarato.mod.master.craft.mine.ui.activity.main.ActivityMain;
import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.home.FragmentHome;

import databinding.FragmentHelpBinding;
import databinding.FragmentHomeBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentHelpTest {
    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void opensFromTheHomeMenuOnTheFirstTabAndATabLoadsItsPage() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        FragmentManager screens = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)
                .getChildFragmentManager();
        FragmentHome home = (FragmentHome) screens.getPrimaryNavigationFragment();
        ((FragmentHomeBinding) home.binding).tbToolbar.getMenu().performIdentifierAction(R.id.fragment_help, 0);
        // Runs the main looper's queued work so the navigation started by the menu item has
        // finished before the help fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentHelpBinding ui = (FragmentHelpBinding) ((FragmentHelp) screens.getPrimaryNavigationFragment()).binding;
        assertEquals(0, ui.tlCategories.getSelectedTabPosition());
        assertEquals("http://catalog.example/help/mods.html", shadowOf(ui.wvContent).getLastLoadedUrl());

        // Index 3 is the fourth tab; checking its label first ties the URL assertion to the
        // Shaders tab.
        assertEquals("Shaders", ui.tlCategories.getTabAt(3).getText().toString());
        ui.tlCategories.getTabAt(3).select();
        assertEquals("http://catalog.example/help/shaders.html", shadowOf(ui.wvContent).getLastLoadedUrl());
    }
}
