package com.zy.gamapp.ui.live.bean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The thank list after a live (live 41): the viewers who sent gifts, and how many of them the
 * anchor may still thank (thankCnt).
 */
public class LiveThankResponse extends BaseResponse<LiveThankResponse> {
    private int thankCnt;
    private List<Audience> list;

    public int getThankCnt() {
        return thankCnt;
    }

    public List<Audience> getList() {
        return list;
    }

    /** A viewer of the list; check is the dialog's selection, send means already thanked. */
    public static class Audience implements Serializable {
        private String userId;
        private String nickName;
        private String headImgUrl;
        private long giftValue;
        private boolean isSend;
        private boolean isHideMyself;
        private boolean isCheck;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public long getGiftValue() {
            return giftValue;
        }

        public boolean isSend() {
            return isSend;
        }

        public boolean isHideMyself() {
            return isHideMyself;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
