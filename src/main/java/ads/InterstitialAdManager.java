/*
 * Keeps at most one loaded interstitial ad, loading it through the ads SDK with itself as the load
 * callback, and reports each outcome as a YandexMetrica event. The loading flag and loadedAd
 * together stop overlapping requests. A failed load is retried up to three times before the
 * counter resets. show hands the ad to the activity, drops the reference and then starts loading
 * the next one.
 */
package ads;

import android.app.Activity;

import com.brarato.mod.master.craft.mine.App;
import com.brarato.mod.master.craft.mine.R;
import com.yandex.metrica.YandexMetrica;

import checks.Checks;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdManager extends InterstitialAdLoadCallback {
    public String adUnitId;
    public InterstitialAd loadedAd;
    public boolean loading;
    public int retryCount;

    public InterstitialAdManager() {
        // The unit id comes from resources through the App companion, so this must be built after
        // App.onCreate has stored the application, or getApp throws.
        String id = App.Companion.getString(R.string.interstitial_id);
        this.adUnitId = id;
    }

    public final void loadAd() {
        // Skips the request while one is in flight or an ad is already held, so repeated calls are
        // harmless.
        if (!this.loading && !isLoaded()) {
            this.loading = true;
            InterstitialAd.load(App.Companion.getApp(), this.adUnitId, new AdRequest.Builder().build(), this);
        }
    }

    public final void onAdFailedToLoad(LoadAdError error) {
        int nextRetryCount;
        this.loading = false;
        // retryCount is read before loadAd and raised after it, so across straight failures it
        // goes 1, 2, 3 over three retries; the fourth straight failure reports the exhausted event
        // and resets it to 0 without retrying.
        if (this.retryCount < 3) {
            loadAd();
            nextRetryCount = this.retryCount + 1;
        } else {
            YandexMetrica.reportEvent("Interstitial 3 Tries Ended");
            nextRetryCount = 0;
        }
        this.retryCount = nextRetryCount;
        YandexMetrica.reportEvent("Interstitial FailedToLoad");
    }

    public final void onAdLoaded(InterstitialAd ad) {
        this.loadedAd = ad;
        this.loading = false;
        this.retryCount = 0;
        YandexMetrica.reportEvent("Interstitial Loaded");
    }

    public final boolean isLoaded() {
        return this.loadedAd != null;
    }

    public final void show(Activity activity) {
        Checks.checkParameter("activity", activity);
        InterstitialAd ad = this.loadedAd;
        String event;
        if (ad != null) {
            ad.show(activity);
            // Dropping the reference makes isLoaded false, so the loadAd below can fetch a
            // replacement.
            this.loadedAd = null;
            event = "Interstitial Show";
        } else {
            event = "Interstitial NotReady";
        }
        YandexMetrica.reportEvent(event);
        // This runs after both branches, so a call made while no ad is ready also starts a load if
        // none is pending.
        loadAd();
    }
}
