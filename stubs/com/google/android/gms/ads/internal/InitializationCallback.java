/* Stand-in for the Google Mobile Ads SDK: the initialisation callback given to the ads client. */
package com.google.android.gms.ads.internal;

public class InitializationCallback {
    public final MobileAdsSettingManager manager;

    public InitializationCallback(MobileAdsSettingManager manager) {
        this.manager = manager;
    }
}
