/*
 * Returns one page of a user's moments together with that user's base profile, on top of
 * BaseResponse. hasNextData says whether another page can be asked for. saidHello and dataDegree
 * come along with the page, and each field has a plain getter and setter.
 */
package com.zy.gamapp.model.responseBean;

import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.bean.UserBase;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.util.List;

/**
 * A page of a user's moments.
 */
public class CheckDynamicResponse extends BaseResponse<CheckDynamicResponse> {
    /**
     * Stays null until set, so a null check comes before iterating the page.
     */
    private List<MomentData> momentList;
    private UserBase userBase;
    /**
     * False by default, so a response where it was never set reads as the last page.
     */
    private boolean hasNextData;
    private boolean saidHello;
    /**
     * A double with no range enforced here.
     */
    private double dataDegree;

    public List<MomentData> getMomentList() {
        return momentList;
    }

    public void setMomentList(List<MomentData> momentList) {
        this.momentList = momentList;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public boolean isHasNextData() {
        return hasNextData;
    }

    public void setHasNextData(boolean hasNextData) {
        this.hasNextData = hasNextData;
    }

    public boolean isSaidHello() {
        return saidHello;
    }

    public void setSaidHello(boolean saidHello) {
        this.saidHello = saidHello;
    }

    public double getDataDegree() {
        return dataDegree;
    }

    public void setDataDegree(double dataDegree) {
        this.dataDegree = dataDegree;
    }
}
