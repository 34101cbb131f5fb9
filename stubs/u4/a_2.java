/* Stand-in for the Google Mobile Ads SDK (no network): InterstitialAd under the name the app calls. */
package u4;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import k4.StandInAds;
import k4.e_2;

public class a_2 {
    /** Loads an interstitial ad; the callback hears the result on the main looper. */
    public static void b(Context context, String adUnitId, e_2 request, b_2 callback) {
        StandInAds.load(() -> callback.d(new a_2()), callback::c);
    }

    /** Shows the ad: reports shown, then dismissed. */
    public void e(Activity activity) {
        Log.d("Ads", "Interstitial shown over " + activity.getClass().getSimpleName());
        Log.d("Ads", "Interstitial dismissed");
    }
}
