/* Stand-in for the Google Mobile Ads SDK (no network): LoadAdError under the name the app calls. */
package k4;

public class j_2 extends a_2 {
    public j_2(String message) {
        super(message);
    }
}
