// Stand-in for EasyPhotos' Album: the folders of pictures, each listed once by name.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Album {
    public ArrayList<AlbumItem> albumItems = new ArrayList<>();
    private final LinkedHashMap<String, AlbumItem> hasAlbumItems = new LinkedHashMap<>();

    /** Adds a folder unless one of that name is there already. */
    public void addAlbumItem(String name, String folderPath, String coverImagePath, Uri coverImageUri) {
        if (hasAlbumItems.get(name) == null) {
            AlbumItem item = new AlbumItem(name, folderPath, coverImagePath, coverImageUri);
            hasAlbumItems.put(name, item);
            albumItems.add(item);
        }
    }

    public AlbumItem getAlbumItem(String name) {
        return hasAlbumItems.get(name);
    }

    public AlbumItem getAlbumItem(int index) {
        return albumItems.get(index);
    }

    public boolean isEmpty() {
        return albumItems.isEmpty();
    }

    public void clear() {
        albumItems.clear();
        hasAlbumItems.clear();
    }
}
