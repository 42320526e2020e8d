/*
 * Pairs a list of UserBaseInfoBean users with two ints, videoCost and freeDuration, that belong to
 * the whole response rather than to each user. All are plain fields behind getters and setters,
 * and the list stays null until set.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.util.List;

public class PushCallResponse extends BaseResponse<PushCallResponse> {
    private List<UserBaseInfoBean> userBaseList;
    private int videoCost;
    private int freeDuration;

    public List<UserBaseInfoBean> getUserBaseList() {
        return userBaseList;
    }

    public void setUserBaseList(List<UserBaseInfoBean> userBaseList) {
        this.userBaseList = userBaseList;
    }

    public int getVideoCost() {
        return videoCost;
    }

    public void setVideoCost(int videoCost) {
        this.videoCost = videoCost;
    }

    public int getFreeDuration() {
        return freeDuration;
    }

    public void setFreeDuration(int freeDuration) {
        this.freeDuration = freeDuration;
    }
}
