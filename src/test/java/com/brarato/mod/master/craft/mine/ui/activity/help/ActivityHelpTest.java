/*
 * Checks the help screen's tab choice and its close button. The selected tab decides which help
 * page, served by the catalogue host, the web view loads.
 */
package com.brarato.mod.master.craft.mine.ui.activity.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import org.robolectric.RuntimeEnvironment;

import com.brarato.mod.master.craft.mine.TestSupport;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityHelpTest {
    @After
    public void tearDown() {
        TestSupport.reset();
    }

    private static ActivityHelp start(String focusCategory) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityHelp.class)
                .putExtra("focusCategory", focusCategory);
        return Robolectric.buildActivity(ActivityHelp.class, intent).setup().get();
    }

    /** The page the web view was sent to last, checked to be one the catalogue serves. */
    private static String page(ActivityHelp help) {
        String url = shadowOf(help.ui.wvContent).getLastLoadedUrl();
        // The URL is mapped onto the catalogue directory by removing the host prefix, so a tab
        // that points at a page the server lacks fails here, with the URL as the message.
        assertTrue(url, Files.isRegularFile(TestSupport.CATALOG.resolve(url.replace("http://catalog.example/", ""))));
        return url;
    }

    @Test
    public void focusCategoryChoosesTheTabOfThatTitleInAnyCaseOtherwiseTheFirst() {
        // "MAPS" matches the Maps tab despite its case and selects position 1. "worlds" matches no
        // tab and falls back to position 0, the mods page.
        ActivityHelp maps = start("MAPS");
        assertEquals(1, maps.ui.tlCategories.getSelectedTabPosition());
        assertEquals("http://catalog.example/help/maps.html", page(maps));

        ActivityHelp unknown = start("worlds");
        assertEquals(0, unknown.ui.tlCategories.getSelectedTabPosition());
        assertEquals("http://catalog.example/help/mods.html", page(unknown));
    }

    @Test
    public void navigationIconClosesTheScreen() {
        ActivityHelp help = start(null);
        Toolbar toolbar = help.ui.tbToolbar;
        // The toolbar's navigation icon is one of its ImageButton children, so clicking every
        // ImageButton reaches it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(help.isFinishing());
    }
}
