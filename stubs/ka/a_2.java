/* Stand-in for StfalconImageViewer: the viewer's settings (its BuilderData) under the name the app calls. */
package ka;

import android.widget.ImageView;

import java.util.List;

public class a_2<T> {
    /** The background colour. */
    public int a;
    /** The position of the first image shown. */
    public int b;
    /** Whether the status bar is hidden. */
    public boolean d;
    /** The images. */
    public final List<T> g;
    public final Loader<T> loader;

    public a_2(List<T> images, Loader<T> loader) {
        this.g = images;
        this.loader = loader;
    }

    /** Loads one image into a view. */
    public interface Loader<T> {
        void loadImage(ImageView view, T image);
    }
}
