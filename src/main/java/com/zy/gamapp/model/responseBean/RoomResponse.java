/*
 * Exposes roomId, sdkAppId, sinVal and privateMapKey as public fields, with no accessors or
 * checks.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class RoomResponse extends BaseResponse<RoomResponse> {
    public String roomId;
    public int sdkAppId;
    public String sinVal;
    public String privateMapKey;
}
