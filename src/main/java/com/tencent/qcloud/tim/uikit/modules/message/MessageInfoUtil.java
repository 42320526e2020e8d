package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.UriUtils;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.modules.bean.CloudCustomDataBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Builds the messages the chat sends, and reads received IM messages into MessageInfo.
 * <p>
 * A custom message carries a TipCustomMessage as JSON in its data. Its customType, when 128
 * (MessageInfo.MSG_TYPE_CUSTOM) or more, is the chat row the message is shown in (146 a call
 * record, 153 a pushed moment, 519 guess the box, 520 the sieve, 529 a picture emoji, ...);
 * smaller values are commands that show as a plain custom row.
 */
public class MessageInfoUtil {

    /** The anti-cheat token sent with the messages of a chat opened from a call. */
    public static String ydToken = "";

    public static MessageInfo createMessageInfo(V2TIMMessage timMessage) {
        if (timMessage == null) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setTimMessage(timMessage);
        info.setId(timMessage.getMsgID());
        info.setSelf(timMessage.isSelf());
        info.setFromUser(timMessage.getSender());
        info.setHeadUrl(timMessage.getFaceUrl());
        info.setMsgTime(timMessage.getTimestamp());
        info.setPeerRead(timMessage.isPeerRead());
        info.setStatus(timMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL
                ? MessageInfo.MSG_STATUS_SEND_FAIL
                : timMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC ? MessageInfo.MSG_STATUS_SEND_SUCCESS : MessageInfo.MSG_STATUS_SENDING);
        if (!TextUtils.isEmpty(timMessage.getGroupID())) {
            info.setGroup(true);
            info.setGroupId(timMessage.getGroupID());
            info.setGroupNameCard(getGroupSenderNameCard(timMessage));
        }
        CloudCustomDataBean cloudCustomData = getCloudCustomData(timMessage);
        info.cloudCustomData = cloudCustomData;
        if (cloudCustomData != null) {
            // Messages that came with a greeting or a match carry where they came from.
            info.setFate(cloudCustomData.getMsgFromType() != 0);
            info.setFree(!cloudCustomData.isFreeMsgLimit());
        }
        switch (timMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(timMessage.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                setCustomData(info, timMessage.getCustomElem());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                info.setExtra(ChatProvider.getMsgTypeStr(MessageInfo.MSG_TYPE_IMAGE));
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
                info.setExtra(ChatProvider.getMsgTypeStr(MessageInfo.MSG_TYPE_AUDIO));
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                info.setMsgType(MessageInfo.MSG_TYPE_VIDEO);
                info.setExtra(ChatProvider.getMsgTypeStr(MessageInfo.MSG_TYPE_VIDEO));
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                info.setMsgType(MessageInfo.MSG_TYPE_FILE);
                info.setExtra(ChatProvider.getMsgTypeStr(MessageInfo.MSG_TYPE_FILE));
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                info.setMsgType(MessageInfo.MSG_TYPE_LOCATION);
                info.setExtra(ChatProvider.getMsgTypeStr(MessageInfo.MSG_TYPE_LOCATION));
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM_FACE);
                info.setExtra(ChatProvider.getMsgTypeStr(MessageInfo.MSG_TYPE_CUSTOM_FACE));
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                info.setMsgType(MessageInfo.MSG_TYPE_TIPS);
                info.setExtra(ChatProvider.getMsgTypeStr(MessageInfo.MSG_TYPE_TIPS));
                break;
            default:
                return null;
        }
        return info;
    }

    private static void setCustomData(MessageInfo info, V2TIMCustomElem elem) {
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        if (elem == null || elem.getData() == null) {
            return;
        }
        String data = new String(elem.getData(), StandardCharsets.UTF_8);
        TipCustomMessage message;
        try {
            message = GsonUtils.fromJson(data, TipCustomMessage.class);
        } catch (RuntimeException e) {
            // not a tip message: a plain custom row
            info.setExtra(elem.getDesc());
            return;
        }
        if (message == null) {
            return;
        }
        info.body = bodyOf(message.getCustomType(), data, message);
        if (message.getCustomType() >= MessageInfo.MSG_TYPE_CUSTOM) {
            info.setMsgType(message.getCustomType());
        }
        // A family or party gift (276) carries its gift as JSON in content: no words to show.
        String content = message.getContent() != null && message.getContent().trim().startsWith("{") ? null : message.getContent();
        String preview = !TextUtils.isEmpty(content) ? content : message.getDescribe();
        info.setExtra(!TextUtils.isEmpty(preview) ? preview : ChatProvider.getMsgTypeStr(info.getMsgType()));
    }

    /**
     * The body that the rows and taps of a custom type read: the family's airdrop card (568) an
     * Airdrop, its tip (569) an AirdropTip, a red packet (272) a RedPacketMsgBody, a newcomer card
     * (566, 567) a UserDetail, a member line (547) a MemberRichText, the family invite and the tips
     * of 537 and 546 the data as a JSONObject; any other type the tip itself.
     */
    private static Object bodyOf(int customType, String data, TipCustomMessage tip) {
        try {
            switch (customType) {
                case 568:
                    return GsonUtils.fromJson(data, Airdrop.class);
                case 569:
                    return GsonUtils.fromJson(data, AirdropTip.class);
                case 272:
                    return GsonUtils.fromJson(data, RedPacketMsgBody.class);
                case 566:
                case 567:
                    return GsonUtils.fromJson(data, UserDetail.class);
                case 547:
                    return GsonUtils.fromJson(data, MemberRichText.class);
                case 537:
                case 544:
                case 546:
                    return new JSONObject(data);
                default:
                    return tip;
            }
        } catch (RuntimeException | JSONException e) {
            return tip;
        }
    }

    public static CloudCustomDataBean getCloudCustomData(MessageInfo info) {
        if (info == null) {
            return null;
        }
        if (info.cloudCustomData instanceof CloudCustomDataBean) {
            return (CloudCustomDataBean) info.cloudCustomData;
        }
        return getCloudCustomData(info.getTimMessage());
    }

    public static CloudCustomDataBean getCloudCustomData(V2TIMMessage timMessage) {
        return timMessage == null ? null : getCloudCustomData(timMessage.getCloudCustomData());
    }

    /**
     * The custom data kept on this device only (that of a message whose send failed).
     */
    public static CloudCustomDataBean getLocalCloudCustomData(V2TIMMessage timMessage) {
        return timMessage == null ? null : getCloudCustomData(timMessage.getLocalCustomData());
    }

    public static CloudCustomDataBean getCloudCustomData(String json) {
        if (TextUtils.isEmpty(json) || !json.trim().startsWith("{")) {
            return null;
        }
        try {
            return GsonUtils.fromJson(json, CloudCustomDataBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The name a group member is shown under: the group card, else the nickname, else the id.
     */
    public static String getGroupSenderNameCard(V2TIMMessage timMessage) {
        if (timMessage == null) {
            return "";
        }
        if (!TextUtils.isEmpty(timMessage.getNameCard())) {
            return timMessage.getNameCard();
        }
        if (!TextUtils.isEmpty(timMessage.getFriendRemark())) {
            return timMessage.getFriendRemark();
        }
        if (!TextUtils.isEmpty(timMessage.getNickName())) {
            return timMessage.getNickName();
        }
        return timMessage.getSender();
    }

    private static MessageInfo buildOwn(V2TIMMessage timMessage, int msgType, Object extra) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(timMessage);
        info.setSelf(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setMsgType(msgType);
        info.setExtra(extra);
        return info;
    }

    public static MessageInfo buildTextMessage(String message) {
        return buildOwn(V2TIMManager.getMessageManager().createTextMessage(message), MessageInfo.MSG_TYPE_TEXT, message);
    }

    /**
     * A group text that mentions users: the SDK is told whom, and the names go along in the
     * custom data (atUserList, atUserMap) so receivers can show them.
     */
    public static MessageInfo buildTextAtMessage(List<String> atUserList, Map<String, String> atUserMap, String message) {
        return buildTextAtMessage(atUserList, atUserMap, message, null);
    }

    /**
     * As above; extra tells what the mention is for (e.g. "TEXT_AT").
     */
    public static MessageInfo buildTextAtMessage(List<String> atUserList, Map<String, String> atUserMap, String message, String extra) {
        V2TIMMessage timMessage = V2TIMManager.getMessageManager().createTextAtMessage(message, atUserList);
        JsonObject cloud = new JsonObject();
        cloud.add("atUserList", GsonUtils.getGson().toJsonTree(atUserList));
        cloud.add("atUserMap", GsonUtils.getGson().toJsonTree(atUserMap));
        if (extra != null) {
            cloud.addProperty("extra", extra);
        }
        timMessage.setCloudCustomData(cloud.toString());
        return buildOwn(timMessage, MessageInfo.MSG_TYPE_TEXT, message);
    }

    public static MessageInfo buildAudioMessage(String recordPath, int duration) {
        V2TIMMessage timMessage = V2TIMManager.getMessageManager().createSoundMessage(recordPath, duration / 1000);
        return buildOwn(timMessage, MessageInfo.MSG_TYPE_AUDIO, ChatProvider.getMsgTypeStr(MessageInfo.MSG_TYPE_AUDIO));
    }

    /**
     * An image from the picker (a content or file uri).
     */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        File file = UriUtils.uri2File(uri);
        String path = file != null ? file.getAbsolutePath() : uri.getPath();
        V2TIMMessage timMessage = V2TIMManager.getMessageManager().createImageMessage(path);
        return buildOwn(timMessage, MessageInfo.MSG_TYPE_IMAGE, ChatProvider.getMsgTypeStr(MessageInfo.MSG_TYPE_IMAGE));
    }

    /**
     * A picture emoji from the server: sent as its address, size and id.
     */
    public static MessageInfo buildGifMessage(Emoji emoji, String chatId) {
        TipCustomMessage message = new TipCustomMessage();
        message.setCustomType(MessageInfo.MSG_TYPE_GIF);
        message.setId(emoji.getId());
        message.setUrl(emoji.getImageUrl());
        message.setDescribe(ChatProvider.getMsgTypeStr(MessageInfo.MSG_TYPE_GIF));
        message.setExpand(GsonUtils.toJson(emoji));
        message.setExtra(chatId);
        return buildCustom(message);
    }

    public static MessageInfo buildGuessTheBoxMessage(String chatId) {
        TipCustomMessage message = new TipCustomMessage();
        message.setCustomType(MessageInfo.MSG_TYPE_GUESS_THE_BOX);
        message.setId(String.valueOf(1 + (int) (Math.random() * 3))); // the box shown: MessageGuessTheBox reads "1" to "3"
        message.setDescribe(ChatProvider.getMsgTypeStr(MessageInfo.MSG_TYPE_GUESS_THE_BOX));
        message.setExtra(chatId);
        return buildCustom(message);
    }

    public static MessageInfo buildSieveMessage(String chatId) {
        TipCustomMessage message = new TipCustomMessage();
        message.setCustomType(MessageInfo.MSG_TYPE_SIEVE);
        message.setDescribe(ChatProvider.getMsgTypeStr(MessageInfo.MSG_TYPE_SIEVE));
        message.setExtra(chatId);
        return buildCustom(message);
    }

    /**
     * A tip row; the data is a TipMessage as JSON, shown in the middle of the chat.
     */
    public static MessageInfo buildTipMessage(String json, boolean isSelf) {
        V2TIMMessage timMessage = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8));
        MessageInfo info = buildOwn(timMessage, MessageInfo.MSG_TYPE_TIPS, ChatProvider.getMsgTypeStr(MessageInfo.MSG_TYPE_TIPS));
        info.setSelf(isSelf);
        return info;
    }

    /**
     * The call record kept in the chat of a call that did not go through; callType 1 audio, 2
     * video.
     */
    public static MessageInfo buildC2CMessageToLocalStorage(String content, int callType) {
        TipCustomMessage message = new TipCustomMessage();
        message.setCustomType(MessageInfo.MSG_TYPE_CALL);
        message.setContent(content);
        message.setDescribe(callType == 2 ? "视频通话" : "语音通话");
        MessageInfo info = buildCustom(message);
        info.setCallType(callType);
        return info;
    }

    /**
     * The latest moment of the peer, shown in the chat as a card.
     */
    public static MessageInfo buildPushDynamicMessage(Object moment) {
        TipCustomMessage message = new TipCustomMessage();
        message.setCustomType(MessageInfo.MSG_TYPE_PUSH_DYNAMIC);
        message.setDescribe(ChatProvider.getMsgTypeStr(MessageInfo.MSG_TYPE_PUSH_DYNAMIC));
        message.setExpand(GsonUtils.toJson(moment));
        return buildCustom(message);
    }

    /**
     * The greeting sent from a moment.
     */
    public static MessageInfo buildDynamicTextMessage() {
        return buildTextMessage("看了你的动态，想认识一下你～");
    }

    private static MessageInfo buildCustom(TipCustomMessage message) {
        String data = GsonUtils.toJson(message);
        String preview = !TextUtils.isEmpty(message.getContent()) ? message.getContent() : message.getDescribe();
        V2TIMMessage timMessage = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8), preview, null);
        MessageInfo info = buildOwn(timMessage, message.getCustomType(), preview);
        info.body = message;
        return info;
    }

    /**
     * The camera state a call peer is told of: 1 on, 0 off.
     */
    public static byte[] getCameraStateMessage(int state) {
        TipCustomMessage message = new TipCustomMessage();
        message.setCustomType(state);
        return GsonUtils.toJson(message).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The microphone state a call peer is told of: 1 muted, 0 open.
     */
    public static byte[] getMuteStateMessage(int state) {
        TipCustomMessage message = new TipCustomMessage();
        message.setCustomType(state);
        return GsonUtils.toJson(message).getBytes(StandardCharsets.UTF_8);
    }
}
