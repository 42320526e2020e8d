// Stand-in for EasyPhotos' AlbumBuilder: picker options, and start() which opens the system
// picker (or camera) and returns the items it is handed to the SelectCallback.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import java.util.ArrayList;

public class AlbumBuilder {
    private static final String TAG = "com.huantansheng.easyphotos";
    private final Activity activity;
    private final boolean camera;
    public ImageEngine imageEngine;
    public boolean isShowCamera;
    public String fileProviderAuthority;
    public int count = 1;
    public boolean showVideo;
    public boolean onlyVideo;
    public boolean showGif;
    public boolean showPuzzleMenu;
    public boolean showCleanMenu;
    public boolean compress;
    public int videoMinSecond;
    public int videoMaxSecond = Integer.MAX_VALUE;
    public long minFileSize;
    public ArrayList<Photo> selectedPhotos = new ArrayList<>();

    private AlbumBuilder(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    /**
     * isShowCamera and imageEngine are only stored, because the system picker has no camera cell
     * and loads its own thumbnails, unlike EasyPhotos' album screen.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        AlbumBuilder b = new AlbumBuilder(activity, false);
        b.isShowCamera = isShowCamera;
        b.imageEngine = imageEngine;
        return b;
    }

    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, true);
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.fileProviderAuthority = authority;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AlbumBuilder setVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public AlbumBuilder onlyVideo() {
        this.onlyVideo = true;
        this.showVideo = true;
        return this;
    }

    public AlbumBuilder setGif(boolean showGif) {
        this.showGif = showGif;
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean show) {
        this.showPuzzleMenu = show;
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean show) {
        this.showCleanMenu = show;
        return this;
    }

    public AlbumBuilder isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public AlbumBuilder setVideoMinSecond(int second) {
        this.videoMinSecond = second;
        return this;
    }

    public AlbumBuilder setVideoMaxSecond(int second) {
        this.videoMaxSecond = second;
        return this;
    }

    public AlbumBuilder setMinFileSize(long size) {
        this.minFileSize = size;
        return this;
    }

    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> photos) {
        this.selectedPhotos = photos == null ? new ArrayList<>() : photos;
        return this;
    }

    /**
     * Only count, showVideo and onlyVideo shape the picker in this stub; the gif, puzzle, clean,
     * compress, video length, file size and preselected-photo options are ignored, though
     * EasyPhotos applies them.
     */
    public void start(SelectCallback callback) {
        if (!(activity instanceof FragmentActivity)) {
            callback.onCancel();
            return;
        }
        Intent intent;
        if (camera) {
            // No EXTRA_OUTPUT is set, so the camera app usually returns only a thumbnail in its
            // extras, which toPhotos does not read, and the callback gets onCancel; EasyPhotos
            // saves the shot to a file through the file provider.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(onlyVideo ? "video/*" : showVideo ? "*/*" : "image/*");
            if (showVideo && !onlyVideo) intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        ResultFragment fragment = new ResultFragment();
        fragment.builder = this;
        fragment.callback = callback;
        fragment.intent = intent;
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    ArrayList<Photo> toPhotos(Intent data) {
        ArrayList<Photo> photos = new ArrayList<>();
        if (data == null) return photos;
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ContentResolver resolver = activity.getContentResolver();
        for (Uri uri : uris) {
            // The system picker cannot cap the selection, so items past count are dropped here,
            // whereas EasyPhotos stops the user at count.
            if (photos.size() >= Math.max(count, 1)) break;
            String name = uri.getLastPathSegment();
            long size = 0;
            try (Cursor c = resolver.query(uri, null, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    int n = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int s = c.getColumnIndex(OpenableColumns.SIZE);
                    if (n >= 0) name = c.getString(n);
                    if (s >= 0) size = c.getLong(s);
                }
            } catch (Exception e) {
                // a file:// Uri has no columns: keep the name from the path
            }
            String type = resolver.getType(uri);
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            Photo photo = new Photo(name, uri, path, System.currentTimeMillis(), 0, 0, size, 0, type == null ? "image/*" : type);
            photo.selected = true;
            photos.add(photo);
        }
        return photos;
    }

    /** Headless fragment that starts the picker and receives its result. */
    public static class ResultFragment extends Fragment {
        private static final int REQUEST = 0x3e9;
        AlbumBuilder builder;
        SelectCallback callback;
        Intent intent;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                done();
                return;
            }
            try {
                startActivityForResult(intent, REQUEST);
            } catch (Exception e) {
                callback.onCancel();
                done();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST) return;
            ArrayList<Photo> photos = resultCode == Activity.RESULT_OK ? builder.toPhotos(data) : new ArrayList<>();
            if (photos.isEmpty()) callback.onCancel();
            else callback.onResult(photos, false);
            done();
        }

        private void done() {
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
