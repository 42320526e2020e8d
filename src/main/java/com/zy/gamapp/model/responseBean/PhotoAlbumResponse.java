/*
 * Holds a list of PhotoAlbum entries, each with a picture id, an image url and a verify state as
 * strings, read and written through plain accessors.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class PhotoAlbumResponse extends BaseResponse<PhotoAlbumResponse> {
    private List<PhotoAlbum> userResources;

    public List<PhotoAlbum> getUserResources() {
        return userResources;
    }

    public void setUserResources(List<PhotoAlbum> userResources) {
        this.userResources = userResources;
    }

    public static class PhotoAlbum implements Serializable {
        private String pictureId;
        private String imageUrl;
        /**
         * A string, not an int, so comparing it needs equals with a null check, not ==.
         */
        private String verifyState;

        /**
         * Explicit public no-arg constructor, so an entry can be created empty and filled through
         * the setters.
         */
        public PhotoAlbum() {
        }

        public String getPictureId() {
            return pictureId;
        }

        public void setPictureId(String pictureId) {
            this.pictureId = pictureId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getVerifyState() {
            return verifyState;
        }

        public void setVerifyState(String verifyState) {
            this.verifyState = verifyState;
        }
    }
}
