/*
 * Sends three network requests and routes each result to the PhotoAlbumView held in the inherited
 * mvpView field. loadUserBase and loadUserResource both post the caller's map and report success
 * through the same onAlbumSaved callback, so the view cannot tell which save finished.
 * loadPhotoAlbum fetches without parameters and passes the unwrapped response bean to
 * showPhotoAlbum. Every failure forwards only the message to onError; the error code is dropped. A
 * view must be attached before any of these calls, since each callback dereferences mvpView.
 */
package com.zy.gamapp.ui.home.editprofile;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.PhotoAlbumResponse;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class EditProfilePresenter extends BasePresenter<PhotoAlbumView> {

    public void loadUserBase(LifecycleOwner imageLoader2, ArrayMap<String, Object> arrayMap) {
        // The LifecycleOwner is passed straight to NetUtils along with the caller's map, which is
        // sent unchanged.
        NetUtils.postApiData(imageLoader2, 72, "userBase", arrayMap, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                mvpView.onAlbumSaved();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onError(msg);
            }
        });
    }

    public void loadUserResource(LifecycleOwner imageLoader2, ArrayMap<String, Object> arrayMap) {
        NetUtils.postApiData(imageLoader2, 73, "userResource", arrayMap, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                mvpView.onAlbumSaved();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onError(msg);
            }
        });
    }

    public void loadPhotoAlbum(LifecycleOwner imageLoader2) {
        NetUtils.fetchApiData(imageLoader2, 74, PhotoAlbumResponse.class, new HttpCallback<PhotoAlbumResponse>() {
            @Override
            public void onSuccess(PhotoAlbumResponse data) {
                // Only the bean from getResponseBean reaches the view, not the wrapper response.
                mvpView.showPhotoAlbum(data.getResponseBean());
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onError(msg);
            }
        });
    }

}
