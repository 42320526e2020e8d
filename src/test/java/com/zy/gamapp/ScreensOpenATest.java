/*
 * Opens, one after another, each manifest activity inside the seven ui packages listed in
 * PACKAGES, against a stub server on port 18188. It reports every screen that throws while opening
 * or that Touch.unreachable flags. startServer writes a copy of the demo state that binds token
 * tokA to user 10001 and starts the server before the test, and the test signs the app in with
 * that token and user. intentFor builds each screen's intent, mostly by calling the screen's own
 * start helper from one shared caller activity, and close tears a failed screen down before the
 * next is built. All failures are asserted together at the end, so one broken screen does not hide
 * the others.
 */
package com.zy.gamapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.zy.gamapp.ui.dynamic.DynamicDetailActivity;
import com.zy.gamapp.ui.dynamic.dynamic.DynamicVideoDetailsActivity;
import com.zy.gamapp.ui.dynamic.dynamic.VideoDetailsActivity;
import com.zy.gamapp.ui.dynamic.topic.TopicDetailsActivity;
import com.zy.gamapp.ui.home.details.MYNewUserDetailActivity;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.home.details.TXNewUserDetailActivity;
import com.zy.gamapp.ui.mine.certification.RealWomenCertificationActivity;
import com.zy.gamapp.ui.mine.covervideo.CoverVideoPlayActivity;
import com.zy.gamapp.ui.mine.giftwall.GiftWallActivity;
import com.zy.gamapp.ui.mine.report.ReportActivity;
import com.zy.gamapp.ui.mine.setting.TeenModeInputCodeActivity;
import com.zy.gamapp.ui.mine.web.GameWebActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.ui.video.UserVideoDetailsActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Every activity of the manifest in the mine, home, login, photo, video, noble and dynamic packages opens,
 * and every view on it that is shown, enabled and listens for clicks has a size and lies where a finger reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen
public class ScreensOpenATest {
    /**
     * Each prefix ends with a dot, so only classes inside these packages or their subpackages
     * match; ScreensOpenBTest covers exactly the manifest activities that none of these prefixes
     * match.
     */
    private static final String[] PACKAGES = {"com.zy.gamapp.ui.mine.", "com.zy.gamapp.ui.home.", "com.zy.gamapp.ui.login.",
            "com.zy.gamapp.ui.photo.", "com.zy.gamapp.ui.video.", "com.zy.gamapp.ui.noble.", "com.zy.gamapp.ui.dynamic."};
    /**
     * Must name the same port that startServer passes to StubServer.start, since the app is
     * pointed here while the server listens there.
     */
    private static final String BASE = "http://127.0.0.1:18188";
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before any screen is built so that the app's requests go to this stub server, as
        // StubServer.launch does too.
        System.setProperty("yuetian.api.base", BASE);
        File root = StubServer.root();
        JSONObject s = StubServer.demoState();
        // Replaces the demo state's tokens, so tokA is the only token and maps to user 10001, the
        // token and user the test stores in UserInfo.
        s.put("tokens", new JSONObject().put("tokA", "10001"));
        // The server is given this file as its state at start and a log beside it; both carry this
        // class's own names, so its state stays apart from other test classes'.
        File state = new File(root, "app/target/screensA6-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(18188, state, new File(root, "app/target/screensA6-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        // Ends the python server process started for this class.
        server.destroy();
    }

    /** The intent that each screen's own start helper builds, with the extras the screen reads. */
    private static Intent intentFor(Class<?> cls, Activity from) {
        // Base of the server's demo file addresses; the cases append .mp4, .jpg or .html.
        String file = BASE + "/files/demo";
        // Stays null when a case calls a start helper that starts the activity itself; otherwise
        // it holds the intent built here.
        Intent made = null;
        switch (cls.getSimpleName()) {
            case "NewUserDetailActivity":
            case "NewUserDetailActivityV2":
                // Both detail classes are reached through this one helper; setClass below then
                // points its intent at whichever class is under test.
                NewUserDetailActivity.start(from, 10002L, false);
                break;
            case "TXNewUserDetailActivity":
                TXNewUserDetailActivity.launchFromOther(from, 10002L);
                break;
            case "MYNewUserDetailActivity":
                MYNewUserDetailActivity.launchFromOther(from, 10002L);
                break;
            case "TopicDetailsActivity":
                TopicBean topic = new TopicBean();
                topic.setId("1");
                topic.setTitle("topic");
                TopicDetailsActivity.start(from, topic);
                break;
            case "VideoDetailsActivity":
                VideoDetailsActivity.startVideoDetails(from, file + ".mp4", file + ".jpg");
                break;
            case "CoverVideoPlayActivity":
                CoverVideoPlayActivity.start(from, CoverVideoPlayActivity.TYPE_EXAMPLE, file + ".mp4", file + ".jpg");
                break;
            case "GameWebActivity":
                GameWebActivity.Companion.start(from, "10002", file + ".html", "1", "0");
                break;
            case "TranslucentWebActivity":
                // Its start(...) puts these two; it also needs a top activity for its transition.
                made = new Intent().putExtra("loadUrl", file + ".html").putExtra("title", "web");
                break;
            case "WebActivity":
                WebActivity.launchWithTitle(from, file + ".html", "web");
                break;
            case "UserVideoDetailsActivity":
                // An empty video list with index 0 and both flags false.
                UserVideoDetailsActivity.launch(from, new ArrayList<>(), 0, false, false);
                break;
            case "DynamicDetailActivity":
                made = DynamicDetailActivity.createIntent(from, "1", "10002");
                break;
            case "DynamicImagePreviewActivity":
                // Its start(context, moment) puts the moment under this key.
                MomentData moment = new MomentData();
                moment.setMomentId("1");
                moment.setUserId("10002");
                made = new Intent().putExtra("extra_data", moment);
                break;
            case "DynamicVideoDetailsActivity":
                DynamicVideoDetailsActivity.start(from, "1", "10002", false);
                break;
            case "GiftWallActivity":
                GiftWallActivity.Companion.start(from, "10002");
                break;
            case "ReportActivity":
                made = ReportActivity.newIntent(from, "10002", 1, null, "profile");
                break;
            case "RealWomenCertificationActivity":
                made = RealWomenCertificationActivity.createIntent(from, new Bundle());
                break;
            case "TeenModeInputCodeActivity":
                made = TeenModeInputCodeActivity.createIntent(from, true);
                break;
            default:
                // Screens not listed here are opened with a bare intent and no extras.
                made = new Intent();
        }
        // After a helper ran, the intent it started is taken off Robolectric's record of started
        // activities, so it is not read again for a later class; the helper cases rely on the
        // helper having started one.
        Intent intent = made != null ? made : shadowOf(from).getNextStartedActivity();
        // setClass replaces whatever component the helper chose, so the intent opens the class
        // under test while keeping the helper's extras.
        return intent.setClass(from, cls);
    }

    /** Closes a screen that failed, so that its posted work and answers do not fail the next one. */
    private static void close(ActivityController<? extends Activity> controller) {
        // Each step has its own catch, so a screen that throws while pausing or stopping is still
        // destroyed.
        try {
            controller.pause().stop();
        } catch (Throwable ignored) {
        }
        try {
            controller.destroy();
        } catch (Throwable ignored) {
        }
        // Idles the main looper so that the failed screen's posted work runs now; if a task
        // throws, idling is retried up to five times, and the loop returns on the first pass that
        // completes.
        for (int i = 0; i < 5; i++) {
            try {
                ShadowLooper.idleMainLooper();
                return;
            } catch (Throwable ignored) {
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityOpens() throws Exception {
        // Match the tokens entry written in startServer, so the server answers the app's requests
        // as user 10001.
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // One plain set-up activity serves as the caller for every start helper.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> failures = new ArrayList<>();
        int opened = 0;
        for (ActivityInfo info : activities) {
            // True when the name starts with any PACKAGES prefix; for example a class in
            // com.zy.gamapp.ui.login.splash matches the login prefix.
            boolean mine = false;
            for (String p : PACKAGES) {
                mine |= info.name.startsWith(p);
            }
            if (!mine) {
                continue;
            }
            Class<? extends Activity> cls;
            try {
                // A class that the manifest names but that is not compiled is printed and skipped,
                // not counted as a failure.
                cls = (Class<? extends Activity>) Class.forName(info.name);
            } catch (ClassNotFoundException e) {
                System.out.println("ScreensOpenATest: not built yet (app/left-out.txt): " + info.name);
                continue;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intentFor(cls, from));
            try {
                // setup takes the screen through create, start, post-create, resume and visible,
                // so a screen that throws in any of these fails here.
                controller.setup();
                // Five rounds of idling and a 50 ms sleep, about a quarter second, let server
                // answers and other posted work reach the screen before its views are checked.
                for (int i = 0; i < 5; i++) {
                    ShadowLooper.idleMainLooper();
                    Thread.sleep(50);
                }
                List<String> unreachable = Touch.unreachable(controller.get());
                if (!unreachable.isEmpty()) {
                    // Thrown so that a screen with unreachable views takes the same report and
                    // close path as one that throws.
                    throw new AssertionError("tappable views a finger can't reach: " + unreachable);
                }
                // Only a screen that passed every check is counted as opened.
                controller.pause().stop().destroy();
                opened++;
            } catch (Throwable t) {
                StringBuilder b = new StringBuilder(info.name);
                // The report holds the class name and then each cause in the chain with at most
                // six stack frames apiece.
                for (Throwable c = t; c != null; c = c.getCause()) {
                    b.append("\n  ").append(c);
                    StackTraceElement[] st = c.getStackTrace();
                    for (int i = 0; i < Math.min(6, st.length); i++) {
                        b.append("\n    at ").append(st[i]);
                    }
                }
                failures.add(b.toString());
                close(controller);
            }
        }
        for (String f : failures) {
            System.out.println("ScreensOpenATest FAILED: " + f);
        }
        System.out.println("ScreensOpenATest: opened " + opened + ", failed " + failures.size());
        // The message repeats the count and every report, so the failure shows them even when
        // standard output is not kept.
        assertTrue(failures.size() + " activities fail to open:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
