/*
 * Binds a native ad layout by looking up its image, headline, body and action button under the
 * NativeAdView root. bind is the only way to create one, and it is used on layouts included inside
 * other bindings.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarato.mod.master.craft.mine.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/** The views of layout_native_ad, a native ad's headline, body, action and image. */
public final class NativeAdBinding implements ViewBinding {
    public final NativeAdView adView;
    public final ImageView ivImage;
    public final TextView tvHeadline;
    public final TextView tvBody;
    public final Button btnAction;

    private NativeAdBinding(NativeAdView adView) {
        this.adView = adView;
        this.ivImage = adView.findViewById(R.id.iv_image);
        this.tvHeadline = adView.findViewById(R.id.tv_headline);
        this.tvBody = adView.findViewById(R.id.tv_body);
        this.btnAction = adView.findViewById(R.id.btn_action);
    }

    /** Binds an included layout_native_ad. */
    public static NativeAdBinding bind(View view) {
        // The cast throws ClassCastException unless the view passed in is a NativeAdView. Any
        // child id missing from that view leaves its field null.
        return new NativeAdBinding((NativeAdView) view);
    }

    @Override
    public NativeAdView getRoot() {
        return adView;
    }
}
