/*
 * Turns the picked photos or the video into a list of files and uploads them with
 * CosUploadManager2.uploadFiles. On success it writes the returned addresses into the moment map
 * and asks PhotoApplyService to publish it. Every failure, including an empty file list, ends in
 * PhotoApplyService.onUploadFailed.
 */
package com.zy.gamapp.manager;

import android.util.ArrayMap;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zy.gamapp.service.PhotoApplyService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads a moment's pictures or video through COS after the publish screen has handed it over,
 * then has PhotoApplyService publish the moment with their addresses (photos, or videoUrl).
 */
public final class UploadScheduler {

    private static final UploadScheduler INSTANCE = new UploadScheduler();

    private UploadScheduler() {
    }

    public static UploadScheduler getInstance() {
        return INSTANCE;
    }

    /** Sets the COS service up for the signed-in user before the first upload. */
    public void prepare() {
        CosUploadManager2.getInstance().initCosService();
    }

    public void enqueuePhotos(List<Photo> photos, ArrayMap<String, Object> moment) {
        List<File> files = new ArrayList<>();
        for (Photo photo : photos) {
            if (photo != null) {
                // A cropped picture is sent as cropped, by taking cropPath over path; null photos
                // are skipped.
                files.add(new File(photo.cropPath != null ? photo.cropPath : photo.path));
            }
        }
        upload(files, moment, false);
    }

    public void enqueueFile(File video, ArrayMap<String, Object> moment) {
        List<File> files = new ArrayList<>();
        files.add(video);
        upload(files, moment, true);
    }

    private void upload(List<File> files, ArrayMap<String, Object> moment, boolean video) {
        // If every photo was null the list is empty, and the moment fails here instead of being
        // published without pictures.
        if (files.isEmpty()) {
            PhotoApplyService.getInstance().onUploadFailed();
            return;
        }
        CosUploadManager2.getInstance().uploadFiles(files, new CosUploadManager2.UploadResultCallback() {
            // Left empty: this upload acts only on the callback that carries the list of
            // addresses.
            @Override
            public void cosUploadSuccess(String fileUrl) {
            }

            @Override
            public void cosUploadSuccess(List<String> fileUrls) {
                PhotoApplyService.getInstance().onUploaded(fileUrls);
                if (video) {
                    // A video upload holds one file, so the first address is its address.
                    moment.put("videoUrl", fileUrls.get(0));
                } else {
                    moment.put("photos", fileUrls);
                }
                PhotoApplyService.getInstance().publish(moment);
            }

            @Override
            public void cosUploadFail() {
                PhotoApplyService.getInstance().onUploadFailed();
            }
        });
    }
}
