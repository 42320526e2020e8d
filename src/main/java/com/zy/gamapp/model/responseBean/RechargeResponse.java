/*
 * Keeps recharge data as plain fields, and switchRewardStrategy links price configs to gift bags
 * once those fields are filled. The link goes through rewardId: both config lists,
 * rechargeConfigList and rechargeConfigs, are walked, findGiftBag picks the bag in giftBagList
 * whose int id, turned into text, equals that rewardId, and the bag and its tips are stored on the
 * config. The single rechargeConfig is handled apart: its matching bag goes into the
 * response-level giftBag, and only while that field is still null. All of this reads giftBagList,
 * so it must be set before the call, and later changes to the lists take effect only on another
 * call.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * Recharge page data: price configs, pay types, first-recharge gift bags and the user's coupons.
 */
public class RechargeResponse extends BaseResponse<RechargeResponse> {
    /**
     * Diamond amounts and the video and chat counts are Strings, so any arithmetic on them has to
     * parse first.
     */
    private String diamond;
    private String rewardDiamond;
    private String requiredDiamond;
    private String videoNum;
    private String chatNum;
    /**
     * showPrizeTips is an int, not a boolean, so readers compare it with numbers.
     */
    private int showPrizeTips;
    private boolean isFirstRecharged;
    /**
     * rechargeEndTime is only stored and returned here; nothing in this class reads it.
     */
    private long rechargeEndTime;
    private List<Knapsack> userKnapsackList;
    private List<BannerBean> appBannerList;
    private List<RechargeTypeListBean> rechargeTypeList;
    /**
     * Two lists of the same config type. switchRewardStrategy treats both the same way, and either
     * may be null.
     */
    private List<RechargeConfigListBean> rechargeConfigList;
    private List<RechargeConfigListBean> rechargeConfigs;
    /**
     * The pool that findGiftBag searches; when it is null or empty, switchRewardStrategy changes
     * nothing.
     */
    private List<GiftBagListBean> giftBagList;
    /**
     * rechargeConfig has its own gift bag slot. switchRewardStrategy fills giftBag from
     * rechargeConfig's rewardId, but a giftBag already present is left alone.
     */
    private RechargeConfigListBean rechargeConfig;
    private GiftBagListBean giftBag;

    /**
     * Switches each price config whose rewardId names a gift bag from its first-recharge diamond
     * reward to that gift bag: the bag is linked as the config's giftBag and its tips become the
     * config's tips.
     */
    public void switchRewardStrategy() {
        // findGiftBag iterates giftBagList with no null check of its own, so this early return is
        // what keeps it from meeting a null list. With no bags, no config is touched, tips
        // included.
        if (giftBagList == null || giftBagList.isEmpty()) {
            return;
        }
        // The order of the two calls does not matter, because each config is matched on its own
        // rewardId alone.
        switchRewardStrategy(rechargeConfigList);
        switchRewardStrategy(rechargeConfigs);
        // The single config itself is not rewritten: only the response-level giftBag is set, and a
        // value already there wins over the match. If no bag matches, giftBag stays null, so a
        // later call tries again.
        if (rechargeConfig != null && giftBag == null) {
            giftBag = findGiftBag(rechargeConfig.getRewardId());
        }
    }

    /**
     * Changes configs in place. A config whose rewardId matches nothing keeps its earlier giftBag
     * and tips, so calling this again with the same data changes nothing further.
     */
    private void switchRewardStrategy(List<RechargeConfigListBean> configs) {
        // A missing list is skipped rather than treated as an error.
        if (configs == null) {
            return;
        }
        for (RechargeConfigListBean config : configs) {
            GiftBagListBean bag = findGiftBag(config.getRewardId());
            // Tips are copied even when the bag's tips is null, which replaces the config's own
            // tips with null.
            if (bag != null) {
                config.setGiftBag(bag);
                config.setTips(bag.getTips());
            }
        }
    }

    /**
     * Linear search, first match wins: with bags whose ids are 5, 12 and 12, rewardId "12" returns
     * the first bag with id 12. A null or empty rewardId, or one that matches no id, gives null.
     */
    private GiftBagListBean findGiftBag(String rewardId) {
        if (rewardId == null || rewardId.isEmpty()) {
            return null;
        }
        for (GiftBagListBean bag : giftBagList) {
            // Matching is by text: the int id is turned into a String, so rewardId "12" matches id
            // 12, but "012" or " 12" does not.
            if (rewardId.equals(String.valueOf(bag.getId()))) {
                return bag;
            }
        }
        return null;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getRewardDiamond() {
        return rewardDiamond;
    }

    public void setRewardDiamond(String rewardDiamond) {
        this.rewardDiamond = rewardDiamond;
    }

    public String getRequiredDiamond() {
        return requiredDiamond;
    }

    public void setRequiredDiamond(String requiredDiamond) {
        this.requiredDiamond = requiredDiamond;
    }

    public String getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(String videoNum) {
        this.videoNum = videoNum;
    }

    public String getChatNum() {
        return chatNum;
    }

    public void setChatNum(String chatNum) {
        this.chatNum = chatNum;
    }

    public int getShowPrizeTips() {
        return showPrizeTips;
    }

    public void setShowPrizeTips(int showPrizeTips) {
        this.showPrizeTips = showPrizeTips;
    }

    public boolean isFirstRecharged() {
        return isFirstRecharged;
    }

    public void setFirstRecharged(boolean isFirstRecharged) {
        this.isFirstRecharged = isFirstRecharged;
    }

    public long getRechargeEndTime() {
        return rechargeEndTime;
    }

    public void setRechargeEndTime(long rechargeEndTime) {
        this.rechargeEndTime = rechargeEndTime;
    }

    public List<Knapsack> getUserKnapsackList() {
        return userKnapsackList;
    }

    public void setUserKnapsackList(List<Knapsack> userKnapsackList) {
        this.userKnapsackList = userKnapsackList;
    }

    public List<BannerBean> getAppBannerList() {
        return appBannerList;
    }

    public void setAppBannerList(List<BannerBean> appBannerList) {
        this.appBannerList = appBannerList;
    }

    public List<RechargeTypeListBean> getRechargeTypeList() {
        return rechargeTypeList;
    }

    public void setRechargeTypeList(List<RechargeTypeListBean> rechargeTypeList) {
        this.rechargeTypeList = rechargeTypeList;
    }

    public List<RechargeConfigListBean> getRechargeConfigList() {
        return rechargeConfigList;
    }

    public void setRechargeConfigList(List<RechargeConfigListBean> rechargeConfigList) {
        this.rechargeConfigList = rechargeConfigList;
    }

    public List<RechargeConfigListBean> getRechargeConfigs() {
        return rechargeConfigs;
    }

    public void setRechargeConfigs(List<RechargeConfigListBean> rechargeConfigs) {
        this.rechargeConfigs = rechargeConfigs;
    }

    public List<GiftBagListBean> getGiftBagList() {
        return giftBagList;
    }

    public void setGiftBagList(List<GiftBagListBean> giftBagList) {
        this.giftBagList = giftBagList;
    }

    public RechargeConfigListBean getRechargeConfig() {
        return rechargeConfig;
    }

    public void setRechargeConfig(RechargeConfigListBean rechargeConfig) {
        this.rechargeConfig = rechargeConfig;
    }

    public GiftBagListBean getGiftBag() {
        return giftBag;
    }

    public void setGiftBag(GiftBagListBean giftBag) {
        this.giftBag = giftBag;
    }

    /**
     * A gift bag offered with a recharge. Its id is the key that findGiftBag compares with a
     * config's rewardId, and its tips are copied onto any config it matches.
     */
    public static class GiftBagListBean implements Serializable {
        private int id;
        /**
         * Linking in switchRewardStrategy runs from a config's rewardId to this bag's id, not
         * through rechargeConfigId.
         */
        private int rechargeConfigId;
        private String rechargePrice;
        private String value;
        private String remark;
        private String tips;
        private String bannerUrl;
        private String jumpUrl;
        private String ext02;
        private boolean isAlreadyRecharged;
        /**
         * isSelect is public as well as behind isSelect()/setSelect(), so it can be changed either
         * way; it starts false.
         */
        public boolean isSelect;
        /**
         * The items inside the bag, one GiftBagMember each.
         */
        private List<GiftBagMember> giftBagMembers;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRechargeConfigId() {
            return rechargeConfigId;
        }

        public void setRechargeConfigId(int rechargeConfigId) {
            this.rechargeConfigId = rechargeConfigId;
        }

        public String getRechargePrice() {
            return rechargePrice;
        }

        public void setRechargePrice(String rechargePrice) {
            this.rechargePrice = rechargePrice;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getExt02() {
            return ext02;
        }

        public void setExt02(String ext02) {
            this.ext02 = ext02;
        }

        public boolean isAlreadyRecharged() {
            return isAlreadyRecharged;
        }

        public void setAlreadyRecharged(boolean isAlreadyRecharged) {
            this.isAlreadyRecharged = isAlreadyRecharged;
        }

        public List<GiftBagMember> getGiftBagMembers() {
            return giftBagMembers;
        }

        public void setGiftBagMembers(List<GiftBagMember> giftBagMembers) {
            this.giftBagMembers = giftBagMembers;
        }
    }

    /**
     * One item inside a gift bag. Every field is a String, num and expireDay included, so counts
     * and days need parsing before arithmetic.
     */
    public static class GiftBagMember implements Serializable {
        private String type;
        private String title;
        private String value;
        private String num;
        private String imgUrl;
        private String expireDay;
        private String firstRechargeReward;
        /** Background picture of the gift's tile, its corner label picture, and its count text. */
        private String bg;
        private String label;
        private String numUnit;

        /**
         * bg, label and numUnit have getters only; the other fields of this type also have
         * setters.
         */
        public String getBg() {
            return bg;
        }

        public String getLabel() {
            return label;
        }

        public String getNumUnit() {
            return numUnit;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getExpireDay() {
            return expireDay;
        }

        public void setExpireDay(String expireDay) {
            this.expireDay = expireDay;
        }

        public String getFirstRechargeReward() {
            return firstRechargeReward;
        }

        public void setFirstRechargeReward(String firstRechargeReward) {
            this.firstRechargeReward = firstRechargeReward;
        }
    }

    /**
     * One price option. rewardId is the text form of a gift bag id, and when switchRewardStrategy
     * finds that bag it overwrites giftBag and tips, so tips may then come from the bag.
     */
    public static class RechargeConfigListBean implements Serializable {
        private int rechargeConfigId;
        private int type;
        private String rechargePrice;
        private String rechargeAmount;
        private String firstRechargeReward;
        /**
         * isDefault is an int, which is why its accessors are getIsDefault/setIsDefault rather
         * than a boolean is-style pair.
         */
        private int isDefault;
        private String rewardId;
        private String content;
        private String recommendTag;
        private boolean isFirstRechargeFlag;
        private String tips;
        private Knapsack knapsack;
        /**
         * giftBag may arrive with the data or be set by switchRewardStrategy, which overwrites it
         * on a match; knapsack is never touched by that call.
         */
        private GiftBagListBean giftBag;

        public int getRechargeConfigId() {
            return rechargeConfigId;
        }

        public void setRechargeConfigId(int rechargeConfigId) {
            this.rechargeConfigId = rechargeConfigId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getRechargePrice() {
            return rechargePrice;
        }

        public void setRechargePrice(String rechargePrice) {
            this.rechargePrice = rechargePrice;
        }

        public String getRechargeAmount() {
            return rechargeAmount;
        }

        public void setRechargeAmount(String rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public String getFirstRechargeReward() {
            return firstRechargeReward;
        }

        public void setFirstRechargeReward(String firstRechargeReward) {
            this.firstRechargeReward = firstRechargeReward;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public String getRewardId() {
            return rewardId;
        }

        public void setRewardId(String rewardId) {
            this.rewardId = rewardId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRecommendTag() {
            return recommendTag;
        }

        public void setRecommendTag(String recommendTag) {
            this.recommendTag = recommendTag;
        }

        public boolean isFirstRechargeFlag() {
            return isFirstRechargeFlag;
        }

        public void setFirstRechargeFlag(boolean isFirstRechargeFlag) {
            this.isFirstRechargeFlag = isFirstRechargeFlag;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public Knapsack getKnapsack() {
            return knapsack;
        }

        public void setKnapsack(Knapsack knapsack) {
            this.knapsack = knapsack;
        }

        public GiftBagListBean getGiftBag() {
            return giftBag;
        }

        public void setGiftBag(GiftBagListBean giftBag) {
            this.giftBag = giftBag;
        }
    }

    /**
     * A payment type entry with id, name, icon and activityContent text. Its isDefault is an int,
     * as in the price config.
     */
    public static class RechargeTypeListBean implements Serializable {
        private int id;
        private String name;
        private int isDefault;
        private String icon;
        private String activityContent;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getActivityContent() {
            return activityContent;
        }

        public void setActivityContent(String activityContent) {
            this.activityContent = activityContent;
        }
    }
}
