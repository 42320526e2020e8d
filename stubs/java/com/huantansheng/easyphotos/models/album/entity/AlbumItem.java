// Stand-in for EasyPhotos' AlbumItem: one folder of the album with its photos.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;
import java.util.ArrayList;

public class AlbumItem {
    public String name;
    public String folderPath;
    public String coverImagePath;
    public Uri coverImageUri;
    public ArrayList<Photo> photos = new ArrayList<>();

    public AlbumItem(String name, String folderPath, String coverImagePath, Uri coverImageUri) {
        this.name = name;
        this.folderPath = folderPath;
        this.coverImagePath = coverImagePath;
        this.coverImageUri = coverImageUri;
    }

    public void addPhoto(Photo photo) {
        photos.add(photo);
    }

    public void addPhoto(int index, Photo photo) {
        photos.add(index, photo);
    }
}
