/*
 * Carries a certify id and a url from a verification reply; the id field keeps its underscore
 * name, and its accessors follow it as getCertify_id and setCertify_id.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class AliVerifiedParamsResponse extends BaseResponse<AliVerifiedParamsResponse> {
    private String certify_id;
    private String url;

    public String getCertify_id() {
        return certify_id;
    }

    public void setCertify_id(String certify_id) {
        this.certify_id = certify_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
