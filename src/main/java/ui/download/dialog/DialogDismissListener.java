/*
 * A click listener for a dialog's button that dismisses the AppDialog it was built with, whichever
 * view was clicked.
 */
package ui.download.dialog;

import android.view.View;

import dialog.AppDialog;

/** A dialog button that closes the dialog. */
public final class DialogDismissListener implements View.OnClickListener {
    public final AppDialog dialog;

    public DialogDismissListener(AppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
