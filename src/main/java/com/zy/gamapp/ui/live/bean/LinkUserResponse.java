package com.zy.gamapp.ui.live.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The anchor's link lists: who applied, who can be invited, who is on the mic, and the anchor's
 * link settings (1/0 flags: fans only, invited only, link video off).
 */
public class LinkUserResponse implements Serializable {
    private UserAnchorInfo userAnchorInfo;
    private List<LinkUser> applyUserList;
    private List<LinkUser> inviteUserList;
    private List<LinkUser> micUserList;

    public UserAnchorInfo getUserAnchorInfo() {
        return userAnchorInfo;
    }

    public List<LinkUser> getApplyUserList() {
        return applyUserList;
    }

    public List<LinkUser> getInviteUserList() {
        return inviteUserList;
    }

    public List<LinkUser> getMicUserList() {
        return micUserList;
    }

    public static class UserAnchorInfo implements Serializable {
        private int micOnlyFans;
        private int micOnlyInvite;
        private int micViewDisable;

        public int getMicOnlyFans() {
            return micOnlyFans;
        }

        public int getMicOnlyInvite() {
            return micOnlyInvite;
        }

        public int getMicViewDisable() {
            return micViewDisable;
        }
    }
}
