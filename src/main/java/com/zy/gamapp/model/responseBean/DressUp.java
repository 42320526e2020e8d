package com.zy.gamapp.model.responseBean;

import java.io.Serializable;

/**
 * A decoration the user wears (frame, bubble, ...): its type, resource URL and font colour.
 */
public class DressUp implements Serializable {
    private int type;
    private String url;
    private String fontColor;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }
}
