/*
 * Computes on-screen sizes for images and extracts a first-frame bitmap from a local video path or
 * an http(s) URL. loadVideoFrame tries MediaMetadataRetriever first, falls back to createThumbnail
 * when no frame comes back, and packs the bitmap's size and the duration metadata into a
 * FrameInfo. computeScaledSize delivers its result synchronously through SizeCallback instead of
 * returning it.
 */
package com.zy.gamapp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.FileInputStream;
import java.util.HashMap;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 媒体（图片 视频等）相关工具类
 */
public class MediaUtils {

    /**
     * Result holder for loadVideoFrame. duration is the raw METADATA_KEY_DURATION string in
     * milliseconds and may be null.
     */
    public static class FrameInfo {
        public int width;
        public int height;
        public Bitmap bitmap;
        public String duration;
    }

    // 根据图片尺寸和限定尺寸，计算显示尺寸
    public static void computeScaledSize(Context context, int imgWidth, int imgHeight, int minW, SizeCallback callback) {
        int targetWidth = imgWidth;
        int targetHeight = imgHeight;

        // Both bounds come from the same minW dp value, so the limit box is square; for example,
        // minW 100 at density 3 gives 300 px each way.
        int minWidth = AutoSizeUtils.dp2px(context, minW);
        int minHeight = AutoSizeUtils.dp2px(context, minW);

        // 分四种情况处理不同的图片尺寸
        if (imgWidth >= minWidth && imgHeight >= minHeight) {
            // 情况1：图片宽度和高度都不小于限定尺寸，保持原比例缩放
            if (imgWidth < imgHeight) {
                // 竖图：高度取限定尺寸，宽度按比例
                targetWidth = (int) ((minHeight / (float) imgHeight) * imgWidth);
                // Example with a 300 px bound: a 600x1200 image gets width (300/1200)*600 = 150
                // and height 300.
                targetHeight = minHeight;
            } else {
                // 横图或正方形：宽度取限定尺寸，高度按比例
                targetHeight = (int) ((minWidth / (float) imgWidth) * imgHeight);
                // Squares and landscape images land here; 400x400 with a 300 px bound becomes
                // 300x300.
                targetWidth = minWidth;
            }
        } else if (imgWidth > imgHeight && imgWidth > minWidth) {
            // 情况2：横图且宽度大于限定尺寸
            targetHeight = (int) ((minWidth / (float) imgWidth) * imgHeight);
            // Reached when the height is under the bound but the width is over it: 1000x200 with a
            // 300 px bound gives height (300/1000)*200 = 60 and width 300.
            targetWidth = minWidth;
        } else if (imgHeight > imgWidth && imgHeight > minHeight) {
            // 情况3：竖图且高度大于限定尺寸
            targetWidth = (int) ((minHeight / (float) imgHeight) * imgWidth);
            targetHeight = minHeight;
        }
        // 情况4：其他情况使用原图尺寸

        callback.onSizeComputed(targetWidth, targetHeight);
    }


    // 提取视频首帧
    public static FrameInfo loadVideoFrame(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        //获取第一帧图像的bitmap
        try {
            // Network URLs use the headers overload with an empty map. Anything else is opened as
            // a local file path, and a missing file or a null url throws into the catch, which
            // returns null.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                HashMap<String, String> headers = new HashMap<>();
                retriever.setDataSource(url, headers);
            } else {
                FileInputStream inputStream = new FileInputStream(url);
                retriever.setDataSource(inputStream.getFD());
                // The descriptor only has to stay open while setDataSource runs, so the stream is
                // closed right after that call.
                inputStream.close();
            }
            // Time 0 with OPTION_CLOSEST_SYNC asks for the sync frame nearest the start; a null
            // frame falls through to the thumbnail path.
            Bitmap bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (bitmap != null) {
                FrameInfo frameInfo = new FrameInfo();
                frameInfo.width = bitmap.getWidth();
                frameInfo.height = bitmap.getHeight();
                frameInfo.bitmap = bitmap;
                frameInfo.duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return frameInfo;
            }
            // The fallback still reads the duration from the same retriever, which is released
            // only in finally, after this return value has been built.
            bitmap = createThumbnail(url);
            if (bitmap != null) {
                FrameInfo frameInfo = new FrameInfo();
                frameInfo.width = bitmap.getWidth();
                frameInfo.height = bitmap.getHeight();
                frameInfo.bitmap = bitmap;
                frameInfo.duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return frameInfo;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    //系统缩略图提取视频首帧
    public static Bitmap createThumbnail(String url) {
        // MINI_KIND: 512 x 384
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(url, MediaStore.Images.Thumbnails.MINI_KIND);
        // createVideoThumbnail returns null on failure. extractThumbnail center-crops to 360x640,
        // and OPTIONS_RECYCLE_INPUT recycles the intermediate bitmap, so only the returned bitmap
        // stays usable.
        if (bitmap != null) {
            // 缩放到 360 x 640 并回收原图
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 360, 640,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    public static int dpToPx(float dp){
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.625 gives
        // 26.25 + 0.5, which is 26. The system display metrics are used, not a Context's.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public interface SizeCallback {
        void onSizeComputed(int targetW, int targetH);
    }

}
