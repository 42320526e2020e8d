package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.util.List;

public class AffinitySpaceResponse extends BaseResponse<AffinitySpaceResponse> {
    private List<Object> taskRewardList;
    private Integer rewardStatus;
    private List<Object> taskList;

    public List<Object> getTaskRewardList() {
        return taskRewardList;
    }

    public void setTaskRewardList(List<Object> taskRewardList) {
        this.taskRewardList = taskRewardList;
    }

    public Integer getRewardStatus() {
        return rewardStatus;
    }

    public void setRewardStatus(Integer rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public List<Object> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<Object> taskList) {
        this.taskList = taskList;
    }
}
