// Stand-in for the IM SDK's V2TIMManager: login and simple sending through the stub server (see
// IMStubClient), and the message and conversation managers.
package com.tencent.imsdk.v2;

import android.content.Context;
import java.nio.charset.StandardCharsets;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    final IMStubClient client = new IMStubClient();
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(client);
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(client);
    private int sdkAppID;

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    /**
     * Context and config are ignored and true is always returned; the SDK can return false when
     * initialization fails.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        this.sdkAppID = sdkAppID;
        return true;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (listener != null) addIMSDKListener(listener);
        return initSDK(context, sdkAppID, config);
    }

    public void unInitSDK() {
        client.logout(null);
        client.sdkListeners.clear();
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !client.sdkListeners.contains(listener)) client.sdkListeners.add(listener);
    }

    /** Profiles as far as this session knows them (names and avatars seen on messages). */
    public void getUsersInfo(java.util.List<String> userIDList, V2TIMValueCallback<java.util.List<V2TIMUserFullInfo>> callback) {
        java.util.List<V2TIMUserFullInfo> out = new java.util.ArrayList<>();
        if (userIDList != null) for (String id : userIDList) out.add(client.userInfo(id));
        if (callback != null) client.main.post(() -> callback.onSuccess(out));
    }

    /** Joins a group through the stub server; its messages are pulled from then on. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        client.joinGroup(groupID, callback);
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        client.login(userID, userSig, callback);
    }

    public void logout(V2TIMCallback callback) {
        client.logout(callback);
    }

    public String getLoginUser() {
        return client.userID;
    }

    public int getLoginStatus() {
        return client.loginStatus;
    }

    /**
     * The device clock in seconds; the SDK returns the server's time, which can differ from the
     * device clock.
     */
    public long getServerTime() {
        return System.currentTimeMillis() / 1000;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !client.simpleListeners.contains(listener)) client.simpleListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        client.simpleListeners.remove(listener);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return client.send(messageManager.createCustomMessage(customData), userID, null, callback);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = messageManager.createTextMessage(text);
        msg.priority = priority;
        return client.send(msg, null, groupID, callback);
    }

    static byte[] bytes(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
    }
}
