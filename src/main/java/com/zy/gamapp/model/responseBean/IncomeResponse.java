/*
 * Reports income figures in a BaseResponse typed to itself: a current balance, two image-and-URL
 * pairs, a minimum withdrawal limit, a tier list and a weekly summary. Every amount is held as a
 * String, so any arithmetic or comparison needs parsing by the caller. Each IncomeRewardConfigBean
 * row pairs a requiredIncome with a rewardPercent. UserWeeklyIncomeReward holds totalIncomeReward,
 * income and nextLevel, all as text.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class IncomeResponse extends BaseResponse<IncomeResponse> {
    /**
     * A text value; no number format is enforced.
     */
    private String currentQuartz;
    private String callRedImg;
    private String callRedUrl;
    private String inviteImg;
    private String inviteUrl;
    /**
     * A String, so checking a requested amount against it means parsing both values; parsing a
     * null or non-numeric value with Integer.parseInt throws NumberFormatException.
     */
    private String withdrawalMinLimit;
    /**
     * Null when unset; the list is returned as stored, in whatever order it arrived, and nothing
     * here sorts it by requiredIncome.
     */
    private List<IncomeRewardConfigBean> incomeRewardConfig;
    private UserWeeklyIncomeReward userWeeklyIncomeReward;

    public String getCurrentQuartz() {
        return currentQuartz;
    }

    public void setCurrentQuartz(String currentQuartz) {
        this.currentQuartz = currentQuartz;
    }

    public String getCallRedImg() {
        return callRedImg;
    }

    public void setCallRedImg(String callRedImg) {
        this.callRedImg = callRedImg;
    }

    public String getCallRedUrl() {
        return callRedUrl;
    }

    public void setCallRedUrl(String callRedUrl) {
        this.callRedUrl = callRedUrl;
    }

    public String getInviteImg() {
        return inviteImg;
    }

    public void setInviteImg(String inviteImg) {
        this.inviteImg = inviteImg;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public String getWithdrawalMinLimit() {
        return withdrawalMinLimit;
    }

    public void setWithdrawalMinLimit(String withdrawalMinLimit) {
        this.withdrawalMinLimit = withdrawalMinLimit;
    }

    public List<IncomeRewardConfigBean> getIncomeRewardConfig() {
        return incomeRewardConfig;
    }

    public void setIncomeRewardConfig(List<IncomeRewardConfigBean> incomeRewardConfig) {
        this.incomeRewardConfig = incomeRewardConfig;
    }

    public UserWeeklyIncomeReward getUserWeeklyIncomeReward() {
        return userWeeklyIncomeReward;
    }

    public void setUserWeeklyIncomeReward(UserWeeklyIncomeReward userWeeklyIncomeReward) {
        this.userWeeklyIncomeReward = userWeeklyIncomeReward;
    }

    /**
     * One tier; both values are Strings, so a requiredIncome of "1000" and a rewardPercent of "5"
     * stay text until parsed.
     */
    public static class IncomeRewardConfigBean implements Serializable {
        private String requiredIncome;
        private String rewardPercent;

        public String getRequiredIncome() {
            return requiredIncome;
        }

        public void setRequiredIncome(String requiredIncome) {
            this.requiredIncome = requiredIncome;
        }

        public String getRewardPercent() {
            return rewardPercent;
        }

        public void setRewardPercent(String rewardPercent) {
            this.rewardPercent = rewardPercent;
        }
    }

    /**
     * The whole summary may be null when unset, so callers must check it before reading its
     * fields.
     */
    public static class UserWeeklyIncomeReward implements Serializable {
        private String totalIncomeReward;
        private String income;
        private String nextLevel;

        public String getTotalIncomeReward() {
            return totalIncomeReward;
        }

        public void setTotalIncomeReward(String totalIncomeReward) {
            this.totalIncomeReward = totalIncomeReward;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getNextLevel() {
            return nextLevel;
        }

        public void setNextLevel(String nextLevel) {
            this.nextLevel = nextLevel;
        }
    }
}
