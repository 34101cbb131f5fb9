/*
 * Handles an app-open ad's full-screen events by resetting the shared AppOpenAdManager state.
 * Dismissal and a failure to show are handled the same way. Each drops the ad, clears showing and
 * notifies the dismiss listener. It then starts loading the next ad with the activity that was
 * current when the ad was shown.
 */
package com.brarato.mod.master.craft.mine;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final App.OnAdDismissedListener dismissListener;
    public final App.AppOpenAdManager manager;

    public AppOpenFullScreenCallback(App.AppOpenAdManager appOpenAdManager, EmptyDismissListener emptyDismissListener, Activity activity) {
        this.manager = appOpenAdManager;
        this.dismissListener = emptyDismissListener;
        this.activity = activity;
    }

    public final void onAdDismissedFullScreenContent() {
        this.manager.ad = null;
        // Clearing showing lets onActivityStarted record activities again and lets the next
        // foregrounding show or load an ad.
        this.manager.showing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        this.dismissListener.onDismissed();
        this.manager.loadAd(this.activity);
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.manager.ad = null;
        this.manager.showing = false;
        Log.d("AppOpenAdManager", new StringBuilder("onAdFailedToShowFullScreenContent: ").append(adError.getMessage()).toString());
        this.dismissListener.onDismissed();
        this.manager.loadAd(this.activity);
    }

    /**
     * Only logs, because showing was already set before show was called.
     */
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
