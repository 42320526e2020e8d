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

/** Issue 20 (B1, B4, A6): the home's announcement (api 87), today's fate (chat 53), the nearby tab's location (api 170); binding another phone. */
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
        // Signed in today already, so the sign-in pop-up (the rewards' job) stays away.
        s.getJSONObject("users").getJSONObject("10001").put("signIn", new JSONObject().put("days", 1)
                .put("last", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())).put("claimed", new JSONArray().put(1)));
        s.put("announcements", new JSONArray().put(new JSONObject().put("id", 7).put("title", "新版公告")
                .put("content", "欢迎").put("popupPositions", ",1,").put("popupFreq", 1)));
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
    public void homeShowsTheAnnouncementAndTodaysFateGreetsTheChosenOne() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        HomeActivity home = (HomeActivity) start(next(splash));
        View decor = home.getWindow().getDecorView();
        // The pop-ups come one at a time: the announcement (B1) and today's fate (B4).
        await(() -> shown(decor, R.id.tv_announcement_title) != null || home.todayFateDialog != null && home.todayFateDialog.isShow());
        boolean announcementFirst = shown(decor, R.id.tv_announcement_title) != null;
        if (announcementFirst) {
            closeAnnouncement(decor);
        }
        // B4: today's fate: with nobody chosen it asks for someone; one chosen gets the greeting.
        await(() -> home.todayFateDialog != null && home.todayFateDialog.isShow());
        ViewGroup list = home.todayFateDialog.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() > 1);
        for (int i = 0; i < list.getChildCount(); i++) {
            Touch.tap(list.getChildAt(i));
        }
        View send = home.todayFateDialog.findViewById(R.id.tv_send_msg);
        Touch.tap(send);
        assertEquals("请选择搭讪对象~", ShadowToast.getTextOfLatestToast());
        Touch.tap(list.getChildAt(1));
        String chosen = home.todayFateDialog.fates.get(1).getUserId();
        Thread.sleep(600);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Touch.tap(send);
        await(() -> me().optJSONObject("todayFate") != null && me().optJSONObject("todayFate").optBoolean("done"));
        JSONArray greeted = me().getJSONArray("helloSent");
        assertEquals(1, greeted.length());
        assertEquals(chosen, greeted.get(0).toString());
        if (!announcementFirst) {
            closeAnnouncement(decor);
        }
    }

    /** B1: the home's announcement shows, is reported as seen (api 87) and closes. */
    private static void closeAnnouncement(View decor) throws Exception {
        await(() -> shown(decor, R.id.tv_announcement_title) != null);
        assertEquals("新版公告", ((TextView) shown(decor, R.id.tv_announcement_title)).getText().toString());
        await(() -> me().optJSONArray("noticesSeen") != null);
        assertEquals(7, me().getJSONArray("noticesSeen").getInt(0));
        Touch.tap(shown(decor, R.id.iv_close));
    }

    @Test
    public void allowingLocationOnTheNearbyTabReportsThePosition() throws Exception {
        android.location.LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class);
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        // The user agreed to the privacy policy, which the location SDK asks for.
        com.tencent.map.geolocation.TencentLocationManager.setUserAgreePrivacy(true);
        HomeActivity home = (HomeActivity) start(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        View decor = home.getWindow().getDecorView();
        View tabs = home.findViewById(R.id.tabLayout);
        await(() -> text(tabs, "附近") != null);
        Touch.tap((View) text(tabs, "附近").getParent());
        await(() -> shown(decor, R.id.permission_btn0) != null);
        Touch.tap(shown(decor, R.id.permission_btn0));
        // The system prompt is answered "allow".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils2.LOCATION_PERMISSIONS);
        Touch.tap(shown(decor, R.id.tvConfirm));
        await(() -> me().optDouble("latitude", 0) == 30.25);
        assertEquals(120.16, me().getDouble("longitude"), 1e-9);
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
