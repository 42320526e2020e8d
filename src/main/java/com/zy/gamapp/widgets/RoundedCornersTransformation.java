/*
 * Draws the source picture into a same-sized bitmap through a shader, limited to a rounded
 * rectangle inset by the margin, then fills back square corners where only one corner should be
 * round. equals, hashCode and the disk cache key all depend on radius, margin and corner type, so
 * Glide caches each setting separately.
 */
package com.zy.gamapp.widgets;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the picture's corners by radius pixels (all of them, or the
 * one corner named), leaving margin pixels around it.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Prefix of the cache key string, keeping it apart from other transformations' keys.
     */
    private static final String ID = "com.zy.gamapp.widgets.RoundedCornersTransformation.";

    public enum CornerType {
        ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin) {
        this(radius, margin, CornerType.ALL);
    }

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result keeps the source's own size and ignores outWidth and outHeight. ARGB_8888
        // with alpha leaves the cut-away corners transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader paints each spot with the source pixel at the same coordinates, so
        // every shape drawn afterward reveals the matching part of the picture.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float right = width - margin;
        float bottom = height - margin;
        float r = radius;
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), r, r, paint);
        // Example: a 100x100 picture with margin 0, radius 10 and TOP_LEFT gets 10x10 squares at
        // the top right, bottom left and bottom right, leaving only the top left rounded.
        if (cornerType != CornerType.ALL) {
            // Square off the three corners that stay sharp.
            if (cornerType != CornerType.TOP_LEFT) {
                canvas.drawRect(new RectF(margin, margin, margin + r, margin + r), paint);
            }
            if (cornerType != CornerType.TOP_RIGHT) {
                canvas.drawRect(new RectF(right - r, margin, right, margin + r), paint);
            }
            if (cornerType != CornerType.BOTTOM_LEFT) {
                canvas.drawRect(new RectF(margin, bottom - r, margin + r, bottom), paint);
            }
            if (cornerType != CornerType.BOTTOM_RIGHT) {
                canvas.drawRect(new RectF(right - r, bottom - r, right, bottom), paint);
            }
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin
                && ((RoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Built from the same string as the disk cache key, so transformations that are equal also
        // hash alike.
        return (ID + radius + "." + margin + "." + cornerType).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key changes with any setting, so pictures with other corners are not
        // served from disk.
        messageDigest.update((ID + radius + "." + margin + "." + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
