/*
 * Binds the native ad that the shared native ad manager publishes into the download screen's ad
 * view. It fills the headline, body, action button and first image, then makes the view visible,
 * and it binds again for each new ad published while the activity's lifecycle is active.
 */
package items;

import android.view.View;

import ads.ActivityAnimator;

import com.brarato.mod.master.craft.mine.ui.activity.download.ActivityDownload;

import databinding.NativeAdBinding;

/** Shows the app's native ad in the download screen's ad view, as soon as one is published. */
public final class NativeAdRenderer {
    public NativeAdRenderer(ActivityDownload activity, NativeAdBinding ui) {
        ActivityAnimator.INSTANCE.nativeAdManager.adLiveData.observe(activity, ad -> {
            // The live data starts with no value, so until an ad arrives the ad view is left
            // untouched.
            if (ad == null) {
                return;
            }
            ui.tvHeadline.setText(ad.getHeadline());
            ui.tvBody.setText(ad.getBody());
            ui.btnAction.setText(ad.getCallToAction());
            if (!ad.getImages().isEmpty()) {
                ui.ivImage.setImageDrawable(ad.getImages().get(0).getDrawable());
            }
            // The asset views are registered before setNativeAd, so the native ad view knows which
            // children are its headline, body and call to action.
            ui.adView.setHeadlineView(ui.tvHeadline);
            ui.adView.setBodyView(ui.tvBody);
            ui.adView.setCallToActionView(ui.btnAction);
            ui.adView.setNativeAd(ad);
            ui.adView.setVisibility(View.VISIBLE);
        });
    }
}
