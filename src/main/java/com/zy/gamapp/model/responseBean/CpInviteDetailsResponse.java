/*
 * Three independent parts arrive together: a member list, one relation record and a list of
 * configs, each nested type serializable and read through accessors. Nothing here links them, so
 * matching the record's configId against a Config id is left to callers.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * A CP invitation: the two members, the relation record and the gifts it can be sealed with.
 */
public class CpInviteDetailsResponse extends BaseResponse<CpInviteDetailsResponse> {
    /**
     * Size is not checked here and the list is null when absent, so index access needs a guard.
     */
    private List<Member> memberList;
    /**
     * Null when absent; its int fields read 0 when not set, which cannot be told apart from a real
     * 0.
     */
    private RelationRecord relationRecord;
    private List<Config> configList;

    public List<Member> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<Member> memberList) {
        this.memberList = memberList;
    }

    public RelationRecord getRelationRecord() {
        return relationRecord;
    }

    public void setRelationRecord(RelationRecord relationRecord) {
        this.relationRecord = relationRecord;
    }

    public List<Config> getConfigList() {
        return configList;
    }

    public void setConfigList(List<Config> configList) {
        this.configList = configList;
    }

    /**
     * Display data only, a nickname and head image URL, with no id field to identify the member.
     */
    public static class Member implements Serializable {
        private String nickName;
        private String headImgUrl;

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

    /**
     * Holds two ints, id and configId; configId uses the same int type as Config.id.
     */
    public static class RelationRecord implements Serializable {
        private int id;
        private int configId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getConfigId() {
            return configId;
        }

        public void setConfigId(int configId) {
            this.configId = configId;
        }
    }

    /**
     * One entry of configList: an int id, a title, a static image URL and a quartz string.
     */
    public static class Config implements Serializable {
        private int id;
        private String title;
        private String staticImgUrl;
        /**
         * Passed through as text; this class does not read it.
         */
        private String quartz;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStaticImgUrl() {
            return staticImgUrl;
        }

        public void setStaticImgUrl(String staticImgUrl) {
            this.staticImgUrl = staticImgUrl;
        }

        public String getQuartz() {
            return quartz;
        }

        public void setQuartz(String quartz) {
            this.quartz = quartz;
        }
    }
}
