/*
 * Maps one topic record from JSON keys to fields through Gson's SerializedName annotations, with a
 * getter and setter for every field and no other logic.
 */
package com.tencent.qcloud.tim.uikit.modules.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopicBean implements Serializable {

    /**
     * Each annotation repeats its field's name, so renaming a field keeps the JSON key unchanged
     * only while the annotation stays.
     */
    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "description")
    private String description;

    @SerializedName(value = "coverUrl")
    private String coverUrl;

    @SerializedName(value = "iconUrl")
    private String iconUrl;

    /**
     * When the key is missing, Gson leaves this at the Java default, so absent deleted and isHot
     * both read as false.
     */
    @SerializedName(value = "deleted")
    private boolean deleted;

    @SerializedName(value = "sort")
    private String sort;

    /**
     * createTime is a String while updateTime is a long, so the two cannot be compared without
     * converting one, and an absent updateTime reads as 0.
     */
    @SerializedName(value = "createTime")
    private String createTime;

    @SerializedName(value = "updateTime")
    private long updateTime;

    /**
     * Counts and ordering values are Strings, so ordering by sort or hotDegree compares text
     * unless parsed first; for example "10" sorts before "9".
     */
    @SerializedName(value = "momentNum")
    private String momentNum;

    @SerializedName(value = "hotDegree")
    private String hotDegree;


    /**
     * The annotation binds the JSON key isHot to this field, while the accessors isHot and setHot
     * drop the prefix on the setter side.
     */
    @SerializedName(value = "isHot")
    private boolean isHot;

    /**
     * Because this class is Serializable, Java serialization of a non-null latestMoment also
     * requires MomentData to be serializable.
     */
    @SerializedName(value = "latestMoment")
    private MomentData latestMoment;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getHotDegree() {
        return hotDegree;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public MomentData getLatestMoment() {
        return latestMoment;
    }

    public String getMomentNum() {
        return momentNum;
    }

    public String getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public void setHotDegree(String hotDegree) {
        this.hotDegree = hotDegree;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatestMoment(MomentData latestMoment) {
        this.latestMoment = latestMoment;
    }

    public void setMomentNum(String momentNum) {
        this.momentNum = momentNum;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
