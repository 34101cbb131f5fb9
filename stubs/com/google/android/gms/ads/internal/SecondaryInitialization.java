/* Stand-in for the Google Mobile Ads SDK: finishes initialisation on the secondary executor thread. */
package com.google.android.gms.ads.internal;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SecondaryInitialization extends BackgroundInitialization {
    public SecondaryInitialization(MobileAdsSettingManager manager, Context context, OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
