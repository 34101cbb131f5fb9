/*
 * A Glide bitmap transformation that crops the image to the requested size from its centre and
 * then rounds its corners with a fixed radius. All instances are equal and write the same cache
 * key, so Glide can reuse a result cached under any of them.
 */
package prefs;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/** Crops a post's preview to the view and rounds its corners. */
public final class ImageTransform extends BitmapTransformation {
    private static final String ID = "prefs.ImageTransform";
    /**
     * The radius is given to roundedCorners in pixels of the cropped bitmap, not in
     * density-independent units.
     */
    private static final int RADIUS = 16;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the bitmap the target size, so the radius applies to the corners
        // that are shown; for example, a 400x300 source for a 200x200 view becomes 200x200 before
        // rounding.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, RADIUS);
    }

    /**
     * Equality by type and a hash of ID keep memory-cache keys equal across instances; any change
     * to the crop or radius must change ID, or older cached bitmaps keep being served.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The same ID goes into the disk cache key, so results stored on disk are matched to this
        // transformation.
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
