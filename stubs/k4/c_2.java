/* Stand-in for the Google Mobile Ads SDK (no network): AdListener under the name the app calls. */
package k4;

public abstract class c_2 {
    /** The ad failed to load. */
    public void h(j_2 error) {
    }

    /** The ad loaded. */
    public void j() {
    }
}
