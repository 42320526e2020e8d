/*
 * Carries the summary the server returns when a live ends: BaseResponse wraps one LiveOverInfo.
 * LiveOverInfo has no setters, so its values can only come from parsing the answer, and the rest
 * of the app reads them through its getters.
 */
package com.zy.gamapp.ui.live.bean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.io.Serializable;

/**
 * The answer to ending a live (live 2): the finished live's summary.
 */
public class LiveOverResponse extends BaseResponse<LiveOverResponse.LiveOverInfo> {

    /** A finished live: its title and cover, the anchor, and its figures (duration in minutes). */
    public static class LiveOverInfo implements Serializable {
        /**
         * Only userGender and expLevel are ints. Ids, age and every figure (experience, gifts,
         * views, fans) are strings, so a caller that does arithmetic must parse them first.
         */
        private String id;
        private String userId;
        private int userGender;
        private String age;
        private String liveName;
        private String liveCoverUrl;
        private int expLevel;
        private String expValue;
        private String giftQuartz;
        private String viewNum;
        /**
         * Even the duration is a string, so turning the minutes into hours means parsing it, and a
         * null or non-numeric value makes that parse fail.
         */
        private String liveDuration;
        private String interestNum;
        private String allGiftNum;
        private String fansLightNum;
        private String fansViewNum;

        /**
         * Each getter returns its field as it is. A field the answer left out keeps Java's
         * default: null for the strings and 0 for the two ints.
         */
        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserGender() {
            return userGender;
        }

        public String getAge() {
            return age;
        }

        public String getLiveName() {
            return liveName;
        }

        public String getLiveCoverUrl() {
            return liveCoverUrl;
        }

        public int getExpLevel() {
            return expLevel;
        }

        public String getExpValue() {
            return expValue;
        }

        public String getGiftQuartz() {
            return giftQuartz;
        }

        public String getViewNum() {
            return viewNum;
        }

        public String getLiveDuration() {
            return liveDuration;
        }

        public String getInterestNum() {
            return interestNum;
        }

        public String getAllGiftNum() {
            return allGiftNum;
        }

        public String getFansLightNum() {
            return fansLightNum;
        }

        public String getFansViewNum() {
            return fansViewNum;
        }
    }
}
