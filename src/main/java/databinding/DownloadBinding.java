/*
 * Holds the download screen's views, passed in already found: the nested native-ad binding, the
 * frame that contains the ad, the linear layout that holds the download rows and the toolbar.
 * getRoot returns the screen's root layout.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of activity_download. */
public final class DownloadBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final NativeAdBinding iAdView;
    public final FrameLayout lAdContainer;
    public final LinearLayout lDownloads;
    public final Toolbar toolbar;

    public DownloadBinding(ConstraintLayout root, NativeAdBinding iAdView, FrameLayout lAdContainer, LinearLayout lDownloads, Toolbar toolbar) {
        this.root = root;
        this.iAdView = iAdView;
        this.lAdContainer = lAdContainer;
        this.lDownloads = lDownloads;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
