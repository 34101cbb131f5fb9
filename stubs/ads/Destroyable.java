/* Stand-in for the Google Mobile Ads SDK: an ad object that is destroyed when done. */
package ads;

public interface Destroyable {
    void destroy();
}
