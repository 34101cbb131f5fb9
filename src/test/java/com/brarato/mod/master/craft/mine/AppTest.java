/*
 * Robolectric tests of the App class: its start-up, and its app-open ad manager across moves to
 * the foreground. Each test calls onMoveToForeground, runs the main looper to deliver load and
 * show results, and checks the manager's loading, showing and ad fields. Loads can be made to fail
 * through StandInAds.failLoads.
 */
package com.brarato.mod.master.craft.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import ads.ActivityAnimator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.MobileAdsSettingManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @After
    public void tearDown() {
        TestSupport.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startActivatesAnalyticsAndStartsTheAds() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Robolectric creates the application before each test, so start-up has already run: the
        // companion returns this app, ads are initialized and analytics is activated.
        assertSame(app, App.Companion.getApp());
        assertTrue(MobileAdsSettingManager.getInstance().isInitialized);
        assertTrue(ShadowLog.getLogsForTag("AppMetrica").stream().anyMatch(l -> l.msg.startsWith("activate")));
        idle();
        // Once the queued work has run, the ActivityAnimator is ready and an interstitial is
        // loaded.
        assertTrue(ActivityAnimator.INSTANCE.isReady);
        assertTrue(ActivityAnimator.INSTANCE.interstitialAdManager.isLoaded());
    }

    @Test
    public void appOpenAdLoadsOnFirstForegroundAndShowsOnTheNext() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The first foreground move comes before any activity exists, and no load begins.
        app.onMoveToForeground();
        assertFalse(app.appOpenAdManager.loading);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Building an activity makes it the app's current activity.
        assertSame(activity, app.currentActivity);
        // With an activity present, a foreground move starts a load; the ad arrives only once the
        // looper runs.
        app.onMoveToForeground();
        assertTrue(app.appOpenAdManager.loading);
        assertNull(app.appOpenAdManager.ad);
        idle();
        assertNotNull(app.appOpenAdManager.ad);
        assertFalse(app.appOpenAdManager.loading);

        // With an ad available, the next foreground move shows it.
        app.onMoveToForeground();
        assertTrue(app.appOpenAdManager.showing);
        // the stand-in reports shown, then dismissed: the ad is cleared and a new one loads
        idle();
        assertFalse(app.appOpenAdManager.showing);
        assertNotNull(app.appOpenAdManager.ad);
        assertTrue(ShadowLog.getLogsForTag("AppOpenAdManager").stream().anyMatch(l -> l.msg.equals("onAdDismissedFullScreenContent.")));
    }

    @Test
    public void failedShowClearsTheAdAndReloads() {
        App app = (App) RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.onMoveToForeground();
        idle();
        App.AppOpenAdManager manager = app.appOpenAdManager;
        // Marks a show as under way, so the failure has a showing flag to clear.
        manager.showing = true;
        // The full-screen callback is called directly with a failure; it clears the ad and the
        // showing flag and starts a new load at once.
        new AppOpenFullScreenCallback(manager, new EmptyDismissListener(), activity).onAdFailedToShowFullScreenContent(new AdError("busy"));
        assertNull(manager.ad);
        assertFalse(manager.showing);
        assertTrue(manager.loading);
        idle();
        assertNotNull(manager.ad);
    }

    @Test
    public void loadFailureClearsLoadingAndOldAdsCountAsAbsent() {
        App app = (App) RuntimeEnvironment.getApplication();
        // With loads failing, the load starts but ends with no ad and the loading flag cleared.
        StandInAds.failLoads = true;
        Robolectric.buildActivity(Activity.class).setup();
        app.onMoveToForeground();
        assertTrue(app.appOpenAdManager.loading);
        idle();
        App.AppOpenAdManager manager = app.appOpenAdManager;
        assertFalse(manager.loading);
        assertNull(manager.ad);

        // Availability depends on the ad's age against 14400000 ms, four hours: loaded one minute
        // inside that, the ad is available; one millisecond past it, the ad is not.
        manager.ad = new AppOpenAd();
        manager.loadTime = System.currentTimeMillis() - 14400000L + 60000L;
        assertTrue(manager.isAdAvailable());
        manager.loadTime = System.currentTimeMillis() - 14400000L - 1L;
        assertFalse(manager.isAdAvailable());
    }
}
