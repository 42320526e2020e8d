/*
 * Holds an update check's download URL, update text and an int flag, each set and read through
 * plain accessors.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class CheckUpdateResponse extends BaseResponse<CheckUpdateResponse> {
    private String downloadUrl;
    private String updateContent;
    /**
     * An int, so it reads 0 when the reply never sets it; its values are not interpreted here.
     */
    private int isLimit;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }
}
