package app.overlay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class RatingUtils {
    /** Opens the app's page in the store, where it can be rated. */
    public static void openReview(Activity activity) {
        Uri page = Uri.parse("market://details?id=" + activity.getPackageName());
        activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
    }
}
