package com.zy.gamapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.login.splash.SplashActivity;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamapp.ui.mine.bindphone.BindPhoneActivity;
import com.zy.gamapp.ui.mine.bindphone.BindPhoneFragment;
import com.zy.gamapp.ui.mine.bindphone.ChangeBindPhoneFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Issue 20 (A6): changing the bound phone opens the bind page, which checks the number and binds a new one. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private static final int PORT = 19002;
    private static final String BASE = "http://127.0.0.1:" + PORT;
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", BASE);
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tok10001", "10001"));
        s.put("sigs", new JSONObject().put("sig10001", "10001"));
        state = new File(StubServer.root(), "app/target/home8-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(PORT, state, new File(StubServer.root(), "app/target/home8-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void signIn() {
        UserInfo.getInstance().setToken("tok10001");
        UserInfo.getInstance().setUserId("10001");
        UserInfo.getInstance().setUserSig("sig10001");
        UserInfo.getInstance().setPhone("13800000001");
        UserInfo.getInstance().setAutoLogin(true);
    }

    @Test
    public void changeBindPhoneOpensTheBindPageAndBindsANewNumber() throws Exception {
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        Touch.tap(bind.findViewById(R.id.change_bind_btn));
        Fragment bindPage = null;
        for (Fragment f : bind.getSupportFragmentManager().getFragments()) {
            assertEquals(f instanceof BindPhoneFragment, f.isVisible());
            bindPage = f instanceof BindPhoneFragment ? f : bindPage;
        }
        assertNotNull(bindPage);
        Touch.tap(bind.findViewById(R.id.obtain_code_btn));
        assertNotNull(text(ShadowToast.getLatestToast().getView(), "请输入手机号码"));
        ((TextView) bind.findViewById(R.id.inputPhoneEt)).setText("13900000082");
        Touch.tap(bind.findViewById(R.id.obtain_code_btn));
        String[] code = new String[1];
        await(() -> (code[0] = get("/debug/sms?phone=13900000082")) != null);
        // The fourth digit submits the code.
        ((TextView) bind.findViewById(R.id.inputCodeEt)).setText(new JSONObject(code[0]).getString("code"));
        await(bind::isFinishing);
        assertEquals("13900000082", me().getString("phone"));
    }

    private static JSONObject me() {
        try {
            return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8))
                    .getJSONObject("users").getJSONObject("10001");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void await(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View text(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = text(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Intent next(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String get(String path) {
        try {
            return new String(new URL(BASE + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
