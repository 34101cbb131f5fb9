/* Stand-in for the Google Mobile Ads SDK (no network): AdRequest under the name the app calls. */
package k4;

public class e_2 {
    public e_2(a_2 builder) {
    }

    /** AdRequest.Builder. */
    public static class a_2 {
    }
}
