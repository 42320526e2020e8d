/*
 * Wraps the banner list of a response in the shared BaseResponse type. The list stays null when
 * never set, so it needs a null check before iterating.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.util.ArrayList;

public class BannerResponse extends BaseResponse<BannerResponse> {
    private ArrayList<BannerBean> appBannerList;

    public ArrayList<BannerBean> getAppBannerList() {
        return appBannerList;
    }

    public void setAppBannerList(ArrayList<BannerBean> appBannerList) {
        this.appBannerList = appBannerList;
    }
}
