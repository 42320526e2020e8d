package com.zy.gamapp.ui.chat.chat;

import com.zy.gamapp.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One user messages the other: user A (logged in, IM too) opens the chat with user B,
 * types a text and sends it; it shows in A's message list and reaches B through the IM store; then
 * B opens the chat with A and sees it too, each list with its row drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSendTest {
    private static final String BASE = "http://127.0.0.1:18183";
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", BASE);
        File root = StubServer.root();
        File state = new File(root, "app/target/chat-send-state.json");
        state.getParentFile().mkdirs();
        // User 10004 has no coins left and has used up today's free messages.
        JSONObject s = StubServer.demoState();
        s.getJSONObject("users").getJSONObject("10004").put("diamond", 0).put("freeMsg",
                new JSONObject().put("day", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())).put("used", 99));
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(18183, state, new File(root, "app/target/chat-send-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) server.destroy();
    }

    @Test
    public void typedTextReachesTheOtherUser() throws Exception {
        JSONObject a = login("13800000001");
        JSONObject b = login("13800000002");
        ChatActivity chat = openChat(a, b);

        String text = "hi " + System.nanoTime() % 100000;
        View input = chat.chatFragment.chatLayout.getInputLayout();
        chat.chatFragment.chatLayout.getInputLayout().getInputText().setText(text);
        com.zy.gamapp.Touch.tap(input.findViewById(R.id.send_btn));
        for (int i = 0; i < 20; i++) idle();

        MessageListAdapter list = chat.chatFragment.chatLayout.mAdapter;
        MessageInfo shown = list.getItem(list.getItemCount() - 1);
        assertEquals("A's message list ends with the text", text, shown.getExtra());
        assertEquals(MessageInfo.MSG_STATUS_SEND_SUCCESS, shown.getStatus());
        JSONObject body = new JSONObject().put("userSig", b.getString("sinVal")).put("peer", a.getString("userId"));
        JSONArray got = post("/imsdk/history", body).getJSONArray("messages");
        assertTrue("B has no messages", got.length() > 0);
        assertEquals(text, got.getJSONObject(0).optString("text"));
        assertDrawn(chat, text, true);

        // B opens the chat with A: A's message comes from the IM store and is drawn in B's list.
        assertDrawn(openChat(b, a), text, false);
    }

    /** With no coins and no free message left, the server refuses the text (120006) and the chat opens the recharge prompt. */
    @Test
    public void withoutCoinsTheTextIsRefusedAndTheRechargePromptOpens() throws Exception {
        JSONObject d = login("13800000004");
        JSONObject b = login("13800000002");
        ChatActivity chat = openChat(d, b);
        com.zy.gamapp.helper.DialogHelper.getInstance().rechargeDialog = null;
        chat.chatFragment.chatLayout.getInputLayout().getInputText().setText("在吗");
        com.zy.gamapp.Touch.tap(chat.findViewById(R.id.send_btn));
        for (int i = 0; i < 30 && com.zy.gamapp.helper.DialogHelper.getInstance().rechargeDialog == null; i++) idle();
        assertTrue(com.zy.gamapp.helper.DialogHelper.getInstance().rechargeDialog.isShow());
        JSONObject body = new JSONObject().put("userSig", b.getString("sinVal")).put("peer", d.getString("userId"));
        assertEquals(0, post("/imsdk/history", body).getJSONArray("messages").length());
    }

    /** Signs [me] in (the session as PhoneLoginPresenter stores it, then IM) and opens the chat with [peer]. */
    private static ChatActivity openChat(JSONObject me, JSONObject peer) throws Exception {
        UserInfo.getInstance().setUserId(me.getString("userId"));
        UserInfo.getInstance().setUserSig(me.getString("sinVal"));
        UserInfo.getInstance().setToken(me.getString("token"));
        UserInfo.getInstance().setGender("man");
        UserInfo.getInstance().setAutoLogin(true);
        AtomicReference<String> im = new AtomicReference<>();
        V2TIMManager.getInstance().login(me.getString("userId"), me.getString("sinVal"), new V2TIMCallback() {
            @Override public void onSuccess() { im.set("ok"); }
            @Override public void onError(int code, String desc) { im.set(code + " " + desc); }
        });
        for (int i = 0; i < 50 && im.get() == null; i++) idle();
        assertEquals("ok", im.get());

        // Opened from a screen, as the profile and the conversation list do.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ChatActivity.startChat(from, 1, peer.getString("userId"), peer.getString("nickName"), ""));
        Intent intent = shadowOf(from).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        for (int i = 0; i < 10; i++) idle();
        return chat;
    }

    /**
     * The message list has room on screen for a row of it that shows [text], with the bubble on the
     * right when the message is [own] (beside the right avatar) and on the left when it is the other's.
     */
    private static void assertDrawn(ChatActivity chat, String text, boolean own) {
        ViewGroup list = chat.chatFragment.chatLayout.getMessageLayout();
        assertTrue("the message list has no height", list.getHeight() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView body = row.findViewById(R.id.msg_body_tv);
            if (body != null && text.contentEquals(body.getText())) {
                assertTrue("the row with the text is not drawn", body.isShown() && body.getHeight() > 0);
                assertTrue("the list (" + list.getHeight() + ") has no room for the row (" + row.getHeight() + ")",
                        list.getHeight() >= row.getHeight());
                // A short text's bubble lies wholly in the row's right half (own) or left half.
                View bubble = row.findViewById(R.id.msg_content_fl);
                int[] at = new int[2];
                int[] rowAt = new int[2];
                bubble.getLocationInWindow(at);
                row.getLocationInWindow(rowAt);
                int middle = rowAt[0] + row.getWidth() / 2;
                assertTrue("the bubble is on the wrong side", own ? at[0] > middle : at[0] + bubble.getWidth() < middle);
                return;
            }
        }
        throw new AssertionError("no row of the list shows " + text);
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
    }

    /** Logs a phone in as PhoneLoginPresenter does: SMS code (api 1), then phone + code (api 67). */
    private static JSONObject login(String phone) throws Exception {
        post("/interface/v2/sdkData?requestId=1", new JSONObject().put("userLogin", new JSONObject().put("phone", phone)));
        String code = new JSONObject(get("/debug/sms?phone=" + phone)).getString("code");
        JSONObject login = new JSONObject().put("phone", phone).put("verifyCode", code).put("accessToken", "");
        JSONObject reply = post("/interface/v2/sdkData?requestId=67", new JSONObject().put("userLogin", login));
        assertEquals(0, reply.getInt("resultCode"));
        return reply.getJSONObject("data");
    }

    private static JSONObject post(String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(read(c.getInputStream()));
    }

    private static String get(String path) throws Exception {
        return read(new URL(BASE + path).openStream());
    }

    private static String read(InputStream in) {
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
