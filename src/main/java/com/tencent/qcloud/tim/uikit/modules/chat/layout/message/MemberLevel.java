package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import java.io.Serializable;

/**
 * A family member's rank, as the family's member list gives it: the rank number and the title
 * shown beside their name in the family chat.
 */
public class MemberLevel implements Serializable {

    private String userId;
    private int positionLevel;
    private String positionName;

    public String getUserId() {
        return userId;
    }

    public int getPositionLevel() {
        return positionLevel;
    }

    public String getPositionName() {
        return positionName;
    }
}
