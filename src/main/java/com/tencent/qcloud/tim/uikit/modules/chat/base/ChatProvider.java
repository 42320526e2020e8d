package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.CloudCustomDataBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The messages one chat page shows, oldest first, and the list view told of each change.
 */
public class ChatProvider {

    /** What changed, for the list view. */
    public static final int DATA_CHANGE_TYPE_REFRESH = 0;
    public static final int DATA_CHANGE_TYPE_LOAD = 1;
    public static final int DATA_CHANGE_TYPE_ADD_BACK = 2;
    public static final int DATA_CHANGE_TYPE_UPDATE = 3;
    public static final int DATA_CHANGE_TYPE_DELETE = 4;

    private final ArrayList<MessageInfo> mDataSource = new ArrayList<>();
    private Adapter mAdapter;

    /**
     * The list view of the messages.
     */
    public interface Adapter {
        void onDataSourceChanged(ChatProvider provider, int type, int value);
    }

    /**
     * What a message of the type is shown as where only a line fits (a reply preview, the
     * conversation list); a text shows as itself, so its type gives "".
     */
    public static String getMsgTypeStr(int msgType) {
        switch (msgType) {
            case MessageInfo.MSG_TYPE_TEXT:
                return "";
            case MessageInfo.MSG_TYPE_IMAGE:
                return "[图片]";
            case MessageInfo.MSG_TYPE_AUDIO:
                return "[语音]";
            case MessageInfo.MSG_TYPE_VIDEO:
                return "[视频]";
            case MessageInfo.MSG_TYPE_FILE:
                return "[文件]";
            case MessageInfo.MSG_TYPE_LOCATION:
                return "[位置]";
            case MessageInfo.MSG_TYPE_CUSTOM_FACE:
            case MessageInfo.MSG_TYPE_GIF:
                return "[动画表情]";
            case MessageInfo.MSG_TYPE_CALL:
                return "[通话]";
            case MessageInfo.MSG_TYPE_PUSH_DYNAMIC:
                return "[动态]";
            case MessageInfo.MSG_TYPE_GUESS_THE_BOX:
                return "[猜宝箱]";
            case MessageInfo.MSG_TYPE_SIEVE:
                return "[摇骰子]";
            case MessageInfo.MSG_TYPE_TIPS:
                return "[系统消息]";
            case 276:
                return "[礼物]";
            default:
                return "[自定义消息]";
        }
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    public List<MessageInfo> getDataSource() {
        return mDataSource;
    }

    /**
     * Older messages loaded on top.
     */
    public void addMessageList(List<MessageInfo> msgs, boolean front) {
        if (front) {
            mDataSource.addAll(0, msgs);
        } else {
            mDataSource.addAll(msgs);
        }
        notify(front ? DATA_CHANGE_TYPE_LOAD : DATA_CHANGE_TYPE_ADD_BACK, msgs.size());
    }

    /**
     * A new message at the bottom; one already shown (same id) is replaced instead.
     */
    public boolean addMessageInfo(MessageInfo msg) {
        if (msg == null) {
            return false;
        }
        int index = indexOf(msg.getId());
        if (index >= 0) {
            mDataSource.set(index, msg);
            notify(DATA_CHANGE_TYPE_UPDATE, index);
            return true;
        }
        mDataSource.add(msg);
        notify(DATA_CHANGE_TYPE_ADD_BACK, 1);
        return true;
    }

    public boolean deleteMessageInfo(MessageInfo msg) {
        int index = msg == null ? -1 : indexOf(msg.getId());
        if (index < 0) {
            return false;
        }
        mDataSource.remove(index);
        notify(DATA_CHANGE_TYPE_DELETE, index);
        return true;
    }

    /**
     * Puts the changed message in place of the one with its id.
     */
    public boolean updateMessageInfo(MessageInfo msg) {
        int index = msg == null ? -1 : indexOf(msg.getId());
        if (index < 0) {
            return false;
        }
        mDataSource.set(index, msg);
        notify(DATA_CHANGE_TYPE_UPDATE, index);
        return true;
    }

    /**
     * The custom data of a message changed (a reward taken, a reply withdrawn): the message shows
     * the new data.
     */
    public void updateRewardMessage(String msgId, CloudCustomDataBean data) {
        updateMsg(msgId, data);
    }

    public void updateMsg(String msgId, CloudCustomDataBean data) {
        int index = indexOf(msgId);
        if (index < 0) {
            return;
        }
        MessageInfo info = mDataSource.get(index);
        info.cloudCustomData = data;
        info.cloudCustomDataProp = null;
        if (info.getTimMessage() != null) {
            info.getTimMessage().setCloudCustomData(GsonUtils.toJson(data));
        }
        notify(DATA_CHANGE_TYPE_UPDATE, index);
    }

    public void clear() {
        mDataSource.clear();
        notify(DATA_CHANGE_TYPE_REFRESH, 0);
    }

    /**
     * The shown message with the sequence number, or null.
     */
    public MessageInfo findInShowMessageList(long seq) {
        for (MessageInfo info : mDataSource) {
            if (info.getTimMessage() != null && info.getTimMessage().getSeq() == seq) {
                return info;
            }
        }
        return null;
    }

    public boolean existInShowMessageList(V2TIMGroupAtInfo atInfo) {
        return atInfo != null && findInShowMessageList(atInfo.getSeq()) != null;
    }

    /**
     * Drops the mentions whose messages are already shown, so only the ones still to scroll to
     * stay.
     */
    public void removeShowingList(List<V2TIMGroupAtInfo> atInfos) {
        if (atInfos == null) {
            return;
        }
        Iterator<V2TIMGroupAtInfo> it = atInfos.iterator();
        while (it.hasNext()) {
            if (existInShowMessageList(it.next())) {
                it.remove();
            }
        }
    }

    private int indexOf(String msgId) {
        if (TextUtils.isEmpty(msgId)) {
            return -1;
        }
        for (int i = 0; i < mDataSource.size(); i++) {
            if (msgId.equals(mDataSource.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    private void notify(int type, int value) {
        if (mAdapter != null) {
            mAdapter.onDataSourceChanged(this, type, value);
        }
    }
}
