// Stand-in for the IM SDK's V2TIMMessageManager: makes messages, sends them, reads history,
// deletes and marks chats read through the stub server.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageManager {
    private final IMStubClient client;

    V2TIMMessageManager(IMStubClient client) {
        this.client = client;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !client.advancedListeners.contains(listener)) client.advancedListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        client.advancedListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        msg.textElem = new V2TIMTextElem();
        msg.textElem.setText(text);
        return msg;
    }

    public V2TIMMessage createTextAtMessage(String text, List<String> atUserList) {
        V2TIMMessage msg = createTextMessage(text);
        if (atUserList != null) msg.groupAtUserList.addAll(atUserList);
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        msg.customElem = new V2TIMCustomElem();
        msg.customElem.setData(data);
        msg.customElem.setDescription(description);
        msg.customElem.setExtension(extension);
        return msg;
    }

    /** An image message; [imagePath] is sent as the picture's address. */
    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        msg.imageElem = new V2TIMImageElem();
        msg.imageElem.setPath(imagePath);
        return msg;
    }

    /** A voice message of [duration] seconds; [soundPath] is sent as the recording's address. */
    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_SOUND;
        msg.soundElem = new V2TIMSoundElem();
        msg.soundElem.setPath(soundPath);
        msg.soundElem.setDuration(duration);
        return msg;
    }

    public V2TIMMessage createLocationMessage(String desc, double longitude, double latitude) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION;
        msg.locationElem = new V2TIMLocationElem();
        msg.locationElem.setDesc(desc);
        msg.locationElem.setLongitude(longitude);
        msg.locationElem.setLatitude(latitude);
        return msg;
    }

    /** Sends to [receiver] (one-to-one) or to [groupID]; returns the message id. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        message.priority = priority;
        // onlineUserOnly and offlinePushInfo are dropped here and never reach the stub server,
        // whereas the real SDK uses them for online-only delivery and offline push.
        return client.send(message, receiver, groupID, callback);
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        client.history(userID, null, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        client.history(null, groupID, count, lastMsg, callback);
    }

    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        client.revoke(msg, callback);
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        client.delete(messages, callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        client.markRead(userID, null, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        client.markRead(null, groupID, callback);
    }

    /** Finds messages this session has already seen (sent, received or loaded). */
    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> found = client.find(messageIDList);
        if (callback != null) client.main.post(() -> callback.onSuccess(found));
    }

    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        // The option is only stored in the client and success is always posted, with no server
        // call as in the real SDK.
        client.recvOpts.put(groupID, opt);
        if (callback != null) client.main.post(callback::onSuccess);
    }
}
