package com.zy.gamapp.redpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.RedPacketMsgBody;
import com.zy.gamapp.StubServer;

import com.zy.gamapp.Touch;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Family red packets (K5) against the stub server: A sends one to the family chat, B opens it and sees the share. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:18471");
        File root = StubServer.root();
        // 10001 (owner, 500 coins) and 10002 are members of family 1, signed in through tokens.
        JSONObject s = StubServer.demoState();
        s.getJSONObject("users").getJSONObject("10001").put("familyId", 1);
        s.getJSONObject("users").getJSONObject("10002").put("familyId", 1);
        JSONObject members = new JSONObject()
                .put("10001", new JSONObject().put("position", 1).put("joinTime", 0).put("muteUntil", 0).put("exp", 0))
                .put("10002", new JSONObject().put("position", 3).put("joinTime", 0).put("muteUntil", 0).put("exp", 0));
        s.put("families", new JSONObject().put("1", new JSONObject().put("id", 1).put("groupId", "family_1")
                .put("familyName", "F1").put("ownerId", 10001).put("members", members)));
        s.put("tokens", new JSONObject().put("tokA", "10001").put("tokB", "10002"));
        state = new File(root, "app/target/red7-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(18471, state, new File(root, "app/target/red7-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static JSONObject state() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void memberOpensASentPacketAndSeesTheShare() throws Exception {
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        SendGroupRedPackageActivity send = Robolectric.buildActivity(SendGroupRedPackageActivity.class).setup().get();
        ((EditText) send.findViewById(R.id.redPacketAmount)).setText("100");
        ((EditText) send.findViewById(R.id.redPacketCount)).setText("3");
        Touch.tap(send.findViewById(R.id.redPacketSend));
        StubServer.await(send::isFinishing);
        assertEquals(400, state().getJSONObject("users").getJSONObject("10001").getInt("diamond"));

        // The family chat's message carries the packet (redPacketId), as ChatFragment reads it.
        JSONArray messages = state().getJSONArray("messages");
        JSONObject msg = messages.getJSONObject(messages.length() - 1);
        assertEquals("family_1", msg.getString("groupID"));
        RedPacketMsgBody body = new RedPacketMsgBody();
        body.id = new JSONObject(msg.getString("data")).getInt("redPacketId");
        MessageInfo info = new MessageInfo();
        info.body = body;

        UserInfo.getInstance().setToken("tokB");
        UserInfo.getInstance().setUserId("10002");
        SendGroupRedPackageActivity host = Robolectric.buildActivity(SendGroupRedPackageActivity.class).setup().get();
        RedPacketStatusDialog dialog = new RedPacketStatusDialog(host, info);
        dialog.show();
        StubServer.await(dialog::isShowing);
        Touch.tap(dialog.findViewById(R.id.redPacketOpen));
        StubServer.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertNotNull(detail);

        JSONObject packet = state().getJSONObject("families").getJSONObject("1").getJSONArray("redPackets").getJSONObject(0);
        JSONObject record = packet.getJSONArray("records").getJSONObject(0);
        assertEquals(10002, record.getInt("userId"));
        String share = String.valueOf(record.getInt("amount"));
        RedPacketDetailActivity activity = Robolectric.buildActivity(RedPacketDetailActivity.class, detail).setup().get();
        StubServer.await(() -> {
            TextView stats = activity.findViewById(R.id.statisticsTV);
            return stats != null && stats.getText().toString().startsWith("已领取1/3个");
        });
        assertEquals(share, ((TextView) activity.findViewById(R.id.money)).getText().toString());
        assertEquals("已领取1/3个，总共" + share + "/100绵币", ((TextView) activity.findViewById(R.id.statisticsTV)).getText().toString());
    }
}
