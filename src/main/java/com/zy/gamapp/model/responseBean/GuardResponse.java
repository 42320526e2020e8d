/*
 * Holds a list of GuardListBean rows in a BaseResponse typed to itself; each row carries a user id
 * and four display strings.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;

public class GuardResponse extends BaseResponse<GuardResponse> {
    /** The guard entries, newest first. */
    private java.util.List<GuardListBean> list;

    /**
     * Returns the stored list itself, or null when nothing has set it; getList is the only
     * accessor for the list.
     */
    public java.util.List<GuardListBean> getList() {
        return list;
    }


    /**
     * userId is read-only here, while each of the four display strings has a setter.
     */
    public static class GuardListBean implements Serializable {
        private String nickName;
        private String headImgUrl;
        private String closeNumName;
        private String loversDayDesc;
        /**
         * Kept as a String, unlike the long ids in GetTargetUsersResponse, so matching ids across
         * the two types needs a conversion.
         */
        private String userId;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getCloseNumName() {
            return closeNumName;
        }

        public void setCloseNumName(String closeNumName) {
            this.closeNumName = closeNumName;
        }

        public String getLoversDayDesc() {
            return loversDayDesc;
        }

        public void setLoversDayDesc(String loversDayDesc) {
            this.loversDayDesc = loversDayDesc;
        }
    }
}
