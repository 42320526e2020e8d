package com.zy.gamapp.business;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.ArrayList;
import java.util.Map;

/**
 * The daily task data (ac 185) as the profile page reads it: the tasks by group name.
 */
public class DailyWholeData extends BaseResponse<DailyWholeData> {
    private Map<String, ArrayList<TaskItem>> groupTask;

    public Map<String, ArrayList<TaskItem>> getGroupTask() {
        return groupTask;
    }

    public void setGroupTask(Map<String, ArrayList<TaskItem>> groupTask) {
        this.groupTask = groupTask;
    }
}
