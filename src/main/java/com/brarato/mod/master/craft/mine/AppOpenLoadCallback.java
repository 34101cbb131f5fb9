package com.brarato.mod.master.craft.mine;

import android.util.Log;

import java.util.Date;

import k4.j_2;

public final class AppOpenLoadCallback extends m4.a_2.a_3 {
    public final App.AppOpenAdManager manager;

    public AppOpenLoadCallback(App.AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    public final void c(j_2 error) {
        // Only loading is cleared, so a later foreground or dismissal can request again. ad keeps
        // its previous value.
        this.manager.loading = false;
        Log.d("AppOpenAdManager", new StringBuilder("onAdFailedToLoad: ").append(error.b).toString());
    }

    public final void d(Object obj) {
        m4.a_2 loaded = (m4.a_2) obj;
        this.manager.ad = loaded;
        this.manager.loading = false;
        // The timestamp feeds the four-hour freshness check in isAdAvailable.
        this.manager.loadTime = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }
}
