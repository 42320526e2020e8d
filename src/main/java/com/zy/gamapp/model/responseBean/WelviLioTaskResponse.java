/*
 * Holds a reply whose data carries a list of task rows. Each row has a name, an icon, a
 * description, two counts, a status code with its display text, and a reward count.
 * getResponseBean() parses data into a new instance, and that instance's list is the one filled.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class WelviLioTaskResponse extends BaseResponse<WelviLioTaskResponse> {
    /**
     * Null when data has no list key; rows keep the order of the JSON array.
     */
    private List<TaskBean> list;

    public List<TaskBean> getList() {
        return list;
    }

    public void setList(List<TaskBean> list) {
        this.list = list;
    }

    public static class TaskBean implements Serializable {
        private String taskName;
        private String taskIcon;
        private String taskDsp;
        /**
         * taskNum and finishNum are stored as sent. Nothing in this class compares them or keeps
         * finishNum within taskNum.
         */
        private int taskNum;
        private int finishNum;
        /**
         * status and statusName arrive as separate keys, so neither is derived from the other
         * here.
         */
        private int status;
        private String statusName;
        private int rewardNum;

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskIcon() {
            return taskIcon;
        }

        public void setTaskIcon(String taskIcon) {
            this.taskIcon = taskIcon;
        }

        public String getTaskDsp() {
            return taskDsp;
        }

        public void setTaskDsp(String taskDsp) {
            this.taskDsp = taskDsp;
        }

        public int getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }

        public int getFinishNum() {
            return finishNum;
        }

        public void setFinishNum(int finishNum) {
            this.finishNum = finishNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public int getRewardNum() {
            return rewardNum;
        }

        public void setRewardNum(int rewardNum) {
            this.rewardNum = rewardNum;
        }
    }
}
