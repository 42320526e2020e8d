/*
 * Holds one page of notices plus a hasNextData flag. Each InteractNotice carries the sender, a
 * type code, text and the related moment both as an id and as MomentData. No member has a setter,
 * so nothing here assigns the values.
 */
package com.zy.gamapp.model.responseBean;

import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the interaction notices on my moments (likes, comments), newest first.
 */
public class DynamicNotifyCenterResponse extends BaseResponse<DynamicNotifyCenterResponse> {
    private List<InteractNotice> interactNotices;
    /**
     * A boolean, so it reads false when absent, the same as an explicit false.
     */
    private boolean hasNextData;

    public List<InteractNotice> getInteractNotices() {
        return interactNotices;
    }

    public boolean isHasNextData() {
        return hasNextData;
    }

    public static class InteractNotice implements Serializable {
        private String id;
        private String fromUserId;
        /** 1 liked a moment, 2 commented, 3 liked me, 4 followed me. */
        private int type;
        private String content;
        /**
         * momentId and moment are separate fields; nothing here checks that they agree or that
         * either is present for a given type.
         */
        private String momentId;
        private String nickName;
        private String headImgUrl;
        /** ms. */
        private long createTime;
        private MomentData moment;

        public String getId() {
            return id;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getMomentId() {
            return momentId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public MomentData getMoment() {
            return moment;
        }
    }
}
