package com.brarato.mod.master.craft.mine;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.d;

public final class AppOpenFullScreenCallback extends d {
    public final Activity activity;
    public final App.OnAdDismissedListener dismissListener;
    public final App.AppOpenAdManager manager;

    public AppOpenFullScreenCallback(App.AppOpenAdManager appOpenAdManager, EmptyDismissListener emptyDismissListener, Activity activity) {
        this.manager = appOpenAdManager;
        this.dismissListener = emptyDismissListener;
        this.activity = activity;
    }

    public final void c() {
        // ad is cleared before loadAd. Otherwise isAdAvailable would still report the shown ad and
        // the reload would be skipped.
        this.manager.ad = null;
        this.manager.showing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        this.dismissListener.onDismissed();
        this.manager.loadAd(this.activity);
    }

    public final void d(k4.a_2 adError) {
        // Same reset as on dismissal, so a failed show does not leave showing stuck true.
        this.manager.ad = null;
        this.manager.showing = false;
        Log.d("AppOpenAdManager", new StringBuilder("onAdFailedToShowFullScreenContent: ").append(adError.b).toString());
        this.dismissListener.onDismissed();
        this.manager.loadAd(this.activity);
    }

    public final void e() {
        // Only logs, because showing was already set before the ad was shown.
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
