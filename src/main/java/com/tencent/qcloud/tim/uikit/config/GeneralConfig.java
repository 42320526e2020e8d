package com.tencent.qcloud.tim.uikit.config;

/**
 * The chat kit's switches, and the account it is logged in with.
 */
public class GeneralConfig {

    private boolean supportAVCall = true;
    private boolean showRead = true;
    private String userId = "";
    private String userSig = "";

    /**
     * Whether audio/video calls are offered in the chat.
     */
    public boolean isSupportAVCall() {
        return supportAVCall;
    }

    public void setSupportAVCall(boolean supportAVCall) {
        this.supportAVCall = supportAVCall;
    }

    /**
     * Whether read receipts are shown on sent messages.
     */
    public boolean isShowRead() {
        return showRead;
    }

    public void setShowRead(boolean showRead) {
        this.showRead = showRead;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
