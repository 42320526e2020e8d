/*
 * Rounds all four corners of a bitmap by the same radius through Glide's TransformationUtils and
 * ignores the requested output size.
 */
package transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of the (already cropped) image by radius pixels.
 */
public class RoundedCornerCrop extends BitmapTransformation {

    private static final String ID = "transform.RoundedCornerCrop";
    private final float radius;

    public RoundedCornerCrop(float radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius, radius, radius, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and the hash depend only on radius, so two instances with the same radius count
        // as the same transformation for Glide's memory cache.
        return o instanceof RoundedCornerCrop && ((RoundedCornerCrop) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // The disk cache key is the class id followed by the radius's four float bytes, so a
        // changed radius produces a new key and a freshly transformed image.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
