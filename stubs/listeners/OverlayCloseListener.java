/* Stand-in for the Google Mobile Ads SDK: told when an ad closes into its overlay. */
package listeners;

public interface OverlayCloseListener {
    void notifyClosed();
}
