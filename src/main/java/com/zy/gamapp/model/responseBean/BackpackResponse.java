/*
 * Models a backpack reply in three parts: knapsack holds the balance and the list of owned items,
 * giftNumberMap holds GiftListNumberBean values under String keys, and closeRate is a single
 * double. KnapsackBean and Backpack are static nested Serializable classes, so an item can be
 * passed on or stored without the outer response. Every field has a plain getter and setter, and
 * none is checked or derived.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BackpackResponse extends BaseResponse<BackpackResponse> {
    private KnapsackBean knapsack;
    /**
     * Keys are Strings, so get with an Integer id passes a different type that never equals a key
     * and returns null; convert the id with String.valueOf first.
     */
    private Map<String, GiftListNumberBean> giftNumberMap;
    /**
     * Primitive, so it reads 0.0 rather than null when never set.
     */
    private double closeRate;

    public KnapsackBean getKnapsack() {
        return knapsack;
    }

    public void setKnapsack(KnapsackBean knapsack) {
        this.knapsack = knapsack;
    }

    public Map<String, GiftListNumberBean> getGiftNumberMap() {
        return giftNumberMap;
    }

    public void setGiftNumberMap(Map<String, GiftListNumberBean> giftNumberMap) {
        this.giftNumberMap = giftNumberMap;
    }

    public double getCloseRate() {
        return closeRate;
    }

    public void setCloseRate(double closeRate) {
        this.closeRate = closeRate;
    }

    public static class KnapsackBean implements Serializable {
        /**
         * The balance is a String, so any arithmetic needs it parsed first, with null or
         * non-numeric text handled there.
         */
        private String diamond;
        private List<Backpack> userKnapsackList;

        public String getDiamond() {
            return diamond;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public List<Backpack> getUserKnapsackList() {
            return userKnapsackList;
        }

        public void setUserKnapsackList(List<Backpack> userKnapsackList) {
            this.userKnapsackList = userKnapsackList;
        }
    }

    /**
     * One owned item: identity and type, counts and mode, availability, four image or effect
     * references, timestamps kept as text, and two remarks.
     */
    public static class Backpack implements Serializable {
        /**
         * The int fields id, value, enableNum and useMode are primitives, so each reads 0 rather
         * than null when unset.
         */
        private int id;
        private String type;
        private String name;
        private int value;
        private int enableNum;
        private int useMode;
        /**
         * Bean introspection reads the accessors isEnable and setEnable as a property named
         * enable, while reflection on the field sees isEnable; keep both names in mind when
         * renaming.
         */
        private boolean isEnable;
        /**
         * Expiry and creation times are held as text; nothing here parses them or compares them to
         * the clock.
         */
        private String expireTimeStr;
        private String staticImgUrl;
        private String mainImgUrl;
        private String effectImgUrl;
        /**
         * Stored as received; the class computes no digest itself.
         */
        private String md5Key;
        private String specialEffects;
        private String createTime;
        private String disRemark;
        private String remark;

        /**
         * Explicit no-argument constructor; every field keeps its default until a setter runs.
         */
        public Backpack() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getEnableNum() {
            return enableNum;
        }

        public void setEnableNum(int enableNum) {
            this.enableNum = enableNum;
        }

        public int getUseMode() {
            return useMode;
        }

        public void setUseMode(int useMode) {
            this.useMode = useMode;
        }

        public boolean isEnable() {
            return isEnable;
        }

        public void setEnable(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public String getExpireTimeStr() {
            return expireTimeStr;
        }

        public void setExpireTimeStr(String expireTimeStr) {
            this.expireTimeStr = expireTimeStr;
        }

        public String getStaticImgUrl() {
            return staticImgUrl;
        }

        public void setStaticImgUrl(String staticImgUrl) {
            this.staticImgUrl = staticImgUrl;
        }

        public String getMainImgUrl() {
            return mainImgUrl;
        }

        public void setMainImgUrl(String mainImgUrl) {
            this.mainImgUrl = mainImgUrl;
        }

        public String getEffectImgUrl() {
            return effectImgUrl;
        }

        public void setEffectImgUrl(String effectImgUrl) {
            this.effectImgUrl = effectImgUrl;
        }

        public String getMd5Key() {
            return md5Key;
        }

        public void setMd5Key(String md5Key) {
            this.md5Key = md5Key;
        }

        public String getSpecialEffects() {
            return specialEffects;
        }

        public void setSpecialEffects(String specialEffects) {
            this.specialEffects = specialEffects;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDisRemark() {
            return disRemark;
        }

        public void setDisRemark(String disRemark) {
            this.disRemark = disRemark;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
