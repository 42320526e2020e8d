/*
 * A Glide BitmapTransformation that makes a round picture with a ring. It center-crops the picture
 * to a square whose side is the smaller requested side, fills a circle with it through a
 * BitmapShader, and strokes a ring around it when borderWidth is above zero. equals, hashCode and
 * updateDiskCacheKey all use both the width and the colour. This lets Glide's memory and disk
 * caches keep results with different rings apart.
 */
package com.tencent.qcloud.tuicore.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Cuts a picture to a circle with a ring of the given width (px) and colour around it.
 */
public class CircleBorderTransformation extends BitmapTransformation {

    private static final String ID = "com.tencent.qcloud.tuicore.transform.CircleBorderTransformation";
    private final int borderWidth;
    private final int borderColor;

    public CircleBorderTransformation(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For a 200 by 120 request, the side is 120.
        int size = Math.min(outWidth, outHeight);
        Bitmap square = TransformationUtils.centerCrop(pool, toTransform, size, size);
        // Glide's pool.get returns a bitmap erased to transparent, unlike getDirty, so the corners
        // outside the circle stay transparent.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        float radius = size / 2f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A stroke is centred on its path, so both circles use the radius minus half the width to
        // keep the ring inside the bitmap. For size 120 and width 3, the radius is 60, the path is
        // at 58.5, and the ring spans 57 to 60. Its inner half covers the picture's edge.
        canvas.drawCircle(radius, radius, radius - borderWidth / 2f, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleBorderTransformation
                && ((CircleBorderTransformation) o).borderWidth == borderWidth
                && ((CircleBorderTransformation) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // Built from the same fields that equals compares, so equal transformations hash alike.
        return (ID + borderWidth + "_" + borderColor).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The ID, width and colour go into the disk cache key as UTF-8 bytes, so changing either
        // value yields a separate cached file.
        messageDigest.update((ID + borderWidth + "_" + borderColor).getBytes(StandardCharsets.UTF_8));
    }
}
