/* Stand-in for the Google Mobile Ads SDK: finishes initialisation on the other executor thread. */
package r4;

import android.content.Context;

public class j2_2 extends i2_2 {
    public j2_2(m2_2 manager, Context context, p4.b_2 listener) {
        super(manager, context, listener);
    }
}
