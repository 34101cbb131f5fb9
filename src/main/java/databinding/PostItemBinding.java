/*
 * Binds a post row: inflate builds post_item with no parent, then looks up its inner post layout,
 * preview image, title and description by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarato.mod.master.craft.mine.R;

/** The views of post_item: a post's preview, title and description. */
public final class PostItemBinding implements ViewBinding {
    public final View root;
    public final View layoutPost;
    public final ImageView ivPreview;
    public final TextView tvTitle;
    public final TextView tvDescription;

    private PostItemBinding(View root) {
        this.root = root;
        this.layoutPost = root.findViewById(R.id.layout_post);
        this.ivPreview = root.findViewById(R.id.iv_preview);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvDescription = root.findViewById(R.id.tv_description);
    }

    public static PostItemBinding inflate(LayoutInflater inflater) {
        // A null parent drops the root's layout_ attributes, so the parent the row is later added
        // to supplies its layout params.
        return new PostItemBinding(inflater.inflate(R.layout.post_item, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
