package com.zy.gamapp.model.requestBean;

import java.io.Serializable;

/**
 * A banner of the chat page. imageUrl holds either an image URL or a drawable resource id
 * (as Integer), type picks the banner layout and endTime is a countdown end in milliseconds.
 */
public class ChatBannerBean implements Serializable {
    private int type;
    public Object imageUrl;
    private String id;
    private String title;
    public long endTime;
    private Integer giftInteractState;
    public String content;
    private String activityUrl;

    public Object getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(Object imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getGiftInteractState() {
        return giftInteractState;
    }

    public void setGiftInteractState(Integer giftInteractState) {
        this.giftInteractState = giftInteractState;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }
}
