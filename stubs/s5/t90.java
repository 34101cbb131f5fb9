/* Stand-in for the Google Mobile Ads SDK: its logger. */
package s5;

import android.util.Log;

public class t90 {
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }
}
