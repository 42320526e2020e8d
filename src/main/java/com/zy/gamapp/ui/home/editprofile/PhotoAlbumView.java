/*
 * Callbacks for showing a photo album response and reporting whether saving the album succeeded or
 * failed.
 */
package com.zy.gamapp.ui.home.editprofile;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.PhotoAlbumResponse;

public interface PhotoAlbumView extends MvpView {
    void showPhotoAlbum(PhotoAlbumResponse photoAlbumResponse);
    void onAlbumSaved();
    void onAlbumSaveFailed();
}
