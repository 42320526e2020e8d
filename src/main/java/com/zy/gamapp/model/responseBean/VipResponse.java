/*
 * Carries price options, privilege entries, two expiry texts, a checked flag and base user info,
 * each stored and returned as is. VipPrice keeps its prices and reward as text with an int default
 * marker; VipPrivilege keeps names, text and image URLs plus the two equity strings, whose forms
 * the field comments give.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * VIP page: price options, privileges and the user's VIP state.
 */
public class VipResponse extends BaseResponse<VipResponse> {
    private List<VipPrice> vipPriceConfigList;
    private List<VipPrivilege> vipEquityContentList;
    /**
     * Two separate text fields; nothing here derives one from the other or checks that they agree.
     */
    private String vipExpireTime;
    private String vipExpireDay;
    /**
     * False until set.
     */
    private boolean vipChecked;
    /**
     * The same UserBaseInfoBean type that UserDetailResponse uses for userBaseInfo.
     */
    private UserBaseInfoBean userBase;

    public List<VipPrice> getVipPriceConfigList() {
        return vipPriceConfigList;
    }

    public void setVipPriceConfigList(List<VipPrice> vipPriceConfigList) {
        this.vipPriceConfigList = vipPriceConfigList;
    }

    public List<VipPrivilege> getVipEquityContentList() {
        return vipEquityContentList;
    }

    public void setVipEquityContentList(List<VipPrivilege> vipEquityContentList) {
        this.vipEquityContentList = vipEquityContentList;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }

    public void setVipExpireTime(String vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }

    public String getVipExpireDay() {
        return vipExpireDay;
    }

    public void setVipExpireDay(String vipExpireDay) {
        this.vipExpireDay = vipExpireDay;
    }

    public boolean isVipChecked() {
        return vipChecked;
    }

    public void setVipChecked(boolean vipChecked) {
        this.vipChecked = vipChecked;
    }

    public UserBaseInfoBean getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBaseInfoBean userBase) {
        this.userBase = userBase;
    }

    /**
     * Prices are held as strings, so the saving from originalPrice 30 against sellingPrice 18
     * comes out as 12 only after both are parsed.
     */
    public static class VipPrice implements Serializable {
        private int id;
        private String title;
        private String originalPrice;
        private String sellingPrice;
        private String rewardDiamond;
        private String vipExpire;
        /**
         * An int marker rather than a boolean; nothing here keeps it set on just one entry of
         * vipPriceConfigList, so a reader must choose among several matches or none.
         */
        private int isDefault;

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

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public String getRewardDiamond() {
            return rewardDiamond;
        }

        public void setRewardDiamond(String rewardDiamond) {
            this.rewardDiamond = rewardDiamond;
        }

        public String getVipExpire() {
            return vipExpire;
        }

        public void setVipExpire(String vipExpire) {
            this.vipExpire = vipExpire;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }

    /**
     * name, description, resume and iconUrl have both getters and setters, while mainUrl and the
     * two equity strings have getters only.
     */
    public static class VipPrivilege implements Serializable {
        private String name;
        private String description;
        private String resume;
        private String iconUrl;
        /**
         * The privilege's picture on the VIP page.
         */
        private String mainUrl;
        /**
         * What members get: "true" for a plain yes, else a count or a description.
         */
        private String vipEquity;
        /**
         * What non-members get: "false" for none, else a count or a description.
         */
        private String noVipEquity;

        public String getMainUrl() {
            return mainUrl;
        }

        /**
         * Boolean.parseBoolean would turn a count such as "3" into false, so test for "true" first
         * and show any other value as text.
         */
        public String getVipEquity() {
            return vipEquity;
        }

        /**
         * Check for "false" first; any other value, such as a count of "1", is shown as text
         * rather than parsed as a boolean.
         */
        public String getNoVipEquity() {
            return noVipEquity;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getResume() {
            return resume;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
