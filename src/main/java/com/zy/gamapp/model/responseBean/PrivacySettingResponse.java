/*
 * Carries privacy settings in two parts: a PrivacyConfBean of on/off switches and menuList, a list
 * of code and name pairs. Each switch is matched to its JSON key by Gson's @SerializedName, and
 * that key drops the is prefix the Java field carries, so the key noDisturb fills isNoDisturb. The
 * accessors follow the bean pattern for booleans: isX() reads and setX() writes, so the field
 * prefix never shows in calls. Both nested types implement Serializable and hold only booleans or
 * Strings.
 */
package com.zy.gamapp.model.responseBean;

import com.google.gson.annotations.SerializedName;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class PrivacySettingResponse extends BaseResponse<PrivacySettingResponse> {
    private PrivacyConfBean privacyConf;
    private List<PrivacyConfListBean> menuList;

    public PrivacyConfBean getPrivacyConf() {
        return privacyConf;
    }

    public void setPrivacyConf(PrivacyConfBean privacyConf) {
        this.privacyConf = privacyConf;
    }

    public List<PrivacyConfListBean> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<PrivacyConfListBean> menuList) {
        this.menuList = menuList;
    }

    /**
     * Thirteen boolean switches, all false until set; a key missing from the JSON leaves its
     * switch at false.
     */
    public static class PrivacyConfBean implements Serializable {
        /**
         * Without this annotation Gson would look for the key isFateTodayPush; the same holds for
         * every switch below.
         */
        @SerializedName("fateTodayPush")
        private boolean isFateTodayPush;
        @SerializedName("noDisturb")
        private boolean isNoDisturb;
        @SerializedName("coverVideo")
        private boolean isCoverVideo;
        @SerializedName("hideLevel")
        private boolean isHideLevel;
        @SerializedName("hideFans")
        private boolean isHideFans;
        /**
         * synAutoSayHi and disableAutoSayHi are stored as two separate switches, and nothing here
         * ties one to the other.
         */
        @SerializedName("synAutoSayHi")
        private boolean isSynAutoSayHi;
        @SerializedName("disableAutoSayHi")
        private boolean isDisableAutoSayHi;
        @SerializedName("hideLocation")
        private boolean isHideLocation;
        @SerializedName("autoPlaySignature")
        private boolean isAutoPlaySignature;
        @SerializedName("anonymousOnGiftTv")
        private boolean isAnonymousOnGiftTv;
        @SerializedName("hideFamily")
        private boolean isHideFamily;
        @SerializedName("hideGiftWall")
        private boolean isHideGiftWall;
        @SerializedName("hideGuardian")
        private boolean isHideGuardian;

        public boolean isFateTodayPush() {
            return isFateTodayPush;
        }

        /**
         * Setters take the JSON-style name as well, so setFateTodayPush writes isFateTodayPush.
         */
        public void setFateTodayPush(boolean isFateTodayPush) {
            this.isFateTodayPush = isFateTodayPush;
        }

        public boolean isNoDisturb() {
            return isNoDisturb;
        }

        public void setNoDisturb(boolean isNoDisturb) {
            this.isNoDisturb = isNoDisturb;
        }

        public boolean isCoverVideo() {
            return isCoverVideo;
        }

        public void setCoverVideo(boolean isCoverVideo) {
            this.isCoverVideo = isCoverVideo;
        }

        public boolean isHideLevel() {
            return isHideLevel;
        }

        public void setHideLevel(boolean isHideLevel) {
            this.isHideLevel = isHideLevel;
        }

        public boolean isHideFans() {
            return isHideFans;
        }

        public void setHideFans(boolean isHideFans) {
            this.isHideFans = isHideFans;
        }

        public boolean isSynAutoSayHi() {
            return isSynAutoSayHi;
        }

        public void setSynAutoSayHi(boolean isSynAutoSayHi) {
            this.isSynAutoSayHi = isSynAutoSayHi;
        }

        public boolean isDisableAutoSayHi() {
            return isDisableAutoSayHi;
        }

        public void setDisableAutoSayHi(boolean isDisableAutoSayHi) {
            this.isDisableAutoSayHi = isDisableAutoSayHi;
        }

        public boolean isHideLocation() {
            return isHideLocation;
        }

        public void setHideLocation(boolean isHideLocation) {
            this.isHideLocation = isHideLocation;
        }

        public boolean isAutoPlaySignature() {
            return isAutoPlaySignature;
        }

        public void setAutoPlaySignature(boolean isAutoPlaySignature) {
            this.isAutoPlaySignature = isAutoPlaySignature;
        }

        public boolean isAnonymousOnGiftTv() {
            return isAnonymousOnGiftTv;
        }

        public void setAnonymousOnGiftTv(boolean isAnonymousOnGiftTv) {
            this.isAnonymousOnGiftTv = isAnonymousOnGiftTv;
        }

        public boolean isHideFamily() {
            return isHideFamily;
        }

        public void setHideFamily(boolean isHideFamily) {
            this.isHideFamily = isHideFamily;
        }

        public boolean isHideGiftWall() {
            return isHideGiftWall;
        }

        public void setHideGiftWall(boolean isHideGiftWall) {
            this.isHideGiftWall = isHideGiftWall;
        }

        public boolean isHideGuardian() {
            return isHideGuardian;
        }

        public void setHideGuardian(boolean isHideGuardian) {
            this.isHideGuardian = isHideGuardian;
        }
    }

    public static class PrivacyConfListBean implements Serializable {
        private String menuCode;
        private String menuName;

        public String getMenuCode() {
            return menuCode;
        }

        public void setMenuCode(String menuCode) {
            this.menuCode = menuCode;
        }

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }
    }
}
