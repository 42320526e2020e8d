package com.zy.gamapp.ui.mine.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.chat.chat.GroupChatActivity;
import com.zy.gamapp.ui.chat.videocall.TCAudioCallActivity;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.login.splash.SplashActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 阿明 opens family F1's chat from his messages tab and invites the family to 五子棋 from 更多 → 小游戏
 * (live 427 act 1 with the family's id): his own invitation shows in his open chat, once. 小美 opens the family chat
 * from her messages tab, taps the invite, and the game page (served) has 阿明 as her partner: its 通话 calls him (im 93).
 * Leaving the chat toasts nothing (live 427 act 3).
 */
@RunWith(RobolectricTestRunner.class)
public class MiniGameTest {
    private static final String BASE = "http://127.0.0.1:23411";
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tokA", "10001").put("tokB", "10002"));
        s.put("sigs", new JSONObject().put("sigA", "10001").put("sigB", "10002"));
        JSONObject members = new JSONObject();
        for (String id : new String[] {"10001", "10002"}) {
            s.getJSONObject("users").getJSONObject(id).put("familyId", 1).put("realNameAuth", 2).put("realityAuth", 2);
            members.put(id, new JSONObject().put("position", id.equals("10001") ? 1 : 3).put("joinTime", 0).put("muteUntil", 0).put("exp", 0));
        }
        s.put("families", new JSONObject().put("1", new JSONObject().put("id", 1).put("groupId", "@TGS#_1").put("familyName", "F1")
                .put("ownerId", 10001).put("members", members).put("settings", new JSONObject()).put("applies", new JSONArray())
                .put("blacklist", new JSONArray()).put("records", new JSONArray()).put("recruits", new JSONArray()).put("airdrops", new JSONArray())));
        s.put("groups", new JSONObject().put("@TGS#_1", new JSONObject().put("groupID", "@TGS#_1").put("name", "F1")
                .put("members", new JSONArray().put("10001").put("10002"))));
        // 小美's greeting puts F1 in 阿明's messages
        s.put("messages", new JSONArray().put(new JSONObject().put("msgID", "1-1").put("seq", 1).put("sender", "10002")
                .put("to", JSONObject.NULL).put("groupID", "@TGS#_1").put("timestamp", 1).put("elemType", 1).put("text", "一起玩吗")
                .put("data", JSONObject.NULL).put("desc", "").put("extension", "").put("cloudCustomData", JSONObject.NULL)));
        s.getJSONObject("seq").put("msg", 1);
        server = StubServer.launch(23411, "mini-game", s);
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static Intent next(Activity from) {
        StubServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void aFamilyMemberTakesTheInviteAndCallsTheInviter() throws Exception {
        // 阿明 invites his family from the chat's 更多 → 小游戏 → 五子棋; the list closes at once, and his card comes back to
        // his open chat from the server.
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        UserInfo.getInstance().setUserSig("sigA");
        UserInfo.getInstance().setAutoLogin(true);
        // he accepted the owner's protocol before, so its sheet doesn't come up over the chat
        com.blankj.utilcode.util.SPUtils.getInstance("10001").put("sp_owner_acceopt_family_protocol_familyid_1", true);
        HomeActivity homeA = Robolectric.buildActivity(HomeActivity.class, next(Robolectric.buildActivity(SplashActivity.class).setup().get())).setup().get();
        Touch.closePopups(homeA);
        Touch.tap(homeA.binding.llTabs.getChildAt(2));
        Touch.closePopups(homeA);
        Touch.tap(Touch.shown(homeA.findViewById(R.id.fl_content), "F1"));
        GroupChatActivity mine = Robolectric.buildActivity(GroupChatActivity.class, next(homeA)).setup().visible().get();
        View mineScreen = mine.getWindow().getDecorView();
        Touch.shown(mineScreen, "开派对");
        Touch.tap(mine.findViewById(R.id.more_btn));
        Touch.tap(Touch.shown(mineScreen, "小游戏"));
        androidx.fragment.app.DialogFragment games = (androidx.fragment.app.DialogFragment)
                mine.chatFragment.getChildFragmentManager().findFragmentByTag("GameWebListDialogFragment");
        Touch.tap(Touch.shown(games.getDialog().getWindow().getDecorView(), "五子棋"));
        Touch.shown(mineScreen, "邀请你玩五子棋");
        assertEquals(1, count(mineScreen, "邀请你玩五子棋"));
        JSONObject invite = StubServer.read(StubServer.stateFile("mini-game")).getJSONObject("gameInvites");
        assertEquals("wzq", invite.getJSONObject(invite.keys().next()).getString("code"));
        mine.getOnBackPressedDispatcher().onBackPressed();
        V2TIMManager.getInstance().logout(null);

        UserInfo.getInstance().setToken("tokB");
        UserInfo.getInstance().setUserId("10002");
        UserInfo.getInstance().setUserSig("sigB");
        UserInfo.getInstance().setAutoLogin(true);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next(Robolectric.buildActivity(SplashActivity.class).setup().get())).setup().get();
        View page = home.findViewById(R.id.fl_content);
        // The popups the home opens with are closed, then the tab is selected and the list's first-use guide closed.
        Touch.closePopups(home);
        Touch.tap(home.binding.llTabs.getChildAt(2));
        Touch.closePopups(home);
        Touch.tap(Touch.shown(page, "F1"));
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, next(home)).setup().visible().get();
        Touch.tapLater(Touch.shown(chat.getWindow().getDecorView(), "邀请你玩五子棋"));
        Intent game = next(chat);
        assertEquals(GameWebActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("10001", game.getStringExtra("toUserId"));
        try (InputStream in = new URL(game.getStringExtra("gameUrl")).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("五子棋"));
        }

        org.robolectric.android.controller.ActivityController<GameWebActivity> webScreen = Robolectric.buildActivity(GameWebActivity.class, game).setup();
        GameWebActivity web = webScreen.get();
        // The page loads with no 重新加载 under it.
        StubServer.await(() -> web.findViewById(R.id.frameWeb) != null);
        assertEquals(game.getStringExtra("gameUrl"), shadowOf((android.webkit.WebView) ((android.view.ViewGroup) web.findViewById(R.id.frameWeb)).getChildAt(0)).getLastLoadedUrl());
        assertFalse(web.findViewById(R.id.reloadBtn).isShown());
        Touch.tapLater(web.findViewById(R.id.tvCall));
        assertEquals(TCAudioCallActivity.class.getName(), next(web).getComponent().getClassName());
        JSONObject calls = StubServer.read(StubServer.stateFile("mini-game")).getJSONObject("calls");
        JSONObject call = calls.getJSONObject(calls.keys().next());
        assertEquals(10002, call.getInt("caller"));
        assertEquals(10001, call.getInt("callee"));

        // 消息 shows her conversations over the game; the sheet comes back when the screen is recreated (as on a
        // rotation), and a tap on F1 there opens its chat and closes the sheet.
        Touch.tapLater(web.findViewById(R.id.tvMessage));
        webScreen.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                webScreen.get().getSupportFragmentManager().findFragmentByTag("SimpleChatBottomSheetFragment");
        Touch.tap(Touch.shown(sheet.getDialog().getWindow().getDecorView(), "F1"));
        assertEquals(GroupChatActivity.class.getName(), next(webScreen.get()).getComponent().getClassName());
        assertFalse(sheet.isAdded());

        ShadowToast.reset();
        chat.getOnBackPressedDispatcher().onBackPressed();
        StubServer.await(() -> false);
        assertNotEquals("游戏不存在", ShadowToast.getTextOfLatestToast());
    }

    /** How many shown views under root read text. */
    private static int count(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (int) found.stream().filter(View::isShown).count();
    }
}
