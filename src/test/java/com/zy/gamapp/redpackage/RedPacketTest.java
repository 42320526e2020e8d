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
 * Family red packets and airdrops against the stub server: A taps the family chat's 红包 (a family of five) and
 * sends a packet (live 247) from the screen it opens, and an airdrop (live 230) to the family chat; B opens the chat (the airdrop's card shows), taps the packet's
 * row, opens it and sees the share; B taps the airdrop's card and claims a gift (live 279), then sends an
 * airdrop of B's own from the chat's airdrop dialog (both gifts of 大空投 show; its card shows in B's open chat,
 * once); B, who took the packet, opens the chat again and is sent neither to the packet's pop-up nor to its detail
 * page; B sends a packet from his chat's 红包, whose card shows in his open chat once. C, in a family of two, taps
 * his family chat's 红包 and is told once that packets open at five members; no send screen opens.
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
        // Family 1 has five members: 10001 (owner), 10002 (500 coins) and three more (10005-10007, like 10004); family 2
        // has two: 10003 (owner) and 10004. 10002, 10001 and 10003 sign in through tokens.
        JSONObject s = StubServer.demoState();
        JSONObject users = s.getJSONObject("users");
        for (int id = 10005; id <= 10007; id++) {
            users.put(String.valueOf(id), new JSONObject(users.getJSONObject("10004").toString()).put("userId", id)
                    .put("nickName", "族员" + id).put("phone", "1380000" + (id - 10000)));
        }
        users.getJSONObject("10002").put("diamond", 500);
        for (String id : new String[] {"10002", "10003"}) users.getJSONObject(id).put("realNameAuth", 2).put("realityAuth", 2);
        s.put("families", new JSONObject().put("1", family(1, 10001, "10001", "10002", "10005", "10006", "10007"))
                .put("2", family(2, 10003, "10003", "10004")));
        for (String id : new String[] {"10001", "10002", "10005", "10006", "10007"}) users.getJSONObject(id).put("familyId", 1);
        for (String id : new String[] {"10003", "10004"}) users.getJSONObject(id).put("familyId", 2);
        s.put("groups", new JSONObject()
                .put("@TGS#_1", new JSONObject().put("groupID", "@TGS#_1").put("name", "F1")
                        .put("members", new JSONArray().put("10001").put("10002").put("10005").put("10006").put("10007")))
                .put("@TGS#_2", new JSONObject().put("groupID", "@TGS#_2").put("name", "F2")
                        .put("members", new JSONArray().put("10003").put("10004"))));
        s.put("tokens", new JSONObject().put("tokA", "10002").put("tokB", "10001").put("tokC", "10003"));
        s.put("sigs", new JSONObject().put("sigA", "10002").put("sigB", "10001").put("sigC", "10003"));
        state = new File(root, "app/target/red-packet-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(23301, state, new File(root, "app/target/red-packet-server.log"));
    }

    /** Family id (group @TGS#_id, named Fid) of the owner and the members, the first being the owner. */
    private static JSONObject family(int id, int owner, String... ids) throws Exception {
        JSONObject members = new JSONObject();
        for (String m : ids) {
            members.put(m, new JSONObject().put("position", m.equals(String.valueOf(owner)) ? 1 : 3).put("joinTime", 0)
                    .put("muteUntil", 0).put("exp", 0));
        }
        return new JSONObject().put("id", id).put("groupId", "@TGS#_" + id)
                .put("familyName", "F" + id).put("coverImage", "").put("ownerId", owner).put("members", members).put("time", 0)
                .put("exp", 0).put("weekExp", 0).put("settings", new JSONObject().put("applyHallOff", 0).put("giftHallOff", 0)
                        .put("tailLight", 0).put("tailLightId", 0).put("applyByFamily", 1))
                .put("applies", new JSONArray()).put("blacklist", new JSONArray()).put("records", new JSONArray())
                .put("recruits", new JSONArray()).put("airdrops", new JSONArray());
    }

    /** Signs the user in (token, IM) and opens the family chat of the group as its messages row does. */
    private static GroupChatActivity openFamilyChat(String token, String userId, String sig, String groupId, String name) {
        UserInfo.getInstance().setToken(token);
        UserInfo.getInstance().setUserId(userId);
        UserInfo.getInstance().setUserSig(sig);
        // real-name verified, as the sign-in's token check (CheckTokenCallback) stores it for a verified user
        com.blankj.utilcode.util.SPUtils.getInstance().put("sp_is_real_name", true);
        V2TIMManager.getInstance().login(userId, sig, null);
        StubServer.await(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED
                && userId.equals(V2TIMManager.getInstance().getLoginUser()));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ChatActivity.startChat(from, 2, groupId, name, ""));
        return Robolectric.buildActivity(GroupChatActivity.class, shadowOf(from).getNextStartedActivity()).setup().visible().get();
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
            return new String(Files.readAllBytes(new File(StubServer.root(), "app/target/red-packet-server.log").toPath()),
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
        // A taps the family chat's 红包 (a family of five): the send screen opens for the chat's group.
        GroupChatActivity chatA = openFamilyChat("tokA", "10002", "sigA", "@TGS#_1", "F1");
        Touch.tap(chatA.findViewById(R.id.redPacketIv));
        Intent toSend = Touch.next(chatA);
        assertEquals(SendGroupRedPackageActivity.class.getName(), toSend.getComponent().getClassName());
        assertEquals("@TGS#_1", toSend.getStringExtra("param_gid"));
        SendGroupRedPackageActivity send = (SendGroupRedPackageActivity) Touch.start(toSend);
        ((EditText) send.findViewById(R.id.redPacketAmount)).setText("100");
        ((EditText) send.findViewById(R.id.redPacketCount)).setText("3");
        Touch.tap(send.findViewById(R.id.redPacketSend));
        StubServer.await(send::isFinishing);
        assertEquals(400, state().getJSONObject("users").getJSONObject("10002").getInt("diamond"));
        chatA.getOnBackPressedDispatcher().onBackPressed(); // A leaves the chat
        assertEquals(0, StubServer.post(BASE, "/live/interface/v2/sdkData?requestId=230", "tokA",
                new JSONObject().put("familyId", 1).put("airDropId", "1")).getInt("resultCode"));

        // B opens the family chat: the airdrop's card and the packet's row show; a tap on the row opens the packet.
        UserInfo.getInstance().setGender("man");
        GroupChatActivity chat = openFamilyChat("tokB", "10001", "sigB", "@TGS#_1", "F1");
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

        // B sends a packet of his own from his chat's 红包: its card shows in his open chat, once, and his airdrop's card is
        // still there once.
        Touch.tap(again.findViewById(R.id.redPacketIv));
        SendGroupRedPackageActivity mine = (SendGroupRedPackageActivity) Touch.start(Touch.next(again));
        ((EditText) mine.findViewById(R.id.redPacketAmount)).setText("10");
        ((EditText) mine.findViewById(R.id.redPacketCount)).setText("2");
        ((EditText) mine.findViewById(R.id.redPacketWords)).setText("阿明的红包");
        Touch.tap(mine.findViewById(R.id.redPacketSend));
        StubServer.await(mine::isFinishing);
        Touch.shown(again.getWindow().getDecorView(), "阿明的红包");
        assertEquals(1, count(again.getWindow().getDecorView(), "阿明的红包"));
        assertEquals(1, count(again.getWindow().getDecorView(), "我召唤了福袋"));

        // C's family has two members: his chat's 红包 is refused once with the rule's words; no send screen opens and
        // nothing is charged.
        ((GroupChatActivity) again).getOnBackPressedDispatcher().onBackPressed();
        int coinsC = state().getJSONObject("users").getJSONObject("10003").getInt("diamond");
        // C accepted the owner's protocol before, so its sheet doesn't come up over his chat
        com.blankj.utilcode.util.SPUtils.getInstance("10003").put("sp_owner_acceopt_family_protocol_familyid_2", true);
        GroupChatActivity small = openFamilyChat("tokC", "10003", "sigC", "@TGS#_2", "F2");
        Touch.shown(small.getWindow().getDecorView(), "开派对"); // the family's task bar: its answers are in
        ShadowToast.reset();
        Touch.tap(small.findViewById(R.id.redPacketIv));
        assertEquals("红包功能于家族人数大于5时开放", toast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull("no send screen", shadowOf(small).peekNextStartedActivity());
        assertFalse(state().getJSONObject("families").getJSONObject("2").has("redPackets"));
        assertEquals(coinsC, state().getJSONObject("users").getJSONObject("10003").getInt("diamond"));
    }

    /** How many shown views under root read text. */
    private static int count(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (int) found.stream().filter(View::isShown).count();
    }
}
