package com.tencent.liteav.showlive.model.services.room.bean;

/**
 * A live or party room as the room screens open it: the room (IM group) id, its owner and the
 * stream to play.
 */
public class RoomInfo {
    public String roomId;
    public String roomName;
    public String coverUrl;
    public String ownerId;
    public String ownerName;
    public String ownerAvatar;
    public String streamUrl;
    public String liveId;
    /** SystemClock.elapsedRealtime() when the user started watching; 0 = not watching. */
    public long startWatchTime;
}
