package com.zy.gamapp.ui.mine.setting;

import static com.zy.gamapp.StubServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.mine.blacklist.BlacklistActivity;
import com.zy.gamapp.widgets.MineItemView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The settings rows, About's update, privacy switches, the blacklist and account deletion, on stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:19712");
        File root = StubServer.root();
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tok1", "10001").put("tok3", "10003"));
        s.getJSONObject("users").getJSONObject("10001").put("blacklist", new JSONArray().put(10002).put(10004));
        s.put("appUpdate", new JSONObject().put("versionCode", 99999).put("downloadUrl", "{base}/files/up.apk").put("updateContent", "修复问题"));
        state = new File(root, "app/target/live8-settings-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(19712, state, new File(root, "app/target/live8-settings-server.log"));
        HttpURLConnection put = (HttpURLConnection) new URL("http://127.0.0.1:19712/upload/up.apk").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(new byte[]{'P', 'K', 3, 4});
        }
        assertEquals(200, put.getResponseCode());
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static void as(String token, String id) {
        UserInfo.getInstance().setToken(token);
        UserInfo.getInstance().setUserId(id);
        UserInfo.getInstance().setGender("man");
    }

    private static JSONObject user(String id) {
        try {
            return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8)).getJSONObject("users").optJSONObject(id);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static View popup(Activity a, int id) {
        View[] f = new View[1];
        await(() -> (f[0] = a.getWindow().getDecorView().findViewById(id)) != null && f[0].isShown());
        return f[0];
    }

    @Test
    public void rowsOpenAccountAndAboutWhoseUpdateDownloadsAndInstalls() throws Exception {
        as("tok1", "10001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Touch.tap(settings.findViewById(R.id.rl_account));
        AccountSettingActivity account = open(settings, AccountSettingActivity.class);
        assertEquals("10001", ((MineItemView) account.findViewById(R.id.userid_item)).getRightText());

        View row = settings.findViewById(R.id.rlAbout);
        ((View) row.getParent().getParent()).scrollTo(0, row.getTop());
        Touch.tap(row);
        AboutActivity about = open(settings, AboutActivity.class);
        assertEquals("版本 " + AppUtils.getAppVersionName(), ((TextView) about.findViewById(R.id.version_tv)).getText().toString());
        assertFalse(AppUtils.getAppVersionName().isEmpty());
        // utilcode keeps the first test's Application in a static field; this test's process has its own.
        Utils.init(RuntimeEnvironment.getApplication());
        // The system's package installer, which opens the downloaded package.
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(installer);
        IntentFilter apk = new IntentFilter(Intent.ACTION_VIEW);
        apk.addCategory(Intent.CATEGORY_DEFAULT);
        apk.addDataType("application/vnd.android.package-archive");
        pm.addIntentFilterForActivity(installer, apk);
        Touch.tap(about.findViewById(R.id.check_update_item));
        Touch.tap(popup(about, R.id.tv_confirm));
        for (int i = 0; i < 4 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        }
        assertEquals("下载完成", ((MineItemView) about.findViewById(R.id.check_update_item)).getRightText());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.cy.yuetian.utilcode.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void privacySwitchesAreSavedAndComeBack() throws Exception {
        as("tok1", "10001");
        PrivacySettingsActivity privacy = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        await(() -> SPUtils.getInstance().contains("sp_level_hide"));
        Touch.tap(privacy.binding.myLevelSw);
        Touch.tap(privacy.binding.hideLocationSw);
        await(() -> user("10001").optJSONObject("privacy") != null && user("10001").optJSONObject("privacy").optBoolean("hideLocation"));
        assertTrue(user("10001").getJSONObject("privacy").optBoolean("hideLevel"));

        PrivacySettingsActivity again = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        await(() -> again.binding.myLevelSw.isChecked());
        assertTrue(again.binding.hideLocationSw.isChecked());
        assertFalse(again.binding.myFansSw.isChecked());

        GeneralSettingsActivity general = Robolectric.buildActivity(GeneralSettingsActivity.class).setup().get();
        await(() -> general.binding.todayFateSw.isChecked());
        SPUtils.getInstance().remove("sp_hide_gift_wall");
        Touch.tap(general.binding.pushSw);
        await(() -> SPUtils.getInstance().contains("sp_hide_gift_wall"));
        assertTrue(user("10001").getJSONObject("privacy").optBoolean("hideLevel"));
    }

    @Test
    public void blacklistListsBlockedUsersAndRemovesOne() throws Exception {
        as("tok1", "10001");
        BlacklistActivity list = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        await(() -> list.adapter.getData().size() == 2);
        View row = list.binding.blackListRv.getChildAt(0);
        assertEquals("小美", ((TextView) row.findViewById(R.id.black_name_tv)).getText().toString());
        Touch.tap(row.findViewById(R.id.black_remove_tv));
        Touch.tap(popup(list, R.id.tv_confirm));
        await(() -> list.adapter.getData().size() == 1);
        assertEquals("[10004]", user("10001").getJSONArray("blacklist").toString());
    }

    @Test
    public void deletionAsksForTheTickAndTheRightIdThenDeletes() throws Exception {
        as("tok3", "10003");
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        Touch.tap(delete.binding.deleteAccountBtn);
        assertTrue(delete.protocolDialog.isShow());
        delete.protocolDialog.dismiss();
        StubServer.await(() -> false);
        Touch.tap(delete.binding.agreeCb);
        Touch.tap(delete.binding.deleteAccountBtn);
        View confirm = popup(delete, R.id.confirm_btn);
        Touch.tap(confirm);
        assertEquals("请输入您的用户ID", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((EditText) popup(delete, R.id.user_id_et)).setText("10001");
        Touch.tap(confirm);
        assertEquals("请确认您输入的ID和您的用户ID是否一致", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((EditText) popup(delete, R.id.user_id_et)).setText("10003");
        Touch.tap(confirm);
        await(() -> user("10003") == null);
        open(delete, com.zy.gamapp.ui.login.splash.SplashActivity.class);
    }
}
