/* Stand-in for the Google Mobile Ads SDK: the initialisation callback given to the ads client. */
package r4;

public class l2_2 {
    public final m2_2 manager;

    public l2_2(m2_2 manager) {
        this.manager = manager;
    }
}
