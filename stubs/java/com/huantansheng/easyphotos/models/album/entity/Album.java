// Stand-in for EasyPhotos' Album: the folders of pictures, each listed once by name.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Album {
    public ArrayList<AlbumItem> albumItems = new ArrayList<>();
    /**
     * Nothing here fills this map, so getAlbumItem(name) always gives null, unlike EasyPhotos,
     * which finds added folders by name.
     */
    private final LinkedHashMap<String, AlbumItem> hasAlbumItems = new LinkedHashMap<>();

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
