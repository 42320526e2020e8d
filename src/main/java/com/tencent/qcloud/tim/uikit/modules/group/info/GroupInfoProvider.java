package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What the open family chat knows of its group beyond the messages: its members online.
 */
public class GroupInfoProvider {

    private final List<GroupMemberInfo> onlineMembers = new ArrayList<>();

    public List<GroupMemberInfo> getOnlineMembers() {
        return onlineMembers;
    }

    public void setOnlineMembers(List<GroupMemberInfo> members) {
        onlineMembers.clear();
        if (members != null) {
            onlineMembers.addAll(members);
        }
    }

    /**
     * Forgets the online members, to be loaded again.
     */
    public void resetOnLineMembers() {
        onlineMembers.clear();
    }
}
