/*
 * Drives a new user's phone login end to end under Robolectric, against a StubServer process that
 * is started once for the class after its state file is deleted. The single test launches the app
 * and follows the screens that finish to reach the login screen. It then checks the toasts for a
 * missing number, a sent code and a wrong code, reads the real code back from the server's
 * /debug/sms endpoint, fills in the profile and expects the home screen, then relaunches and
 * expects the splash to go straight home. The helpers all share the main looper: await idles it
 * while polling, and next and start turn started intents into built activities.
 */
package com.zy.gamapp.ui.login;

import com.zy.gamapp.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.home.HomeActivity;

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
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Phone login of a new user from the launcher to the home screen, and the relaunch. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginFlowTest {
    private static final String BASE = "http://127.0.0.1:18181";
    private static final String PHONE = "13900000005";
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before the server starts and before any activity is built, so anything that reads
        // this property afterwards sees the local address on the same port as the server.
        System.setProperty("yuetian.api.base", BASE);
        // The absolute path makes getParentFile non-null, so mkdirs can create the target
        // directory; delete removes any state file already there before the server is given it.
        File state = new File("target/phone-login-state.json").getAbsoluteFile();
        state.getParentFile().mkdirs();
        state.delete();
        // The port must match the one in BASE; the server log is written beside the state file.
        server = StubServer.start(18181, state, new File(state.getParentFile(), "phone-login-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        // Null when startServer failed before the process was assigned.
        if (server != null) {
            server.destroy();
        }
    }

    @Test
    public void newUserLogsInByPhoneAndRelaunchGoesHome() throws Exception {
        // follow skips past the screens that start another one and finish, so login is the first
        // screen that stays open.
        Activity login = follow(launch());
        assertEquals(NewLoginActivity.class, login.getClass());
        NewLoginActivity newLogin = (NewLoginActivity) login;
        assertEquals("手机号登录", newLogin.binding.tvPhone.getText().toString());
        // The agreement box is ticked before the tap, and the test expects that tap to start
        // PhoneLoginActivity, which next then consumes.
        newLogin.binding.cbAgree.setChecked(true);
        Touch.tap(newLogin.binding.tvPhone);
        PhoneLoginActivity phone = (PhoneLoginActivity) start(next(login));

        // No phone number is entered yet, so a single idle of the main looper is expected to be
        // enough to post the prompt toast.
        Touch.tap(phone.binding.btnGetCode);
        ShadowLooper.idleMainLooper();
        assertEquals("请输入手机号码", toast());

        phone.binding.edPhone.setText(PHONE);
        Touch.tap(phone.binding.btnGetCode);
        // The sent toast comes only after the server answers, so it is polled with await instead
        // of being read after one idle.
        await(() -> "已发送".equals(toast()));
        // The server's debug endpoint answers with a JSON object whose code field holds the code
        // it sent to this phone.
        String code = new JSONObject(get("/debug/sms?phone=" + PHONE)).getString("code");

        // The fourth digit submits the code.
        phone.binding.edCode.setText(code.equals("0000") ? "1111" : "0000");
        // The wrong code is "0000", or "1111" if the real code happens to be "0000". The test
        // waits until the toast is no longer the sent message and then expects the
        // expired-or-wrong message.
        await(() -> !"已发送".equals(toast()));
        assertEquals("验证码错误或已过期", toast());

        phone.binding.edCode.setText(code);
        // peekNextStartedActivity leaves the intent in place, so next(phone) can still consume it
        // on the following line.
        await(() -> shadowOf(phone).peekNextStartedActivity() != null);
        PerfectPersonDataActivity perfect = (PerfectPersonDataActivity) start(next(phone));
        perfect.binding.edNickname.setText("小五");
        Touch.tap(perfect.binding.btnNext);
        await(() -> shadowOf(perfect).peekNextStartedActivity() != null);
        // Only the class name of the started intent is checked; the home activity itself is not
        // built.
        assertEquals(HomeActivity.class.getName(), next(perfect).getComponent().getClassName());

        // Relaunch with the stored session: the splash goes straight home.
        Activity splash = launch();
        // Idling lets the splash run its posted work, which is expected to read the stored session
        // and start home.
        ShadowLooper.idleMainLooper();
        assertEquals(HomeActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    /**
     * When Robolectric recorded plain text, that text is returned; with no toast at all, whatever
     * ShadowToast reports is returned. A toast shown with a custom view is searched breadth first,
     * since the list grows as each ViewGroup's children are appended, and the first TextView's
     * text is returned.
     */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<View> views = new ArrayList<>();
        views.add(toast.getView());
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof TextView) {
                return ((TextView) v).getText().toString();
            }
            if (v instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) {
                    views.add(((ViewGroup) v).getChildAt(c));
                }
            }
        }
        return null;
    }

    /**
     * This works like a boolean supplier that may throw checked exceptions, so conditions can call
     * JSON and shadow code directly.
     */
    private interface Cond {
        boolean ok() throws Exception;
    }

    /**
     * It runs at most 100 rounds of idle, check and a 100 ms sleep, which is about 10 s of wall
     * time. The real sleep lets work off the main thread, such as server calls, make progress
     * between idles. On timeout the error carries the latest toast to help explain the failure.
     */
    private static void await(Cond cond) throws Exception {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            if (cond.ok()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out; last toast: " + toast());
    }

    private static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent for this package resolves to the app's entry activity, which start
        // builds.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Follows the screens that open another one and finish (the splash). */
    private static Activity follow(Activity activity) throws Exception {
        // Stops after 5 hops, when nothing was started, or when the current screen is not
        // finishing; that screen is the one the user would see.
        for (int hop = 0; hop < 5; hop++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next == null || !activity.isFinishing()) {
                break;
            }
            activity = start(next(activity));
        }
        return activity;
    }

    /**
     * getNextStartedActivity consumes the intent, unlike peek. Starts made through the application
     * context are recorded on the application's shadow, so that shadow is tried next, and the test
     * fails if neither has an intent.
     */
    private static Intent next(Activity from) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), intent);
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start, resume and becoming visible, so its
        // views and bindings exist when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Uses a 300 ms connect timeout. Any exception, including the IOException getInputStream
     * throws on an error status, yields null.
     */
    private static String get(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
            c.setConnectTimeout(300);
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
