package camera.picker.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

/**
 * ImageLoader2 - 图片加载接口
 */
public interface ImageLoader2 {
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
}
