/*
 * Holds a cover image URL and a video URL as one Serializable value, set by the constructor and
 * replaceable through the setters.
 */
package com.zy.gamapp.model.responseBean;

import java.io.Serializable;

public class UserCoverVideo implements Serializable {
    private String coverUrl;
    private String videoUrl;

    /**
     * Both arguments are Strings, so swapping them compiles silently; pass the cover first, then
     * the video.
     */
    public UserCoverVideo(String coverUrl, String videoUrl) {
        this.coverUrl = coverUrl;
        this.videoUrl = videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
