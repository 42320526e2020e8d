package com.tencent.qcloud.tim.uikit.component.face;

import java.io.Serializable;

/**
 * One emoji: a small face from the assets, written into the text as its filter ("[微笑]"), or a
 * picture from the server (pathSource "url"), sent as an image message.
 */
public class Emoji implements Serializable {

    private String id;
    private String desc;
    private String filter;
    private String md5;
    private String imageUrl;
    /**
     * "asset" for the built-in faces, "url" for server pictures.
     */
    private String pathSource;
    private int width;
    private int height;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPathSource() {
        return pathSource;
    }

    public void setPathSource(String pathSource) {
        this.pathSource = pathSource;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
