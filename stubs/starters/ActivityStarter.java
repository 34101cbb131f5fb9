/* Stand-in for the Google Mobile Ads SDK: starts the activities of ads. */
package starters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ActivityStarter {
    /** Starts the intent's activity; one that is not there is logged, not thrown. */
    public void startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("Ads", "No activity for " + intent, e);
        }
    }
}
