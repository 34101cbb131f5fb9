/*
 * A one-argument Kotlin function object that reads the NavController stored under the nav
 * controller tag of a view. The shared INSTANCE can be passed wherever a View-to-NavController
 * function is expected.
 */
package navigation;

import android.view.View;

import androidx.navigation.NavController;

import com.brarato.mod.master.craft.mine.R;

import java.lang.ref.WeakReference;
import checks.Checks;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Finds the NavController that a view holds in its tag, directly or through a weak reference. */
public final class ViewNavController extends Lambda<NavController> implements Function1<View, NavController> {
    public static final ViewNavController INSTANCE = new ViewNavController();

    public ViewNavController() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final NavController invoke(View view) {
        Checks.checkParameter("it", view);
        Object tag = view.getTag(R.id.nav_controller_view_tag);
        // A weak reference is unwrapped; if its referent has been collected, get gives null, which
        // the cast passes through as the result.
        if (tag instanceof WeakReference) {
            tag = ((WeakReference) tag).get();
        } else if (!(tag instanceof NavController)) {
            return null;
        }
        return (NavController) tag;
    }
}
