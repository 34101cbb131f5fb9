/* Stand-in for the Google Mobile Ads SDK: its logger. */
package com.google.android.gms.ads.internal;

import android.util.Log;

public class AdsLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
