package ads;

import android.app.Activity;

import com.brarato.mod.master.craft.mine.App;
import com.google.android.gms.ads.AdLoader;

/**
 * The app's ads: the interstitial shown over a screen that opens a post, and the native ad that the
 * download screen renders.
 */
public final class ActivityAnimator {
    public static final ActivityAnimator INSTANCE = new ActivityAnimator();
    public InterstitialAdManager interstitialAdManager;
    public NativeAdManager nativeAdManager;
    /** Whether a native ad is loaded and published on the native manager's adLiveData. */
    public boolean isReady;

    /** Made when the app starts: both managers, the native loader, and the first loads. */
    public void start() {
        interstitialAdManager = new InterstitialAdManager();
        NativeAdManager nativeAds = new NativeAdManager();
        nativeAdManager = nativeAds;
        isReady = false;
        nativeAds.loader = new AdLoader.Builder(App.Companion.getApp(), nativeAds.adUnitId).forNativeAd(ad -> {
            nativeAds.adLiveData.setValue(ad);
            isReady = true;
        }).withAdListener(new NativeAdCallback(nativeAds)).build();
        interstitialAdManager.loadAd();
        nativeAds.loadAd();
    }

    /** Shows the interstitial over the activity being left. */
    public void onLaunch(Activity activity) {
        interstitialAdManager.show(activity);
    }

    /** Gives the screen the activity has just started its opening transition. */
    public void animateOpen(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
