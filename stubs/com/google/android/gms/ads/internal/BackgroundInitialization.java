/* Stand-in for the Google Mobile Ads SDK: finishes initialisation on an executor thread. */
package com.google.android.gms.ads.internal;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class BackgroundInitialization implements Runnable {
    private final MobileAdsSettingManager manager;
    private final Context context;

    public BackgroundInitialization(MobileAdsSettingManager manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
