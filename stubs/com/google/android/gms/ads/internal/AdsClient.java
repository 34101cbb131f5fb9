/* Stand-in for the Google Mobile Ads SDK: the client singleton that reads flag values. */
package com.google.android.gms.ads.internal;

public class AdsClient {
    public static final AdsClient INSTANCE = new AdsClient();

    public final FlagReader flagReader = new FlagReader();

    public static class FlagReader {
        public Object read(Flags.Flag flag) {
            return flag.value;
        }
    }
}
