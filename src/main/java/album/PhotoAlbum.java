package album;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's pictures (or videos) by folder, as MediaPhotoLoader reads them: folders[0] is the
 * folder of all items, the others follow in the order they were first met.
 */
public class PhotoAlbum {
    public List<PhotoFolder> folders = new ArrayList<>();

    public boolean isEmpty() {
        return folders.isEmpty();
    }

    /** Adds the folder unless one of that name exists already. */
    public void addFolder(String name, String folderPath, String coverImagePath, Uri coverImageUri) {
        if (getFolder(name) == null) {
            folders.add(new PhotoFolder(name, folderPath, coverImagePath, coverImageUri));
        }
    }

    public PhotoFolder getFolder(String name) {
        for (PhotoFolder folder : folders) {
            if (folder.name.equals(name)) {
                return folder;
            }
        }
        return null;
    }
}
