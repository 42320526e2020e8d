package com.zy.gamapp.ui.chat.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.dialogs.CallMoneyDialog;
import com.zy.gamapp.ui.login.splash.SplashActivity;
import com.zy.gamapp.ui.mine.web.GameWebActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** Issue 23 E1-E3 and F1: dialling from a screen's call button, an incoming voice call answered, a gift sent in it, and the hang-up billed. */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {
    private static final String BASE = "http://127.0.0.1:19310";
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", BASE);
        JSONObject s = StubServer.demoState();
        // 10003 is a man without coins: the pre-call check asks him to look at the price first.
        s.getJSONObject("users").getJSONObject("10003").put("gender", 1).put("diamond", 0);
        s.put("tokens", new JSONObject().put("tokA", "10001").put("tokB", "10002").put("tokC", "10003"));
        s.put("sigs", new JSONObject().put("sigA", "10001").put("sigB", "10002").put("sigC", "10003"));
        state = new File(StubServer.root(), "app/target/call8-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(19310, state, new File(StubServer.root(), "app/target/call8-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static void signIn(String token, String userId, String sig) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        UserInfo.getInstance().setToken(token);
        UserInfo.getInstance().setUserId(userId);
        UserInfo.getInstance().setUserSig(sig);
        UserInfo.getInstance().setGender("man");
        UserInfo.getInstance().setAutoLogin(true);
    }

    /** A tap a second after the last one: the screens ignore taps that come faster. */
    private static void tap(View v) throws InterruptedException {
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Touch.tap(v);
    }

    private static boolean shows(View v, Class<?> type) {
        if (type.isInstance(v)) return v.isShown();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), type)) return true;
        }
        return false;
    }

    private static JSONObject serverState() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
    }

    /** The screen that from opened, created as the system does. */
    private static ActivityController<? extends Activity> follow(Activity from) {
        StubServer.await(() -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static GameWebActivity gameScreen() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GameWebActivity.class);
        i.putExtra("toUserId", "10002");
        i.putExtra("sameGender", "0");
        return Robolectric.buildActivity(GameWebActivity.class, i).setup().get();
    }

    @Test
    public void theGameScreensCallButtonDialsOrShowsThePrice() throws Exception {
        signIn("tokA", "10001", "sigA");
        GameWebActivity game = gameScreen();
        tap(game.findViewById(R.id.tvCall));
        ActivityController<? extends Activity> dialling = follow(game);
        assertTrue(dialling.get() instanceof TCAudioCallActivity);
        dialling.pause().stop().destroy();
        JSONObject calls = serverState().getJSONObject("calls");
        JSONObject call = calls.getJSONObject(calls.keys().next());
        for (java.util.Iterator<String> k = calls.keys(); k.hasNext(); ) {
            JSONObject c = calls.getJSONObject(k.next());
            if (c.getInt("caller") == 10001) call = c;
        }
        assertEquals(10001, call.getInt("caller"));
        assertEquals(10002, call.getInt("callee"));

        // Without coins the price dialog comes first, and nothing is dialled.
        signIn("tokC", "10003", "sigC");
        GameWebActivity poor = gameScreen();
        tap(poor.findViewById(R.id.tvCall));
        StubServer.await(() -> false);
        assertNull(shadowOf(poor).peekNextStartedActivity());
        assertTrue(shows(poor.getWindow().getDecorView(), CallMoneyDialog.class));
        assertEquals(calls.length(), serverState().getJSONObject("calls").length());
    }

    @Test
    public void anIncomingCallIsAnsweredGivenAGiftAndBilledOnHangUp() throws Exception {
        signIn("tokA", "10001", "sigA");
        Activity home = follow(Robolectric.buildActivity(SplashActivity.class).setup().get()).get();
        StubServer.await(() -> false);
        // 小美 (10002) dials 10001 by voice.
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + "/im/interface/v2/sdkData?requestId=10").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer tokB");
        try (OutputStream o = c.getOutputStream()) {
            o.write(new JSONObject().put("sendIM", new JSONObject().put("toUserId", "10001").put("type", 0)).toString().getBytes(StandardCharsets.UTF_8));
        }
        String room = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data").getString("roomId");
        ActivityController<? extends Activity> ringing = follow(home);
        TCAudioCallActivity ring = (TCAudioCallActivity) ringing.get();

        tap(ring.findViewById(R.id.ivAnswer));
        View time = ring.findViewById(R.id.tv_time);
        StubServer.await(() -> time.getVisibility() == View.VISIBLE);
        assertTrue(serverState().getJSONObject("calls").getJSONObject(room).has("answered"));

        tap(ring.findViewById(R.id.ll_gift_face));
        StubServer.await(() -> ring.getSupportFragmentManager().findFragmentByTag("gift") != null);
        DialogFragment gifts = (DialogFragment) ring.getSupportFragmentManager().findFragmentByTag("gift");
        StubServer.await(() -> gifts.getDialog() != null && gifts.getDialog().findViewById(R.id.tvSendGift) != null
                && gifts.getDialog().findViewById(R.id.tvSendGift).isShown());
        tap(gifts.getDialog().findViewById(R.id.tvSendGift));
        StubServer.await(() -> false);
        JSONObject s = serverState();
        assertEquals(499, s.getJSONObject("users").getJSONObject("10001").getInt("diamond"));
        assertEquals("gift", s.getJSONArray("messages").getJSONObject(s.getJSONArray("messages").length() - 1).getString("desc"));
        if (gifts.getDialog() != null) gifts.dismiss();

        tap(ring.findViewById(R.id.ll_hangup));
        tap(ring.getWindow().getDecorView().findViewById(R.id.tv_cancel));
        StubServer.await(() -> false);
        JSONObject call = serverState().getJSONObject("calls").getJSONObject(room);
        assertTrue(call.getLong("end") > 0);
        assertEquals(30, call.getInt("cost"));
        assertEquals(170, serverState().getJSONObject("users").getJSONObject("10002").getInt("diamond"));
        ringing.pause().stop().destroy();
    }
}
