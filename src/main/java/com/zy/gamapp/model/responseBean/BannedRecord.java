/*
 * Holds the details of an account ban as plain fields, each with a getter and a setter. Nothing is
 * computed or validated, so every value is exactly what was last set. It implements Serializable,
 * so it can be passed whole through Java serialization, and CheckTokenBean embeds one as its
 * bannedRecord.
 */
package com.zy.gamapp.model.responseBean;

import java.io.Serializable;

/**
 * Why and until when an account is banned, and where the user can appeal.
 */
public class BannedRecord implements Serializable {
    private String userId;
    private String punishType;
    private String reasonDesc;
    /**
     * Kept as a string, not a date type. Nothing here parses it or handles time zones, so any
     * formatting or comparison of the end date is left to whoever reads it.
     */
    private String bannedEndDate;
    private String customSid;
    private String customerUrl;
    private String customerFeedbackUrl;
    /**
     * A primitive boolean, so it reads as false when it was never set, never as null.
     */
    private boolean showCustomer;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPunishType() {
        return punishType;
    }

    public void setPunishType(String punishType) {
        this.punishType = punishType;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public String getBannedEndDate() {
        return bannedEndDate;
    }

    public void setBannedEndDate(String bannedEndDate) {
        this.bannedEndDate = bannedEndDate;
    }

    public String getCustomSid() {
        return customSid;
    }

    public void setCustomSid(String customSid) {
        this.customSid = customSid;
    }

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

    public boolean isShowCustomer() {
        return showCustomer;
    }

    public void setShowCustomer(boolean showCustomer) {
        this.showCustomer = showCustomer;
    }
}
