/*
 * Covers the download screen's toolbar prompts and the rating flow. It reuses
 * ActivityDownloadTest's open and row helpers so the screen is built the same way. A problem
 * report goes through a choice dialog whose send button closes it and can lead to a second dialog,
 * and every report ends as an AppMetrica log line. The rating tests depend on the preference flags
 * rating_success and first_download, which control whether a finished download leads to the like
 * dialog.
 */
package com.brarato.mod.master.craft.mine.ui.activity.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.download.PostDownloader;
import app.download.SettingsClickListener;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.TestSupport;
import com.brarato.mod.master.craft.mine.ui.activity.help.ActivityHelp;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import permissions.PermissionHelper;

@RunWith(RobolectricTestRunner.class)
public class DownloadPromptsTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.catalog();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    private static boolean logged(String event) {
        return ShadowLog.getLogsForTag("AppMetrica").stream().anyMatch(l -> l.msg.equals(event));
    }

    /**
     * Picks one option in the problems dialog and sends it. The problems dialog must close, and
     * whichever dialog is latest afterwards is returned, which for tv_other is the message input
     * dialog.
     */
    private static Dialog report(ActivityDownload activity, int option) {
        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.issue, 0);
        Dialog problems = ShadowDialog.getLatestDialog();
        problems.findViewById(option).performClick();
        problems.findViewById(R.id.btn_send).performClick();
        assertFalse(problems.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachReportChoiceSendsItsEventAndAShortMessageIsRefused() throws Exception {
        ActivityDownload activity = ActivityDownloadTest.open("m1");
        report(activity, R.id.tv_not_working);
        // Each choice logs its own event name with the post's category, id, title and an empty
        // version.
        assertTrue(logged("Not Working {Category=Mods, Id=m1, Title=Furniture Mod, Version=}"));
        report(activity, R.id.tv_not_downloading);
        assertTrue(logged("Not Downloading {Category=Mods, Id=m1, Title=Furniture Mod, Version=}"));

        Dialog issue = report(activity, R.id.tv_other);
        EditText input = issue.findViewById(R.id.et_input);
        // Three characters are refused with a toast and the dialog stays open; four are accepted,
        // so the minimum is four.
        input.setText("abc");
        issue.findViewById(R.id.btn_send).performClick();
        assertEquals(activity.getString(R.string.di_issue_enter_your_message), ShadowToast.getTextOfLatestToast());
        assertTrue(issue.isShowing());
        input.setText("abcd");
        issue.findViewById(R.id.btn_send).performClick();
        assertFalse(issue.isShowing());
        // The accepted text is appended to the event as the Message attribute.
        assertTrue(logged("Message {Category=Mods, Id=m1, Title=Furniture Mod, Version=, Message=abcd}"));
    }

    @Test
    public void helpOpensTheHelpOfThePostsCategory() throws Exception {
        // p1 is in the maps category, so the help screen gets its display name "Maps" as
        // focusCategory.
        ActivityDownload activity = ActivityDownloadTest.open("p1");
        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.help, 0);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityHelp.class.getName(), help.getComponent().getClassName());
        assertEquals("Maps", help.getStringExtra("focusCategory"));
    }

    @Test
    public void ratingIsAskedOnceAfterTheFirstDownloadAndRatingOpensTheStore() throws Exception {
        ActivityDownload activity = ActivityDownloadTest.open("m1");
        ActivityDownloadTest.row(activity, 0).binding.btnDownload.performClick();
        TestSupport.waitUntil(() -> !PostDownloader.activeTasks.containsKey("m1-1"));
        // The first finished download shows the like dialog. Its positive button leads to the rate
        // dialog, whose positive button sets rating_success and opens the store page for this
        // package. Idling after each click runs the work the dialogs post.
        AlertDialog like = (AlertDialog) ShadowDialog.getLatestDialog();
        like.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.preferences.prefs.getBoolean("rating_success", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.brarato.mod.master.craft.mine", store.getDataString());

        // Even with both flags reset, a second finished download on this screen shows nothing new:
        // the latest dialog is still the earlier rate dialog.
        activity.preferences.putBoolean("rating_success", false);
        activity.preferences.putBoolean("first_download", true);
        ActivityDownloadTest.row(activity, 1).binding.btnDownload.performClick();
        TestSupport.waitUntil(() -> !PostDownloader.activeTasks.containsKey("m1-2"));
        assertEquals(rate, ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratingIsAskedOnceWhenSeveralFilesAreThereAlready() throws Exception {
        ActivityDownload activity = ActivityDownloadTest.open("m1");
        // Two empty files already sit in the files directory, so several files exist after this
        // download, yet exactly one dialog must have been shown.
        assertTrue(new File(activity.getFilesDir(), "furniture.mcaddon").createNewFile());
        assertTrue(new File(activity.getFilesDir(), "furniture-textures.mcpack").createNewFile());
        ActivityDownloadTest.row(activity, 0).binding.btnDownload.performClick();
        TestSupport.waitUntil(() -> !PostDownloader.activeTasks.containsKey("m1-1"));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void settingsButtonOpensTheAppsSettings() throws Exception {
        ActivityDownload activity = ActivityDownloadTest.open("s1");
        // The listener is built with option 1 and a permission helper bound to the activity.
        // Clicking it starts the app-details settings screen for this package.
        new SettingsClickListener(1, new PermissionHelper(activity)).onClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.brarato.mod.master.craft.mine", settings.getDataString());
    }
}
