/*
 * Returns a list of URL strings, null until set; the getter hands out the same list, not a copy.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.util.List;

public class DressUpResponse extends BaseResponse<DressUpResponse> {
    private List<String> urls;

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
