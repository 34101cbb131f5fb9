/*
 * Receives app-open ad load results and writes them into AppOpenAdManager's fields.
 */
package com.brarato.mod.master.craft.mine;

import android.util.Log;

import java.util.Date;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final App.AppOpenAdManager manager;

    public AppOpenLoadCallback(App.AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    public final void onAdFailedToLoad(LoadAdError error) {
        // A failed load only clears loading, with no retry here; the next attempt comes from a
        // later foregrounding or dismissal.
        this.manager.loading = false;
        Log.d("AppOpenAdManager", new StringBuilder("onAdFailedToLoad: ").append(error.getMessage()).toString());
    }

    public final void onAdLoaded(AppOpenAd loaded) {
        this.manager.ad = loaded;
        this.manager.loading = false;
        // This timestamp starts the four-hour window that isAdAvailable checks.
        this.manager.loadTime = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }
}
