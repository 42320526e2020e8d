package com.tencent.qcloud.tim.uikit.modules.message;

import java.io.Serializable;

/**
 * The notice that two users' closeness reached a new level: the animation (mainUrl, cached under md5Key), its button and where the button leads.
 */
public class CloseLevelUp implements Serializable {

    private String fromUserId;
    private String mainUrl;
    private String md5Key;
    private String btnUrl;
    private String redirectUrl;

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public String getMd5Key() {
        return md5Key;
    }

    public void setMd5Key(String md5Key) {
        this.md5Key = md5Key;
    }

    public String getBtnUrl() {
        return btnUrl;
    }

    public void setBtnUrl(String btnUrl) {
        this.btnUrl = btnUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
