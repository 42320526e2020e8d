/*
 * Holds the data of one mini game invitation card as a serializable bean. Each field has its own
 * getter and setter, with no checks and no derived values. The state and the expiry are boxed
 * Integer and Long, unlike the primitive fields in the other beans, so either can be null.
 */
package com.tencent.qcloud.tim.uikit.modules.bean;

import java.io.Serializable;

/**
 * A mini game invitation or result carried in a message's custom data.
 */
public class MiniGameInviteMsg implements Serializable {

    /**
     * The plain fields are null until set; nothing here fills defaults.
     */
    private String id;
    /** 0 open; other values once played or expired. */
    private Integer state;
    private String name;
    private String title;
    private String description;
    private String gameIconUrl;
    private String bgUrl;
    /** The winner's avatar. */
    private String winner;
    /** The loser's avatar. */
    private String loser;
    /** When the invitation expires, the key of its countdown. */
    private Long inviteExpireTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the boxed value as stored. Unboxing it, as in a comparison with 0, throws
     * NullPointerException when it was never set.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGameIconUrl() {
        return gameIconUrl;
    }

    public void setGameIconUrl(String gameIconUrl) {
        this.gameIconUrl = gameIconUrl;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public String getLoser() {
        return loser;
    }

    public void setLoser(String loser) {
        this.loser = loser;
    }

    /**
     * Null when never set, so callers that unbox it to run a countdown must check for null first.
     */
    public Long getInviteExpireTime() {
        return inviteExpireTime;
    }

    public void setInviteExpireTime(Long inviteExpireTime) {
        this.inviteExpireTime = inviteExpireTime;
    }
}
