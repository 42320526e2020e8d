/*
 * Gathers an account's verification state as the payload of a BaseResponse typed to its own class:
 * a list of AuthInfo entries, each with its type, status and reason, beside a head-image flag and
 * URL, a reality check type and a real-name provider.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class UserAuthListResponse extends BaseResponse<UserAuthListResponse> {
    private List<AuthInfo> authInfo;
    private boolean headImgAuthing;
    private String headImgUrl;
    /**
     * An int that reads 0 when never set, like the int fields in AuthInfo.
     */
    private int realityAuthType;
    /**
     * Which real-name check the account uses: "ALIPAY" or "TENCENT".
     */
    private String realNameAuthProvider;

    /**
     * There is only a getter, so within this class the provider can be read but not assigned.
     */
    public String getRealNameAuthProvider() {
        return realNameAuthProvider;
    }

    /**
     * Returns the stored list itself; nothing indexes entries by authType, so a lookup walks the
     * list and duplicate types are both kept.
     */
    public List<AuthInfo> getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(List<AuthInfo> authInfo) {
        this.authInfo = authInfo;
    }

    public boolean isHeadImgAuthing() {
        return headImgAuthing;
    }

    public void setHeadImgAuthing(boolean headImgAuthing) {
        this.headImgAuthing = headImgAuthing;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getRealityAuthType() {
        return realityAuthType;
    }

    public void setRealityAuthType(int realityAuthType) {
        this.realityAuthType = realityAuthType;
    }

    /**
     * One check's result: authType and authStatus are ints defaulting to 0, while reason and
     * authContent are text that stays null until set.
     */
    public static class AuthInfo implements Serializable {
        private int authType;
        private int authStatus;
        private String reason;
        private String authContent;
        /**
         * An int, unlike the text reason beside it, so it is read as a number and not as a URL.
         */
        private int reasonImg;

        public int getAuthType() {
            return authType;
        }

        public void setAuthType(int authType) {
            this.authType = authType;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getAuthContent() {
            return authContent;
        }

        public void setAuthContent(String authContent) {
            this.authContent = authContent;
        }

        public int getReasonImg() {
            return reasonImg;
        }

        public void setReasonImg(int reasonImg) {
            this.reasonImg = reasonImg;
        }
    }
}
