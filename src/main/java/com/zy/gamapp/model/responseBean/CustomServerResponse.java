/*
 * Bundles two URL strings, an id string and an originalData string, each set and read through
 * plain accessors with no validation.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class CustomServerResponse extends BaseResponse<CustomServerResponse> {
    /**
     * Null when absent, so load it only after a check.
     */
    private String customerUrl;
    private String customerFeedbackUrl;
    private String customSid;
    /**
     * Kept as one string and not parsed here; any structure inside it is for the reader to decode.
     */
    private String originalData;

    public String getCustomerUrl() {
        return customerUrl;
    }

    public void setCustomerUrl(String customerUrl) {
        this.customerUrl = customerUrl;
    }

    public String getCustomerFeedbackUrl() {
        return customerFeedbackUrl;
    }

    public void setCustomerFeedbackUrl(String customerFeedbackUrl) {
        this.customerFeedbackUrl = customerFeedbackUrl;
    }

    public String getCustomSid() {
        return customSid;
    }

    public void setCustomSid(String customSid) {
        this.customSid = customSid;
    }

    public String getOriginalData() {
        return originalData;
    }

    public void setOriginalData(String originalData) {
        this.originalData = originalData;
    }
}
