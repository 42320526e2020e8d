/*
 * Stores sign-in state as plain fields: a day count, today's flag, and two nested lists,
 * DaySignTasksBean rows and SignInRewardBean name and image pairs. No method here relates signDays
 * to positions in either list; each piece is stored and returned as given. Both nested types
 * implement Serializable and hold only ints and Strings.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * Daily sign-in state: the day reached, whether today is signed, the day tasks and rewards.
 */
public class SignInResponse extends BaseResponse<SignInResponse> {
    /**
     * signDays is an int and is not checked against the length of either list.
     */
    private int signDays;
    /**
     * Its accessors are isTodaySign() and setTodaySign(), dropping the field's prefix from the
     * setter.
     */
    private boolean isTodaySign;
    private List<DaySignTasksBean> daySignTasks;
    private List<SignInRewardBean> rewardList;

    public int getSignDays() {
        return signDays;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    public boolean isTodaySign() {
        return isTodaySign;
    }

    public void setTodaySign(boolean isTodaySign) {
        this.isTodaySign = isTodaySign;
    }

    public List<DaySignTasksBean> getDaySignTasks() {
        return daySignTasks;
    }

    public void setDaySignTasks(List<DaySignTasksBean> daySignTasks) {
        this.daySignTasks = daySignTasks;
    }

    public List<SignInRewardBean> getRewardList() {
        return rewardList;
    }

    public void setRewardList(List<SignInRewardBean> rewardList) {
        this.rewardList = rewardList;
    }

    /**
     * One task row. status is an int, while seq and rewardAmount arrive as Strings, so any numeric
     * use of those two needs parsing first.
     */
    public static class DaySignTasksBean implements Serializable {
        private int status;
        private String seq;
        private String taskIcon;
        private String taskName;
        private String userNote;
        private String rewardAmount;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSeq() {
            return seq;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

        public String getTaskIcon() {
            return taskIcon;
        }

        public void setTaskIcon(String taskIcon) {
            this.taskIcon = taskIcon;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getUserNote() {
            return userNote;
        }

        public void setUserNote(String userNote) {
            this.userNote = userNote;
        }

        public String getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(String rewardAmount) {
            this.rewardAmount = rewardAmount;
        }
    }

    /**
     * A reward shown by its name and imgUrl, with nothing else attached.
     */
    public static class SignInRewardBean implements Serializable {
        private String name;
        private String imgUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
