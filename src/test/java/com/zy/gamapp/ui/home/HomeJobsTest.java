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
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The home's start-up pop-ups, one at a time through the queue
 * (teen mode, the update, today's fate, the announcement), the IP lookup, and the nearby tab's list once location is
 * allowed; a real-name verified woman's home tiles and fate match (which ends in a call invite); binding another phone
 * from the account settings.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private static final int PORT = 23210;
    private static final String BASE = "http://127.0.0.1:" + PORT;
    private static File state;
    private static Process server;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", BASE);
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tok10001", "10001"));
        s.put("sigs", new JSONObject().put("sig10001", "10001"));
        s.getJSONObject("tokens").put("tok10002", "10002");
        s.getJSONObject("sigs").put("sig10002", "10002");
        // Both signed in today already, so the sign-in pop-up (the rewards' job) stays away.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        for (String id : new String[]{"10001", "10002"}) {
            s.getJSONObject("users").getJSONObject(id).put("signIn", new JSONObject().put("days", 1).put("last", today)
                    .put("claimed", new JSONArray().put(1)));
        }
        // 小美's real name passed review: the record the certification leaves, at status 2.
        s.getJSONObject("users").getJSONObject("10002").put("realNameAuth", 2).put("auth", new JSONObject().put("realName",
                new JSONObject().put("cardNo", "330100199001010020").put("name", "王小美").put("certifyId", "c1").put("status", 2)));
        s.put("announcements", new JSONArray().put(new JSONObject().put("id", 7).put("title", "新版公告")
                .put("content", "欢迎").put("popupPositions", ",1,").put("popupFreq", 1)));
        s.put("appUpdate", new JSONObject().put("versionCode", 99999).put("downloadUrl", BASE + "/files/app.apk")
                .put("updateContent", "修复问题").put("isLimit", 1));
        state = new File(StubServer.root(), "app/target/home-jobs-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(PORT, state, new File(StubServer.root(), "app/target/home-jobs-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void signIn() {
        // utilcode keeps the first test's Application in a static field; the match starts from its top activity.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        UserInfo.getInstance().setToken("tok10001");
        UserInfo.getInstance().setUserId("10001");
        UserInfo.getInstance().setUserSig("sig10001");
        UserInfo.getInstance().setPhone("13800000001");
        UserInfo.getInstance().setAutoLogin(true);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
    }

    @Test
    public void homePopUpsAndNearbyLocation() throws Exception {
        android.location.LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class);
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        HomeActivity home = (HomeActivity) start(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        // Teen mode, the update (取消), today's fate, whose 一键搭讪 greets the three ticked, and the announcement.
        closePopUps(decor, "TeenModePop", "BaseXpopup", "TodayFateDialog", "AnnouncementDialog");
        assertEquals(7, me("10001").getJSONArray("noticesSeen").getInt(0));
        // The IP lookup was answered (the map's shape, status 0).
        assertEquals(0, new JSONObject(com.blankj.utilcode.util.SPUtils.getInstance().getString("sp_ip_location")).getInt("status"));
        assertTrue(me("10001").getJSONObject("todayFate").getBoolean("done"));
        assertEquals(3, me("10001").getJSONArray("helloSent").length());
        // Location: the nearby tab asks for it; allowed, the position goes to the server (api 170).
        Touch.tap((View) text(home.findViewById(R.id.tabLayout), "附近").getParent());
        await(() -> frame(decor) && shown(decor, R.id.permission_btn0) != null);
        Touch.tap(shown(decor, R.id.permission_btn0));
        // The system prompt is answered "allow".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils2.LOCATION_PERMISSIONS);
        Touch.tap(shown(decor, R.id.tvConfirm));
        await(() -> me("10001").optDouble("latitude", 0) == 30.25);
        assertEquals(120.16, me("10001").getDouble("longitude"), 1e-9);
        assertTrue(com.blankj.utilcode.util.SPUtils.getInstance("10001").getBoolean("sp_has_nearby"));
        // The nearby list shows again, with the people near the new position (小美 at 1.5 km); swiped to its foot,
        // no refresh layout's own "content is empty" text shows there.
        View[] list = new View[1];
        await(() -> frame(decor) && (list[0] = shown(decor, R.id.home_rv)) != null && onScreen(list[0], "小美") != null);
        assertNotNull(onScreen(list[0], "小美"));
        // Greeted by today's fate: her row's button reads 私聊 (firstSendMsg) and opens the chat, not 搭讪 again.
        View her = onScreen(list[0], "小美");
        while (her.getParent() != list[0]) her = (View) her.getParent();
        View button = her.findViewById(R.id.ll_hi);
        assertTrue(text(button, "私聊") != null && text(button, "搭讪") == null);
        Touch.tap(button);
        assertEquals(com.zy.gamapp.ui.chat.chat.ChatActivity.class.getName(), next(home).getComponent().getClassName());
        list[0].scrollBy(0, 10000);
        frame(decor);
        assertEquals(null, text(decor, home.getString(R.string.srl_content_empty)));
    }

    @Test
    public void verifiedWomanMatchedFromTheHomeInvitesTheMatch() throws Exception {
        UserInfo.getInstance().setToken("tok10002");
        UserInfo.getInstance().setUserId("10002");
        UserInfo.getInstance().setUserSig("sig10002");
        HomeActivity home = (HomeActivity) start(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        closePopUps(decor, "TeenModePop", "BaseXpopup", "AnnouncementDialog");
        // The tiles 家族, 每日任务 and 邀请有礼 open their screens.
        String[][] tiles = {{"家族", "com.zy.gamapp.family.FamilyPlazaActivity"}, {"每日任务", "com.zy.gamapp.ui.daily.DailyTaskActivity"},
                {"邀请有礼", "com.zy.gamapp.ui.mine.invite.InviteCodeActivity"}};
        for (String[] t : tiles) {
            View[] shownTile = new View[1];
            // The banner keeps copies of its pages on both sides of the one shown: the name is looked for on the screen.
            await(() -> frame(decor) && (shownTile[0] = onScreen(home.findViewById(R.id.manTopPagerView), t[0])) != null);
            Touch.tap(shownTile[0]);
            assertEquals(t[1], next(home).getComponent().getClassName());
        }
        View[] tile = new View[1];
        await(() -> (tile[0] = text(home.findViewById(R.id.manTopPagerView), "视频速配")) != null && tile[0].getGlobalVisibleRect(new android.graphics.Rect()));
        // The camera and microphone prompt is answered "allow".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        Touch.tap(tile[0]);
        Intent match = next(home);
        assertEquals(com.zy.gamapp.ui.home.homefragment.FateMatchActivity.class.getName(), match.getComponent().getClassName());
        start(match);
        // Matched (im 60), the match event (33) reaches the home, which invites 阿明 to a video call (im 10).
        Intent call = next(home);
        assertEquals(com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(10001, me("10002").getJSONObject("fateMatch").getInt("peer"));
        JSONObject invite = state().getJSONObject("calls").getJSONObject("100001");
        assertEquals(10002, invite.getInt("caller"));
        assertEquals(10001, invite.getInt("callee"));
    }

    /**
     * Closes the pop-ups over the home as they come (the video match offer too, when a man is online), each with its
     * own button (today's fate with 一键搭讪), until
     * the ones named have been closed and none is left.
     */
    private static void closePopUps(ViewGroup decor, String... names) throws Exception {
        java.util.Set<String> closed = new java.util.HashSet<>();
        for (int i = 0; i < 300 && !(closed.containsAll(java.util.Arrays.asList(names))
                && !(decor.getChildAt(decor.getChildCount() - 1) instanceof com.lxj.xpopup.core.BasePopupView)); i++) {
            View top = decor.getChildAt(decor.getChildCount() - 1);
            View title = shown(top, R.id.tv_announcement_title);
            View button = shown(top, R.id.tv_send_msg) != null ? shown(top, R.id.tv_send_msg)
                    : shown(top, R.id.i_know_btn) != null ? shown(top, R.id.i_know_btn)
                    : shown(top, R.id.iv_close) != null ? shown(top, R.id.iv_close)
                    : shown(top, R.id.tv_cancel) != null ? shown(top, R.id.tv_cancel) : shown(top, R.id.ivClose);
            if (title != null) {
                assertEquals("新版公告", ((TextView) title).getText().toString());
            }
            if (button != null && top instanceof com.lxj.xpopup.core.BasePopupView) {
                // Each draws a panel of its own.
                assertNotNull(((com.lxj.xpopup.core.BasePopupView) top).getPopupImplView().getBackground());
                closed.add(top.getClass().getSimpleName());
                Touch.tap(button);
            }
            step();
        }
        assertTrue(closed.toString(), closed.containsAll(java.util.Arrays.asList(names)));
    }

    /** The shown text view under v that reads text and lies wholly on the screen, or null. */
    private static View onScreen(View v, String text) {
        android.graphics.Rect whole = new android.graphics.Rect();
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()
                && v.getGlobalVisibleRect(whole) && whole.width() == v.getWidth()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = onScreen(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The display draws a frame: a pager's scroll goes on with each. */
    private static boolean frame(View decor) {
        decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        return true;
    }

    @Test
    public void changeBindPhoneOpensTheBindPageAndBindsANewNumber() throws Exception {
        HomeActivity home = (HomeActivity) start(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        closePopUps((ViewGroup) home.getWindow().getDecorView(), "TeenModePop");
        // 我的, then 设置, 账号设置 and the phone row.
        Touch.tap((View) text(home.findViewById(R.id.ll_tabs), "我的").getParent());
        await(() -> shown(home.getWindow().getDecorView(), R.id.itemSetting) != null);
        Touch.tap(shown(home.getWindow().getDecorView(), R.id.itemSetting));
        Activity settings = start(next(home));
        Touch.tap(settings.findViewById(R.id.rl_account));
        Activity account = start(next(settings));
        Touch.tap(account.findViewById(R.id.phone_item));
        BindPhoneActivity bind = (BindPhoneActivity) start(next(account));
        // Turned sideways, it still shows one page.
        bind = (BindPhoneActivity) opened.get(opened.size() - 1).recreate().get();
        assertEquals(1, bind.getSupportFragmentManager().getFragments().size());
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
        assertEquals("13900000082", me("10001").getString("phone"));
    }

    @Test
    public void aBannerGuideInTheNearbyListGetsARow() {
        com.zy.gamapp.model.responseBean.UserBasesBean entry = new com.zy.gamapp.model.responseBean.UserBasesBean();
        entry.setUserGuide(new com.zy.gamapp.model.responseBean.UserGuideBean("BANNER", null, null));
        com.zy.gamapp.ui.home.homefragment.NearbyAdapter adapter = new com.zy.gamapp.ui.home.homefragment.NearbyAdapter();
        adapter.setList(java.util.Collections.singletonList(entry));
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getChildCount());
    }

    private static JSONObject me(String id) throws Exception {
        return state().getJSONObject("users").getJSONObject(id);
    }

    private static JSONObject state() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
    }

    private interface Check {
        boolean holds() throws Exception;
    }

    private static void await(Check done) throws Exception {
        for (int i = 0; i < 100 && !done.holds(); i++) {
            step();
        }
    }

    private static void step() throws InterruptedException {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Thread.sleep(50);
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

    private static Intent next(Activity from) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static String get(String path) {
        try {
            return new String(new URL(BASE + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
