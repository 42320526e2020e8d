/*
 * Declares a BaseResponse subtype without fields that nests InviteBindRecord, a serializable row
 * of an int state, a String userId and a String createDate.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;

public class InviteBindRecordResponse extends BaseResponse<InviteBindRecordResponse> {

    public static class InviteBindRecord implements Serializable {
        /**
         * A bare int with no allowed range checked here; it reads as 0 when unset.
         */
        private int state;
        private String userId;
        /**
         * Kept as text, unlike the long createDate in GetTargetUsersResponse.
         */
        private String createDate;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
