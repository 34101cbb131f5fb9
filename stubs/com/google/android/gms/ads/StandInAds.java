/* Part of the Google Mobile Ads SDK stand-in (no network): how every ad load answers. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class StandInAds {
    /** Only a test sets this: while it is true, every ad load answers with a load error. */
    public static boolean failLoads;

    /** Answers a load on the main looper: with the loaded ad, or with a load error. */
    public static void load(Runnable loaded, Consumer<LoadAdError> failed) {
        boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                failed.accept(new LoadAdError("No fill (ads stand-in)"));
            } else {
                loaded.run();
            }
        });
    }
}
