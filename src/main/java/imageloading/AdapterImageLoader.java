package imageloading;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import gallery.ImagesAdapter;

/** Loads the viewer's images the way the screenshots adapter does. */
public final class AdapterImageLoader implements ka.a_2.Loader<String> {
    public final ImagesAdapter adapter;

    public AdapterImageLoader(ImagesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void loadImage(ImageView view, String image) {
        Glide.with(adapter.context).load(image).into(view);
    }
}
