/* Stand-in for the Google Mobile Ads SDK: finishes initialisation on an executor thread. */
package r4;

import android.content.Context;

public class j2_2 implements Runnable {
    private final m2_2 manager;
    private final Context context;

    public j2_2(m2_2 manager, Context context, p4.b_2 listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
