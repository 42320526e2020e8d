/*
 * Runs the login flow through real activities against a stub server process on port 23211. The
 * app's API base is taken from a system property set to that port. The main test goes splash →
 * login → phone login → profile screen, following each started intent with Touch.next and start.
 * It reads the SMS code from the server's debug endpoint, feeds gallery and crop results back by
 * hand, and finally reads the state file to check the saved user. Two short tests check the
 * one-click theme's first custom view and the keyboard listener on a bare activity.
 */
package com.zy.gamapp.ui.login;

import static com.zy.gamapp.Touch.next;
import static com.zy.gamapp.Touch.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.manager.KeyboardHelper;
import com.zy.gamapp.manager.LoginDialogHelper;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.login.splash.SplashActivity;
import com.zy.gamapp.utils.PermissionUtils2;

import config.AuthThemeConfig;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The login screen without one-click login, WeChat without WeChat, phone login by taps, and
 * the profile: a missing nickname, then an avatar picked from the gallery and cropped.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private static final int PORT = 23211;
    private static final String BASE = "http://127.0.0.1:" + PORT;
    /**
     * The final check finds the new user in the state file by this phone number.
     */
    private static final String PHONE = "13900000081";
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", BASE);
        state = new File(StubServer.root(), "app/target/login-jobs-state.json");
        // Overwrites state left by any earlier run, so the server always starts from the demo
        // state.
        Files.write(state.toPath(), StubServer.demoState().toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(PORT, state, new File(StubServer.root(), "app/target/login-jobs-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void newUserLogsInAndCompletesTheProfileWithAnAvatar() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        NewLoginActivity login = (NewLoginActivity) start(next(splash));
        // One-click login is not available: nothing covers the screen, phone and WeChat are offered.
        ShadowLooper.idleMainLooper();
        assertFalse(login.loadingDialog.isShowing());
        Touch.tap(login.binding.cbAgree);
        // No WeChat on this device: the user is told and "登录中" goes away.
        Touch.tap(login.binding.include.ivWechat);
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(login.loadingDialog.isShowing());

        // By taps: the code field comes after the phone field.
        Touch.tap(login.binding.include.ivPhone);
        PhoneLoginActivity phone = (PhoneLoginActivity) start(next(login));
        assertTrue(phone.binding.edCode.getTop() > phone.binding.edPhone.getTop());
        phone.binding.edPhone.setText("139");
        Touch.tap(phone.binding.ivDeletePhone);
        assertEquals("", phone.binding.edPhone.getText().toString());
        phone.binding.edPhone.setText(PHONE);
        Touch.tap(phone.binding.btnGetCode);
        String[] code = new String[1];
        // get() returns null on any failure, so await keeps polling until the server has a code
        // for this phone; the JSON answer holds it under "code".
        StubServer.await(() -> (code[0] = get("/debug/sms?phone=" + PHONE)) != null);
        // Entering the code is enough for the screen to move on; no button is tapped.
        phone.binding.edCode.setText(new JSONObject(code[0]).getString("code"));
        PerfectPersonDataActivity perfect = (PerfectPersonDataActivity) start(next(phone));

        // Without a nickname the screen asks for one (the invite code field is hidden in this build's channel).
        perfect.binding.getRoot().scrollTo(0, perfect.binding.llMan.getTop());
        Touch.tap(perfect.binding.llWomen);
        Touch.tap(perfect.binding.llMan);
        // Tapping women and then man checks that the choice follows the last tap; man reads back
        // as 1.
        assertEquals(1, perfect.getGender());
        assertEquals(View.GONE, perfect.binding.edInviteCode.getVisibility());
        perfect.binding.edNickname.setText("");
        Touch.tap(perfect.binding.btnNext);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        perfect.binding.edNickname.setText("八一");
        // The avatar: storage allowed, a picture from the gallery, cut square by the crop screen; it is uploaded and saved.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils2.storagePermissions);
        Touch.tap(perfect.binding.ivHead);
        Intent pick = next(perfect);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A 64×64 PNG in the cache dir is handed back as the picked image's Uri.
        File png = new File(perfect.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(perfect).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent crop = next(perfect);
        // The crop intent names its output Uri; the test writes a 40×40 JPEG there itself and
        // returns that Uri as the crop result.
        Uri cut = crop.getParcelableExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI);
        try (FileOutputStream out = new FileOutputStream(cut.getPath())) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(perfect).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, cut));
        // avatarFile is set only once the crop result has been handled.
        StubServer.await(() -> perfect.avatarFile != null);
        // A second after the refused tap: the screen drops a faster one on the same button.
        Touch.tapLater(perfect.binding.btnNext);
        assertEquals(HomeActivity.class.getName(), next(perfect).getComponent().getClassName());
        JSONObject me = null;
        JSONObject users = new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8)).getJSONObject("users");
        // Scans every user and keeps the last whose phone matches.
        for (java.util.Iterator<String> ids = users.keys(); ids.hasNext(); ) {
            JSONObject u = users.getJSONObject(ids.next());
            me = PHONE.equals(u.optString("phone")) ? u : me;
        }
        assertEquals("八一", me.getString("nickName"));
        // The hidden invite field leaves inviteCode empty.
        assertEquals("", me.optString("inviteCode"));
        String head = me.getString("headImgUrl");
        assertTrue(head, head.startsWith(BASE + "/files/userUpload/"));
        // The uploaded avatar must be served back: a GET on its URL answers 200.
        assertEquals(200, ((HttpURLConnection) new URL(head).openConnection()).getResponseCode());
    }

    @Test
    public void oneClickPageBackgroundIsAddedBeneathTheLogoAndOtherLogins() {
        // The page lays its custom views in the order they are added: the full-screen background comes first.
        AuthThemeConfig theme = LoginDialogHelper.getInstance().buildLoginDialog(RuntimeEnvironment.getApplication());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, theme.customViews.get(0).getLayoutParams().height);
    }

    @Test
    public void keyboardListenerSetFirstHearsTheWindowsLayouts() {
        // detach() before and after keeps the singleton's listener from carrying over to other
        // tests.
        org.robolectric.android.controller.ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        boolean[] heard = {false};
        KeyboardHelper.getInstance().detach();
        KeyboardHelper.getInstance().setListener(screen.get(), () -> heard[0] = true);
        // The layout pass is dispatched by hand; heard becomes true only if setListener hooked
        // this window's tree observer.
        screen.get().getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        KeyboardHelper.getInstance().detach();
        screen.pause().stop().destroy();
        assertTrue(heard[0]);
    }

    /**
     * Returns the body as UTF-8. Any exception, such as an error status making openStream throw,
     * gives null, which await treats as not ready yet.
     */
    private static String get(String path) {
        try {
            return new String(new URL(BASE + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
