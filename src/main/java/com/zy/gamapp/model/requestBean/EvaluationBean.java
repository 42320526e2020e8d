/*
 * Gathers the five values of one call evaluation in its constructor and exposes them through
 * getters and setters; it does no checking of its own.
 */
package com.zy.gamapp.model.requestBean;

import java.io.Serializable;

/**
 * What the call evaluation is sent with: the room, the call's real duration and the peer.
 */
public class EvaluationBean implements Serializable {
    private int roomId;
    private int realTime;
    private String peerId;
    /**
     * A single String, so several tags have to be joined before they reach this field.
     */
    private String tags;
    private String content;

    /**
     * roomId and realTime are adjacent ints, and peerId, tags and content are adjacent Strings, so
     * swapped arguments compile without error.
     */
    public EvaluationBean(int roomId, int realTime, String peerId, String tags, String content) {
        this.roomId = roomId;
        this.realTime = realTime;
        this.peerId = peerId;
        this.tags = tags;
        this.content = content;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRealTime() {
        return realTime;
    }

    public void setRealTime(int realTime) {
        this.realTime = realTime;
    }

    public String getPeerId() {
        return peerId;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
