package com.tencent.qcloud.tim.uikit.modules.bean;

import java.io.Serializable;

/**
 * One linked entry of a user tip message: the text shown (uriContent), where it leads (uri) and
 * the parameters handed on with an in-app jump (params).
 */
public class NewManUserBean implements Serializable {

    private String uri;
    private String uriContent;
    private String params;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUriContent() {
        return uriContent;
    }

    public void setUriContent(String uriContent) {
        this.uriContent = uriContent;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
