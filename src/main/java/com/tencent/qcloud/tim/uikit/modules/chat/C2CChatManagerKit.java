package com.tencent.qcloud.tim.uikit.modules.chat;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;

import java.util.HashSet;
import java.util.Set;

/**
 * The kit of the open one-to-one chat. It also keeps the users this user has blocked: their
 * messages do not join the chat, and this user's live and party state for the session.
 */
public class C2CChatManagerKit extends ChatManagerKit {

    private static final C2CChatManagerKit instance = new C2CChatManagerKit();

    private final Set<String> blackList = new HashSet<>();
    private boolean selfLiveStatusCleared;
    private boolean selfPartyStatusCleared;
    private String selfPartyStatusReason;

    public static C2CChatManagerKit getInstance() {
        return instance;
    }

    @Override
    protected boolean isGroup() {
        return false;
    }

    @Override
    protected boolean isCurrentChat(V2TIMMessage msg) {
        return TextUtils.isEmpty(msg.getGroupID())
                && mCurrentChatInfo.getId().equals(msg.getUserID())
                && !blackList.contains(msg.getSender());
    }

    /**
     * The user was blocked (on the server): their messages no longer show.
     */
    public void addBlack(String userId) {
        blackList.add(userId);
    }

    public void deleteBlack(String userId) {
        blackList.remove(userId);
    }

    /**
     * After login: whether this user's live state from an earlier session was cleared.
     */
    public void setSelfLiveStatus(boolean cleared) {
        selfLiveStatusCleared = cleared;
    }

    /**
     * After login: whether this user's party state was cleared, and why.
     */
    public void setSelfPartyStatus(boolean cleared, String reason) {
        selfPartyStatusCleared = cleared;
        selfPartyStatusReason = reason;
    }
}
