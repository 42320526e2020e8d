package com.tencent.qcloud.tim.uikit.modules.message;

import java.io.Serializable;

/**
 * The JSON carried in the data of a custom IM message. customType tells the kind of message (at
 * 128 and above it is the chat row type, see MessageInfoUtil); content and describe are the texts
 * shown, expand and extra hold further JSON that each kind reads in its own way.
 */
public class TipCustomMessage implements Serializable {

    private int customType;
    private String id;
    private String content;
    private String describe;
    private String expand;
    private String extra;
    private String url;
    private String familyId;
    private String tipMessage;
    private String extraTip;
    private ExtraJson extraJson;

    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getTipMessage() {
        return tipMessage;
    }

    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    public String getExtraTip() {
        return extraTip;
    }

    public void setExtraTip(String extraTip) {
        this.extraTip = extraTip;
    }

    public ExtraJson getExtraJson() {
        return extraJson;
    }

    public void setExtraJson(ExtraJson extraJson) {
        this.extraJson = extraJson;
    }

    /**
     * Price and heart value of an ask-for-gift card.
     */
    public static class ExtraJson implements Serializable {

        private String diamond;
        private Double closeNum;

        public String getDiamond() {
            return diamond;
        }

        public Double getCloseNum() {
            return closeNum;
        }
    }
}
