/* Stand-in for the Google Mobile Ads SDK: the runtime holding its shared helpers. */
package runtime;

import adoverlay.AdOverlayHelper;
import starters.ActivityStarter;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final AdOverlayHelper overlayHelper = new AdOverlayHelper();
    public final ActivityStarter activityStarter = new ActivityStarter();
}
