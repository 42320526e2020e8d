package com.zy.gamapp.service;

import android.content.Context;
import android.text.TextUtils;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.ImageCompressUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses the photos a web page picked, off the main thread, and reports the compressed files'
 * paths (each one through success, then all together through onCompressSuccess).
 */
public class ChatUtils {

    public interface CompressListener {
        void success(String path);

        void onCompressSuccess(List<String> paths);

        void onError(String msg);
    }

    private static final ChatUtils INSTANCE = new ChatUtils();

    private CompressListener compressListener;

    public static ChatUtils getInstance() {
        return INSTANCE;
    }

    public void setCompressListener(CompressListener listener) {
        this.compressListener = listener;
    }

    /**
     * source names the page asking, for the log of a failed compression. A cropped photo is
     * compressed from its cropped copy.
     */
    public void compressPhotos(Context context, String source, List<Photo> photos) {
        CompressListener listener = compressListener;
        if (listener == null) {
            return;
        }
        if (photos == null || photos.isEmpty()) {
            listener.onError("请先选择图片");
            return;
        }
        List<File> files = new ArrayList<>();
        for (Photo photo : photos) {
            files.add(new File(TextUtils.isEmpty(photo.cropPath) ? photo.path : photo.cropPath));
        }
        ImageCompressUtils.compress(context, files, new ImageCompressUtils.CompressCallback() {
            @Override
            public void OnDone(List<File> outs) {
                List<String> paths = new ArrayList<>();
                for (File out : outs) {
                    paths.add(out.getAbsolutePath());
                    listener.success(out.getAbsolutePath());
                }
                listener.onCompressSuccess(paths);
            }

            @Override
            public void OnFail() {
                AppLogger.logError(source + ": photo compression failed");
                listener.onError("图片压缩失败，请重新选择");
            }
        });
    }
}
