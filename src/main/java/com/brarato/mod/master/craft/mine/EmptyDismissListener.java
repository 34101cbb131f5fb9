/*
 * A dismiss listener that does nothing, passed when App shows an app-open ad.
 */
package com.brarato.mod.master.craft.mine;

public final class EmptyDismissListener implements App.OnAdDismissedListener {
    @Override
    public final void onDismissed() {
    }
}
