/*
 * Carries a list of task entries, each with text, an icon, a status, a jump target and a reward,
 * as the payload of a BaseResponse typed to its own class. Getters hand back the stored list and
 * strings themselves, so changes a caller makes to the list show up in this response.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class TaskResponse extends BaseResponse<TaskResponse> {
    /**
     * Null until set; setOpaTasks keeps the list it is given rather than a copy.
     */
    private List<OpadTasks> opaTasks;

    public List<OpadTasks> getOpaTasks() {
        return opaTasks;
    }

    public void setOpaTasks(List<OpadTasks> opaTasks) {
        this.opaTasks = opaTasks;
    }

    /**
     * One task row of plain values: status and jumpType are ints that read 0 when never set, and
     * rewardAmount is held as text, so any arithmetic on it needs parsing first.
     */
    public static class OpadTasks implements Serializable {
        private String taskId;
        private String taskName;
        private String taskDsp;
        private String taskIcon;
        private int status;
        /**
         * jumpType and jumpUrl are separate fields, and nothing here checks that they agree with
         * each other.
         */
        private int jumpType;
        private String jumpUrl;
        private String rewardName;
        private String rewardAmount;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskDsp() {
            return taskDsp;
        }

        public void setTaskDsp(String taskDsp) {
            this.taskDsp = taskDsp;
        }

        public String getTaskIcon() {
            return taskIcon;
        }

        public void setTaskIcon(String taskIcon) {
            this.taskIcon = taskIcon;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getRewardName() {
            return rewardName;
        }

        public void setRewardName(String rewardName) {
            this.rewardName = rewardName;
        }

        public String getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(String rewardAmount) {
            this.rewardAmount = rewardAmount;
        }
    }
}
