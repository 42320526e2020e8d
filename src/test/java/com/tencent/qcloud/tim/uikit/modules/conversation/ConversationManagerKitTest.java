/*
 * Checks one-to-one chat between users 10001 and 10002 against a local stub server whose state
 * gives every user zero coins. The test logs in as 10001 and points C2CChatManagerKit at a chat
 * with 10002. It sends six texts: five succeed and the sixth is refused with 120006. It then ends
 * that chat, logs in as 10002, loads the conversation list and checks that the entry for 10001
 * holds the five delivered messages as unread, with the fifth as its last message. login and send
 * block through await, which runs main-looper callbacks while polling.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import com.zy.gamapp.StubServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Messaging between two users through the IM stand-in and stubs/server: what A sends in a chat
 * shows in B's conversation list, and once A's free messages are used up (and A has no coins) the
 * server refuses the message with 120006.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationManagerKitTest {
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // two users of the demo state, no coins, with their IM sigs
        JSONObject state = StubServer.demoState();
        JSONObject users = state.getJSONObject("users");
        // Every user in the demo state gets diamond 0, whatever it held before, so the sixth
        // message cannot be paid for with coins.
        for (Iterator<String> it = users.keys(); it.hasNext(); ) {
            users.getJSONObject(it.next()).put("diamond", 0);
        }
        // sigA signs in 10001 and sigB signs in 10002; login passes these names as the sig.
        state.put("sigs", new JSONObject().put("sigA", "10001").put("sigB", "10002"));
        File stateFile = File.createTempFile("chat-state", ".json");
        Files.write(stateFile.toPath(), state.toString().getBytes(StandardCharsets.UTF_8));

        int port;
        // Port 0 makes the OS choose a free port; the socket closes before StubServer.start so the
        // server can bind that number.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        String base = "http://127.0.0.1:" + port;
        System.setProperty("yuetian.api.base", base);
        server = StubServer.start(port, stateFile, File.createTempFile("chat-server", ".log"));
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.destroy();
        }
    }

    /**
     * Up to 100 rounds of 50 ms, about 5 s. Each round idles the main looper so IM callbacks
     * posted there can fill ref.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 100 && ref.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer from the IM stand-in", ref.get());
        return ref.get();
    }

    private static void login(String userId, String sig) throws InterruptedException {
        AtomicReference<String> done = new AtomicReference<>();
        V2TIMManager.getInstance().login(userId, sig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                done.set("ok");
            }

            @Override
            public void onError(int code, String desc) {
                done.set("error " + code);
            }
        });
        assertEquals("ok", await(done));
    }

    /**
     * Returns the MessageInfo from onSuccess or the boxed errCode from onError. That is why the
     * test checks instanceof for success and compares 120006 against the result for a refusal.
     */
    private static Object send(String text) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        C2CChatManagerKit.getInstance().sendMessage(MessageInfoUtil.buildTextMessage(text), false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                result.set(data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                result.set(errCode);
            }
        });
        return await(result);
    }

    @Test
    public void messageFromAShowsInBsConversationList() throws Exception {
        login("10001", "sigA");
        ChatInfo chat = new ChatInfo();
        chat.setType(ChatInfo.TYPE_C2C);
        chat.setId("10002");
        // sendMessage takes no receiver, so the peer 10002 comes from the chat info set here,
        // which must happen before any send.
        C2CChatManagerKit.getInstance().setCurrentChatInfo(chat);
        assertTrue(send("你好，周末一起爬山吗") instanceof MessageInfo);
        // five free messages a day, then coins: A has none
        for (int i = 0; i < 4; i++) {
            // Messages two to five: i runs from 0 to 3, so the last successful text is the one
            // built with i = 3.
            assertTrue(send("第" + i + "条") instanceof MessageInfo);
        }
        // Sixth message: the 1 + 4 already sent used the five free ones, and with zero coins the
        // server refuses it.
        assertEquals(120006, send("第六条"));
        C2CChatManagerKit.getInstance().destroyChat();

        login("10002", "sigB");
        AtomicReference<Object> loaded = new AtomicReference<>();
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                loaded.set(data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                loaded.set(errCode);
            }
        });
        // The loaded value is not checked; waiting only makes sure loading finished before the UI
        // list is read.
        await(loaded);
        List<ConversationInfo> list = ConversationManagerKit.getInstance().getUiShowConversationList();
        ConversationInfo withA = null;
        for (ConversationInfo info : list) {
            // C2C conversation IDs in this list carry the c2c_ prefix before the peer's user ID.
            if ("c2c_10001".equals(info.getConversationId())) {
                withA = info;
            }
        }
        assertNotNull("B has no conversation with A: " + list, withA);
        assertEquals("10001", withA.getId());
        // Five unread: the refused sixth message never reached B, so only the five delivered ones
        // count.
        assertEquals(5, withA.getUnRead());
        // The last message is the one built with i = 3, not the refused sixth.
        assertEquals("第3条", withA.getLastMessage().getTimMessage().getTextElem().getText());
        // The total over all of B's conversations is also 5, so no other conversation in this
        // state holds unread messages.
        assertEquals(5, ConversationManagerKit.getInstance().getAllUnReadNumber());
    }
}
