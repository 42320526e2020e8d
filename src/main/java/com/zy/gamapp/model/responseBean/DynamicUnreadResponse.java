/*
 * Carries an unread count as a String, so a caller needing a number must parse it and handle null.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class DynamicUnreadResponse extends BaseResponse<DynamicUnreadResponse> {
    private String unReadMsgNum;

    public String getUnReadMsgNum() {
        return unReadMsgNum;
    }

    public void setUnReadMsgNum(String unReadMsgNum) {
        this.unReadMsgNum = unReadMsgNum;
    }
}
