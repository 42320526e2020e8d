/*
 * Holds a list of UserBasesBean entries, a double value and a text tip, with plain accessors and
 * no checks.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.util.List;

public class NearByResponse extends BaseResponse<NearByResponse> {
    private List<UserBasesBean> userBases;
    /**
     * Stored as a double, so it reads 0.0 when unset.
     */
    private double dataDegree;
    private String freeMsgTips;

    public List<UserBasesBean> getUserBases() {
        return userBases;
    }

    public void setUserBases(List<UserBasesBean> userBases) {
        this.userBases = userBases;
    }

    public double getDataDegree() {
        return dataDegree;
    }

    public void setDataDegree(double dataDegree) {
        this.dataDegree = dataDegree;
    }

    public String getFreeMsgTips() {
        return freeMsgTips;
    }

    public void setFreeMsgTips(String freeMsgTips) {
        this.freeMsgTips = freeMsgTips;
    }
}
