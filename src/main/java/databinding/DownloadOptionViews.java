/*
 * Holds the problem-report dialog's views: three option texts plus the cancel and send buttons.
 * getRoot gives the dialog the layout to show.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of dialog_problems: three problem options, cancel and send. */
public final class DownloadOptionViews implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnCancel;
    public final Button btnSend;
    /** tv_not_downloading */
    public final TextView downloadingOption;
    /** tv_not_working */
    public final TextView workingOption;
    /** tv_other */
    public final TextView helpOption;

    /**
     * The parameters follow the layout ids but are stored under other names: tvNotDownloading
     * becomes downloadingOption, tvNotWorking becomes workingOption and tvOther becomes
     * helpOption. Keep this order when adding a call site.
     */
    public DownloadOptionViews(ConstraintLayout root, Button btnCancel, Button btnSend, TextView tvNotDownloading, TextView tvNotWorking, TextView tvOther) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnSend = btnSend;
        this.downloadingOption = tvNotDownloading;
        this.workingOption = tvNotWorking;
        this.helpOption = tvOther;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
