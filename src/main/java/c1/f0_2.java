package c1;

import android.view.View;

import androidx.navigation.NavController;

import com.brarato.mod.master.craft.mine.R;

import java.lang.ref.WeakReference;
import checks.Checks;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class f0_2 extends Lambda<NavController> implements Function1<View, NavController> {
    public static final f0_2 b = new f0_2();

    public f0_2() {
        super(1);
    }

    @Override // Function1
    public final NavController invoke(View view) {
        View view2 = view;
        Checks.checkParameter("it", view2);
        Object tag = view2.getTag(R.id.nav_controller_view_tag);
        if (tag instanceof WeakReference) {
            tag = ((WeakReference) tag).get();
        } else if (!(tag instanceof NavController)) {
            return null;
        }
        return (NavController) tag;
    }
}
