/*
 * Adapts EasyPhotos' ImageEngine calls onto four picker-specific load methods. An implementation
 * supplies only loadInto, loadWithPlaceholder, loadThumbnail and loadBitmap, and the default
 * methods below route each engine request to one of them.
 */
package camera.picker.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * ImageLoader2 - 图片加载接口
 * It is the picker's image engine: EasyPhotos' loads go to the methods below.
 */
public interface ImageLoader2 extends ImageEngine {
    /**
     * 加载图片到 ImageView
     */
    void loadInto(Context context, Uri source, ImageView target);

    /**
     * 加载图片并附加占位图
     */
    void loadWithPlaceholder(Context context, Uri source, ImageView target);

    /**
     * 加载缩略图
     */
    void loadThumbnail(Context context, Uri source, ImageView target);
    
    /**
     * 加载图片为 Bitmap
     */
    Bitmap loadBitmap(Context context, Uri source, int width, int height) throws Exception;

    @Override
    default void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // Plain photo requests go straight to loadInto with the same arguments.
        loadInto(context, uri, imageView);
    }

    @Override
    default void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView) {
        // GIF-as-bitmap requests use the thumbnail path, so still GIF previews load the way
        // thumbnails do.
        loadThumbnail(context, gifUri, imageView);
    }

    @Override
    default void loadGif(Context context, Uri gifUri, ImageView imageView) {
        // Animated GIF requests go through the placeholder variant.
        loadWithPlaceholder(context, gifUri, imageView);
    }

    @Override
    default Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception {
        // Width and height pass through unchanged, and any exception from loadBitmap reaches the
        // engine's caller as is.
        return loadBitmap(context, uri, width, height);
    }
}
