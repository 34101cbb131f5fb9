/* Stand-in for StfalconImageViewer: ImageLoader, which loads one image into a view. */
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView view, T image);
}
