package com.tencent.qcloud.tim.uikit.modules.bean;

import java.io.Serializable;

/**
 * A label shown beside a sender's name: its text and colour on a background picture of the given width (dp).
 */
public class LabelBean implements Serializable {

    private String content;
    private String fontColor;
    /** The background picture. */
    private String mainUrl;
    private int width;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
