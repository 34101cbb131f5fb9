/* Stand-in for the Google Mobile Ads SDK: what an ad overlay opens (its url) and how. */
package adoverlay;

public class AdConfig {
    /** Open from the ad's activity rather than the caller's context. */
    public boolean useActivityContext;
    public String url;
}
