/*
 * Seeds a stub server's JSON state so user 10001 holds 2000 diamonds and a closeness value with
 * 10002, then drives the real activities against it. The profile opens the guard dialog, the
 * confirm charges the 30-day tier, the profile then shows the couple row, and the guard list leads
 * to the memorial days. Assertions read the server's state file back through stored() rather than
 * the UI. Each UI step waits through StubServer.await because the screens fill in from the server
 * asynchronously.
 */
package com.zy.gamapp.ui.home.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.dynamic.MomentTopicsTest;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** 阿明 guards 小美 for the tier the dialog offers (im 80, 75); the guard list opens their memorial days (im 82, 76). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class GuardTest {
    /**
     * Must match the address put in yuetian.api.base, and it differs from every other port used by
     * the test classes here.
     */
    static final int PORT = 19510;
    /**
     * Written with the seed before the server starts, then re-read by stored() to see what the
     * server saved.
     */
    static File state;
    static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:" + PORT);
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tokA", "10001"));
        // The seed balance: the 1314 tier leaves 2000 − 1314 = 686, the figure the test waits for
        // after the confirm.
        s.getJSONObject("users").getJSONObject("10001").put("diamond", 2000);
        // Closeness 6 for the pair keyed by both ids, above the 5.20 the test's own comment names
        // for offering 成为守护.
        s.put("closeNum", new JSONObject().put("10001_10002", 6));
        state = new File(StubServer.root(), "app/target/guard-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(PORT, state, new File(StubServer.root(), "app/target/guard-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void guardThenMemorialDays() throws Exception {
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        UserInfo.getInstance().setGender("man");
        // Close enough (5.20), 小美's profile offers 成为守护, which opens the guard dialog.
        NewUserDetailActivity.launchFromOther(RuntimeEnvironment.getApplication(), 10002);
        // Under Robolectric, launchFromOther only records an intent; the test takes that intent
        // and builds the activity from it.
        NewUserDetailActivity host = Robolectric.buildActivity(NewUserDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        StubServer.await(() -> host.findViewById(com.cy.yuetian.R.id.be_couple_iv).isShown());
        Touch.tap(host.findViewById(com.cy.yuetian.R.id.be_couple_iv));
        android.view.ViewGroup decor = (android.view.ViewGroup) host.getWindow().getDecorView();
        // The dialog is added as a view on the window's decor, so the newest child is taken as the
        // guard dialog.
        GuardApplyDialog dialog = (GuardApplyDialog) decor.getChildAt(decor.getChildCount() - 1);
        // Waits for the adapter to hold both tiers before any text is read.
        StubServer.await(() -> dialog.moneyAdapter != null && dialog.moneyAdapter.getData().size() == 2);
        assertNotNull(MomentTopicsTest.await(() -> dialog.getRootView(), "守护她30天"));
        // Expects a day count, a line break and a decimal value, for example 相恋3天, a line break,
        // then 5.2心动值.
        assertTrue(dialog.loveInfoText.getText().toString().matches("相恋\\d+天\n[\\d.]+心动值"));

        // The 30-day tier is preselected; its price and days are what the confirm names and im 75 charges.
        Touch.tap(dialog.guardButton);
        android.view.View confirm = MomentTopicsTest.await(host, "确认花费1314绵币守护她30天？");
        Touch.tap(((android.view.View) confirm.getParent()).findViewById(com.cy.yuetian.R.id.tv_confirm));
        // Polls the state file until the server has deducted the 1314.
        StubServer.await(() -> stored().optJSONObject("users").optJSONObject("10001").optInt("diamond") == 686);
        assertEquals(686, stored().getJSONObject("users").getJSONObject("10001").getInt("diamond"));
        // guards[0].toUserId minus 10000 must be 2, so the guard names 10002.
        assertEquals(2, stored().getJSONArray("guards").getJSONObject(0).getInt("toUserId") - 10000);
        // Guarded now, her profile shows the couple row in place of 成为守护; a tap opens the guard pop-up again.
        NewUserDetailActivity.launchFromOther(RuntimeEnvironment.getApplication(), 10002);
        NewUserDetailActivity again = Robolectric.buildActivity(NewUserDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        StubServer.await(() -> again.findViewById(com.cy.yuetian.R.id.couple_rl).isShown());
        Touch.tap(again.findViewById(com.cy.yuetian.R.id.couple_rl));
        android.view.ViewGroup top = (android.view.ViewGroup) again.getWindow().getDecorView();
        // The second dialog attaches only after the tap's work runs, so the test waits for it to
        // be topmost before asserting.
        StubServer.await(() -> top.getChildAt(top.getChildCount() - 1) instanceof GuardApplyDialog);
        assertTrue(top.getChildAt(top.getChildCount() - 1) instanceof GuardApplyDialog);

        GuardListActivity list = Robolectric.buildActivity(GuardListActivity.class).setup().visible().get();
        Touch.tap(MomentTopicsTest.await(list, "小美"));
        Intent next = shadowOf(list).getNextStartedActivity();
        // The list passes the guarded user's id as a String extra, and the memorial page is built
        // from that intent.
        assertEquals("10002", next.getStringExtra("targetUserId"));
        MemorialDayActivity days = Robolectric.buildActivity(MemorialDayActivity.class, next).setup().visible().get();
        assertNotNull(MomentTopicsTest.await(days, "我们已经相恋1天"));
    }

    /**
     * Reads the whole state file on every call and wraps checked exceptions, so it can sit inside
     * await's lambdas.
     */
    static JSONObject stored() {
        try {
            return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
