package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * A group chat (type 2): the IM group, and the family it belongs to.
 */
public class GroupInfo extends ChatInfo {

    private int familyId;

    public GroupInfo() {
        setType(TYPE_GROUP);
    }

    public int getFamilyId() {
        return familyId;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }
}
