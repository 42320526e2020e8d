/*
 * Drives the app under Robolectric against a stub server process that starts once for the class.
 * One test opens the home from a stored session and checks that each of the four tabs shows its
 * own fragment and an expected text. The other signs up two fresh phone numbers through the SMS
 * code, the profile page and the home, logging out between them. Moves between screens go through
 * next, which waits for a started intent, and start, which builds and sets up the activity that
 * intent names. All waiting is done by polling: idle runs the main looper and sleeps so the
 * server's replies can land.
 */
package com.zy.gamapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.ui.chat.conversationfragment.ConversationFragment;
import com.zy.gamapp.ui.home.homefragment.ManHomeFragment;
import com.zy.gamapp.ui.live.fragment.LiveFragment;
import com.zy.gamapp.ui.login.PerfectPersonDataActivity;
import com.zy.gamapp.ui.login.PhoneLoginActivity;
import com.zy.gamapp.ui.login.splash.SplashActivity;
import com.zy.gamapp.ui.mine.minefragment.NewMineFragment;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The home screen's tabs with a stored session, and two new phone numbers that log in and reach their own home. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * One port is shared by BASE and the server start, so the app and the stub agree.
     */
    private static final int PORT = 18185;
    private static final String BASE = "http://127.0.0.1:" + PORT;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // This must be set before any activity is built.
        System.setProperty("yuetian.api.base", BASE);
        File root = StubServer.root();
        JSONObject s = StubServer.demoState();
        // Token and signature both resolve to user 10001, the values the first test stores in
        // UserInfo.
        s.put("tokens", new JSONObject().put("tok10001", "10001"));
        s.put("sigs", new JSONObject().put("sig10001", "10001"));
        // 小美 has a cover video, so the video tab lists her.
        s.getJSONObject("users").getJSONObject("10002").put("coverVideo", new JSONObject().put("id", 1).put("status", 1)
                .put("videoUrl", BASE + "/files/v.mp4").put("coverUrl", BASE + "/files/v.jpg"));
        File state = new File(root, "app/target/home-tabs-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(PORT, state, new File(root, "app/target/home-tabs-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void eachTabShowsItsPage() {
        UserInfo.getInstance().setToken("tok10001");
        UserInfo.getInstance().setUserId("10001");
        UserInfo.getInstance().setUserSig("sig10001");
        UserInfo.getInstance().setAutoLogin(true);
        // With a stored session and auto-login on, the splash is expected to start the home, and
        // next waits for that intent.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        HomeActivity home = (HomeActivity) start(next(splash));
        // The start-up pop-ups (today's fate among them) come with the server's answers: let them come before closing them.
        StubServer.await(() -> false);

        tab(home, 0, ManHomeFragment.class, "小美");
        tab(home, 1, LiveFragment.class, "小美");
        tab(home, 2, ConversationFragment.class, "消息");
        Touch.tap(home.binding.llTabs.getChildAt(3)); // a tap closes the messages page's beginner guide first
        tab(home, 3, NewMineFragment.class, "阿明");
    }

    @Test
    public void twoNewPhonesLogInToTheirOwnHome() {
        // Each number is new to the server, so the login passes through the profile page before
        // the home.
        HomeActivity first = logIn("13900000061", "六一");
        DialogHelper.getInstance().logout(first);
        // After logout, the next screen started must be the splash.
        assertEquals(SplashActivity.class.getName(), next(first).getComponent().getClassName());
        logIn("13900000062", "六二");
    }

    private static HomeActivity logIn(String phoneNumber, String name) {
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        phone.binding.edPhone.setText(phoneNumber);
        Touch.tap(phone.binding.btnGetCode);
        String[] code = new String[1];
        // Polls the stub's debug endpoint until it reports the code sent to this number; get gives
        // null while there is none yet.
        await(() -> (code[0] = get("/debug/sms?phone=" + phoneNumber)) != null);
        // Setting the code is expected to carry the login on without a tap; the wait below checks
        // that a screen was started.
        phone.binding.edCode.setText(code[0]);
        await(() -> shadowOf(phone).peekNextStartedActivity() != null);
        PerfectPersonDataActivity perfect = (PerfectPersonDataActivity) start(next(phone));
        perfect.binding.edNickname.setText(name);
        Touch.tap(perfect.binding.btnNext);
        await(() -> shadowOf(perfect).peekNextStartedActivity() != null);
        HomeActivity home = (HomeActivity) start(next(perfect));
        // The mine tab must show the nickname just entered, which ties this home to the new
        // account.
        tab(home, 3, NewMineFragment.class, name);
        return home;
    }

    /** Clicks the tab bar's index-th tab: its page shows, with the text given. */
    private static void tab(HomeActivity home, int index, Class<? extends Fragment> page, String text) {
        // Pop-ups are closed first so the tap reaches the tab bar.
        Touch.closePopups(home);
        Touch.tap(home.binding.llTabs.getChildAt(index));
        List<String> out = new ArrayList<>();
        // Each of up to 100 rounds idles the looper, then gathers the shown texts under fl_content
        // from scratch, so text that has left the screen does not count.
        for (int i = 0; i < 100 && !out.contains(text); i++) {
            idle();
            out.clear();
            texts(home.findViewById(com.cy.yuetian.R.id.fl_content), out);
        }
        // On failure the message lists every text that was found.
        assertTrue(out.toString(), out.contains(text));
        // Each fragment the manager holds must be visible exactly when its class equals page, so a
        // second visible page fails.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            assertEquals(fragment.toString(), fragment.getClass() == page, fragment.isVisible());
        }
    }

    private static void texts(View view, List<String> out) {
        // isShown checks the ancestors too, so text inside a hidden subtree is skipped even though
        // the walk still visits it.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static Intent next(Activity from) {
        // peek leaves the intent queued and getNext removes it, so each started screen is returned
        // once.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            // A class name that can't be loaded becomes a test failure.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Runs the main looper's due tasks, and the 50 ms sleep gives network threads time to post
        // results before the next run.
        ShadowLooper.idleMainLooper();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static void await(BooleanSupplier done) {
        // Up to 100 rounds of about 50 ms each, after which the condition is asserted, so a
        // timed-out wait fails here and not later.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String get(String path) {
        try (InputStream in = new URL(BASE + path).openStream()) {
            // Returns the code field of the JSON reply; a missing field, bad JSON or a failed
            // connection gives null, which callers treat as "not yet".
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optString("code", null);
        } catch (Exception e) {
            return null;
        }
    }
}
