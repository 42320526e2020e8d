package picker;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the publish screen's picker, shared with its preview: the items of the folder shown
 * (photo mode keeps a null entry first, the camera cell), the chosen items in the order they were
 * chosen, how many may be chosen, and the smallest picture size listed.
 */
public final class AppSpHelper {

    private AppSpHelper() {
    }

    public static final List<Photo> albumPhotos = new ArrayList<>();
    public static final ArrayList<Photo> selectedPhotos = new ArrayList<>();
    public static int maxSelectCount = 9;
    /** Pictures narrower or lower than this (in px) are not listed. */
    public static int maxWidth = 1;
    public static int maxHeight = 1;

    public static void addSelected(Photo photo) {
        if (photo != null && !selectedPhotos.contains(photo) && selectedPhotos.size() < maxSelectCount) {
            photo.selected = true;
            selectedPhotos.add(photo);
        }
    }

    public static void removeSelected(Photo photo) {
        if (photo != null) {
            photo.selected = false;
            selectedPhotos.remove(photo);
        }
    }

    public static void clearSelected() {
        for (Photo photo : selectedPhotos) {
            photo.selected = false;
        }
        selectedPhotos.clear();
    }

    public static void clearAlbumPhotos() {
        albumPhotos.clear();
    }
}
