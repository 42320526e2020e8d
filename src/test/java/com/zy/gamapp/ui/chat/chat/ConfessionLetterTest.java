package com.zy.gamapp.ui.chat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.ui.dynamic.MomentTopicsTest;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Job J3: 小美 sends 阿明 a confession letter (chat 6003); his chat with her shows the letter's card. */
@RunWith(RobolectricTestRunner.class)
public class ConfessionLetterTest {
    static final int PORT = 19530;
    static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:" + PORT);
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tokA", "10001").put("tokB", "10002"));
        s.put("sigs", new JSONObject().put("sigA", "10001").put("sigB", "10002"));
        File state = new File(StubServer.root(), "app/target/moment8-letter-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(PORT, state, new File(StubServer.root(), "app/target/moment8-letter-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void letterShowsInTheChat() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/chat/interface/v2/sdkData?requestId=6003").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer tokB");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().put("sendIM", new JSONObject().put("toUserId", 10001).put("giftId", 3)
                    .put("giftNumber", 1).put("content", "第一次见你\n就心动了")).toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(0, new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getInt("resultCode"));

        UserInfo.getInstance().setUserId("10001");
        UserInfo.getInstance().setUserSig("sigA");
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setGender("man");
        String[] im = new String[1];
        V2TIMManager.getInstance().login("10001", "sigA", new V2TIMCallback() {
            @Override public void onSuccess() { im[0] = "ok"; }
            @Override public void onError(int code, String desc) { im[0] = desc; }
        });
        StubServer.await(() -> im[0] != null);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.startChat(from, 1, "10002", "小美", "");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(from).getNextStartedActivity()).setup().visible().get();
        assertNotNull(MomentTopicsTest.await(chat, "第一次见你就心动了"));
        assertNotNull(MomentTopicsTest.await(chat, "收到一封她的“告白情书”"));
    }
}
