/*
 * Opens each manifest activity outside the seven ui packages that ScreensOpenATest covers, signed
 * in as user 10001 against a stub server on port 18189. It reports every screen that throws,
 * closes itself on opening or has views Touch.unreachable flags. Before the test, startServer lets
 * user 10001 found a family, starts the server, and through post founds a family and opens a voice
 * party, keeping the answers in familyWrap and partyId. intentFor reads those to hand family,
 * group chat, red packet and party screens the ids a real caller would pass.
 */
package com.zy.gamapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.modules.message.RedPacketMsgBody;
import com.yalantis.ucrop.UCropActivity;
import com.zentetec.map.choose.LocationChooseActivity;
import com.zy.gamapp.family.CoverImageFamilyActivity;
import com.zy.gamapp.family.FamilyDataActivity;
import com.zy.gamapp.family.NewMemberAxamineActivity;
import com.zy.gamapp.redpackage.MultipleSelectMemberActivity;
import com.zy.gamapp.redpackage.RedPacketDetailActivity;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.chat.chat.ChatSquareActivity;
import com.zy.gamapp.ui.chat.chat.GroupChatActivity;
import com.zy.gamapp.ui.chat.chat.SystemMessageActivity;
import com.zy.gamapp.ui.chat.videocall.TCAudioCallActivity;
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity;
import com.zy.gamapp.ui.lantaren.TalkLiveRoomActivity;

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
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Every activity of the manifest outside mine/home/login/photo/video/noble/dynamic opens for a signed-in
 * user, and every view on it that is shown, enabled and listens for clicks has a size and lies where a finger reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen
public class ScreensOpenBTest {
    /**
     * Compared with a dot appended, so a class in, say, com.zy.gamapp.ui.mineral would still count
     * as this class's.
     */
    private static final List<String> OTHER_HALF = Arrays.asList("com.zy.gamapp.ui.mine", "com.zy.gamapp.ui.home",
            "com.zy.gamapp.ui.login", "com.zy.gamapp.ui.photo", "com.zy.gamapp.ui.video", "com.zy.gamapp.ui.noble",
            "com.zy.gamapp.ui.dynamic");
    /**
     * Must match the port that startServer passes to StubServer.start.
     */
    private static final String BASE = "http://127.0.0.1:18189";
    private static Process server;
    /** The family that user 10001 founded (FamilyWrap as the server answers it). */
    private static JSONObject familyWrap;
    /** The voice party that user 10001 opened. */
    private static long partyId;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", BASE);
        File root = StubServer.root();
        JSONObject s = StubServer.demoState();
        // User 10001 may found a family (real name and reality checks passed).
        s.getJSONObject("users").getJSONObject("10001").put("realNameAuth", 2).put("realityAuth", 2);
        // Afterwards tokA is the only token and maps to user 10001; post sends it, and the test
        // stores it in UserInfo.
        s.put("tokens", new JSONObject().put("tokA", "10001"));
        File state = new File(root, "app/target/screensB-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(18189, state, new File(root, "app/target/screensB-server.log"));
        // Made only after start has waited for the server; the answer's data carries a family
        // object whose id, groupId, familyName and positionLevel intentFor reads.
        familyWrap = post("/live/interface/v2/sdkData?requestId=200", new JSONObject().put("familyName", "B6家族")).getJSONObject("data");
        // The opened party's id, later passed to TalkLiveRoomActivity.start.
        partyId = post("/live/interface/v2/sdkData?requestId=10", new JSONObject()).getJSONObject("data").getLong("id");
    }

    /**
     * Sends body as JSON with tokA as bearer token and parses the answer; an error status makes
     * getInputStream throw, which fails startServer and so the whole class.
     */
    private static JSONObject post(String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer tokA");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    /**
     * True unless the name lies inside one of the OTHER_HALF packages, so classes outside
     * com.zy.gamapp, such as UCropActivity, belong to this test.
     */
    private static boolean mine(String name) {
        for (String other : OTHER_HALF) {
            if (name.startsWith(other + ".")) return false;
        }
        return true;
    }

    /** The intent that the activity's own start helper (or its caller) builds, where the activity reads required extras. */
    private static Intent intentFor(Activity from, Class<?> cls) throws Exception {
        // Used for screens whose extras are set here directly; helpers called below go through the
        // caller's started activities instead.
        Intent intent = new Intent(from, cls);
        JSONObject family = familyWrap.getJSONObject("family");
        UserModel peer = new UserModel();
        peer.userId = "10002";
        if (cls == SystemMessageActivity.class) {
            SystemMessageActivity.startSystemMessage(from);
        } else if (cls == ChatActivity.class) {
            ChatActivity.startChat(from, 1, "10002", "B6", "");
        } else if (cls == GroupChatActivity.class) {
            // A group chat goes through ChatActivity.startChat with type 2 and the family's group
            // id and name, where a single chat uses type 1 and the peer's id.
            ChatActivity.startChat(from, 2, family.getString("groupId"), family.getString("familyName"), "");
        } else if (cls == ChatSquareActivity.class) {
            ChatSquareActivity.Companion.enter(from);
        } else if (cls == TCAudioCallActivity.class) {
            TCAudioCallActivity.startCallSomeone(from, Collections.singletonList(peer));
        } else if (cls == TCVideoCallActivity.class) {
            TCVideoCallActivity.startCallSomeone(from, Collections.singletonList(peer));
        } else if (cls == TalkLiveRoomActivity.class) {
            TalkLiveRoomActivity.start(from, partyId);
        } else if (cls == MultipleSelectMemberActivity.class) {
            intent.putExtra("extraCommon", family.getInt("id")); // as ChatFragment for a family red packet
            intent.putExtra("extraCommon1", family.getInt("positionLevel"));
            intent.putExtra("list", new ArrayList<>());
        } else if (cls == LocationChooseActivity.class) {
            intent.putExtra("is_select_mode", false); // as Router.chooseLocation
        } else if (cls == CoverImageFamilyActivity.class) {
            intent.putExtra("extraCommon", family.toString()); // as BottomSheetUserManagerCenterDialogFragment
        } else if (cls == NewMemberAxamineActivity.class) {
            intent.putExtra("extraCommon", familyWrap.toString());
        } else if (cls == FamilyDataActivity.class) {
            intent.putExtra("extraCommon", family.getInt("id"));
        } else if (cls == RedPacketDetailActivity.class) {
            RedPacketMsgBody body = new RedPacketMsgBody(); // as ChatFragment after the packet's details
            body.id = 1;
            body.redPacketCreatorId = "10001";
            body.redPacketCreatorName = "B6";
            intent.putExtra("redpacketinfo", GsonUtils.toJson(body));
        }
        // A helper's started intent is preferred and taken off the record; when none is recorded,
        // the intent built above is used. Unlike ScreensOpenATest, the helper's own target class
        // is kept.
        Intent started = shadowOf(from).getNextStartedActivity();
        return started != null ? started : intent;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Signs the app in with the token and user that startServer mapped.
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        UserInfo.getInstance().setGender("man"); // as the login stores it for user 10001
        ActivityInfo[] activities = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // One plain set-up activity serves as the caller for every start helper.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> failures = new ArrayList<>();
        int opened = 0;
        for (ActivityInfo info : activities) {
            if (!mine(info.name)) continue;
            try {
                // Inside the try, so a manifest class that cannot be loaded counts as a failure
                // here, unlike in ScreensOpenATest.
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intentFor(from, cls)).setup();
                // Five rounds of a 50 ms sleep and an idle let server answers and other posted
                // work reach the screen before the checks.
                for (int i = 0; i < 5; i++) {
                    Thread.sleep(50);
                    ShadowLooper.idleMainLooper();
                }
                // The uCrop stand-in copies the image and returns at once; every other screen stays open.
                if (screen.get().isFinishing() && cls != UCropActivity.class) throw new AssertionError("closed itself on opening");
                List<String> unreachable = Touch.unreachable(screen.get());
                if (!unreachable.isEmpty()) throw new AssertionError("tappable views a finger can't reach: " + unreachable);
                screen.pause().stop().destroy();
                // Runs what the closed screen posted while it shut down, so that work lands now
                // rather than while the next screen opens.
                ShadowLooper.idleMainLooper();
                opened++;
            } catch (Throwable e) {
                Throwable root = e;
                while (root.getCause() != null && root.getCause() != root) root = root.getCause();
                StringBuilder f = new StringBuilder(info.name + ": " + root);
                StackTraceElement[] st = root.getStackTrace();
                // At most eight frames of that root cause go into each report.
                for (int i = 0; i < Math.min(8, st.length); i++) f.append("\n    at ").append(st[i]);
                failures.add(f.toString());
                System.out.println("FAIL " + f);
            }
        }
        System.out.println("ScreensOpenBTest: opened " + opened + ", failed " + failures.size());
        // The message lists every report, one screen after another.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
