/*
 * Holds a member-list reply: the member list, the anchor nickname, counts, the fans name with its
 * status, and userDto, which has the same MemberBean shape as the list entries. Gson fills these
 * fields when getResponseBean() parses the envelope's data into a new instance. Fields missing
 * from data keep their Java defaults, null for objects and 0 for ints. Each MemberBean may nest a
 * FansStyle, which has getters only.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * A fan club's members.
 */
public class WelviLioMemberResponse extends BaseResponse<WelviLioMemberResponse> {
    /**
     * Stays null, not an empty list, when data has no list key.
     */
    private List<MemberBean> list;
    private String anchorNickName;
    /**
     * memberNum is an int while lightNum below is text. Gson reads a quoted number into the int
     * and a bare number into the String, but a non-numeric string for an int field fails the whole
     * parse.
     */
    private int memberNum;
    private int fansNameStatus;
    private String fansName;
    private String lightNum;
    /**
     * Null when data has no userDto key.
     */
    private MemberBean userDto;

    public List<MemberBean> getList() {
        return list;
    }

    public void setList(List<MemberBean> list) {
        this.list = list;
    }

    public String getAnchorNickName() {
        return anchorNickName;
    }

    public void setAnchorNickName(String anchorNickName) {
        this.anchorNickName = anchorNickName;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public int getFansNameStatus() {
        return fansNameStatus;
    }

    public void setFansNameStatus(int fansNameStatus) {
        this.fansNameStatus = fansNameStatus;
    }

    public String getFansName() {
        return fansName;
    }

    public void setFansName(String fansName) {
        this.fansName = fansName;
    }

    public String getLightNum() {
        return lightNum;
    }

    public void setLightNum(String lightNum) {
        this.lightNum = lightNum;
    }

    public MemberBean getUserDto() {
        return userDto;
    }

    public void setUserDto(MemberBean userDto) {
        this.userDto = userDto;
    }

    /**
     * One member row. Missing ints default to 0, so a sent 0 cannot be told apart from an absent
     * value.
     */
    public static class MemberBean implements Serializable {
        private String userId;
        private String nickName;
        private String headImg;
        private int age;
        private int gender;
        private int status;
        private int joinDays;
        private int romantic;
        private int rankNo;
        /**
         * Null when the member's JSON has no fansStyle object.
         */
        private FansStyle fansStyle;
        private int level;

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

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getJoinDays() {
            return joinDays;
        }

        public void setJoinDays(int joinDays) {
            this.joinDays = joinDays;
        }

        public int getRomantic() {
            return romantic;
        }

        public void setRomantic(int romantic) {
            this.romantic = romantic;
        }

        public int getRankNo() {
            return rankNo;
        }

        public void setRankNo(int rankNo) {
            this.rankNo = rankNo;
        }

        public FansStyle getFansStyle() {
            return fansStyle;
        }

        public void setFansStyle(FansStyle fansStyle) {
            this.fansStyle = fansStyle;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }

    /** The fan club medal's look: gradient colours and icon. */
    public static class FansStyle implements Serializable {
        /**
         * With no setters and no constructor taking values, these fields are set only by Gson's
         * reflection when data is parsed, and stay null otherwise.
         */
        private String medalStartColor;
        private String medalEndColor;
        private String fansMedalUrl;

        public String getMedalStartColor() {
            return medalStartColor;
        }

        public String getMedalEndColor() {
            return medalEndColor;
        }

        public String getFansMedalUrl() {
            return fansMedalUrl;
        }
    }
}
