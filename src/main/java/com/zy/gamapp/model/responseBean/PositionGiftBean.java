/*
 * Holds one target member's id, name and avatar, plus three ints for an id, a gift id and a gift
 * source. The only constructor sets all six at once.
 */
package com.zy.gamapp.model.responseBean;

import java.io.Serializable;

/**
 * Asks the chat page to open the gift panel on one gift for one member.
 */
public class PositionGiftBean implements Serializable {
    private int id;
    private String toUserId;
    private int giftId;
    private String toUserNickName;
    private String toUserHeadUrl;
    private int giftSource;

    /**
     * The parameters run in a different order from the fields: the three strings come first, then
     * id, giftId and giftSource. id and giftId are both ints, so swapping them compiles without
     * warning. For example, passing 5 then 12 in those slots sets id to 5 and giftId to 12.
     */
    public PositionGiftBean(String toUserId, String toUserNickName, String toUserHeadUrl, int id, int giftId, int giftSource) {
        this.toUserId = toUserId;
        this.toUserNickName = toUserNickName;
        this.toUserHeadUrl = toUserHeadUrl;
        this.id = id;
        this.giftId = giftId;
        this.giftSource = giftSource;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getToUserNickName() {
        return toUserNickName;
    }

    public void setToUserNickName(String toUserNickName) {
        this.toUserNickName = toUserNickName;
    }

    public String getToUserHeadUrl() {
        return toUserHeadUrl;
    }

    public void setToUserHeadUrl(String toUserHeadUrl) {
        this.toUserHeadUrl = toUserHeadUrl;
    }

    public int getGiftSource() {
        return giftSource;
    }

    public void setGiftSource(int giftSource) {
        this.giftSource = giftSource;
    }
}
