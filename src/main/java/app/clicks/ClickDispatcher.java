/*
 * Handles clicks with one listener whose behaviour is picked by type, while first and second hold
 * the objects that branch needs and are cast to that branch's types. Type 0 hands a holder's post
 * to the posts adapter's click callback. Type 1 opens a full-screen image viewer over an images
 * adapter's list. Every other type runs a no-argument callback and then dismisses a dialog. All
 * three fields are fixed in the constructor, so one instance always takes the same branch.
 */
package app.clicks;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.brarato.mod.master.craft.mine.R;

import checks.Checks;

import com.stfalcon.imageviewer.viewer.builder.BuilderData;
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;

import gallery.ImagesAdapter;

import imageloading.AdapterImageLoader;

import model.Post;

import java.util.ArrayList;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1, or any other value for the callback-and-dismiss branch.
     */
    public final int type;

    /**
     * Must match the cast made by the chosen branch, or onClick throws ClassCastException; for
     * example, for type 1 first is an ImagesAdapter and second is its ImageHolder.
     */
    public final Object first;

    public final Object second;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PostsAdapter.PostHolder postHolder = (PostsAdapter.PostHolder) this.first;
                PostsAdapter postsAdapter = (PostsAdapter) this.second;
                Checks.checkParameter("this$0", postHolder);
                Checks.checkParameter("this$1", postsAdapter);
                Post post = postHolder.post;
                // A holder that has no post bound yet ignores the click.
                if (post != null) {
                    postsAdapter.onPostClick.invoke(post);
                    return;
                }
                return;
            case 1:
                ImagesAdapter imagesAdapter = (ImagesAdapter) this.first;
                ImagesAdapter.ImageHolder imageHolder = (ImagesAdapter.ImageHolder) this.second;
                Checks.checkParameter("this$0", imagesAdapter);
                Checks.checkParameter("this$1", imageHolder);
                Context context = imagesAdapter.context;
                ArrayList<String> images = imagesAdapter.images;
                AdapterImageLoader imageLoader = new AdapterImageLoader(imagesAdapter);
                BuilderData<String> viewerData = new BuilderData<>(images, imageLoader);
                // The viewer starts at this holder's position, or at -1 when the holder is not in a
                // list.
                viewerData.startPosition = imageHolder.getAbsoluteAdapterPosition();
                // The string is in #AARRGGBB form, giving black at alpha 0xdd, which is 221 of
                // 255.
                viewerData.backgroundColor = Color.parseColor("#dd000000");
                viewerData.shouldStatusBarHide = false;
                ImageViewerDialog<String> viewer = new ImageViewerDialog<>(context, viewerData);
                // When viewerData.images is empty, a warning is logged and no viewer is shown.
                if (!viewerData.images.isEmpty()) {
                    viewer.animateOpen = true;
                    viewer.dialog.show();
                    return;
                }
                Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
                return;
            default:
                kotlin.jvm.functions.Function0 listener = (kotlin.jvm.functions.Function0) this.first;
                android.app.Dialog dialog = (android.app.Dialog) this.second;
                Checks.checkParameter("$listener", listener);
                Checks.checkParameter("$this_show", dialog);
                // The callback runs before dismiss, while the dialog is still showing.
                listener.invoke();
                dialog.dismiss();
                return;
        }
    }

    public ClickDispatcher(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
