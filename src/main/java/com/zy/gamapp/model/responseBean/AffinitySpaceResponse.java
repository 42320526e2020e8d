package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.util.List;

/**
 * The space of an affinity relation: the relation itself (its level and guarding value), today's
 * tasks of the pair, the two rewards for finishing them and whether they are claimed (rewardStatus
 * 0 tasks open, 1 to claim, 2 claimed today).
 */
public class AffinitySpaceResponse extends BaseResponse<AffinitySpaceResponse> {
    private RelationRecord relationRecord;
    private List<TaskReward> taskRewardList;
    private Integer rewardStatus;
    private List<Task> taskList;

    public RelationRecord getRelationRecord() {
        return relationRecord;
    }

    public void setRelationRecord(RelationRecord relationRecord) {
        this.relationRecord = relationRecord;
    }

    public List<TaskReward> getTaskRewardList() {
        return taskRewardList;
    }

    public void setTaskRewardList(List<TaskReward> taskRewardList) {
        this.taskRewardList = taskRewardList;
    }

    public Integer getRewardStatus() {
        return rewardStatus;
    }

    public void setRewardStatus(Integer rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public List<Task> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<Task> taskList) {
        this.taskList = taskList;
    }

    /** The relation: subType (1 to 7, see AffinityUtils), level, guarding value and the value of the next level. */
    public static class RelationRecord {
        private long id;
        private int subType;
        private int level;
        private int relationValue;
        private int nextLevelValue;

        public long getId() {
            return id;
        }

        public int getSubType() {
            return subType;
        }

        public int getLevel() {
            return level;
        }

        public int getRelationValue() {
            return relationValue;
        }

        public int getNextLevelValue() {
            return nextLevelValue;
        }
    }

    /** A reward: coins (diamond) or an item for duration days. */
    public static class TaskReward {
        private String imgUrl;
        private String title;
        private Integer diamond;
        private Integer duration;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public Integer getDiamond() {
            return diamond;
        }

        public Integer getDuration() {
            return duration;
        }
    }

    /** A task of the pair for today; finishUserIds holds who of the two has done it. */
    public static class Task {
        private String taskName;
        private String taskDesc;
        private List<Long> finishUserIds;

        public String getTaskName() {
            return taskName;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public List<Long> getFinishUserIds() {
            return finishUserIds;
        }
    }
}
