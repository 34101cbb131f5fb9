/* Stand-in for the Google Mobile Ads SDK (no network): InterstitialAdLoadCallback under the name the app calls. */
package u4;

import k4.j_2;

public abstract class b_2 {
    public void c(j_2 error) {
    }

    public void d(Object ad) {
    }
}
