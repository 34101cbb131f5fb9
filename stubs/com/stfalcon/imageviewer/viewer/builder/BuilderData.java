/* Stand-in for StfalconImageViewer: the viewer's settings, BuilderData. */
package com.stfalcon.imageviewer.viewer.builder;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

public class BuilderData<T> {
    public final List<T> images;
    public final ImageLoader<T> imageLoader;
    public int backgroundColor;
    /** The position of the first image shown. */
    public int startPosition;
    public boolean shouldStatusBarHide;

    public BuilderData(List<T> images, ImageLoader<T> imageLoader) {
        this.images = images;
        this.imageLoader = imageLoader;
    }
}
