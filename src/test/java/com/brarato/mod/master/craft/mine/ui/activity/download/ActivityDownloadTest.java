/*
 * Exercises the download screen against the local catalogue. Each test builds the activity from a
 * catalogue post, passed as JSON under the "post" key, and presses a row's download button. It
 * then pumps the main looper until PostDownloader.activeTasks no longer holds that file's id,
 * which marks the end of the background work whether it succeeded or not. Results are checked on
 * disk in the files directory, in the database, in toasts, in log lines under the AppMetrica tag,
 * and in registered broadcast receivers. setUp makes sure the server is running. tearDown clears
 * the downloader's static maps and the database instance, so ids such as "m1-1" do not carry over
 * between tests.
 */
package com.brarato.mod.master.craft.mine.ui.activity.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import ads.ActivityAnimator;

import app.download.PostDownloader;

import catalog.CatalogServer;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.TestSupport;
import com.brarato.mod.master.craft.mine.data.src.database.AppDatabase;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;

import model.DownloadRecord;
import model.Post;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import ui.download.DownloadingView;
import com.google.android.gms.ads.StandInAds;

@RunWith(RobolectricTestRunner.class)
public class ActivityDownloadTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.catalog();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * Returns the activity once it is created, started and resumed. Tests that must drive later
     * lifecycle steps call start and keep the controller.
     */
    static ActivityDownload open(String postId) throws Exception {
        return start(postId).get();
    }

    private static ActivityController<ActivityDownload> start(String postId) throws Exception {
        // The post is read from the sample catalogue's categories JSON and serialized back with
        // Gson, so the screen gets the same fields the catalogue defines.
        Post post = TestSupport.post(postId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDownload.class).putExtra("post", new Gson().toJson(post));
        return Robolectric.buildActivity(ActivityDownload.class, intent).setup();
    }

    /**
     * Rows are the children of lDownloads in file order. For m1, index 0 is furniture.mcaddon and
     * index 1 is furniture-textures.mcpack, as the tests below rely on.
     */
    static DownloadingView row(ActivityDownload activity, int index) {
        return (DownloadingView) activity.binding.lDownloads.getChildAt(index);
    }

    /**
     * Analytics events are checked through the log. The message must match exactly, including the
     * attribute list in braces.
     */
    private static boolean logged(String event) {
        return ShadowLog.getLogsForTag("AppMetrica").stream().anyMatch(l -> l.msg.equals(event));
    }

    @Test
    public void downloadWritesTheServedFileRecordsItAndReportsIt() throws Exception {
        ActivityDownload activity = open("m1");
        // m1 has two files in the sample catalogue, so there is one row per file.
        assertEquals(2, activity.binding.lDownloads.getChildCount());
        DownloadingView row = row(activity, 0);
        assertEquals("Download", row.binding.btnDownload.getText().toString());
        row.binding.btnDownload.performClick();
        // The progress container shows synchronously on click, before any bytes arrive.
        assertEquals(View.VISIBLE, row.binding.lPbContainer.getVisibility());
        // File ids are the post id, a dash and a 1-based position: "m1-1" is m1's first file, the
        // one in row 0.
        TestSupport.waitUntil(() -> !PostDownloader.activeTasks.containsKey("m1-1"));
        byte[] served = Files.readAllBytes(TestSupport.CATALOG.resolve("main_catalog/mods/m1/files/furniture.mcaddon"));
        // Comparing bytes with the file in the catalogue directory proves that the served content
        // was written, under its served name, to the app's files directory.
        assertArrayEquals(served, Files.readAllBytes(new File(activity.getFilesDir(), "furniture.mcaddon").toPath()));
        assertEquals("Downloaded", row.binding.btnDownload.getText().toString());
        // The record links the file id to a copy of the post, whose title is checked.
        DownloadRecord record = AppDatabase.get().downloadsDao().getAll().get(0);
        assertEquals("m1-1", record.fileId);
        assertEquals("Furniture Mod", record.post.title);
        // The event carries the category's display name "Mods", not the post's code.
        assertTrue(logged("DownloadItem {Category=Mods}"));
    }

    @Test
    public void downloadIsFetchedOverHttps() throws Exception {
        // plain HTTP moved off port 80: only the encrypted endpoint answers for catalog.example
        TestSupport.stopCatalog();
        // stopCatalog set the shared server to null, so this server belongs to the test and is
        // stopped in finally. The next test's setUp then starts a fresh shared one.
        CatalogServer secureOnly = CatalogServer.start(0, TestSupport.CATALOG);
        try {
            ActivityDownload activity = open("m1");
            row(activity, 0).binding.btnDownload.performClick();
            TestSupport.waitUntil(() -> !PostDownloader.activeTasks.containsKey("m1-1"));
            // "Downloaded" shows the file arrived with only this server running.
            assertEquals("Downloaded", row(activity, 0).binding.btnDownload.getText().toString());
        } finally {
            secureOnly.stop();
        }
    }

    @Test
    public void skinIsAlsoInsertedIntoTheGallery() throws Exception {
        ActivityDownload activity = open("s1");
        row(activity, 0).binding.btnDownload.performClick();
        TestSupport.waitUntil(() -> !PostDownloader.activeTasks.containsKey("s1-1"));
        // A skin is saved as the file id followed by "skin.png". In the same download it is also
        // inserted into the media store.
        assertTrue(new File(activity.getFilesDir(), "s1-1skin.png").isFile());
        // The first insert the shadow resolver recorded must target external images, with a
        // _display_name equal to the name on disk.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
        assertEquals("s1-1skin.png", shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues().get("_display_name"));
    }

    @Test
    public void failedDownloadToastsAndIsRecordedAmongTheFailedOnes() throws Exception {
        ActivityDownload activity = open("m2");
        // m2's second file, shown in row 1, is missing on the server, so its download fails.
        row(activity, 1).binding.btnDownload.performClick();
        TestSupport.waitUntil(() -> !PostDownloader.activeTasks.containsKey("m2-2"));
        assertEquals("Could not download missing-on-server.mcpack", ShadowToast.getTextOfLatestToast());
        // The failed file stays in fileNames under its id, and the button goes back to "Download"
        // so it can be retried.
        assertEquals("missing-on-server.mcpack", PostDownloader.fileNames.get("m2-2"));
        assertEquals("Download", row(activity, 1).binding.btnDownload.getText().toString());
    }

    @Test
    public void secondStartOfARunningFileToastsAlready() throws Exception {
        ActivityDownload activity = open("m1");
        Post post = activity.post;
        // Starting the same file twice without waiting finds the first task still registered. The
        // second call only shows the already-downloading toast.
        PostDownloader.INSTANCE.startDownload(post.files.get(0), post);
        PostDownloader.INSTANCE.startDownload(post.files.get(0), post);
        assertEquals(activity.getString(R.string.act_download_toast_downloading_already), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backDuringADownloadAsksAndCancellingClosesTheScreen() throws Exception {
        ActivityDownload activity = open("m1");
        row(activity, 1).binding.btnDownload.performClick();
        // While a task runs, back shows a confirm dialog instead of closing the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // btn_no cancels: it removes m1-2 from activeTasks, toasts the cancelled file's name, and
        // then finishes the activity.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(PostDownloader.activeTasks.containsKey("m1-2"));
        assertEquals("Download of furniture-textures.mcpack cancelled", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithNothingRunningClosesAndRemovesUnfinishedFiles() throws Exception {
        ActivityDownload activity = open("m1");
        // The PART suffix marks a partial file. Back with nothing running deletes such files in
        // the background, hence the wait, and leaves completed files alone.
        File unfinished = new File(activity.getFilesDir(), "furniture.mcaddon" + PostDownloader.PART);
        File finished = new File(activity.getFilesDir(), "sky-castle.mcworld");
        assertTrue(unfinished.createNewFile() && finished.createNewFile());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        TestSupport.waitUntil(() -> !unfinished.exists());
        assertTrue(finished.exists());
    }

    @Test
    public void nativeAdIsRenderedWhenReadyAndAfterTheBroadcast() throws Exception {
        // the first screen opens before the ad has loaded: it renders the ad on the broadcast
        ActivityDownload early = open("m1");
        // The early screen was created before the start-up ad was ready. Its ad view is therefore
        // visible only if it rendered the ad when the broadcast arrived.
        TestSupport.waitUntil(() -> ActivityAnimator.INSTANCE.isReady);
        assertEquals(View.VISIBLE, early.binding.iAdView.adView.getVisibility());
        assertTrue(logged("ViewNativeAd {Category=DownloadActivity, IsReady=false}"));

        // The second screen opens after the ad is ready and binds it straight away. Its headline
        // comes from the test ad library.
        ActivityDownload late = open("m1");
        assertNotNull(late.binding.iAdView.adView.getNativeAd());
        assertEquals("Stand-in ad", late.binding.iAdView.tvHeadline.getText().toString());
        assertTrue(logged("ViewNativeAd {Category=DownloadActivity, IsReady=true}"));
    }

    @Test
    public void leavingTheScreenBeforeTheAdUnregistersItsReceivers() throws Exception {
        // the start-up ad is followed by one that fails to load, so the screen waits for an ad
        TestSupport.waitUntil(() -> ActivityAnimator.INSTANCE.isReady);
        // With loads set to fail and loading restarted, no ad arrives. A screen taken through
        // pause, stop and destroy must then leave no receiver for native_loaded or reward_loaded.
        StandInAds.failLoads = true;
        ActivityAnimator.INSTANCE.start();
        start("m1").pause().stop().destroy();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertTrue(app.getReceiversForIntent(new Intent("native_loaded")).isEmpty());
        assertTrue(app.getReceiversForIntent(new Intent("reward_loaded")).isEmpty());
    }
}
