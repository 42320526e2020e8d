package com.zy.gamapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks picked photos before upload: the picture is scaled down to at most MAX_SIDE pixels on
 * its longer side and saved as a JPEG in the cache. A file that is not a picture (a video) is
 * handed back as it is. The async forms work off the main thread and call back on it.
 */
public final class ImageCompressUtils {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private ImageCompressUtils() {
    }

    /**
     * OnDone(File) ends a one-file compression, OnDone(List) a many-file one; OnFail any of them.
     */
    public interface CompressCallback {
        default void OnDone(File file) {
        }

        default void OnDone(List<File> files) {
        }

        void OnFail();
    }

    /**
     * The compressed copy, the file itself when it is no picture, or null when it cannot be read.
     */
    public static File compress(Context context, File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longer / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            float scale = (float) MAX_SIDE / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        Context ctx = context != null ? context : Utils.getApp();
        File out = new File(ctx.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    public static File compressImage(Context context, File file) {
        return compress(context, file);
    }

    public static File compressToFile(Context context, File file) {
        return compress(context, file);
    }

    public static File compressFile(Context context, File file) {
        return compress(context, file);
    }

    public static void compress(Context context, File file, CompressCallback callback) {
        ThreadUtils.execute(() -> {
            File out = compress(context, file);
            ThreadUtils.runOnUiThread(() -> {
                if (out == null) {
                    callback.OnFail();
                } else {
                    callback.OnDone(out);
                }
            });
        });
    }

    public static void compress(File file, CompressCallback callback) {
        compress(null, file, callback);
    }

    public static void compressAsync(Context context, File file, CompressCallback callback) {
        compress(context, file, callback);
    }

    public static void compressFileAsync(Context context, File file, CompressCallback callback) {
        compress(context, file, callback);
    }

    /**
     * Compresses every file; if one fails the whole batch ends in OnFail.
     */
    public static void compress(Context context, List<? extends File> files, CompressCallback callback) {
        ThreadUtils.execute(() -> {
            List<File> outs = new ArrayList<>();
            for (File file : files) {
                File out = compress(context, file);
                if (out == null) {
                    ThreadUtils.runOnUiThread(callback::OnFail);
                    return;
                }
                outs.add(out);
            }
            ThreadUtils.runOnUiThread(() -> callback.OnDone(outs));
        });
    }

    public static void compressImages(Context context, List<? extends File> files, CompressCallback callback) {
        compress(context, files, callback);
    }
}
