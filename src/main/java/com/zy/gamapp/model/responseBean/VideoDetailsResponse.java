/*
 * Pairs a MomentData object with a blacklist flag as the payload of a BaseResponse typed to its
 * own class.
 */
package com.zy.gamapp.model.responseBean;

import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class VideoDetailsResponse extends BaseResponse<VideoDetailsResponse> {
    private MomentData momentObject;
    private boolean isBlackList;

    public MomentData getMomentObject() {
        return momentObject;
    }

    public void setMomentObject(MomentData momentObject) {
        this.momentObject = momentObject;
    }

    /**
     * The getter isBlackList() and setter setBlackList() both act on the isBlackList field, which
     * is false until set.
     */
    public boolean isBlackList() {
        return isBlackList;
    }

    public void setBlackList(boolean isBlackList) {
        this.isBlackList = isBlackList;
    }
}
