package app.init;

import ads.ActivityAnimator;

import com.brarato.mod.master.craft.mine.App;

import p4.b_2;

public final class AppInitCallback implements b_2 {
    @Override
    public final void a(p4.a_2 status) {
        App.Companion companion = App.companion;
        // The ads are loaded once the ads SDK has finished initialising.
        ActivityAnimator.INSTANCE.start();
    }
}
