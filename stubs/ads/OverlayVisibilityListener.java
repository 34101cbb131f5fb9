/* Stand-in for the Google Mobile Ads SDK: told when an ad overlay becomes visible. */
package ads;

public interface OverlayVisibilityListener {
    void notifyVisible();
}
