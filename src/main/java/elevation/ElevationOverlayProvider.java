/*
 * Reads the elevation overlay settings from the context's theme once, at construction, into final
 * fields. These are whether the overlay is enabled, the overlay and accent colors, the surface
 * color and the screen density.
 */
package elevation;

import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.color.MaterialColors;

import com.brarato.mod.master.craft.mine.R;

public final class ElevationOverlayProvider {

    /**
     * Math.round(5.1000000000000005) gives 5.
     */
    public static final int OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005);

    public final boolean elevationOverlayEnabled;

    public final int elevationOverlayColor;

    public final float displayDensity;

    public final int colorSurface;

    public final int elevationOverlayAccentColor;

    public ElevationOverlayProvider(Context context) {
        TypedValue elevationOverlayEnabledValue = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
        // The overlay counts as enabled only when the attribute resolves, is a boolean, and is
        // true; a missing or non-boolean value counts as disabled.
        boolean elevationOverlayEnabled =
                elevationOverlayEnabledValue != null
                        && elevationOverlayEnabledValue.type == TypedValue.TYPE_INT_BOOLEAN
                        && elevationOverlayEnabledValue.data != 0;
        // MaterialColors.getColor returns the default 0 when the theme lacks the attribute, so
        // unset colors become fully transparent.
        int elevationOverlayColor =
                MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int elevationOverlayAccentColor =
                MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.elevationOverlayEnabled = elevationOverlayEnabled;
        this.elevationOverlayColor = elevationOverlayColor;
        this.elevationOverlayAccentColor = elevationOverlayAccentColor;
        this.colorSurface = surfaceColor;
        this.displayDensity = density;
    }
}
