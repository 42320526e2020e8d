/*
 * Declares GiftTvListBean, a Serializable entry with a type, a lock flag and lock time, a head
 * image URL, a text, a timestamp and a target user id. The response class itself adds no fields of
 * its own to BaseResponse.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;

public class TvLoopResponse extends BaseResponse<TvLoopResponse> {

    public static class GiftTvListBean implements Serializable {
        private int type;
        /**
         * An int that reads 0 when unset; the class keeps it apart from isLock and does not tie
         * the two together.
         */
        private int lockTime;
        private String userHeadUrl;
        private String loopDes;
        /**
         * Held as text, so a caller must parse it before doing any time arithmetic.
         */
        private String timestamp;
        private String toUserId;
        private boolean isLock;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLockTime() {
            return lockTime;
        }

        public void setLockTime(int lockTime) {
            this.lockTime = lockTime;
        }

        public String getUserHeadUrl() {
            return userHeadUrl;
        }

        public void setUserHeadUrl(String userHeadUrl) {
            this.userHeadUrl = userHeadUrl;
        }

        public String getLoopDes() {
            return loopDes;
        }

        public void setLoopDes(String loopDes) {
            this.loopDes = loopDes;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        /**
         * Bean-style accessors for the isLock field: the getter is isLock() and the setter is
         * setLock().
         */
        public boolean isLock() {
            return isLock;
        }

        public void setLock(boolean isLock) {
            this.isLock = isLock;
        }
    }
}
