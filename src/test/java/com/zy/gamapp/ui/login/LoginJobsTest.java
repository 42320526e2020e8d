package com.zy.gamapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.login.splash.SplashActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Issue 20 (A2-A5): the login screen without one-click login, WeChat without WeChat, phone login by taps, and the profile with a wrong invite code, then an avatar. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private static final int PORT = 19001;
    private static final String BASE = "http://127.0.0.1:" + PORT;
    private static final String PHONE = "13900000081";
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", BASE);
        state = new File(StubServer.root(), "app/target/login8-state.json");
        Files.write(state.toPath(), StubServer.demoState().toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(PORT, state, new File(StubServer.root(), "app/target/login8-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void newUserLogsInAndCompletesTheProfileWithAnAvatar() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        NewLoginActivity login = (NewLoginActivity) start(next(splash));
        // A2: one-click login is not available: nothing covers the screen, phone and WeChat are offered.
        ShadowLooper.idleMainLooper();
        assertFalse(login.loadingDialog.isShowing());
        Touch.tap(login.binding.cbAgree);
        // A4: no WeChat on this device: the user is told and "登录中" goes away.
        Touch.tap(login.binding.include.ivWechat);
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(login.loadingDialog.isShowing());

        // A3 by taps: the code field comes after the phone field.
        Touch.tap(login.binding.include.ivPhone);
        PhoneLoginActivity phone = (PhoneLoginActivity) start(next(login));
        assertTrue(phone.binding.edCode.getTop() > phone.binding.edPhone.getTop());
        phone.binding.edPhone.setText("139");
        Touch.tap(phone.binding.ivDeletePhone);
        assertEquals("", phone.binding.edPhone.getText().toString());
        phone.binding.edPhone.setText(PHONE);
        Touch.tap(phone.binding.btnGetCode);
        String[] code = new String[1];
        StubServer.await(() -> (code[0] = get("/debug/sms?phone=" + PHONE)) != null);
        phone.binding.edCode.setText(new JSONObject(code[0]).getString("code"));
        PerfectPersonDataActivity perfect = (PerfectPersonDataActivity) start(next(phone));

        // A5: a wrong invite code (the field shows in some channels) gets the server's 1020 and its pop-up.
        perfect.binding.getRoot().scrollTo(0, perfect.binding.llMan.getTop());
        Touch.tap(perfect.binding.llWomen);
        Touch.tap(perfect.binding.llMan);
        assertEquals(1, perfect.getGender());
        perfect.binding.edNickname.setText("八一");
        perfect.binding.edInviteCode.setText("424242");
        Touch.tap(perfect.binding.btnNext);
        StubServer.await(() -> find(perfect.getWindow().getDecorView(), "邀请码异常") != null);
        // Entering without the code registers again, now with a cropped avatar: it is uploaded and saved.
        File avatar = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        perfect.avatarFile = avatar;
        Touch.tap(find(perfect.getWindow().getDecorView(), "进入大厅"));
        assertEquals(HomeActivity.class.getName(), next(perfect).getComponent().getClassName());
        JSONObject me = null;
        JSONObject users = new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8)).getJSONObject("users");
        for (java.util.Iterator<String> ids = users.keys(); ids.hasNext(); ) {
            JSONObject u = users.getJSONObject(ids.next());
            me = PHONE.equals(u.optString("phone")) ? u : me;
        }
        assertEquals("八一", me.getString("nickName"));
        assertEquals("", me.optString("inviteCode"));
        String head = me.getString("headImgUrl");
        assertTrue(head, head.startsWith(BASE + "/files/userUpload/"));
        assertEquals(200, ((HttpURLConnection) new URL(head).openConnection()).getResponseCode());
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Intent next(Activity from) {
        StubServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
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
