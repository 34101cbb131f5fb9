/* Stand-in for the Google Mobile Ads SDK: FullScreenContentCallback under the name the app calls. */
package androidx.activity.result;

public abstract class d {
    /** The ad was dismissed. */
    public void c() {
    }

    /** The ad failed to show. */
    public void d(k4.a_2 error) {
    }

    /** The ad was shown. */
    public void e() {
    }
}
