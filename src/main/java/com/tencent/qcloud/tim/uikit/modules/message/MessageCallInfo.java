package com.tencent.qcloud.tim.uikit.modules.message;

import java.io.Serializable;

/**
 * The call invitation carried in a call message's custom data: the room, 1 audio or 2 video, whether the caller's camera is on, and the business id ("av_call").
 */
public class MessageCallInfo implements Serializable {

    private String room_id;
    private int call_type;
    private boolean openFace;
    private String businessID;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getCall_type() {
        return call_type;
    }

    public void setCall_type(int call_type) {
        this.call_type = call_type;
    }

    public boolean isOpenFace() {
        return openFace;
    }

    public void setOpenFace(boolean openFace) {
        this.openFace = openFace;
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }
}
