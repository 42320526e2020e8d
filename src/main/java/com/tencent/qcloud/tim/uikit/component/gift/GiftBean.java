package com.tencent.qcloud.tim.uikit.component.gift;

import java.io.Serializable;

/**
 * A gift as a one-to-one gift message carries it: the gift, its picture and animation, the count and text, and for an interaction gift the gift that answers it.
 */
public class GiftBean implements Serializable {

    private String giftId;
    private String desc;
    private int giftNumber;
    private String giftIconPath;
    private String giftGifPath;
    /** The md5 the animation is cached under. */
    private String md5Key;
    /** For an interaction gift: whether it answers one; null when it is none. */
    private Boolean interactReply;
    /** The gift that answers this one. */
    private String interactGiftId;
    /** The gift panel tab to open when giving one back. */
    private int initFragmentItem;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getGiftNumber() {
        return giftNumber;
    }

    public void setGiftNumber(int giftNumber) {
        this.giftNumber = giftNumber;
    }

    public String getGiftIconPath() {
        return giftIconPath;
    }

    public void setGiftIconPath(String giftIconPath) {
        this.giftIconPath = giftIconPath;
    }

    public String getGiftGifPath() {
        return giftGifPath;
    }

    public void setGiftGifPath(String giftGifPath) {
        this.giftGifPath = giftGifPath;
    }

    public String getMd5Key() {
        return md5Key;
    }

    public void setMd5Key(String md5Key) {
        this.md5Key = md5Key;
    }

    public Boolean getInteractReply() {
        return interactReply;
    }

    public void setInteractReply(Boolean interactReply) {
        this.interactReply = interactReply;
    }

    public String getInteractGiftId() {
        return interactGiftId;
    }

    public void setInteractGiftId(String interactGiftId) {
        this.interactGiftId = interactGiftId;
    }

    public int getInitFragmentItem() {
        return initFragmentItem;
    }

    public void setInitFragmentItem(int initFragmentItem) {
        this.initFragmentItem = initFragmentItem;
    }
}
