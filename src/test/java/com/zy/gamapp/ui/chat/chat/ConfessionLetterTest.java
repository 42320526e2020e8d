/*
 * Seeds a stub server with tokens and IM sigs for users 10001 and 10002, then drives the chat UI
 * end to end. User 10002 sends a letter card from the chat's more panel, and the test waits until
 * the server's state file shows her diamond balance at 101. User 10001 then opens the chat with
 * her and must see the card's text and title. openChat rewrites the shared UserInfo session and IM
 * login before each launch, so the two chats are opened one after the other. stored() rereads the
 * state file that the server writes.
 */
package com.zy.gamapp.ui.chat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.cy.yuetian.R;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.dynamic.MomentTopicsTest;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** 小美 sends 阿明 a confession letter from their chat (chat 6002, 6003); his chat with her shows the letter's card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ConfessionLetterTest {
    /**
     * The system property set in startServer points the app at this port, which differs from the
     * other test classes' ports.
     */
    static final int PORT = 19530;
    static Process server;
    /**
     * Written once with the seed in startServer and reread by stored(), so the test sees what the
     * server has saved since.
     */
    static File state;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:" + PORT);
        JSONObject s = StubServer.demoState();
        // Maps the token and sig strings that letterShowsInTheChat passes to openChat onto user
        // ids, so the server accepts "tokA"/"sigA" as 10001 and "tokB"/"sigB" as 10002.
        s.put("tokens", new JSONObject().put("tokA", "10001").put("tokB", "10002"));
        s.put("sigs", new JSONObject().put("sigA", "10001").put("sigB", "10002"));
        state = new File(StubServer.root(), "app/target/confession-letter-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(PORT, state, new File(StubServer.root(), "app/target/confession-letter-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void letterShowsInTheChat() throws Exception {
        // 小美 writes to 阿明 from their chat's more panel: the 99-coin card, her own words (chat 6002, 6003).
        ChatActivity mine = openChat("10002", "sigB", "tokB", "woman", "10001", "阿明");
        Touch.tap(mine.findViewById(R.id.more_btn));
        Touch.tap(MomentTopicsTest.await(mine, "告白情书"));
        Touch.tap((View) MomentTopicsTest.await(mine, "想念").getParent());
        // The first ivSend tap comes before the content field is filled; the second, after the
        // text is set, is the one followed by the balance change.
        Touch.tap(mine.getWindow().getDecorView().findViewById(R.id.ivSend));
        ((EditText) mine.getWindow().getDecorView().findViewById(R.id.etLetterContent)).setText("第一次见你\n就心动了");
        Touch.tap(mine.getWindow().getDecorView().findViewById(R.id.ivSend));
        // Polls the saved state rather than the UI, and the assertion after it fails with the
        // stored value if the wait ends without the change.
        StubServer.await(() -> stored().optJSONObject("users").optJSONObject("10002").optInt("diamond") == 101);
        assertEquals(101, stored().getJSONObject("users").getJSONObject("10002").getInt("diamond"));

        ChatActivity chat = openChat("10001", "sigA", "tokA", "man", "10002", "小美");
        // The text was typed with a line break, but it is matched here without one, so the card
        // must show the two lines joined.
        assertNotNull(MomentTopicsTest.await(chat, "第一次见你就心动了"));
        assertNotNull(MomentTopicsTest.await(chat, "收到一封她的“告白情书”"));
    }

    /**
     * The IM callback records "ok" or the error text, and the wait only ends once either arrives.
     * No result is asserted, so a failed IM login does not stop the test here. A one-element array
     * holds the result because the anonymous callback can only capture effectively final locals.
     */
    static ChatActivity openChat(String me, String sig, String token, String gender, String peer, String name) {
        UserInfo.getInstance().setUserId(me);
        UserInfo.getInstance().setUserSig(sig);
        UserInfo.getInstance().setToken(token);
        UserInfo.getInstance().setGender(gender);
        // As signing in stores it: both passed the real-name check.
        com.blankj.utilcode.util.SPUtils.getInstance().put("sp_is_real_name", true);
        String[] im = new String[1];
        V2TIMManager.getInstance().login(me, sig, new V2TIMCallback() {
            @Override public void onSuccess() { im[0] = "ok"; }
            @Override public void onError(int code, String desc) { im[0] = desc; }
        });
        StubServer.await(() -> im[0] != null);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.startChat(from, 1, peer, name, "");
        // visible() attaches the window, so isShown checks and taps work on the chat's views.
        return Robolectric.buildActivity(ChatActivity.class, shadowOf(from).getNextStartedActivity()).setup().visible().get();
    }

    /**
     * Wraps read errors in an unchecked exception so the method can be used inside
     * StubServer.await conditions.
     */
    static JSONObject stored() {
        try {
            return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
