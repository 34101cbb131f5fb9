/*
 * Lets the image viewer load each image, given as a string Glide can load, into the viewer's
 * ImageView with Glide, using the context that the screenshots adapter holds.
 */
package imageloading;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.stfalcon.imageviewer.loader.ImageLoader;

import gallery.ImagesAdapter;

/** Loads the viewer's images the way the screenshots adapter does. */
public final class AdapterImageLoader implements ImageLoader<String> {
    public final ImagesAdapter adapter;

    public AdapterImageLoader(ImagesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void loadImage(ImageView view, String image) {
        Glide.with(adapter.context).load(image).into(view);
    }
}
