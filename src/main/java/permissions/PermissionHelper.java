/*
 * Requests WRITE_EXTERNAL_STORAGE through Dexter and acts on the result. A grant runs the caller's
 * action. A permanent denial shows a dialog whose only button hands over to a
 * SettingsClickListener built for this helper. A plain denial does nothing, so the action does not
 * run. When a rationale is due, the request just continues.
 */
package permissions;

import android.Manifest;
import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.download.SettingsClickListener;

import com.brarato.mod.master.craft.mine.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/** Asks for the storage permission that copying a skin into the gallery needs before Android 10. */
public final class PermissionHelper {
    public final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /** Runs onGranted once the permission is granted; when it is denied for good, offers the settings. */
    public void request(Runnable onGranted) {
        // Nothing is asked until check() runs at the end of the chain; every call to request
        // starts a new request with a new listener.
        Dexter.withContext(activity).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                onGranted.run();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                // A denial that is not permanent is dropped silently; the caller's action stays
                // unrun, and the user can tap again to be asked again.
                if (response.isPermanentlyDenied()) {
                    SettingsClickListener settings = new SettingsClickListener(1, PermissionHelper.this);
                    // The dialog has only a positive button, so the user leaves it either through
                    // settings or by dismissing it.
                    new AlertDialog.Builder(activity)
                            .setMessage(R.string.permission_storage)
                            .setPositiveButton(R.string.permission_settings, (dialog, which) -> settings.onClick())
                            .show();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                // Continuing without showing an explanation lets the system permission dialog
                // appear straight away.
                token.continuePermissionRequest();
            }
        }).check();
    }
}
