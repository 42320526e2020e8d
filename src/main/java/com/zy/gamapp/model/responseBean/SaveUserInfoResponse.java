/*
 * Adds one float, dataDegree, to BaseResponse behind a getter and setter; nothing here limits its
 * range.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class SaveUserInfoResponse extends BaseResponse<SaveUserInfoResponse> {
    private float dataDegree;

    public float getDataDegree() {
        return dataDegree;
    }

    public void setDataDegree(float dataDegree) {
        this.dataDegree = dataDegree;
    }
}
