/*
 * Binding for a list row that wraps a native ad. inflate builds the row, then binds the nested ad
 * views through the child with id layout_ad.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.brarato.mod.master.craft.mine.R;

/** The views of ad_item: a list row holding a native ad (layout_native_ad). */
public final class AdItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final NativeAdBinding layoutAd;

    private AdItemBinding(FrameLayout root) {
        this.root = root;
        this.layoutAd = NativeAdBinding.bind(root.findViewById(R.id.layout_ad));
    }

    public static AdItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are ignored, so the parent the row is
        // later added to decides its size.
        return new AdItemBinding((FrameLayout) inflater.inflate(R.layout.ad_item, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
