/* Stand-in for the Google Mobile Ads SDK: its flags, which default so that initialisation runs on the calling thread. */
package s5;

import android.content.Context;

public class br {
    /** Initialise on a background thread. */
    public static final Flag Y7 = new Flag(Boolean.FALSE);

    public static void b(Context context) {
    }

    public static class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }
    }
}
