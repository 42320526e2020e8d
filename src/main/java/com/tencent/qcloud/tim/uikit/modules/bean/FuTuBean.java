package com.tencent.qcloud.tim.uikit.modules.bean;

import java.io.Serializable;

/**
 * One reward item of a lucky draw, as its list shows it: name, picture and how many.
 */
public class FuTuBean implements Serializable {

    private String name;
    private String imgUrl;
    private String num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
