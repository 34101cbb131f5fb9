/*
 * Robolectric tests of the interstitial and native ad managers. StandInAds.failLoads makes ad
 * loads fail or succeed. The main looper is idled to deliver the queued load results, and
 * analytics events are counted from log entries under the analytics tag.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.brarato.mod.master.craft.mine.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAds;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @After
    public void tearDown() {
        // The tests change static state, such as failLoads and the managers held by the
        // ActivityAnimator singleton, so this runs after each test before the next one starts.
        TestSupport.reset();
    }

    private static void idle() {
        // Runs the tasks now due on the main looper, where ad results are delivered, so their
        // callbacks have run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long events(String name) {
        // Counts only log messages that equal the event name exactly; a longer message containing
        // it does not count.
        return ShadowLog.getLogsForTag("AppMetrica").stream().filter(l -> l.msg.equals(name)).count();
    }

    @Test
    public void interstitialRetriesThreeTimesThenResets() {
        StandInAds.failLoads = true;
        InterstitialAdManager manager = new InterstitialAdManager();
        manager.loadAd();
        idle();
        // With every load failing, the first attempt plus three retries give four failure events,
        // followed by a single event marking the end of the tries.
        assertEquals(4, events("Interstitial FailedToLoad"));
        assertEquals(1, events("Interstitial 3 Tries Ended"));
        // After giving up, the retry count and loading flag are back at their starting values, so
        // a later loadAd begins a full new round.
        assertEquals(0, manager.retryCount);
        assertFalse(manager.loading);
    }

    @Test
    public void interstitialShowsALoadedAdOnceAndReloads() {
        // Lets the shared manager's first load finish, so an ad is ready before the launch.
        idle();
        InterstitialAdManager manager = ActivityAnimator.INSTANCE.interstitialAdManager;
        assertTrue(manager.isLoaded());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The launch uses up the loaded ad: it is no longer loaded, and a new load is already
        // running.
        ActivityAnimator.INSTANCE.onLaunch(activity);
        assertFalse(manager.isLoaded());
        assertTrue(manager.loading);
        // Showing with no ad ready logs one Show event and one NotReady event.
        manager.show(activity);
        assertEquals(1, events("Interstitial Show"));
        assertEquals(1, events("Interstitial NotReady"));
        idle();
        assertTrue(manager.isLoaded());
    }

    @Test
    public void nativeLoadPublishesTheAdAndBroadcasts() {
        Application app = RuntimeEnvironment.getApplication();
        NativeAdManager manager = ActivityAnimator.INSTANCE.nativeAdManager;
        assertNull(manager.adLiveData.getValue());
        assertFalse(ActivityAnimator.INSTANCE.isReady);
        // Before the looper runs, no native ad is published and the animator is not ready; running
        // it delivers the ad, sets loaded and makes the animator ready.
        idle();
        assertNotNull(manager.adLiveData.getValue());
        assertTrue(manager.loaded);
        assertTrue(ActivityAnimator.INSTANCE.isReady);
        // The success also sends an app broadcast, the first one sent, with the action
        // native_loaded.
        assertEquals("native_loaded", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void nativeFailuresRetryThreeTimes() {
        // Drains the loads already queued before loads are switched to fail.
        idle();
        StandInAds.failLoads = true;
        NativeAdManager manager = new NativeAdManager();
        int[] loads = {0};
        // The loader is replaced by one that counts its calls and then loads as usual, reporting
        // to the manager's own callback, so the retries can be counted.
        manager.loader = new AdLoader(ad -> { }, new NativeAdCallback(manager)) {
            @Override
            public void loadAd(AdRequest request) {
                loads[0]++;
                super.loadAd(request);
            }
        };
        manager.loadAd();
        idle();
        // Four calls: the first load and three retries, after which the manager stops and resets.
        assertEquals(4, loads[0]);
        assertFalse(manager.loading);
        assertEquals(0, manager.retryCount);
    }
}
