package com.tencent.qcloud.tim.uikit.modules.family;

import java.io.Serializable;

/**
 * A task of the family chat's task bar: its icon and name, whether it waits to be done
 * (taskState 1 shows the badge), where it leads (jumpType 1 a web page, 2 an app page) or the
 * toast shown instead, and seq, the gap in ms before it can be tapped again.
 */
public class Conf implements Serializable {

    private String taskId;
    private String taskName;
    private String taskIcon;
    private int taskState;
    private Integer jumpType;
    private String jumpUrl;
    private String toast;
    private int seq;

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskIcon() {
        return taskIcon;
    }

    public int getTaskState() {
        return taskState;
    }

    public Integer getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getToast() {
        return toast;
    }

    public int getSeq() {
        return seq;
    }
}
