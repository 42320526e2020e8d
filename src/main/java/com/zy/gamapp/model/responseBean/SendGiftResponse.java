/*
 * Stores three Strings for a sent gift: allCloseNum, effectImgUrl and md5Key. Unlike most
 * responses here, it implements Serializable directly instead of extending BaseResponse. Because
 * allCloseNum is text, numeric use of it needs parsing.
 */
package com.zy.gamapp.model.responseBean;

import java.io.Serializable;

public class SendGiftResponse implements Serializable {
    private String allCloseNum;
    private String effectImgUrl;
    private String md5Key;

    public String getAllCloseNum() {
        return allCloseNum;
    }

    public void setAllCloseNum(String allCloseNum) {
        this.allCloseNum = allCloseNum;
    }

    public String getEffectImgUrl() {
        return effectImgUrl;
    }

    public void setEffectImgUrl(String effectImgUrl) {
        this.effectImgUrl = effectImgUrl;
    }

    public String getMd5Key() {
        return md5Key;
    }

    public void setMd5Key(String md5Key) {
        this.md5Key = md5Key;
    }
}
