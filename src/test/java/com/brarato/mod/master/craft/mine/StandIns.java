package com.brarato.mod.master.craft.mine;

/** Resets the process-wide state of the ads stand-in, since Robolectric keeps statics between tests. */
public final class StandIns {
    public static void reset() {
        r4.m2_2 ads = r4.m2_2.b();
        ads.c = false;
        ads.d = false;
        ads.b.clear();
        k4.StandInAds.failLoads = false;
    }
}
