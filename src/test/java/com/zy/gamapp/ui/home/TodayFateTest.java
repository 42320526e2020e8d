package com.zy.gamapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** Issue 17: a man's home shows today's fate after its other pop-ups; 一键搭讪 shows its word and greets the picks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class TodayFateTest {
    private static final int PORT = 20150;
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:" + PORT);
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("t1", "10001"));
        s.put("sigs", new JSONObject().put("s1", "10001"));
        state = new File(StubServer.root(), "app/target/lay10-fate-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(PORT, state, new File(StubServer.root(), "app/target/lay10-fate-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void theFatePopupShowsItsButtonAndGreetsThePicks() throws Exception {
        UserInfo.getInstance().setToken("t1");
        UserInfo.getInstance().setUserId("10001");
        UserInfo.getInstance().setUserSig("s1");
        UserInfo.getInstance().setAutoLogin(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        // The pop-ups come one by one, 3 s of wall time apart: the ones before today's fate are closed as a user does.
        for (int i = 0; i < 30 && (home.todayFateDialog == null || !home.todayFateDialog.isShow()); i++) {
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View top = decor.getChildAt(decor.getChildCount() - 1);
            if (top instanceof BasePopupView && top != home.todayFateDialog) {
                View close = top.findViewById(R.id.iv_close) != null ? top.findViewById(R.id.iv_close) : top.findViewById(R.id.i_know_btn);
                if (close != null) {
                    Touch.tap(close);
                } else {
                    home.getOnBackPressedDispatcher().onBackPressed();
                }
            }
        }
        TextView send = home.todayFateDialog.findViewById(R.id.tv_send_msg);
        assertEquals("一键搭讪", send.getText().toString());
        assertEquals(1, send.getLayout().getLineCount());
        Touch.tap(send);
        StubServer.await(TodayFateTest::greeted);
        assertTrue(greeted());
    }

    private static boolean greeted() {
        try {
            return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8))
                    .getJSONObject("users").getJSONObject("10001").getJSONObject("todayFate").getBoolean("done");
        } catch (Exception e) {
            return false;
        }
    }
}
