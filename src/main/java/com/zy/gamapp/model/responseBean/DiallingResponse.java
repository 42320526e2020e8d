/*
 * Carries a room id, an SDK app id and two strings, privateMapKey and sinVal, all passed through
 * unchanged.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class DiallingResponse extends BaseResponse<DiallingResponse> {
    /**
     * Both ints read 0 when unset, so a 0 roomId or sdkAppId can mean the field was missing.
     */
    private int roomId;
    private String privateMapKey;
    private int sdkAppId;
    private String sinVal;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getPrivateMapKey() {
        return privateMapKey;
    }

    public void setPrivateMapKey(String privateMapKey) {
        this.privateMapKey = privateMapKey;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }

    public void setSdkAppId(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public String getSinVal() {
        return sinVal;
    }

    public void setSinVal(String sinVal) {
        this.sinVal = sinVal;
    }
}
