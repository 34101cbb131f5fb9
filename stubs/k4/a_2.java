/* Stand-in for the Google Mobile Ads SDK (no network): AdError under the name the app calls. */
package k4;

public class a_2 {
    /** The error message. */
    public final String b;

    public a_2(String message) {
        this.b = message;
    }
}
