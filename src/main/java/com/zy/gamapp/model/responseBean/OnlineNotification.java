/*
 * Wraps a list of OnlineUserBean batches, each with a batch id, a send-time string and a list of
 * OnlineUser entries. OnlineUser turns its stored int read value into a boolean through isRead.
 * The outer list has a getter but no setter, so it can only be read through this class.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class OnlineNotification extends BaseResponse<OnlineNotification> implements Serializable {

    /** One page of notices, newest first (im 23). */
    private List<OnlineUserBean> list;

    public List<OnlineUserBean> getList() {
        return list;
    }


    public static class OnlineUserBean implements Serializable {
        private String batchId;
        /**
         * A raw string, so ordering batches by time needs parsing, and the value may be null.
         */
        private String sendTime;
        private List<OnlineUser> detailSet;

        public String getBatchId() {
            return batchId;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public List<OnlineUser> getDetailSet() {
            return detailSet;
        }

        public void setDetailSet(List<OnlineUser> detailSet) {
            this.detailSet = detailSet;
        }

        public static class OnlineUser implements Serializable {
            private String userId;
            private String nickName;
            private String headImgUrl;

            /**
             * Stored and set as an int, but read as a boolean through isRead.
             */
            private int read;

            /** read is 1 once the notification was opened. */
            public boolean isRead() {
                // Only exactly 1 gives true. 0, the default when unset, gives false, and so does
                // any other value such as 2 or -1.
                return read == 1;
            }

            public void setRead(int read) {
                this.read = read;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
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
        }
    }
}
