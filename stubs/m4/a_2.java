/* Stand-in for the Google Mobile Ads SDK (no network): AppOpenAd under the name the app calls. */
package m4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import k4.StandInAds;
import k4.e_2;
import k4.j_2;

public class a_2 {
    private androidx.activity.result.d callback;

    /** Loads an app-open ad; the callback hears the result on the main looper. */
    public static void b(Context context, String adUnitId, e_2 request, a_3 callback) {
        StandInAds.load(() -> callback.d(new a_2()), callback::c);
    }

    /** Sets the full-screen content callback. */
    public void c(androidx.activity.result.d callback) {
        this.callback = callback;
    }

    /** Shows the ad: reports shown, then dismissed. */
    public void d(Activity activity) {
        androidx.activity.result.d shown = callback;
        if (shown != null) {
            Handler main = new Handler(Looper.getMainLooper());
            main.post(shown::e);
            main.post(shown::c);
        }
    }

    /** AppOpenAd.AppOpenAdLoadCallback. */
    public abstract static class a_3 {
        public void c(j_2 error) {
        }

        public void d(Object ad) {
        }
    }
}
