/* Stand-in for the Google Mobile Ads SDK: its flags, which default so that initialisation runs on the calling thread. */
package com.google.android.gms.ads.internal;

import android.content.Context;

public class Flags {
    public static final Flag INITIALIZE_ON_BACKGROUND_THREAD = new Flag(Boolean.FALSE);

    public static void initialize(Context context) {
    }

    public static class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }
    }
}
