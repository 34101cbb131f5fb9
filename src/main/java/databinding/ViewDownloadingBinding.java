/*
 * Holds one download row's views, passed in already found: the file name, a rounded progress bar
 * inside its own frame container and the download button. They sit under a LinearLayout root that
 * getRoot returns for adding to a parent.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

/** The views of view_downloading: a file's name, its progress and its download button. */
public final class ViewDownloadingBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnDownload;
    public final FrameLayout lPbContainer;
    public final RoundCornerProgressBar pbLoading;
    public final TextView tvFilename;

    public ViewDownloadingBinding(LinearLayout root, Button btnDownload, FrameLayout lPbContainer, RoundCornerProgressBar pbLoading, TextView tvFilename) {
        this.root = root;
        this.btnDownload = btnDownload;
        this.lPbContainer = lPbContainer;
        this.pbLoading = pbLoading;
        this.tvFilename = tvFilename;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
