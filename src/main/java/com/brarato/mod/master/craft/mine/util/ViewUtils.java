/*
 * Visibility shorthands: hide uses GONE, so the view also stops taking layout space.
 */
package com.brarato.mod.master.craft.mine.util;

import android.view.View;

public final class ViewUtils {
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
