/* Stand-in for the Google Mobile Ads SDK: opens an in-process ad overlay, i.e. the ad's url. */
package adoverlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import runtime.AdsRuntime;

public class AdOverlayHelper {
    /** Views the url (nothing without one), then runs {@code launched} if given. */
    public static void launch(Context context, AdConfig config, Runnable launched, String url) {
        if (url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        AdsRuntime.instance.activityStarter.startActivity(context, intent);
        if (launched != null) {
            launched.run();
        }
    }
}
