/*
 * Runs two end-to-end screen checks against a local server process that is started once for the
 * class on port 18187. The server reads a state file seeded from the demo state plus a token
 * table. The first test signs in as 10001, opens user 10002's profile and taps the like control.
 * It then signs in as 10002 and expects exactly one row, 10001, in the who-likes-me list. The
 * second test uses a token the table lacks, then expects the session token to be emptied, a move
 * to the splash screen, and a launch that goes on to the login screen.
 */
package com.zy.gamapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.mine.wholikeme.WhoLikeMeActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** One user likes another from the profile and the other sees it; a session the server doesn't know ends at the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LikeAndSessionTest {
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The app reads this base address, so it has to be set before any screen sends a request,
        // and its port has to match the one passed to StubServer.start below.
        System.setProperty("yuetian.api.base", "http://127.0.0.1:18187");
        File root = StubServer.root();
        JSONObject s = StubServer.demoState();
        // Only tokA and tokB are mapped, to ids 10001 and 10002; any other token, such as the one
        // in the second test, has no entry here.
        s.put("tokens", new JSONObject().put("tokA", "10001").put("tokB", "10002"));
        state = new File(root, "app/target/like-session-state.json");
        // The seeded state is written to a file under app/target that the server process is given,
        // so what the app changes through the server lands there.
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(18187, state, new File(root, "app/target/like-session-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        // Kills the server process once, after both tests have run.
        server.destroy();
    }

    /**
     * UserInfo is reached through getInstance, so these settings carry over between screens and
     * tests; each test calls this before opening anything.
     */
    private static void signIn(String token, String userId, String gender) {
        UserInfo.getInstance().setToken(token);
        UserInfo.getInstance().setUserId(userId);
        UserInfo.getInstance().setGender(gender);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // The class is read from the intent's component, so only explicit intents work here; setup
        // takes the built activity through create, start and resume before it is returned.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void likeFromTheProfileShowsInWhoLikesMe() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn("tokA", "10001", "man");
        NewUserDetailActivity.launchFromOther(app, 10002);
        // launchFromOther only records a start on the application, and Robolectric does not create
        // it, so the recorded intent is taken and built here.
        NewUserDetailActivity profile = (NewUserDetailActivity) open(shadowOf(app).getNextStartedActivity());
        TextView title = profile.findViewById(R.id.tv_title);
        StubServer.await(() -> title.getText().length() > 0);
        assertEquals("小美", title.getText().toString());
        View follow = profile.findViewById(R.id.llFollow);
        assertEquals("not liked yet", View.VISIBLE, follow.getVisibility());
        Touch.tap(follow);
        // The like is sent to the server, so the flag flips only after its reply; the wait comes
        // before the asserts for that reason.
        StubServer.await(() -> profile.isFollowed);
        assertTrue(profile.isFollowed);
        assertEquals(View.GONE, follow.getVisibility());

        // The identity changes within the same run, so the like that 10001 stored is read back
        // from the server as user 10002.
        signIn("tokB", "10002", "women");
        WhoLikeMeActivity whoLikes = (WhoLikeMeActivity) open(WhoLikeMeActivity.newIntent(app));
        StubServer.await(() -> !whoLikes.adapter.getData().isEmpty());
        assertEquals(1, whoLikes.adapter.getData().size());
        assertEquals(10001, whoLikes.adapter.getData().get(0).getUserId());
        TextView row = whoLikes.binding.likeRv.getChildAt(0).findViewById(R.id.tv_nick_name);
        assertEquals("阿明", row.getText().toString());
    }

    @Test
    public void unknownTokenClearsTheSessionAndLaunchGoesToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This token is not in the server's table, which is what triggers the clearing checked
        // below.
        signIn("expired-token", "10001", "man");
        UserInfo.getInstance().setUserSig("sig");
        UserInfo.getInstance().setAutoLogin(true);
        Activity screen = open(WhoLikeMeActivity.newIntent(app));
        StubServer.await(() -> UserInfo.getInstance().getToken().isEmpty());
        assertEquals("token cleared", "", UserInfo.getInstance().getToken());
        assertEquals("back to the start", "com.zy.gamapp.ui.login.splash.SplashActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The package's launch intent resolves to its start screen; with the token now empty, that
        // screen is expected to forward to the login activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.zy.gamapp.ui.login.NewLoginActivity", next.getComponent().getClassName());
    }
}
