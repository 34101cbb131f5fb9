package t6;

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
    private static a_2 underTheme(boolean dark) {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        if (dark) {
            // Material's dark theme turns the elevation overlay on
            context.getTheme().applyStyle(R.style.Theme_MaterialComponents, true);
        }
        return new a_2(context);
    }

    @Test
    public void lightAppThemeLeavesTheOverlayOff() {
        a_2 overlay = underTheme(false);
        assertFalse(overlay.a);
        assertEquals(0xFF000000, overlay.b);
        assertEquals(0xFFFFFFFF, overlay.d);
        assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density, overlay.e, 0f);
    }

    @Test
    public void darkMaterialThemeTurnsTheOverlayOn() {
        a_2 overlay = underTheme(true);
        assertTrue(overlay.a);
        assertEquals(0xFFFFFFFF, overlay.b);
        assertEquals(0xFF121212, overlay.d);
    }
}
