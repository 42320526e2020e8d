/*
 * Holds day, count and expiry values as strings. A nested LoverTask type describes one task: its
 * id, text, reward name and image, two clock counts and three int states. The accessors only store
 * and return values, and nothing links the outer fields to any LoverTask instance.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;

public class LoverTaskResponse extends BaseResponse<LoverTaskResponse> {
    private String loversDay;
    private String closeNum;
    /**
     * A raw string, so comparing times needs parsing first, and the value may be null when absent.
     */
    private String expireTime;

    public String getLoversDay() {
        return loversDay;
    }

    public void setLoversDay(String loversDay) {
        this.loversDay = loversDay;
    }

    public String getCloseNum() {
        return closeNum;
    }

    public void setCloseNum(String closeNum) {
        this.closeNum = closeNum;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public static class LoverTask implements Serializable {
        private String taskId;
        private String taskDsp;
        private String rewardName;
        private String rewardImgUrl;
        /**
         * taskClockNum and currentClockNum are separate ints with no bound between them. The
         * caller must compute any progress value, such as 3 of 7, and must guard a taskClockNum of
         * 0 before dividing by it.
         */
        private int taskClockNum;
        private int currentClockNum;
        /**
         * userState, toUserState and state are three independent ints. No code here derives state
         * from the other two, and all three read 0 when unset.
         */
        private int userState;
        private int toUserState;
        private int state;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskDsp() {
            return taskDsp;
        }

        public void setTaskDsp(String taskDsp) {
            this.taskDsp = taskDsp;
        }

        public String getRewardName() {
            return rewardName;
        }

        public void setRewardName(String rewardName) {
            this.rewardName = rewardName;
        }

        public String getRewardImgUrl() {
            return rewardImgUrl;
        }

        public void setRewardImgUrl(String rewardImgUrl) {
            this.rewardImgUrl = rewardImgUrl;
        }

        public int getTaskClockNum() {
            return taskClockNum;
        }

        public void setTaskClockNum(int taskClockNum) {
            this.taskClockNum = taskClockNum;
        }

        public int getCurrentClockNum() {
            return currentClockNum;
        }

        public void setCurrentClockNum(int currentClockNum) {
            this.currentClockNum = currentClockNum;
        }

        public int getUserState() {
            return userState;
        }

        public void setUserState(int userState) {
            this.userState = userState;
        }

        public int getToUserState() {
            return toUserState;
        }

        public void setToUserState(int toUserState) {
            this.toUserState = toUserState;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
