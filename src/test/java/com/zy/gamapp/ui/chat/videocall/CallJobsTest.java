/*
 * Runs voice and video call flows under Robolectric against a stub HTTP server process started
 * once for the class from a JSON state file. The server's record of calls, users and messages is
 * checked by reading that file back after each action. The tests play 10001 on the device, while
 * dial and answer play 小美 (10002) over HTTP. follow builds whatever screen an action started,
 * whether the intent was started from the activity or from the application. Because the server
 * lives for the whole class, calls and coin balances left by one test remain for the next, so the
 * tests compare against counts and balances read beforehand. Static app state such as UserInfo and
 * CallConfig.isCalling is set explicitly where a test needs it.
 */
package com.zy.gamapp.ui.chat.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.zy.gamapp.dialogs.CallMoneyDialog;
import com.zy.gamapp.ui.mine.setting.BeautySettingActivity;
import com.zy.gamapp.ui.mine.setting.SettingActivity;
import com.zy.gamapp.ui.dynamic.DynamicDetailActivity;
import com.zy.gamapp.service.FloatVideoWindowService;
import com.zy.gamapp.ui.mine.web.CallFloatBallView;
import com.zy.gamapp.ui.login.splash.SplashActivity;
import com.zy.gamapp.ui.mine.web.GameWebActivity;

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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A call to someone in a party room. Dialling from a screen's call button, an incoming voice call answered, a gift sent in it, and the hang-up billed; a video call's floating window. */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {
    /**
     * The port here must match the 19310 handed to StubServer.start.
     */
    private static final String BASE = "http://127.0.0.1:19310";
    /**
     * The state file is written before the server starts and read back by serverState.
     */
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before any activity is built, so anything that reads yuetian.api.base sees the
        // stub's address.
        System.setProperty("yuetian.api.base", BASE);
        JSONObject s = StubServer.demoState();
        // 10003 is a man without coins: the pre-call check asks him to look at the price first.
        s.getJSONObject("users").getJSONObject("10003").put("gender", 1).put("diamond", 0);
        // Tokens A, B and C map to users 10001, 10002 and 10003; tokB is what dial and answer use
        // to act as 小美.
        s.put("tokens", new JSONObject().put("tokA", "10001").put("tokB", "10002").put("tokC", "10003"));
        // Moment 1 by 10002 is the one the moment-gift test opens through createIntent("1",
        // "10002").
        s.put("moments", new JSONArray().put(new JSONObject().put("id", 1).put("userId", 10002).put("description", "晚霞").put("momentType", 0)
                .put("time", 1700000000).put("likes", new JSONArray()).put("comments", new JSONArray())));
        s.put("sigs", new JSONObject().put("sigA", "10001").put("sigB", "10002").put("sigC", "10003"));
        // 晴天's voice party, that 10001 sits in when 小美 calls him.
        s.put("parties", new JSONObject().put("1", new JSONObject().put("id", 1).put("roomId", "VOICE_1").put("partyOwner", 10003)
                .put("partyTitle", "晴天的派对").put("partyBiz", "yuliao").put("partyVisible", 1).put("partyStatus", 1).put("startTime", 0)
                .put("seats", new JSONArray("[{\"userId\":10003},{},{},{},{},{},{},{}]")).put("managers", new JSONArray())
                .put("banTalk", new JSONArray()).put("online", new JSONObject()).put("messages", new JSONArray()).put("giftValue", 0).put("viewNum", 0)));
        s.getJSONObject("seq").put("party", 1);
        state = new File(StubServer.root(), "app/target/call-jobs-state.json");
        // The state is written as UTF-8 JSON before the server starts; the log goes to a separate
        // file next to it.
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(19310, state, new File(StubServer.root(), "app/target/call-jobs-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        // Kills the server after the last test; its state file stays on disk.
        server.destroy();
    }

    /**
     * Every test starts here, because utilcode and UserInfo are process-wide and would otherwise
     * keep the previous test's application and user.
     */
    private static void signIn(String token, String userId, String sig) {
        // utilcode keeps the first test's Application in a static field; the call screen's mode comes from its top activity.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // Recording and camera permissions are granted so that call screens can start without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        UserInfo.getInstance().setToken(token);
        UserInfo.getInstance().setUserId(userId);
        UserInfo.getInstance().setUserSig(sig);
        // The gender is set to man for each signed-in user, including 10003, matching the gender 1
        // put on 10003 in the state.
        UserInfo.getInstance().setGender("man");
        UserInfo.getInstance().setAutoLogin(true);
    }

    /**
     * Depth-first search. When a view of the type is found, its own isShown decides that branch
     * without looking inside it; a false result lets the search go on to its siblings. So the
     * method returns true if any such view in the tree is shown.
     */
    private static boolean shows(View v, Class<?> type) {
        if (type.isInstance(v)) return v.isShown();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), type)) return true;
        }
        return false;
    }

    /** The avatar holds the picture Glide loaded, not the layout's placeholder (call_avatar) that a blank avatar keeps. */
    private static boolean loaded(android.widget.ImageView head) {
        // A null drawable counts as not loaded. Otherwise the constant state must differ from the
        // placeholder's: a fresh getDrawable of call_avatar shares its constant state with the one
        // the layout set.
        return head.getDrawable() != null && head.getDrawable().getConstantState() != head.getContext().getDrawable(R.drawable.call_avatar).getConstantState();
    }

    /**
     * Reads the whole file on each call, so each result reflects the server's latest write. Read
     * or parse errors become an AssertionError, which fails the test at that point.
     */
    private static JSONObject serverState() {
        try {
            return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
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

    /** 小美 (10002) dials 10001 (im 10; type 0 voice, 1 video); the call's room. */
    private static String dial(int type) throws Exception {
        return StubServer.post(BASE, "/im/interface/v2/sdkData?requestId=10", "tokB",
                new JSONObject().put("sendIM", new JSONObject().put("toUserId", "10001").put("type", type))).getJSONObject("data").getString("roomId");
    }

    /** 小美 answers 10001's call on her phone: im 13, then her call engine's accept signal. */
    private static void answer(String room) throws Exception {
        StubServer.post(BASE, "/im/interface/v2/sdkData?requestId=13", "tokB", new JSONObject().put("sendIM", new JSONObject().put("toUserId", "10001").put("roomId", room)));
        StubServer.post(BASE, "/imsdk/send", "tokB", new JSONObject().put("userSig", "sigB").put("to", "10001").put("elemType", 2).put("data",
                new JSONObject().put("businessID", "av_call").put("action", "accept").put("roomId", Integer.parseInt(room)).put("callType", 0).toString()));
    }

    /**
     * A GameWebActivity aimed at 10002; both tests that press its tvCall button build it this way.
     */
    private static GameWebActivity gameScreen() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GameWebActivity.class);
        i.putExtra("toUserId", "10002");
        i.putExtra("sameGender", "0");
        return Robolectric.buildActivity(GameWebActivity.class, i).setup().get();
    }

    @Test
    public void theGameScreensCallButtonDialsOrShowsThePrice() throws Exception {
        signIn("tokA", "10001", "sigA");
        follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // Polls a condition that never holds, so the test resumes only once await stops waiting;
        // that gives the home screen's startup work time to finish.
        StubServer.await(() -> false);
        GameWebActivity game = gameScreen();
        // 小美's profile: its 视频聊天 row dials her.
        com.zy.gamapp.ui.home.details.NewUserDetailActivity.launchFromOther(game, 10002);
        ActivityController<? extends Activity> profileScreen = follow(game);
        Activity profile = profileScreen.get();
        View videoRow = profile.findViewById(R.id.llVideo);
        // The count before dialling; calls may not exist yet in a fresh state, so optJSONObject
        // gives 0 in that case.
        int dialled = serverState().optJSONObject("calls") == null ? 0 : serverState().getJSONObject("calls").length();
        StubServer.await(videoRow::isShown);
        Touch.tapLater(videoRow);
        // The dialled call screen is built and torn down at once; only the server's call count, up
        // by one, is checked.
        follow(profile).pause().stop().destroy();
        assertEquals(dialled + 1, serverState().getJSONObject("calls").length());
        // Back from the profile to the game page.
        profileScreen.pause().stop().destroy();
        // The game screen's own call button must open TCAudioCallActivity as a voice call.
        Touch.tapLater(game.findViewById(R.id.tvCall));
        ActivityController<? extends Activity> dialling = follow(game);
        assertTrue(dialling.get() instanceof TCAudioCallActivity);
        JSONObject calls = serverState().getJSONObject("calls");
        // Starts from the first entry, then keeps the last entry whose caller is 10001 and records
        // its key as room, because earlier tests may have left calls from 10002.
        JSONObject call = calls.getJSONObject(calls.keys().next());
        String room = null;
        for (java.util.Iterator<String> k = calls.keys(); k.hasNext(); ) {
            String r = k.next();
            if (calls.getJSONObject(r).getInt("caller") == 10001) call = calls.getJSONObject(room = r);
        }
        assertEquals(10001, call.getInt("caller"));
        assertEquals(10002, call.getInt("callee"));
        // Called from the game page, the screen is its top strip: the waiting words, then the call's time once 小美 answers.
        android.widget.TextView tips = dialling.get().findViewById(R.id.tvCallTips);
        android.widget.TextView time = dialling.get().findViewById(R.id.tv_time);
        // From the game page the screen uses its top strip clTopCall: the waiting words are shown
        // and the timer is hidden until the call is answered.
        assertTrue(dialling.get().findViewById(R.id.clTopCall).isShown() && tips.isShown() && !time.isShown());
        assertEquals("等待对方接受邀请...", tips.getText().toString());
        // 小美's avatar heads the strip, loaded from the server's plain http address.
        android.widget.ImageView head = dialling.get().findViewById(R.id.ivTopHead);
        // Glide loads the avatar asynchronously from the stub's http address, so the test waits
        // for loaded before asserting it.
        StubServer.await(() -> loaded(head));
        assertTrue(loaded(head));
        // Once 小美 answers, the strip switches: tv_time appears with 通话时长 and the waiting words are
        // hidden.
        answer(room);
        StubServer.await(time::isShown);
        assertTrue(time.isShown() && time.getText().toString().startsWith("通话时长") && !tips.isShown());
        dialling.pause().stop().destroy();

        // Without coins the price dialog comes first, and nothing is dialled.
        signIn("tokC", "10003", "sigC");
        GameWebActivity poor = gameScreen();
        Touch.tapLater(poor.findViewById(R.id.tvCall));
        // Gives any request or start that the tap triggers time to happen before the checks that
        // nothing started.
        StubServer.await(() -> false);
        assertNull(shadowOf(poor).peekNextStartedActivity());
        assertTrue(shows(poor.getWindow().getDecorView(), CallMoneyDialog.class));
        // calls is the snapshot read while 10001's call was checked; an equal length means 10003's
        // tap recorded no new call.
        assertEquals(calls.length(), serverState().getJSONObject("calls").length());
    }

    @Test
    public void anIncomingCallIsAnsweredGivenAGiftAndBilledOnHangUp() throws Exception {
        signIn("tokA", "10001", "sigA");
        Activity home = follow(Robolectric.buildActivity(SplashActivity.class).setup().get()).get();
        StubServer.await(() -> false);
        // 小美 (10002) dials 10001 by voice.
        String room = dial(0);
        // Balances are read after the dial, so the checks below measure only the gift and the
        // hang-up.
        JSONObject before = serverState().getJSONObject("users");
        ActivityController<? extends Activity> ringing = follow(home);
        TCAudioCallActivity ring = (TCAudioCallActivity) ringing.get();

        // Answering must mark the call answered on the server and show tv_time.
        Touch.tapLater(ring.findViewById(R.id.ivAnswer));
        View time = ring.findViewById(R.id.tv_time);
        StubServer.await(() -> time.getVisibility() == View.VISIBLE);
        assertTrue(serverState().getJSONObject("calls").getJSONObject(room).has("answered"));

        // The gift button opens a DialogFragment tagged gift; its send button is shown only after
        // its list loads.
        Touch.tapLater(ring.findViewById(R.id.ll_gift_face));
        StubServer.await(() -> ring.getSupportFragmentManager().findFragmentByTag("gift") != null);
        DialogFragment gifts = (DialogFragment) ring.getSupportFragmentManager().findFragmentByTag("gift");
        StubServer.await(() -> gifts.getDialog() != null && gifts.getDialog().findViewById(R.id.tvSendGift) != null
                && gifts.getDialog().findViewById(R.id.tvSendGift).isShown());
        // The call's panel is the night one: an unpicked gift cell is dark under its white name.
        View cell = ((ViewGroup) gifts.getDialog().findViewById(R.id.giftRecyclerView)).getChildAt(1).findViewById(R.id.llSelect);
        // getCurrent picks the state-list drawable for the cell's current state. A luminance below
        // 0.3 means a dark fill; for example, pure black is 0.0 and white is 1.0.
        android.graphics.drawable.GradientDrawable cellBg = (android.graphics.drawable.GradientDrawable) cell.getBackground().getCurrent();
        assertTrue(!cell.isSelected() && android.graphics.Color.luminance(cellBg.getColor().getDefaultColor()) < 0.3f);
        Touch.tapLater(gifts.getDialog().findViewById(R.id.tvSendGift));
        StubServer.await(() -> false);
        JSONObject s = serverState();
        // Sending the default gift takes exactly 1 diamond from 10001 and adds a last message
        // whose desc is gift.
        assertEquals(before.getJSONObject("10001").getInt("diamond") - 1, s.getJSONObject("users").getJSONObject("10001").getInt("diamond"));
        assertEquals("gift", s.getJSONArray("messages").getJSONObject(s.getJSONArray("messages").length() - 1).getString("desc"));
        // Dismissed only if still open, so that hanging up isn't covered by the gift dialog.
        if (gifts.getDialog() != null) gifts.dismiss();

        Touch.tapLater(ring.findViewById(R.id.ll_hangup));
        // After ll_hangup, tv_cancel is tapped in the same window; only then does the test wait
        // for the server to close the call.
        Touch.tapLater(ring.getWindow().getDecorView().findViewById(R.id.tv_cancel));
        StubServer.await(() -> false);
        JSONObject call = serverState().getJSONObject("calls").getJSONObject(room);
        assertTrue(call.getLong("end") > 0);
        // 30 diamonds are billed to 小美, the caller, not to 10001, who answered.
        assertEquals(30, call.getInt("cost"));
        assertEquals(before.getJSONObject("10002").getInt("diamond") - 30, serverState().getJSONObject("users").getJSONObject("10002").getInt("diamond"));
        ringing.pause().stop().destroy();
    }

    /** 10001 dials 小美 from the chat's 语音通话; once she answers, the screen counts the call instead of waiting. */
    @Test
    public void aDialledVoiceCallStopsWaitingOnceAnswered() throws Exception {
        signIn("tokA", "10001", "sigA");
        Activity home = follow(Robolectric.buildActivity(SplashActivity.class).setup().get()).get();
        StubServer.await(() -> false);
        // Opens a chat with 10002; the chat's more panel holds 语音通话.
        com.zy.gamapp.ui.chat.chat.ChatActivity.startChat(home, 1, "10002", "小美", "");
        Activity chat = follow(home).get();
        Touch.tapLater(chat.findViewById(R.id.more_btn));
        Touch.tapLater(Touch.shown(chat.getWindow().getDecorView(), "语音通话"));
        ActivityController<? extends Activity> dialling = follow(chat);
        // The dialler shows tvSponsorVoiceTag with the waiting words until the call is answered.
        android.widget.TextView tag = dialling.get().findViewById(R.id.tvSponsorVoiceTag);
        assertTrue(tag.isShown() && "等待对方接受邀请...".equals(tag.getText().toString()));
        JSONObject calls = serverState().getJSONObject("calls");
        String room = null;
        // Takes the last key the iteration yields as the room of the call just dialled, which
        // relies on the newest call coming last in the file.
        for (java.util.Iterator<String> k = calls.keys(); k.hasNext(); ) room = k.next();
        answer(room);
        View time = dialling.get().findViewById(R.id.tv_time);
        StubServer.await(() -> time.isShown());
        assertTrue(time.isShown() && !tag.isShown());
        // The price words above the bottom row leave 开麦 clear.
        android.graphics.Rect price = new android.graphics.Rect(), mic = new android.graphics.Rect();
        assertTrue(dialling.get().findViewById(R.id.tvFreeTimeDes).getGlobalVisibleRect(price) && dialling.get().findViewById(R.id.ll_mute).getGlobalVisibleRect(mic));
        assertTrue(price.bottom <= mic.top);
        dialling.pause().stop().destroy();
    }

    /** The gift panel's tvSendGift of the dialog tagged "gift", once it shows. */
    private static View sendButton(androidx.fragment.app.FragmentManager fm) {
        StubServer.await(() -> fm.findFragmentByTag("gift") != null);
        DialogFragment gifts = (DialogFragment) fm.findFragmentByTag("gift");
        StubServer.await(() -> gifts.getDialog() != null && gifts.getDialog().findViewById(R.id.tvSendGift) != null
                && gifts.getDialog().findViewById(R.id.tvSendGift).isShown());
        return gifts.getDialog().findViewById(R.id.tvSendGift);
    }

    @Test
    public void aGiftFromAMomentIsChargedReceivedAndCountedOnIt() throws Exception {
        signIn("tokA", "10001", "sigA");
        JSONObject before = serverState().getJSONObject("users");
        // visible() attaches the window, so isShown and the gift panel behave as on a device.
        DynamicDetailActivity moment = Robolectric.buildActivity(DynamicDetailActivity.class,
                DynamicDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "1", "10002")).setup().visible().get();
        Touch.tapLater(moment.findViewById(R.id.gif_iv));
        Touch.tapLater(sendButton(moment.getSupportFragmentManager()));
        // The optX calls keep the poll from throwing while the moment has no giftCnt yet.
        StubServer.await(() -> serverState().optJSONArray("moments").optJSONObject(0).optInt("giftCnt") == 1);
        JSONObject s = serverState();
        // The moment's gifts map counts gifts per giver id: one from 10001.
        assertEquals(1, s.getJSONArray("moments").getJSONObject(0).getJSONObject("gifts").getInt("10001"));
        assertTrue(s.getJSONObject("users").getJSONObject("10001").getInt("diamond") < before.getJSONObject("10001").getInt("diamond"));
        // The receiver's quartz must rise; optInt treats a missing field as 0.
        assertTrue(s.getJSONObject("users").getJSONObject("10002").optInt("quartz") > before.getJSONObject("10002").optInt("quartz"));
    }

    @Test
    public void theSettingsBeautyEntryOpensThePanelThatKeepsItsValuesExceptDuringACall() throws Exception {
        signIn("tokA", "10001", "sigA");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().visible().get();
        // isCalling is a static flag: while it is true the beauty entry is refused with a toast
        // and starts nothing. It is set back to false right after, or every later tap, including
        // in other tests, would be refused too.
        CallConfig.isCalling = true;
        Touch.tapLater(settings.findViewById(R.id.beautySettingBtn));
        assertEquals("通话中不可设置美颜", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).peekNextStartedActivity());
        CallConfig.isCalling = false;
        // No FaceUnity files on this device (BeautyUtils.isHasBeauty): the call engine's preview screen.
        Touch.tapLater(settings.findViewById(R.id.beautySettingBtn));
        // With no FaceUnity files present, the entry opens BeautySettingActivity.
        Activity beauty = follow(settings).get();
        assertTrue(beauty instanceof BeautySettingActivity);
        // The panel's 美白 bar touched at its middle: 50, still there when the screen opens again.
        Touch.tapLater(beauty.findViewById(R.id.beauty_panel_layout).findViewWithTag("color"));
        Touch.tapLater(beauty.findViewById(R.id.ivBack));
        // Back finishes the screen; a fresh instance, opened again, must read the same 50.
        assertTrue(beauty.isFinishing());
        Touch.tapLater(settings.findViewById(R.id.beautySettingBtn));
        assertEquals(50, ((SeekBar) follow(settings).get().findViewById(R.id.beauty_panel_layout).findViewWithTag("color")).getProgress());
    }

    @Test
    public void aVideoCallLeavesForItsFloatingWindowComesBackAndIsBilled() throws Exception {
        signIn("tokA", "10001", "sigA");
        Activity home = follow(Robolectric.buildActivity(SplashActivity.class).setup().get()).get();
        StubServer.await(() -> false);
        // A refused call ends unbilled.
        String refused = dial(1);
        ActivityController<? extends Activity> first = follow(home);
        Touch.tapLater(first.get().findViewById(R.id.ll_hangup));
        StubServer.await(() -> serverState().optJSONObject("calls").optJSONObject(refused).optLong("end") > 0);
        assertEquals(0, serverState().getJSONObject("calls").getJSONObject(refused).optInt("cost"));
        first.pause().stop().destroy();

        String room = dial(1);
        ActivityController<? extends Activity> ringing = follow(home);
        TCVideoCallActivity call = (TCVideoCallActivity) ringing.get();
        // 小美's avatar, loaded from the server's plain http address, over 邀请你视频通话... and the price line.
        android.widget.ImageView head = call.findViewById(R.id.img_sponsor_avatar);
        View waiting = call.findViewById(R.id.tv_sponsor_video_tag);
        android.widget.TextView cost = call.findViewById(R.id.call_cost_tv);
        StubServer.await(() -> loaded(head));
        assertTrue(loaded(head) && waiting.isShown() && cost.isShown() && cost.getText().toString().contains("绵币/分钟"));
        // No camera covers the screen yet: the white name, waiting words and labels stand on the screen's dark root, not the white window.
        for (int id : new int[]{R.id.tv_sponsor_user_name, R.id.tv_sponsor_video_tag, R.id.tv_video_open, R.id.tvCloseCall}) {
            android.widget.TextView words = call.findViewById(id);
            android.graphics.drawable.Drawable behind = null;
            for (Object v = words; behind == null && v instanceof View; v = ((View) v).getParent()) behind = ((View) v).getBackground();
            int under = ((android.graphics.drawable.ColorDrawable) behind).getColor();
            assertTrue(Math.abs(android.graphics.Color.luminance(under) - android.graphics.Color.luminance(words.getCurrentTextColor())) > 0.5f);
        }
        // ll_dialing answers the incoming video call.
        Touch.tapLater(call.findViewById(R.id.ll_dialing));
        android.widget.TextView time = call.findViewById(R.id.tv_time);
        StubServer.await(() -> time.getVisibility() == View.VISIBLE);
        // Connected: the running time is on the screen, the waiting words and the price line are gone.
        android.graphics.Rect timeRect = new android.graphics.Rect();
        // getGlobalVisibleRect returning true, together with a positive height, means the timer
        // really has space on screen, not just VISIBLE.
        assertTrue(time.getGlobalVisibleRect(timeRect) && timeRect.height() > 0 && time.getText().toString().startsWith("通话时长"));
        assertTrue(!waiting.isShown() && !cost.isShown());

        // Without the overlay permission the small window asks for it, and the call stays.
        Touch.tapLater(call.findViewById(R.id.iv_video_small));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(call).getNextStartedActivity().getAction());
        // With the permission granted, a second tap binds FloatVideoWindowService through
        // call.floatConnection.
        ShadowSettings.setCanDrawOverlays(true);
        Touch.tapLater(call.findViewById(R.id.iv_video_small));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().contains(call.floatConnection));
        // Robolectric only records the binding and does not create the service, so the test builds
        // it and calls onBind with the userId extra itself.
        FloatVideoWindowService window = Robolectric.buildService(FloatVideoWindowService.class).create().get();
        window.onBind(new Intent().putExtra("userId", "10002"));
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        View ball = null;
        // Scans every view added to the WindowManager for a ViewGroup whose first child is a
        // CallFloatBallView; the last match is kept.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof CallFloatBallView) ball = ((ViewGroup) v).getChildAt(0);
        }
        Touch.tapLater(ball);
        // Tapping the ball starts TCVideoCallActivity from the application context.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TCVideoCallActivity.class.getName(), back.getComponent().getClassName());
        // Pause and resume stand in for the call screen coming back; the resume must unbind
        // floatConnection.
        ringing.pause().resume();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(call.floatConnection));

        Touch.tapLater(call.findViewById(R.id.ll_hangup));
        StubServer.await(() -> false);
        JSONObject c = serverState().getJSONObject("calls").getJSONObject(room);
        assertTrue(c.getLong("end") > 0);
        // The cost equals the config's callPricePerMin under key 1, the video type in dial's
        // numbering, so this short call is billed one minute of that price.
        assertEquals(serverState().getJSONObject("config").getJSONObject("callPricePerMin").getInt("1"), c.getInt("cost"));
        ringing.pause().stop().destroy();
    }

    /**
     * 10001 sits in 晴天's voice party; 小美's voice call rings there and is refused, her video call is answered
     * and hung up, and each ends on the server; back in the party, he is in its audio room again.
     */
    @Test
    public void aCallReachesSomeoneInAPartyRoomAndEndsOnTheServer() throws Exception {
        signIn("tokA", "10001", "sigA");
        Activity home = follow(Robolectric.buildActivity(SplashActivity.class).setup().get()).get();
        StubServer.await(() -> false);
        // Opens party 1; its title must load from the server before the call.
        com.zy.gamapp.ui.lantaren.TalkLiveRoomActivity.start(home, 1);
        ActivityController<? extends Activity> partyScreen = follow(home);
        Activity party = partyScreen.get();
        android.widget.TextView title = party.findViewById(R.id.talkRoomTitle);
        StubServer.await(() -> "晴天的派对".equals(title.getText().toString()));
        assertEquals("晴天的派对", title.getText().toString());

        // The shared TRTCCloud instance reports room 1 while 10001 is in the party.
        assertEquals(1, com.tencent.trtc.TRTCCloud.sharedInstance(party).getRoomId());
        String voice = dial(0);
        ActivityController<? extends Activity> ringing = follow(party);
        // The party screen is paused and stopped as the system would when the call screen covers
        // it.
        partyScreen.pause().stop();
        assertTrue(ringing.get() instanceof TCAudioCallActivity);
        // ll_hangup on a ringing call refuses it: the server records an end and the call screen
        // finishes.
        Touch.tapLater(ringing.get().findViewById(R.id.ll_hangup));
        StubServer.await(() -> serverState().optJSONObject("calls").optJSONObject(voice).optLong("end") > 0);
        assertTrue(serverState().getJSONObject("calls").getJSONObject(voice).getLong("end") > 0);
        assertTrue("refusing closes the call screen", ringing.get().isFinishing());
        ringing.pause().stop().destroy();
        // Back to the party before the video call rings.
        partyScreen.restart().resume();

        String video = dial(1);
        ActivityController<? extends Activity> videoRinging = follow(party);
        partyScreen.pause().stop();
        TCVideoCallActivity call = (TCVideoCallActivity) videoRinging.get();
        // The video call is answered and then hung up; both answered and end must be recorded
        // under its room.
        Touch.tapLater(call.findViewById(R.id.ll_dialing));
        View time = call.findViewById(R.id.tv_time);
        StubServer.await(time::isShown);
        assertTrue(serverState().getJSONObject("calls").getJSONObject(video).has("answered"));
        Touch.tapLater(call.findViewById(R.id.ll_hangup));
        StubServer.await(() -> serverState().optJSONObject("calls").optJSONObject(video).optLong("end") > 0);
        assertTrue(serverState().getJSONObject("calls").getJSONObject(video).getLong("end") > 0);
        videoRinging.pause().stop().destroy();
        // Back in the party, its audio room again (the call's engine left the shared one at the end).
        partyScreen.restart().resume();
        assertTrue(!party.isFinishing() && title.isShown());
        assertEquals(1, com.tencent.trtc.TRTCCloud.sharedInstance(party).getRoomId());
        partyScreen.pause().stop().destroy();
    }
}
