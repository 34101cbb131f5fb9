/* Stand-in for the Google Mobile Ads SDK: two more initialisation flags, both off. */
package s5;

public class ks {
    public static final ks a = new ks();
    public static final ks b = new ks();

    public Object d() {
        return Boolean.FALSE;
    }
}
