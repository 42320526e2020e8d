package album;

import android.net.Uri;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder of the device's pictures (or videos) in the publish screen's picker: its name, path,
 * cover and the items in it, newest first.
 */
public class PhotoFolder {
    public String name;
    public String folderPath;
    public String coverImagePath;
    public Uri coverImageUri;
    public List<Photo> photos = new ArrayList<>();

    public PhotoFolder(String name, String folderPath, String coverImagePath, Uri coverImageUri) {
        this.name = name;
        this.folderPath = folderPath;
        this.coverImagePath = coverImagePath;
        this.coverImageUri = coverImageUri;
    }

    public void addPhoto(Photo photo) {
        photos.add(photo);
    }
}
