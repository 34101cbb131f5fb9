/*
 * Checks that ViewNavController.INSTANCE.invoke returns the NavController stored under the
 * nav_controller_view_tag id on a view, whether the tag holds the controller itself or a
 * WeakReference to it, and null for an untagged view.
 */
package navigation;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import androidx.navigation.NavController;

import com.brarato.mod.master.craft.mine.R;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavControllerTagTest {
    @Test
    public void findsTheTaggedControllerHeldDirectlyOrWeakly() {
        Context context = RuntimeEnvironment.getApplication();
        NavController controller = new NavController(context);
        View direct = new View(context);
        direct.setTag(R.id.nav_controller_view_tag, controller);
        View weak = new View(context);
        // The local controller variable keeps a strong reference, so the weak one cannot be
        // cleared before the assertion.
        weak.setTag(R.id.nav_controller_view_tag, new WeakReference<>(controller));

        assertSame(controller, ViewNavController.INSTANCE.invoke(direct));
        assertSame(controller, ViewNavController.INSTANCE.invoke(weak));
        assertNull(ViewNavController.INSTANCE.invoke(new View(context)));
    }
}
