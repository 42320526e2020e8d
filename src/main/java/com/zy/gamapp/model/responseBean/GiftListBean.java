/*
 * Describes one gift as a flat serializable bean: prices, images, free counts, display tags and
 * selection state. Each value sits behind a getter and setter that store and return it without
 * checks, so keeping the values consistent with each other is left to callers.
 */
package com.zy.gamapp.model.responseBean;

import java.io.Serializable;
import java.util.List;

/**
 * A gift of the gift panel.
 */
public class GiftListBean implements Serializable {
    private int id;
    private String title;
    /**
     * diamond, origDiamond and secondDiamond are three separate int prices; this class derives
     * none of them from another, so any display of a discount has to compare them itself.
     */
    private int diamond;
    private int origDiamond;
    private int secondDiamond;
    /**
     * A bare int code; no mapping from codes to meanings lives in this class.
     */
    private int giftType;
    private String staticImgUrl;
    private String effectImgUrl;
    /**
     * Stored as text only; nothing here hashes the image files or compares this value.
     */
    private String md5Key;
    private String typeIconUrl;
    private String bannerUrl;
    private String bannerRedirectUrl;
    /**
     * defaultFreeNum and freeNum are independent ints; setFreeNum does not consult defaultFreeNum,
     * so resetting the count back to the default is up to the caller.
     */
    private int defaultFreeNum;
    private int freeNum;
    /**
     * A long, so large values such as epoch milliseconds fit; it reads as 0 when unset.
     */
    private long countdownEnd;
    private String giftFunction;
    /**
     * Null when unset; the getter returns this same list rather than a copy.
     */
    private List<String> giftNumberIdList;
    private int tagType;
    /**
     * The accessors are isWishGift and setWishGift, so JavaBeans introspection sees a property
     * named wishGift while the field itself is named isWishGift.
     */
    private boolean isWishGift;
    /**
     * A boxed Boolean with three states: null differs from false, and unboxing a null value throws
     * NullPointerException.
     */
    private Boolean disable;
    private int discountType;
    private String tip;
    /**
     * level and createTime are kept as Strings and are never parsed here.
     */
    private String level;
    private String createTime;
    private String specialEffects;
    /**
     * effectType and comboTriggerCount are plain ints that default to 0; this class does not act
     * on either of them.
     */
    private int effectType;
    private int comboTriggerCount;
    /**
     * Defaults to false and is set through setSelected; nothing here clears the flags on other
     * gifts, so keeping a single selection is up to the caller.
     */
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public int getOrigDiamond() {
        return origDiamond;
    }

    public void setOrigDiamond(int origDiamond) {
        this.origDiamond = origDiamond;
    }

    public int getSecondDiamond() {
        return secondDiamond;
    }

    public void setSecondDiamond(int secondDiamond) {
        this.secondDiamond = secondDiamond;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public String getStaticImgUrl() {
        return staticImgUrl;
    }

    public void setStaticImgUrl(String staticImgUrl) {
        this.staticImgUrl = staticImgUrl;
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

    public String getTypeIconUrl() {
        return typeIconUrl;
    }

    public void setTypeIconUrl(String typeIconUrl) {
        this.typeIconUrl = typeIconUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getBannerRedirectUrl() {
        return bannerRedirectUrl;
    }

    public void setBannerRedirectUrl(String bannerRedirectUrl) {
        this.bannerRedirectUrl = bannerRedirectUrl;
    }

    public int getDefaultFreeNum() {
        return defaultFreeNum;
    }

    public void setDefaultFreeNum(int defaultFreeNum) {
        this.defaultFreeNum = defaultFreeNum;
    }

    public int getFreeNum() {
        return freeNum;
    }

    public void setFreeNum(int freeNum) {
        this.freeNum = freeNum;
    }

    public long getCountdownEnd() {
        return countdownEnd;
    }

    public void setCountdownEnd(long countdownEnd) {
        this.countdownEnd = countdownEnd;
    }

    public String getGiftFunction() {
        return giftFunction;
    }

    public void setGiftFunction(String giftFunction) {
        this.giftFunction = giftFunction;
    }

    public List<String> getGiftNumberIdList() {
        return giftNumberIdList;
    }

    public void setGiftNumberIdList(List<String> giftNumberIdList) {
        this.giftNumberIdList = giftNumberIdList;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public boolean isWishGift() {
        return isWishGift;
    }

    public void setWishGift(boolean isWishGift) {
        this.isWishGift = isWishGift;
    }

    public Boolean getDisable() {
        return disable;
    }

    public void setDisable(Boolean disable) {
        this.disable = disable;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSpecialEffects() {
        return specialEffects;
    }

    public void setSpecialEffects(String specialEffects) {
        this.specialEffects = specialEffects;
    }

    public int getEffectType() {
        return effectType;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public int getComboTriggerCount() {
        return comboTriggerCount;
    }

    public void setComboTriggerCount(int comboTriggerCount) {
        this.comboTriggerCount = comboTriggerCount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
