/*
 * Queries MediaStore for images or videos and groups the matching rows into a PhotoAlbum, which is
 * handed to a callback. loadVideos and loadImagesAsync each start a new thread that builds a
 * media-type selection and calls queryAlbum, so onLoaded runs on that worker thread. queryAlbum
 * walks the rows newest first and drops unusable ones. Each kept item goes into one combined
 * folder and into a folder for its parent directory. getInstance hands out one shared instance.
 */
package com.zy.gamapp.ui.photo;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import album.PhotoAlbum;

import picker.AppSpHelper;

import util.UserHelper;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;

public class MediaPhotoLoader {

    /**
     * Receives the built album, or null when the query returns no cursor or no rows; it is called
     * on the loader's worker thread.
     */
    public interface PhotoLoadCallback {
        void onLoaded(PhotoAlbum album);
    }


    public static MediaPhotoLoader instance;

    public static MediaPhotoLoader getInstance() {
        // The whole check-and-create runs under the class lock, so concurrent first callers get
        // the same instance.
        synchronized (MediaPhotoLoader.class) {
            if (instance == null) {
                instance = new MediaPhotoLoader();
            }
            return instance;
        }
    }

    public void loadVideos(Context context, PhotoLoadCallback photoLoadCallback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Bound to the "?" in the selection below, which also requires a size above zero.
                String[] selectionAndValues = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
                String selection;
                String allAlbum;
                selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND " + MediaStore.MediaColumns.SIZE + ">0";
                allAlbum = "所有视频";
                String[] columns = new String[]{
                        MediaStore.Files.FileColumns._ID,
                        MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.DISPLAY_NAME,
                        MediaStore.MediaColumns.DATE_MODIFIED,
                        MediaStore.MediaColumns.MIME_TYPE,
                        MediaStore.MediaColumns.WIDTH,
                        MediaStore.MediaColumns.HEIGHT,
                        MediaStore.MediaColumns.SIZE,
                        MediaStore.MediaColumns.DURATION,
                };
                PhotoAlbum photoAlbum = queryAlbum(context, selection, selectionAndValues,
                        columns,
                        allAlbum);
                // Still on the new thread, so a callback that touches views has to switch to the
                // main thread itself.
                photoLoadCallback.onLoaded(photoAlbum);
            }

        });
        thread.start();
    }

    public void loadImagesAsync(Context context, PhotoLoadCallback photoLoadCallback) {
        new Thread(() -> loadImages(context, photoLoadCallback)).start();
    }

    /**
     * Same query shape as loadVideos but bound to the image media type; it blocks, and
     * loadImagesAsync is its only caller.
     */
    private void loadImages(Context context, PhotoLoadCallback photoLoadCallback) {
        String[] selectionAndValues = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
        String selection;
        String allAlbum;

        selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND " + MediaStore.MediaColumns.SIZE + ">0";
        allAlbum = "所有图片";
        String[] columns = new String[]{
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DURATION,
        };
        PhotoAlbum photoAlbum = queryAlbum(context, selection, selectionAndValues,
                columns,
                allAlbum);
        photoLoadCallback.onLoaded(photoAlbum);
    }


    public final PhotoAlbum queryAlbum(Context context, String selection, String[] selectionArgs, String[] projections, String ALL_ZERO_ALBUM) {
        PhotoAlbum photoAlbum = null;
        Uri externalContentUri = MediaStore.Files.getContentUri("external");
        // From Android Q onward the primary external volume is queried by name; older versions use
        // "external".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            externalContentUri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        // Newest first, so the first kept row becomes the cover of the combined folder.
        String order = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";
        Cursor cursor = context.getContentResolver().query(externalContentUri, projections, selection, selectionArgs, order);
        // A null cursor and an empty result both leave the caller with null rather than an empty
        // album.
        if (cursor == null) return null;
        if (cursor.moveToFirst()) {
            photoAlbum = new PhotoAlbum();
            int idCol = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
            int pathCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int nameCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);
            int modifyCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED);
            int mimeTypeCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);
            int sizeCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            int durationCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION);
            int widthCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.WIDTH);
            int heightCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.HEIGHT);
            // A continue inside this do-while still evaluates moveToNext, so every skipped row
            // advances the cursor.
            do {
                String id = cursor.getString(idCol);
                String path = cursor.getString(pathCol);
                String name = cursor.getString(nameCol);
                long dateModify = cursor.getLong(modifyCol);
                String mimeType = cursor.getString(mimeTypeCol);
                long size = cursor.getLong(sizeCol);
                long duration = cursor.getLong(durationCol);
                // A row without a path or MIME type cannot be classified and is dropped.
                if (TextUtils.isEmpty(path) || TextUtils.isEmpty(mimeType))
                    continue;
                if (path.endsWith("gif") || mimeType.endsWith("gif"))
                    continue; // GIF过滤

                Uri uri;
                int width = 0, height = 0;
                // A MIME type containing "video" gets a video content URI and keeps width and
                // height at 0; every other type is treated as an image.
                if (mimeType.contains("video")) {
                    // 视频
                    uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
                } else {
                    // 图片
                    uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
                    width = cursor.getInt(widthCol);
                    height = cursor.getInt(heightCol);
                    // Images of unknown size (0) are kept, while a known size that falls short on
                    // either side drops the image. Example: if maxWidth were 720, a 600 x 2000
                    // image would be skipped despite its height.
                    if (width > 0 && height > 0) {
                        if (width < AppSpHelper.maxWidth || height < AppSpHelper.maxHeight)
                            continue;
                    }
                }
                if (path.contains("ZenteTec") || path.contains("Zentetec"))
                    continue;
                Photo photo = new Photo(name, uri, path, dateModify, width, height, size, duration, mimeType);
                // 全部相册
                if (photoAlbum.isEmpty()) {
                    photoAlbum.addFolder(ALL_ZERO_ALBUM, "", path, uri);
                }
                if (photoAlbum.getFolder(ALL_ZERO_ALBUM) != null) {
                    photoAlbum.getFolder(ALL_ZERO_ALBUM).addPhoto(photo);
                    // 图片所在文件夹图片集合
                    File dir = new File(path).getParentFile();
                    // A path with no parent directory leaves the photo in the combined folder
                    // only.
                    if (null == dir) continue;
                    String albumRootPath = dir.getAbsolutePath();
                    String albumName = UserHelper.getFolderName(albumRootPath);
                    // Called for every kept photo; the photo is added only if getFolder then finds
                    // a folder under albumName.
                    photoAlbum.addFolder(albumName, albumRootPath, path, uri);
                    if (photoAlbum.getFolder(albumName) != null) {
                        photoAlbum.getFolder(albumName).addPhoto(photo);
                    }
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return photoAlbum;
    }
}
