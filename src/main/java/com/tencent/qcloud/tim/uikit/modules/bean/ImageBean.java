package com.tencent.qcloud.tim.uikit.modules.bean;

import java.io.Serializable;

/**
 * One picture of a moment: its address and size in pixels (a video moment holds the video here).
 */
public class ImageBean implements Serializable {

    private String url;
    private float img_width;
    private float img_height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getImg_width() {
        return img_width;
    }

    public void setImg_width(float img_width) {
        this.img_width = img_width;
    }

    public float getImg_height() {
        return img_height;
    }

    public void setImg_height(float img_height) {
        this.img_height = img_height;
    }


}
