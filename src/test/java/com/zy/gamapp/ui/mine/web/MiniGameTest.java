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
 * Issue 23/34 N1: 阿明 has invited family F1 to 五子棋 (live 427 act 1 with the family's id, as the family chat's game list
 * sends it); 小美 opens the family chat from her messages tab, taps the invite, and the game page (served) has 阿明 as
 * her partner: its 通话 calls him (im 93). Leaving the chat toasts nothing (live 427 act 3).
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
        server = StubServer.launch(23411, "game34", s);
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
        JSONObject invite = new JSONObject().put("act", 1).put("confCode", "wzq").put("id", "").put("familyId", "1").put("toUserId", "");
        assertEquals(0, StubServer.post(BASE, "/live/interface/v2/sdkData?requestId=427", "tokA", new JSONObject().put("requestParam", invite)).getInt("resultCode"));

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

        GameWebActivity web = Robolectric.buildActivity(GameWebActivity.class, game).setup().get();
        // The page loads with no 重新加载 under it.
        StubServer.await(() -> web.findViewById(R.id.frameWeb) != null);
        assertEquals(game.getStringExtra("gameUrl"), shadowOf((android.webkit.WebView) ((android.view.ViewGroup) web.findViewById(R.id.frameWeb)).getChildAt(0)).getLastLoadedUrl());
        assertFalse(web.findViewById(R.id.reloadBtn).isShown());
        Touch.tapLater(web.findViewById(R.id.tvCall));
        assertEquals(TCAudioCallActivity.class.getName(), next(web).getComponent().getClassName());
        JSONObject calls = StubServer.read(StubServer.stateFile("game34")).getJSONObject("calls");
        JSONObject call = calls.getJSONObject(calls.keys().next());
        assertEquals(10002, call.getInt("caller"));
        assertEquals(10001, call.getInt("callee"));

        ShadowToast.reset();
        chat.getOnBackPressedDispatcher().onBackPressed();
        StubServer.await(() -> false);
        assertNotEquals("游戏不存在", ShadowToast.getTextOfLatestToast());
    }
}
