package app.init;

import com.brarato.mod.master.craft.mine.App;

import p4.b_2;

public final class AppInitCallback implements b_2 {
    @Override
    public final void a(p4.a_2 status) {
        App.Companion companion = App.companion;
    }
}
