package com.tencent.qcloud.tim.uikit.modules.chat;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.UIChatKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MemberLevel;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoProvider;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The kit of the open group (family) chat. It also keeps the family members' titles, and this
 * user's own rank and new-member mark for the messages they send.
 */
public class GroupChatManagerKit extends ChatManagerKit {

    private static final String TAG = "GroupChatManagerKit";
    private static final GroupChatManagerKit instance = new GroupChatManagerKit();

    /** This user's rank in the family. */
    public int positionLevel = -1;
    /** This user's new-member mark in the family, -1 when none. */
    public int newFamilyMemberMark = -1;
    public GroupInfoProvider mGroupInfoProvider = new GroupInfoProvider();
    private final Map<String, MemberLevel> memberLevels = new HashMap<>();

    public static GroupChatManagerKit getInstance() {
        return instance;
    }

    @Override
    protected boolean isGroup() {
        return true;
    }

    @Override
    protected boolean isCurrentChat(V2TIMMessage msg) {
        return mCurrentChatInfo.getId().equals(msg.getGroupID());
    }

    @Override
    public void setCurrentChatInfo(ChatInfo chatInfo) {
        mGroupInfoProvider = new GroupInfoProvider();
        super.setCurrentChatInfo(chatInfo);
    }

    public List<MessageInfo> getDataSource() {
        return mCurrentProvider == null ? new ArrayList<>() : mCurrentProvider.getDataSource();
    }

    public void setMemberLevel(List<MemberLevel> levels) {
        memberLevels.clear();
        for (MemberLevel level : levels) {
            memberLevels.put(level.getUserId(), level);
        }
    }

    /**
     * The family title of the member, "" when they have none.
     */
    public String getFamilyLabel(String userId) {
        MemberLevel level = memberLevels.get(userId);
        return level == null || TextUtils.isEmpty(level.getPositionName()) ? "" : level.getPositionName();
    }

    /**
     * The messages from the sequence number up to the one before fromMessage, oldest first, as
     * found in the group's history (for jumping to a quoted message).
     */
    public void getSqeChatMessages(long seq, V2TIMMessage fromMessage, UIChatKitCallBack callBack) {
        loadRange(seq, fromMessage, callBack, false);
    }

    /**
     * As getSqeChatMessages, and the messages join the top of the list (to scroll to a
     * mention).
     */
    public void getAtInfoChatMessages(long seq, V2TIMMessage fromMessage, UIChatKitCallBack callBack) {
        loadRange(seq, fromMessage, callBack, true);
    }

    private void loadRange(final long seq, V2TIMMessage fromMessage, final UIChatKitCallBack callBack, final boolean addToList) {
        if (mCurrentChatInfo == null) {
            return;
        }
        final ChatProvider provider = mCurrentProvider;
        int count = (int) Math.max(1, Math.min(1000, fromMessage.getSeq() - seq));
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(mCurrentChatInfo.getId(), count, fromMessage,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        List<MessageInfo> infos = new ArrayList<>();
                        for (V2TIMMessage msg : messages) {
                            if (msg.getSeq() < seq) {
                                continue;
                            }
                            MessageInfo info = MessageInfoUtil.createMessageInfo(msg);
                            if (info != null) {
                                infos.add(info);
                            }
                        }
                        Collections.reverse(infos);
                        if (addToList && provider != null && provider == mCurrentProvider) {
                            provider.addMessageList(infos, true);
                        }
                        callBack.onSuccess(infos, true);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callBack.onError(TAG, code, desc);
                    }
                });
    }
}
