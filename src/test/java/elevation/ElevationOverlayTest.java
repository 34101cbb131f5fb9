/*
 * Robolectric tests that read the fields of ElevationOverlayProvider as built from a context
 * themed with AppTheme, alone or with Theme.MaterialComponents applied over it, checking whether
 * the overlay is enabled and which overlay colour, surface colour and display density it picks up.
 */
package elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import com.brarato.mod.master.craft.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayTest {
    /**
     * applyStyle with force set to true overrides attributes AppTheme already set, so the dark
     * values replace the light ones.
     */
    private static ElevationOverlayProvider underTheme(boolean dark) {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        if (dark) {
            // Material's dark theme turns the elevation overlay on
            context.getTheme().applyStyle(R.style.Theme_MaterialComponents, true);
        }
        return new ElevationOverlayProvider(context);
    }

    @Test
    public void lightAppThemeLeavesTheOverlayOff() {
        ElevationOverlayProvider overlay = underTheme(false);
        assertFalse(overlay.elevationOverlayEnabled);
        assertEquals(0xFF000000, overlay.elevationOverlayColor);
        assertEquals(0xFFFFFFFF, overlay.colorSurface);
        // A delta of zero requires the density to equal the display metrics' value exactly.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density, overlay.displayDensity, 0f);
    }

    @Test
    public void darkMaterialThemeTurnsTheOverlayOn() {
        ElevationOverlayProvider overlay = underTheme(true);
        assertTrue(overlay.elevationOverlayEnabled);
        assertEquals(0xFFFFFFFF, overlay.elevationOverlayColor);
        assertEquals(0xFF121212, overlay.colorSurface);
    }
}
