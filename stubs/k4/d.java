/* Stand-in for the Google Mobile Ads SDK (no network): AdLoader of native ads under the name the app calls. */
package k4;

import com.google.android.gms.ads.nativead.NativeAd;

public class d {
    private final NativeAd.OnNativeAdLoadedListener onLoaded;
    private final c_2 listener;

    public d(NativeAd.OnNativeAdLoadedListener onLoaded, c_2 listener) {
        this.onLoaded = onLoaded;
        this.listener = listener;
    }

    /** Loads one native ad. */
    public void a(e_2 request) {
        StandInAds.load(() -> {
            onLoaded.onNativeAdLoaded(new NativeAd());
            listener.j();
        }, listener::h);
    }
}
