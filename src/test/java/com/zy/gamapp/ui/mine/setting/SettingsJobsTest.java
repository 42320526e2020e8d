/*
 * Robolectric tests that sign in through SplashActivity against a stub server process and drive
 * the settings screens: account, About with its update download, privacy and general switches, the
 * blacklist, account deletion, sign-out and teen mode. startServer seeds a JSON state file with
 * three sessions, a verified 10002, a blacklist for 10001 and an update offer. It then puts a
 * small file on the server for that offer to download. The public helpers settings, mine and
 * tapRow are also called from other test classes for the whole sign-in. Tests check the app's
 * requests by rereading the state file through user() and privacy().
 */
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.login.splash.SplashActivity;
import com.zy.gamapp.ui.mine.blacklist.BlacklistActivity;
import com.zy.gamapp.widgets.MineItemView;
import com.zy.gamapp.widgets.VerifyCodeView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The settings rows, About's update, privacy switches, the blacklist, teen mode, logging out and account deletion, on stubs/server, from the Mine tab's 设置. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Static so user() can reread the server's file from any test.
     */
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:19712");
        File root = StubServer.root();
        JSONObject s = StubServer.demoState();
        // mineTab sets the sig as "sig" plus the id, which is how each signed-in user matches an
        // entry here.
        s.put("tokens", new JSONObject().put("tok1", "10001").put("tok2", "10002").put("tok3", "10003"));
        s.put("sigs", new JSONObject().put("sig10001", "10001").put("sig10002", "10002").put("sig10003", "10003"));
        // 小美 passed the real-name check, which a woman's privacy settings ask for.
        s.getJSONObject("users").getJSONObject("10002").put("realNameAuth", 2);
        // Two blocked ids, so the blacklist test expects two rows and, after one removal, [10004].
        s.getJSONObject("users").getJSONObject("10001").put("blacklist", new JSONArray().put(10002).put(10004));
        // This is the offer About's update check is answered with; its download is the file
        // uploaded below.
        s.put("appUpdate", new JSONObject().put("versionCode", 99999).put("downloadUrl", "{base}/files/up.apk").put("updateContent", "修复问题"));
        state = new File(root, "app/target/live8-settings-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(19712, state, new File(root, "app/target/live8-settings-server.log"));
        // Puts four bytes at /upload/up.apk before any test, so the update has a file to fetch; a
        // 200 shows the server accepted it.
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

    /** Signs in through SplashActivity with a stored session, opens the Mine tab and taps 设置. */
    public static SettingActivity settings(String token, String id) {
        // The token and id must be seeded in the server's tokens map; the settings screen is built
        // from the start that 设置 records.
        HomeActivity home = mine(token, id);
        Touch.tap(popup(home, R.id.itemSetting));
        return open(home, SettingActivity.class);
    }

    /** Signs in through SplashActivity with a stored session and opens the Mine tab. */
    public static HomeActivity mine(String token, String id) {
        // Pop-ups can also appear after the 我的 tap, so they are closed once more before the home
        // is returned.
        HomeActivity home = mineTab(token, id);
        Touch.closePopups(home);
        return home;
    }

    /** Signs in through SplashActivity with a stored session and taps 我的, leaving what that page opens. */
    private static HomeActivity mineTab(String token, String id) {
        // The session is set before SplashActivity is built, so with auto-login on it starts
        // HomeActivity directly, which open() then asserts.
        UserInfo.getInstance().setToken(token);
        UserInfo.getInstance().setUserId(id);
        UserInfo.getInstance().setUserSig("sig" + id);
        UserInfo.getInstance().setAutoLogin(true);
        HomeActivity home = open(Robolectric.buildActivity(SplashActivity.class).setup().get(), HomeActivity.class);
        // The start-up pop-ups (sign-in, teen mode, the update offer, which closes with its 取消) come with the server's
        // answers and cover the home: each is closed as it comes, then 我的 is tapped.
        Touch.closePopups(home);
        // The fourth child of the tab bar, index 3, is 我的.
        Touch.tap(home.binding.llTabs.getChildAt(3));
        return home;
    }

    /** Scrolls the settings list to the row and taps it. */
    public static void tapRow(SettingActivity settings, int id) {
        // row.getTop() is measured in the row's parent, so scrolling the grandparent to it brings
        // the row into view when that parent starts at the top of the scrolling view.
        View row = settings.findViewById(id);
        ((View) row.getParent().getParent()).scrollTo(0, row.getTop());
        Touch.tap(row);
    }

    private static JSONObject user(String id) {
        // Parses the whole file on each call, so it sees the server's latest write; a deleted user
        // gives null, which the deletion test waits for.
        try {
            return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8)).getJSONObject("users").optJSONObject(id);
        } catch (Exception e) {
            // Rethrown unchecked so it can be called inside await's lambdas.
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Builds and sets up the next started activity, which must be of the given type.
        return start(from, type).get();
    }

    private static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) {
        // Waits for the start to be recorded, then removes it from the queue so a later call sees
        // the next one.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup() creates, starts and resumes the activity; the controller is returned so a test
        // can pause and resume it later.
        return Robolectric.buildActivity(type, next).setup();
    }

    private static View popup(Activity a, int id) {
        // A one-element array carries the found view out of the lambda, which cannot assign a
        // local variable.
        View[] f = new View[1];
        // Searches only the activity window's views and waits until the view is both present and
        // shown, so a pop-up still opening is not returned.
        await(() -> (f[0] = a.getWindow().getDecorView().findViewById(id)) != null && f[0].isShown());
        return f[0];
    }

    @Test
    public void rowsOpenAccountAndAboutWhoseUpdateDownloadsAndInstalls() throws Exception {
        SettingActivity settings = settings("tok1", "10001");
        Touch.tap(settings.findViewById(R.id.rl_account));
        AccountSettingActivity account = open(settings, AccountSettingActivity.class);
        // The account page shows the signed-in id 10001.
        assertEquals("10001", ((MineItemView) account.findViewById(R.id.userid_item)).getRightText());

        tapRow(settings, R.id.rlAbout);
        AboutActivity about = open(settings, AboutActivity.class);
        assertEquals("版本 " + AppUtils.getAppVersionName(), ((TextView) about.findViewById(R.id.version_tv)).getText().toString());
        assertFalse(AppUtils.getAppVersionName().isEmpty());
        // utilcode keeps the first test's Application in a static field; this test's process has its own.
        Utils.init(RuntimeEnvironment.getApplication());
        // The system's package installer, which opens the downloaded package.
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        // The installer activity and a VIEW filter for the package MIME type are registered so the
        // install intent resolves to an activity.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(installer);
        IntentFilter apk = new IntentFilter(Intent.ACTION_VIEW);
        apk.addCategory(Intent.CATEGORY_DEFAULT);
        apk.addDataType("application/vnd.android.package-archive");
        pm.addIntentFilterForActivity(installer, apk);
        Touch.tap(about.findViewById(R.id.check_update_item));
        // Confirming the update offer starts the download.
        Touch.tap(popup(about, R.id.tv_confirm));
        // The install is started through the application, so its start is awaited there, for up to
        // four waits.
        for (int i = 0; i < 4 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        }
        assertEquals("下载完成", ((MineItemView) about.findViewById(R.id.check_update_item)).getRightText());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The package is handed over as a content URI from utilcode's file provider, not as a file
        // path.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.cy.yuetian.utilcode.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void privacySwitchesAreSavedAndComeBack() throws Exception {
        // 小美 has no face check: 我的 offers the certification card (BaseProfileDialog), a card with its own background
        // and button; its close shuts it, and 设置 is then reached.
        HomeActivity home = mineTab("tok2", "10002");
        View close = popup(home, R.id.closeIv);
        assertTrue(((View) close.getParent()).getBackground() != null && popup(home, R.id.confirm_btn).getBackground() != null);
        Touch.tap(close);
        Touch.closePopups(home);
        Touch.tap(popup(home, R.id.itemSetting));
        SettingActivity settings = open(home, SettingActivity.class);
        tapRow(settings, R.id.privacySettingBtn);
        PrivacySettingsActivity privacy = open(settings, PrivacySettingsActivity.class);
        // Waits until the page's load has stored sp_level_hide, so the taps below change loaded
        // values.
        await(() -> SPUtils.getInstance().contains("sp_level_hide"));
        // 关闭自动打招呼 on (sent as disableAutoSayHi), 显示自动打招呼内容 left off, 隐藏守护位 and the location hidden.
        Touch.tap(privacy.binding.autoSayhelloSw);
        Touch.tap(privacy.binding.onGuardSw);
        Touch.tap(privacy.binding.hideLocationSw);
        // Only the last tapped switch is awaited. Every tap sends the whole set, so that record
        // also holds the earlier two.
        await(() -> privacy("10002").optBoolean("hideLocation"));
        assertTrue(privacy("10002").optBoolean("disableAutoSayHi"));
        assertFalse(privacy("10002").optBoolean("synAutoSayHi"));
        assertTrue(privacy("10002").optBoolean("hideGuardian"));

        tapRow(settings, R.id.privacySettingBtn);
        // A fresh page, so its checked switches come from what the server stored.
        PrivacySettingsActivity again = open(settings, PrivacySettingsActivity.class);
        await(() -> again.binding.hideLocationSw.isChecked());
        assertTrue(again.binding.autoSayhelloSw.isChecked());
        assertFalse(again.binding.showSayhiContentSw.isChecked());
        assertTrue(again.binding.onGuardSw.isChecked());
        // The level switch was never tapped, so it is still off.
        assertFalse(again.binding.myLevelSw.isChecked());
        // Another switch sends the whole set again: what was loaded stays.
        Touch.tap(again.binding.myLevelSw);
        await(() -> privacy("10002").optBoolean("hideLevel"));
        assertTrue(privacy("10002").optBoolean("hideGuardian"));
        assertTrue(privacy("10002").optBoolean("disableAutoSayHi"));

        tapRow(settings, R.id.generalSettingBtn);
        GeneralSettingsActivity general = open(settings, GeneralSettingsActivity.class);
        // A checked 今日缘分 switch shows the general page's settings have loaded.
        await(() -> general.binding.todayFateSw.isChecked());
        // sp_hide_gift_wall is removed here and awaited again after the push tap, which shows the
        // general page's save wrote its settings back. hideLevel still holds afterwards, so that
        // save left the privacy record alone.
        SPUtils.getInstance().remove("sp_hide_gift_wall");
        Touch.tap(general.binding.pushSw);
        await(() -> SPUtils.getInstance().contains("sp_hide_gift_wall"));
        assertTrue(privacy("10002").optBoolean("hideLevel"));
        // 收费设置 opens the fees page.
        Touch.tap(general.binding.feesSettingBtn);
        await(() -> shadowOf(general).peekNextStartedActivity() != null);
        assertTrue(shadowOf(general).getNextStartedActivity().getStringExtra("loadUrl").contains(H5Urls.tollSettingUrl));
    }

    private static JSONObject privacy(String id) {
        JSONObject p = user(id).optJSONObject("privacy");
        // A user with no privacy record gives an empty object, so optBoolean reads false instead
        // of failing.
        return p == null ? new JSONObject() : p;
    }

    @Test
    public void blacklistListsBlockedUsersAndRemovesOne() throws Exception {
        SettingActivity settings = settings("tok1", "10001");
        tapRow(settings, R.id.blacklistBtn);
        BlacklistActivity list = open(settings, BlacklistActivity.class);
        // Both seeded ids must load before any row is used.
        await(() -> list.adapter.getData().size() == 2);
        View row = list.binding.blackListRv.getChildAt(0);
        // The first row is 10002, 小美.
        assertEquals("小美", ((TextView) row.findViewById(R.id.black_name_tv)).getText().toString());
        Touch.tap(row.findViewById(R.id.black_remove_tv));
        Touch.tap(popup(list, R.id.tv_confirm));
        await(() -> list.adapter.getData().size() == 1);
        // The server's record keeps only 10004.
        assertEquals("[10004]", user("10001").getJSONArray("blacklist").toString());
    }

    @Test
    public void deletionAsksForTheTickAndTheRightIdThenDeletes() throws Exception {
        SettingActivity settings = settings("tok3", "10003");
        Touch.tap(settings.findViewById(R.id.rl_account));
        AccountSettingActivity account = open(settings, AccountSettingActivity.class);
        Touch.tap(account.findViewById(R.id.delete_account_item));
        DeleteAccountActivity delete = open(account, DeleteAccountActivity.class);
        Touch.tap(delete.binding.deleteAccountBtn);
        // Without the tick, the delete button shows the agreement dialog instead of the confirm
        // pop-up.
        assertTrue(delete.protocolDialog.isShow());
        delete.protocolDialog.dismiss();
        // A condition that never holds lets the wait run its full length, so the dismissal settles
        // before the tick is tapped.
        StubServer.await(() -> false);
        Touch.tap(delete.binding.agreeCb);
        Touch.tap(delete.binding.deleteAccountBtn);
        View confirm = popup(delete, R.id.confirm_btn);
        // The pop-up is as wide as it asks (83% of the screen), so 确认注销 reads on one line.
        assertEquals((int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.83), ((View) confirm.getParent()).getWidth());
        assertEquals(1, ((TextView) confirm).getLineCount());
        Touch.tap(confirm);
        // With no id entered, the first confirm only warns.
        assertEquals("请输入您的用户ID", ShadowToast.getTextOfLatestToast());
        // Moves past the click throttle, so the next tap on the same confirm button is not
        // dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((EditText) popup(delete, R.id.user_id_et)).setText("10001");
        Touch.tap(confirm);
        // 10001 is not the signed-in 10003, so this attempt is refused too.
        assertEquals("请确认您输入的ID和您的用户ID是否一致", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((EditText) popup(delete, R.id.user_id_et)).setText("10003");
        Touch.tap(confirm);
        // The matching id deletes the user from the server's state, after which the app goes back
        // to SplashActivity.
        await(() -> user("10003") == null);
        open(delete, SplashActivity.class);
    }

    @Test
    public void signOutAsksThenGoesBackToTheStart() {
        SettingActivity settings = settings("tok1", "10001");
        tapRow(settings, R.id.signOutBtn);
        assertEquals("取消", ((TextView) popup(settings, R.id.cancel_btn)).getText().toString());
        Touch.tap(popup(settings, R.id.cancel_btn));
        // Lets the pop-up finish closing before its 确定 button is checked as gone.
        StubServer.await(() -> false);
        View sure = settings.getWindow().getDecorView().findViewById(R.id.sure_btn);
        assertTrue(sure == null || !sure.isShown());
        // Cancelling keeps the session token.
        assertEquals("tok1", UserInfo.getInstance().getToken());

        tapRow(settings, R.id.signOutBtn);
        assertEquals("确定", ((TextView) popup(settings, R.id.sure_btn)).getText().toString());
        Touch.tap(popup(settings, R.id.sure_btn));
        open(settings, SplashActivity.class);
        // Confirming clears the token; either null or empty passes.
        assertTrue(UserInfo.getInstance().getToken() == null || UserInfo.getInstance().getToken().isEmpty());
    }

    @Test
    public void teenModeIsTurnedOnWithAPasswordAndOffWithTheSamePassword() {
        SettingActivity settings = settings("tok1", "10001");
        tapRow(settings, R.id.rlTeenMode);
        ActivityController<TeenModeActivity> controller = start(settings, TeenModeActivity.class);
        TeenModeActivity teen = controller.get();
        // With teen mode off, the button offers to turn it on.
        assertEquals("开启青少年模式", teen.binding.confirmBtn.getText().toString());

        TeenModeInputCodeActivity input = openInput(teen);
        type(input.binding.firstVerifyCodeView, "1234");
        Touch.tap(input.binding.firstNextBtn);
        // A second code that differs from the first keeps the input page open; only a matching
        // pair finishes it.
        type(input.binding.secondVerifyCodeView, "1235");
        Touch.tap(input.binding.secondNextBtn);
        assertFalse(input.isFinishing());
        type(input.binding.secondVerifyCodeView, "1234");
        Touch.tap(input.binding.secondNextBtn);
        assertTrue(input.isFinishing());

        // Pausing and resuming the teen page refreshes its button, which now offers to turn the
        // mode off.
        controller.pause().resume();
        assertEquals("关闭青少年模式", teen.binding.confirmBtn.getText().toString());

        TeenModeInputCodeActivity close = openInput(teen);
        // Turning off asks for the code once: 0000 is refused, and the 1234 set above finishes the
        // page.
        type(close.binding.firstVerifyCodeView, "0000");
        Touch.tap(close.binding.firstNextBtn);
        assertFalse(close.isFinishing());
        type(close.binding.firstVerifyCodeView, "1234");
        Touch.tap(close.binding.firstNextBtn);
        assertTrue(close.isFinishing());

        controller.pause().resume();
        assertEquals("开启青少年模式", teen.binding.confirmBtn.getText().toString());
    }

    /**
     * Writes the code into the VerifyCodeView's second child, which must be an EditText.
     */
    private static void type(VerifyCodeView view, String code) {
        ((EditText) ((ViewGroup) view).getChildAt(1)).setText(code);
    }

    private TeenModeInputCodeActivity openInput(TeenModeActivity teen) {
        // The same confirm button starts the input page both for turning the mode on and for
        // turning it off.
        Touch.tap(teen.binding.confirmBtn);
        return open(teen, TeenModeInputCodeActivity.class);
    }
}
