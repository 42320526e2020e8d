// Stand-in for the IM SDK's connection: talks to the stub server's /imsdk endpoints at the app's
// base address (system property yuetian.api.base), keeps the session, polls for new messages in
// the background and hands them to the listeners on the main looper.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class IMStubClient {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_NETWORK = 9501;
    static final long POLL_INTERVAL_MS = 1000;

    final Handler main = new Handler(Looper.getMainLooper());
    final CopyOnWriteArrayList<V2TIMSimpleMsgListener> simpleListeners = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<V2TIMAdvancedMsgListener> advancedListeners = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    private final Map<String, String[]> profiles = Collections.synchronizedMap(new HashMap<>());

    private final ExecutorService io = Executors.newSingleThreadExecutor(r -> daemon(r, "imsdk-io"));
    private final ScheduledExecutorService poller = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "imsdk-poll"));
    private ScheduledFuture<?> pollTask;

    volatile String userID;
    volatile String userSig;
    volatile int loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
    private long lastSeq;

    /**
     * findMessages here sees only messages parsed or sent in this process, at most 2000, with the
     * oldest inserted dropped first; the real SDK looks them up in its local database.
     */
    private final Map<String, V2TIMMessage> cache = Collections.synchronizedMap(new LinkedHashMap<String, V2TIMMessage>(256, 0.75f, false) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, V2TIMMessage> eldest) {
            return size() > 2000;
        }
    });
    /**
     * localCustomData and localCustomInt live only in this map, keyed by msgID, and are lost when
     * the process ends; the real SDK stores them on the device.
     */
    private final Map<String, Object[]> localData = Collections.synchronizedMap(new HashMap<>());
    private final Set<String> sentIDs = Collections.synchronizedSet(new HashSet<>());
    /**
     * Drafts, pins, group receive options and local deletions are held only in this process's
     * memory, so they reset on restart and no other device sees them; the real SDK keeps them
     * beyond the process.
     */
    final Map<String, String> drafts = Collections.synchronizedMap(new HashMap<>());
    final Map<String, Long> draftTimes = Collections.synchronizedMap(new HashMap<>());
    final Set<String> pinned = Collections.synchronizedSet(new HashSet<>());
    final Map<String, Integer> recvOpts = Collections.synchronizedMap(new HashMap<>());
    final Map<String, Long> deletedAtSeq = Collections.synchronizedMap(new HashMap<>());

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    static String base() {
        String b = System.getProperty("yuetian.api.base", "http://127.0.0.1:18080");
        return b.endsWith("/") ? b.substring(0, b.length() - 1) : b;
    }

    JSONObject post(String path, JSONObject body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(base() + path).openConnection();
        try {
            conn.setConnectTimeout(10_000);
            conn.setReadTimeout(15_000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int http = conn.getResponseCode();
            InputStream in = http >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream s = in) {
                    byte[] b = new byte[8192];
                    int n;
                    while ((n = s.read(b)) > 0) buf.write(b, 0, n);
                }
            }
            String text = buf.toString("UTF-8");
            try {
                return new JSONObject(text);
            } catch (JSONException e) {
                throw new IOException("HTTP " + http + ": " + text, e);
            }
        } finally {
            conn.disconnect();
        }
    }

    /** Body with the session's userSig. */
    JSONObject signed() {
        JSONObject o = new JSONObject();
        try {
            o.put("userSig", userSig);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    interface Call<T> {
        T run() throws Exception;
    }

    /** Runs [call] on the IO thread and reports on the main looper. */
    <T> void async(Call<T> call, V2TIMValueCallback<T> cb) {
        io.execute(() -> {
            try {
                T result = call.run();
                if (cb != null) main.post(() -> cb.onSuccess(result));
            } catch (ServerError e) {
                if (cb != null) main.post(() -> cb.onError(e.code, e.getMessage()));
            } catch (Exception e) {
                if (cb != null) main.post(() -> cb.onError(ERR_NETWORK, String.valueOf(e.getMessage())));
            }
        });
    }

    static V2TIMValueCallback<Void> wrap(V2TIMCallback cb) {
        if (cb == null) return null;
        return new V2TIMValueCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                cb.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                cb.onError(code, desc);
            }
        };
    }

    static final class ServerError extends Exception {
        final int code;

        ServerError(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    JSONObject checked(JSONObject reply) throws ServerError {
        int code = reply.optInt("code", -1);
        if (code != 0) throw new ServerError(code, reply.optString("desc", "error " + code));
        return reply;
    }

    void requireLogin() throws ServerError {
        if (loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) throw new ServerError(ERR_NOT_LOGGED_IN, "not logged in");
    }

    //<editor-fold desc="session">
    void login(String id, String sig, V2TIMCallback cb) {
        loginStatus = V2TIMManager.V2TIM_STATUS_LOGINING;
        // onConnecting, onConnectSuccess and onConnectFailed here follow the /imsdk/login request,
        // not a network link as in the real SDK; a failed poll later raises none of them.
        for (V2TIMSDKListener l : sdkListeners) main.post(l::onConnecting);
        async(() -> {
            try {
                JSONObject body = new JSONObject().put("userID", id).put("userSig", sig);
                checked(post("/imsdk/login", body));
            } catch (Exception e) {
                loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
                for (V2TIMSDKListener l : sdkListeners) main.post(() -> l.onConnectFailed(ERR_NETWORK, String.valueOf(e.getMessage())));
                throw e;
            }
            stopPolling();
            userID = id;
            userSig = sig;
            lastSeq = 0;
            // messages already stored are history: start after the newest one
            for (V2TIMMessage m : pullNew()) lastSeq = Math.max(lastSeq, m.seq);
            loginStatus = V2TIMManager.V2TIM_STATUS_LOGINED;
            for (V2TIMSDKListener l : sdkListeners) main.post(l::onConnectSuccess);
            pollTask = poller.scheduleWithFixedDelay(this::pollOnce, POLL_INTERVAL_MS, POLL_INTERVAL_MS, TimeUnit.MILLISECONDS);
            return (Void) null;
        }, wrap(cb));
    }

    /**
     * Logout sends nothing to the server and raises no connection callback: it only stops polling,
     * clears the session and posts success, whereas the real SDK also logs out on its server.
     */
    void logout(V2TIMCallback cb) {
        stopPolling();
        loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
        userID = null;
        userSig = null;
        if (cb != null) main.post(cb::onSuccess);
    }

    private void stopPolling() {
        if (pollTask != null) pollTask.cancel(false);
        pollTask = null;
    }
    //</editor-fold>

    //<editor-fold desc="messages">
    private List<V2TIMMessage> pullNew() throws Exception {
        JSONObject body = signed().put("afterSeq", lastSeq);
        return parseList(checked(post("/imsdk/pull", body)).optJSONArray("messages"));
    }

    private void pollOnce() {
        if (loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) return;
        try {
            List<V2TIMMessage> list = pullNew();
            List<V2TIMMessage> fresh = new ArrayList<>();
            for (V2TIMMessage m : list) {
                if (m.seq <= lastSeq) continue;
                lastSeq = m.seq;
                if (sentIDs.remove(m.msgID)) continue;
                fresh.add(m);
            }
            if (!fresh.isEmpty()) main.post(() -> deliver(fresh));
        } catch (Exception e) {
            // server not reachable this round: the next poll asks again from the same seq
        }
    }

    private void deliver(List<V2TIMMessage> list) {
        for (V2TIMMessage m : list) {
            for (V2TIMAdvancedMsgListener l : advancedListeners) l.onRecvNewMessage(m);
            for (V2TIMSimpleMsgListener l : simpleListeners) deliverSimple(l, m);
        }
        conversationsChanged();
    }

    /** Tells the conversation listeners the conversations as the server holds them now. */
    private void conversationsChanged() {
        if (!conversationListeners.isEmpty()) {
            conversations(new V2TIMValueCallback<List<V2TIMConversation>>() {
                @Override
                public void onSuccess(List<V2TIMConversation> all) {
                    long total = 0;
                    for (V2TIMConversation c : all) total += c.unreadCount;
                    // Each listener gets the whole filtered list in onConversationChanged, where
                    // the real SDK passes only the conversations that changed; the total is their
                    // unreadCount summed, so 2 and 3 give 5.
                    for (V2TIMConversationListener l : conversationListeners) {
                        l.onConversationChanged(all);
                        l.onTotalUnreadMessageCountChanged(total);
                    }
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
    }

    private static void deliverSimple(V2TIMSimpleMsgListener l, V2TIMMessage m) {
        if (m.groupID == null) {
            V2TIMUserInfo sender = new V2TIMUserInfo();
            sender.userID = m.sender;
            sender.nickName = m.nickName;
            sender.faceUrl = m.faceUrl;
            if (m.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) l.onRecvC2CTextMessage(m.msgID, sender, m.textElem.getText());
            else if (m.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) l.onRecvC2CCustomMessage(m.msgID, sender, m.customElem.getData());
        } else {
            V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo();
            sender.userID = m.sender;
            sender.nickName = m.nickName;
            sender.faceUrl = m.faceUrl;
            if (m.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) l.onRecvGroupTextMessage(m.msgID, m.groupID, sender, m.textElem.getText());
            else if (m.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) l.onRecvGroupCustomMessage(m.msgID, m.groupID, sender, m.customElem.getData());
        }
    }

    List<V2TIMMessage> parseList(JSONArray array) {
        List<V2TIMMessage> out = new ArrayList<>();
        if (array == null) return out;
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null) out.add(remember(V2TIMMessage.fromJson(o, userID)));
        }
        return out;
    }

    /** Keeps the message for findMessages and puts back its local-only data. */
    V2TIMMessage remember(V2TIMMessage m) {
        if (m.sender != null && m.nickName != null) profiles.put(m.sender, new String[]{m.nickName, m.faceUrl});
        if (m.msgID == null || m.msgID.isEmpty()) return m;
        Object[] local = localData.get(m.msgID);
        if (local != null) {
            m.localCustomData = (String) local[0];
            m.localCustomInt = (Integer) local[1];
        }
        cache.put(m.msgID, m);
        return m;
    }

    /**
     * Names and faces come only from senders and conversations already parsed; an ID not yet seen
     * gives an info with only userID set, where the real SDK asks its server.
     */
    V2TIMUserFullInfo userInfo(String id) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.userID = id;
        String[] p = profiles.get(id);
        if (p != null) {
            info.nickName = p[0];
            info.faceUrl = p[1];
        }
        return info;
    }

    void saveLocal(V2TIMMessage m) {
        if (m.msgID != null && !m.msgID.isEmpty()) localData.put(m.msgID, new Object[]{m.localCustomData, m.localCustomInt});
    }

    String send(V2TIMMessage msg, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> cb) {
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
        msg.self = true;
        msg.sender = userID;
        msg.userID = groupID == null || groupID.isEmpty() ? receiver : null;
        msg.groupID = groupID == null || groupID.isEmpty() ? null : groupID;
        msg.timestamp = System.currentTimeMillis() / 1000;
        if (msg.msgID == null || msg.msgID.isEmpty()) msg.msgID = "local-" + System.nanoTime();
        async(() -> {
            try {
                requireLogin();
                JSONObject body = msg.toSendJson();
                if (msg.soundElem != null) body.put("data", upload(msg.soundElem.getPath()));
                if (msg.imageElem != null) body.put("data", upload(msg.imageElem.getPath()));
                body.put("userSig", userSig);
                body.put("to", msg.userID == null ? JSONObject.NULL : msg.userID);
                body.put("groupID", msg.groupID == null ? JSONObject.NULL : msg.groupID);
                JSONObject stored = checked(post("/imsdk/send", body)).optJSONObject("message");
                if (stored != null) {
                    V2TIMMessage s = V2TIMMessage.fromJson(stored, userID);
                    sentIDs.add(s.msgID);
                    msg.msgID = s.msgID;
                    msg.seq = s.seq;
                    msg.timestamp = s.timestamp;
                    msg.nickName = s.nickName;
                    msg.faceUrl = s.faceUrl;
                }
                msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
                saveLocal(msg);
                remember(msg);
                return msg;
            } catch (Exception e) {
                msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                throw e;
            }
        }, cb);
        // In the common case this returns before the IO thread has sent anything, so it is the
        // caller's or a local- ID; once the server accepts the message, msg.msgID becomes the
        // server's ID, unlike the real SDK, where the returned ID stays the message's ID.
        return msg.msgID;
    }

    /** Puts a file of this device on the stub server, as the COS stand-in does (PUT /upload/im/...), and returns its address there; a path that is no file is kept. */
    String upload(String path) throws IOException {
        java.io.File file = new java.io.File(path == null ? "" : path);
        if (!file.isFile()) return path;
        String key = "im/" + userID + "/" + System.currentTimeMillis() + "-" + file.getName();
        HttpURLConnection conn = (HttpURLConnection) new URL(base() + "/upload/" + key).openConnection();
        try {
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                java.nio.file.Files.copy(file.toPath(), out);
            }
            if (conn.getResponseCode() != 200) throw new IOException("upload HTTP " + conn.getResponseCode());
        } finally {
            conn.disconnect();
        }
        return base() + "/files/" + key;
    }

    void history(String peer, String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> cb) {
        async(() -> {
            requireLogin();
            JSONObject body = signed()
                    .put("peer", peer == null ? JSONObject.NULL : peer)
                    .put("groupID", groupID == null ? JSONObject.NULL : groupID)
                    .put("count", count)
                    .put("beforeSeq", lastMsg == null ? 0 : lastMsg.seq);
            return parseList(checked(post("/imsdk/history", body)).optJSONArray("messages"));
        }, cb);
    }

    /**
     * No conversation or unread-count callback follows a successful markRead here, unlike the real
     * SDK, so listeners see the new counts only after the next delivered message or delete.
     */
    void markRead(String peer, String groupID, V2TIMCallback cb) {
        async(() -> {
            requireLogin();
            JSONObject body = signed();
            if (groupID != null) body.put("groupID", groupID);
            else body.put("peer", peer);
            checked(post("/imsdk/read", body));
            return (Void) null;
        }, wrap(cb));
    }

    /**
     * Revoking only drops the message from this client's cache; nothing in this client calls
     * onRecvMessageRevoked, so the peer's listeners, unlike in the real SDK, are not told.
     */
    void revoke(V2TIMMessage msg, V2TIMCallback cb) {
        async(() -> {
            requireLogin();
            checked(post("/imsdk/revoke", signed().put("msgID", msg.msgID)));
            cache.remove(msg.msgID);
            return (Void) null;
        }, wrap(cb));
    }

    /** Deletes the messages from this user's copy of their chats on the server (the peer keeps them). */
    void delete(List<V2TIMMessage> messages, V2TIMCallback cb) {
        async(() -> {
            requireLogin();
            JSONArray ids = new JSONArray();
            for (V2TIMMessage m : messages) ids.put(m.msgID);
            checked(post("/imsdk/delete", signed().put("msgIDs", ids)));
            for (V2TIMMessage m : messages) cache.remove(m.msgID);
            main.post(this::conversationsChanged);
            return (Void) null;
        }, wrap(cb));
    }

    void joinGroup(String groupID, V2TIMCallback cb) {
        async(() -> {
            requireLogin();
            checked(post("/imsdk/join", signed().put("groupID", groupID)));
            return (Void) null;
        }, wrap(cb));
    }

    List<V2TIMMessage> find(List<String> ids) {
        List<V2TIMMessage> out = new ArrayList<>();
        if (ids == null) return out;
        for (String id : ids) {
            V2TIMMessage m = cache.get(id);
            if (m != null) out.add(m);
        }
        return out;
    }
    //</editor-fold>

    //<editor-fold desc="conversations">
    void conversations(V2TIMValueCallback<List<V2TIMConversation>> cb) {
        async(() -> {
            requireLogin();
            JSONArray array = checked(post("/imsdk/conversations", signed())).optJSONArray("conversations");
            List<V2TIMConversation> out = new ArrayList<>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.optJSONObject(i);
                    if (o == null) continue;
                    V2TIMConversation c = fromJson(o);
                    // A conversation with a recorded deletion seq stays hidden until its last
                    // message has a higher seq, e.g. recorded 40 and last message 41 shows it
                    // again; the server still lists it.
                    Long deletedAt = deletedAtSeq.get(c.conversationID);
                    if (deletedAt != null && (c.lastMessage == null || c.lastMessage.seq <= deletedAt)) continue;
                    out.add(c);
                }
            }
            Collections.sort(out, (a, b) -> Long.compare(b.getOrderKey(), a.getOrderKey()));
            return out;
        }, cb);
    }

    V2TIMConversation fromJson(JSONObject o) {
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = o.optString("conversationID");
        c.type = o.optInt("type", c.conversationID.startsWith("group_") ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        c.userID = V2TIMMessage.emptyToNull(V2TIMMessage.str(o, "userID", null));
        c.groupID = V2TIMMessage.emptyToNull(V2TIMMessage.str(o, "groupID", null));
        c.showName = V2TIMMessage.str(o, "showName", null);
        c.faceUrl = V2TIMMessage.str(o, "faceUrl", null);
        if (c.userID != null && c.showName != null) profiles.put(c.userID, new String[]{c.showName, c.faceUrl});
        c.unreadCount = o.optInt("unreadCount");
        JSONObject last = o.optJSONObject("lastMessage");
        if (last != null) c.lastMessage = remember(V2TIMMessage.fromJson(last, userID));
        applyLocal(c);
        return c;
    }

    V2TIMConversation emptyConversation(String conversationID) {
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = conversationID;
        boolean group = conversationID.startsWith("group_");
        c.type = group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
        String id = conversationID.substring(conversationID.indexOf('_') + 1);
        if (group) c.groupID = id;
        else c.userID = id;
        applyLocal(c);
        return c;
    }

    private void applyLocal(V2TIMConversation c) {
        c.draftText = drafts.get(c.conversationID);
        Long t = draftTimes.get(c.conversationID);
        c.draftTimestamp = t == null ? 0 : t;
        c.pinned = pinned.contains(c.conversationID);
        Integer opt = c.groupID == null ? null : recvOpts.get(c.groupID);
        c.recvOpt = opt == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : opt;
    }
    //</editor-fold>
}
