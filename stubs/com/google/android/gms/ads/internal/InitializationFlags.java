/* Stand-in for the Google Mobile Ads SDK: two more initialisation flags, both off. */
package com.google.android.gms.ads.internal;

public class InitializationFlags {
    public static final InitializationFlags ON_BACKGROUND_THREAD = new InitializationFlags();
    public static final InitializationFlags ON_SECONDARY_THREAD = new InitializationFlags();

    public Object get() {
        return Boolean.FALSE;
    }
}
