package com.zy.gamapp.redpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.chat.chat.GroupChatActivity;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.login.splash.SplashActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Family red packets and airdrops (K5) against the stub server: A sends a packet (live 247) and an
 * airdrop (live 230) to the family chat; B opens the chat (the airdrop's card shows), taps the packet's
 * row, opens it and sees the share; B taps the airdrop's card and claims a gift (live 279), then sends an
 * airdrop of B's own from the chat's airdrop dialog (both gifts of 大空投 show; its card shows in B's open chat,
 * once); B, who took the packet, opens the chat again and is sent neither to the packet's pop-up nor to its detail
 * page (K3); B sends a packet, whose card shows in his open chat once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen
public class RedPacketTest {
    private static final String BASE = "http://127.0.0.1:23301";
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", BASE);
        File root = StubServer.root();
        // 10001 (owner) and 10002 (500 coins) are members of family 1, signed in through tokens.
        JSONObject s = StubServer.demoState();
        s.getJSONObject("users").getJSONObject("10001").put("familyId", 1);
        s.getJSONObject("users").getJSONObject("10002").put("familyId", 1).put("diamond", 500);
        JSONObject members = new JSONObject()
                .put("10001", new JSONObject().put("position", 1).put("joinTime", 0).put("muteUntil", 0).put("exp", 0))
                .put("10002", new JSONObject().put("position", 3).put("joinTime", 0).put("muteUntil", 0).put("exp", 0));
        s.put("families", new JSONObject().put("1", new JSONObject().put("id", 1).put("groupId", "@TGS#_1")
                .put("familyName", "F1").put("coverImage", "").put("ownerId", 10001).put("members", members).put("time", 0)
                .put("exp", 0).put("weekExp", 0).put("settings", new JSONObject().put("applyHallOff", 0).put("giftHallOff", 0)
                        .put("tailLight", 0).put("tailLightId", 0).put("applyByFamily", 1))
                .put("applies", new JSONArray()).put("blacklist", new JSONArray()).put("records", new JSONArray())
                .put("recruits", new JSONArray()).put("airdrops", new JSONArray())));
        s.put("groups", new JSONObject().put("@TGS#_1", new JSONObject().put("groupID", "@TGS#_1").put("name", "F1")
                .put("members", new JSONArray().put("10001").put("10002"))));
        s.put("tokens", new JSONObject().put("tokA", "10002").put("tokB", "10001"));
        s.put("sigs", new JSONObject().put("sigB", "10001"));
        state = new File(root, "app/target/red7-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(23301, state, new File(root, "app/target/red7-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static JSONObject state() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
    }

    /** How many packet checks (live 248) B has made. */
    private static int checks() {
        try {
            return new String(Files.readAllBytes(new File(StubServer.root(), "app/target/red7-server.log").toPath()),
                    StandardCharsets.UTF_8).split("live 248 user=10001 ", -1).length - 1;
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The latest toast's words, also when it shows them in a view of its own (blankj's ToastUtils). */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null || t.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void memberTapsTheSentPacketInTheFamilyChatAndSeesTheShare() throws Exception {
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10002");
        SendGroupRedPackageActivity send = Robolectric.buildActivity(SendGroupRedPackageActivity.class).setup().get();
        ((EditText) send.findViewById(R.id.redPacketAmount)).setText("100");
        ((EditText) send.findViewById(R.id.redPacketCount)).setText("3");
        Touch.tap(send.findViewById(R.id.redPacketSend));
        StubServer.await(send::isFinishing);
        assertEquals(400, state().getJSONObject("users").getJSONObject("10002").getInt("diamond"));
        assertEquals(0, StubServer.post(BASE, "/live/interface/v2/sdkData?requestId=230", "tokA",
                new JSONObject().put("familyId", 1).put("airDropId", "1")).getInt("resultCode"));

        // B opens the family chat: the airdrop's card and the packet's row show; a tap on the row opens the packet.
        UserInfo.getInstance().setToken("tokB");
        UserInfo.getInstance().setUserId("10001");
        UserInfo.getInstance().setUserSig("sigB");
        UserInfo.getInstance().setGender("man");
        V2TIMManager.getInstance().login("10001", "sigB", null);
        StubServer.await(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ChatActivity.startChat(from, 2, "@TGS#_1", "F1", ""));
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, shadowOf(from).getNextStartedActivity()).setup().visible().get();
        View screen = chat.getWindow().getDecorView();
        StubServer.await(() -> Touch.find(screen, "点击领取>") != null && Touch.find(screen, "恭喜发财，大吉大利") != null);
        assertNotNull("the airdrop's card", Touch.find(screen, "点击领取>"));
        assertNull("no raw word on the packet's row", Touch.find(screen, "redPacket"));
        Touch.tap(Touch.shown(screen, "恭喜发财，大吉大利"));
        StubServer.await(() -> ShadowDialog.getLatestDialog() instanceof RedPacketStatusDialog);
        RedPacketStatusDialog dialog = (RedPacketStatusDialog) ShadowDialog.getLatestDialog();
        Touch.tap(dialog.findViewById(R.id.redPacketOpen));
        StubServer.await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertNotNull(detail);

        JSONObject packet = state().getJSONObject("families").getJSONObject("1").getJSONArray("redPackets").getJSONObject(0);
        JSONObject record = packet.getJSONArray("records").getJSONObject(0);
        assertEquals(10001, record.getInt("userId"));
        String share = String.valueOf(record.getInt("amount"));
        RedPacketDetailActivity activity = Robolectric.buildActivity(RedPacketDetailActivity.class, detail).setup().get();
        StubServer.await(() -> {
            TextView stats = activity.findViewById(R.id.statisticsTV);
            return stats != null && stats.getText().toString().startsWith("已领取1/3个");
        });
        assertEquals(share, ((TextView) activity.findViewById(R.id.money)).getText().toString());
        assertEquals("已领取1/3个，总共" + share + "/100绵币", ((TextView) activity.findViewById(R.id.statisticsTV)).getText().toString());

        // B taps the airdrop's card: one of its gifts goes to B's knapsack (live 279), the card reads 已领取; a second
        // tap is refused with the server's words. The tap pays nobody.
        int coins = state().getJSONObject("users").getJSONObject("10001").getInt("diamond");
        Touch.tap(Touch.shown(screen, "点击领取>"));
        StubServer.await(() -> Touch.find(screen, "已领取") != null);
        assertNotNull("the card is claimed", Touch.find(screen, "已领取"));
        JSONObject airdrop = state().getJSONObject("families").getJSONObject("1").getJSONArray("airdrops").getJSONObject(0);
        assertEquals(10001, airdrop.getJSONArray("records").getJSONObject(0).getInt("userId"));
        assertTrue(state().getJSONObject("users").getJSONObject("10001").getJSONArray("knapsack").toString().contains("家族空投"));
        assertEquals(coins, state().getJSONObject("users").getJSONObject("10001").getInt("diamond"));
        Touch.closePopups(chat);
        Touch.tapLater(Touch.find(screen, "已领取"));
        StubServer.await(() -> "你已经领取过了".equals(toast()));
        assertEquals("你已经领取过了", toast());
        assertEquals(1, state().getJSONObject("families").getJSONObject("1").getJSONArray("airdrops").getJSONObject(0)
                .getJSONArray("records").length());

        // B's own airdrop: the chat's airdrop button opens the dialog, whose 发送空投 lies on the screen.
        Touch.tap(chat.findViewById(R.id.ivAirdrop));
        View bags = Touch.popup(chat, R.id.rcvAirdrop);
        assertNotNull("大空投's second gift shows without a swipe", Touch.shown(bags, "X3")); // after X5
        Touch.tap(Touch.popup(chat, R.id.ivSendAirdrop));
        StubServer.await(() -> StubServer.read(state).optJSONObject("families").optJSONObject("1").optJSONArray("airdrops").length() == 2);
        assertEquals(2, state().getJSONObject("families").getJSONObject("1").getJSONArray("airdrops").length());
        Touch.shown(screen, "我召唤了福袋"); // B's own card shows in his open chat, once
        assertEquals(1, count(screen, "我召唤了福袋"));

        // B, who took the packet, starts the app and opens the family chat from the messages: the chat's check (live
        // 248 with the family's id) finds no packet open to B, so neither the packet's pop-up nor its detail page opens.
        chat.finish();
        UserInfo.getInstance().setAutoLogin(true);
        HomeActivity home = (HomeActivity) Touch.start(Touch.next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        Touch.closePopups(home);
        Touch.tap(((ViewGroup) home.findViewById(R.id.ll_tabs)).getChildAt(2));
        Touch.closePopups(home);
        int checks = checks();
        Touch.tap(Touch.shown(home.findViewById(R.id.fl_content), "F1"));
        Activity again = Touch.start(Touch.next(home));
        StubServer.await(() -> checks() > checks);
        Touch.shown(again.getWindow().getDecorView(), "恭喜发财，大吉大利");
        assertNull("no detail page", shadowOf(again).peekNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog() instanceof RedPacketStatusDialog && ShadowDialog.getLatestDialog().isShowing());

        // B sends a packet of his own: its card shows in his open chat, once, and his airdrop's card is still there once.
        SendGroupRedPackageActivity mine = Robolectric.buildActivity(SendGroupRedPackageActivity.class).setup().get();
        ((EditText) mine.findViewById(R.id.redPacketAmount)).setText("10");
        ((EditText) mine.findViewById(R.id.redPacketCount)).setText("2");
        ((EditText) mine.findViewById(R.id.redPacketWords)).setText("阿明的红包");
        Touch.tap(mine.findViewById(R.id.redPacketSend));
        StubServer.await(mine::isFinishing);
        Touch.shown(again.getWindow().getDecorView(), "阿明的红包");
        assertEquals(1, count(again.getWindow().getDecorView(), "阿明的红包"));
        assertEquals(1, count(again.getWindow().getDecorView(), "我召唤了福袋"));
    }

    /** How many shown views under root read text. */
    private static int count(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (int) found.stream().filter(View::isShown).count();
    }
}
