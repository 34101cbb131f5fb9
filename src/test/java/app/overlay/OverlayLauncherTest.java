package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adoverlay.AdConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayLauncherTest {
    /**
     * The application that Robolectric creates for the test, used as the context for the launcher
     * calls and the pagers.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Records the listener calls in order; each test gets a new instance, and the pager test
     * clears it for each case.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void mapIndexShiftsZeroToSixUpAndGivesZeroOutside() {
        for (int i = 0; i <= 6; i++) {
            assertEquals(i + 1, OverlayLauncher.mapIndex(i));
        }
        // Indexes outside 0 to 6 map to 0, e.g. -1 and 7.
        assertEquals(0, OverlayLauncher.mapIndex(-1));
        assertEquals(0, OverlayLauncher.mapIndex(7));
    }

    @Test
    public void inProcessOverlayNotifiesInOrderThenViewsTheUrlFromTheAdsActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdOverlayInfoParcel parcel = new AdOverlayInfoParcel();
        // This parcel has the same overlay type as in the next test, but no overlayListener or
        // clientInfo; here the launcher handles the overlay itself instead of starting the ads
        // activity.
        parcel.overlayType = 4;
        parcel.closeListener = () -> events.add("closed");
        parcel.visibilityListener = () -> events.add("visible");
        parcel.adView = () -> activity;
        parcel.onLaunched = () -> events.add("launched");
        parcel.adConfig = new AdConfig();
        parcel.adConfig.url = "https://catalog.example/ad";
        // With useActivityContext set, the URL is viewed from the ad view's activity, which is why
        // the started intent is looked up on that activity and not on the application.
        parcel.adConfig.useActivityContext = true;

        OverlayLauncher.openAdOverlay(app, parcel, false);

        // The close, visibility and launched listeners are called in that order, before the URL is
        // opened.
        assertEquals(Arrays.asList("closed", "visible", "launched"), events);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://catalog.example/ad", started.getDataString());
        // The intent starts from an activity, so it carries no FLAG_ACTIVITY_NEW_TASK.
        assertEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void otherOverlaysStartTheAdActivityWithTheParcel() {
        AdOverlayInfoParcel parcel = new AdOverlayInfoParcel();
        parcel.overlayType = 4;
        // Unlike the first test, this parcel carries an overlay listener and client info and no ad
        // config, and the launcher starts the ads activity with it.
        parcel.overlayListener = new Object();
        parcel.clientInfo = new AdOverlayInfoParcel.ClientInfo();
        parcel.clientInfo.useClientJar = true;

        // The third argument shows up in the started intent as the shouldCallOnOverlayOpened
        // extra.
        OverlayLauncher.openAdOverlay(app, parcel, true);

        Intent started = shadowOf(app).getNextStartedActivity();
        // The bundle extra and the parcel inside it are both stored under this one key, so the
        // test reads them with it.
        String key = "com.google.android.gms.ads.inernal.overlay.AdOverlayInfo";
        assertEquals("com.google.android.gms.ads.AdActivity", started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("com.google.android.gms.ads.internal.overlay.useClientJar", false));
        assertTrue(started.getBooleanExtra("shouldCallOnOverlayOpened", false));
        // The very same parcel object is found in the intent's bundle, not a copy.
        assertSame(parcel, started.getBundleExtra(key).getParcelable(key));
        // The intent starts from the application context, so it must carry FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void pageChangeAdapterCallsTheCallbacksTheFlagsKeep() {
        // The flags work as a bit mask: 2 drops the page-selected callback and 4 drops the
        // scroll-state callback, so 0 keeps both and 6 keeps neither.
        int[] flags = {0, 2, 4, 6};
        String[][] expected = {{"selected 1", "state 1"}, {"state 1"}, {"selected 1"}, {}};
        for (int n = 0; n < flags.length; n++) {
            events.clear();
            ViewPager pager = new ViewPager(app);
            // Three pages, so that page 1 exists to select.
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return 3;
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }
            });
            OverlayLauncher.addOnPageChangeListener(pager, p -> events.add("selected " + p), s -> events.add("state " + s), flags[n]);
            // Selecting page 1 fires the selected callback with 1.
            pager.setCurrentItem(1);
            // Starting a fake drag moves the pager into the dragging scroll state, which is 1.
            pager.beginFakeDrag();
            assertEquals(Arrays.asList(expected[n]), events);
        }
    }
}
