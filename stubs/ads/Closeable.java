/* Stand-in for the Google Mobile Ads SDK: something attached to a dispatcher and finished later. */
package ads;

public interface Closeable {
    void attach(Dispatchable dispatchable);

    void finish();
}
