/*
 * Two Robolectric tests drive the app against a stub HTTP server that startServer launches on port
 * 22250 and check its JSON state file, which serverState reads back. MethodSorters.NAME_ASCENDING
 * runs the call test before the gift test, and both share one server and its state. The call test
 * logs 10001 in through the splash, opens a live room as an audience member and has 10002 dial
 * through the server. It then refuses one call from the in-app banner and answers another. The
 * gift test has 10002 ask for a gift in the chat, then has 10001 send it from the request row, and
 * checks the balance and the gift count on the server.
 */
package com.zy.gamapp.ui.chat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.ui.live.ShowLiveAudienceActivity;
import com.zy.gamapp.ui.login.splash.SplashActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** The in-app call banner in a live room (refuse, answer); a gift asked for in the chat and sent back. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CallNotifyAndGiftAskTest {
    /**
     * Must name the same port that StubServer.launch is given in startServer; dial posts to this
     * address.
     */
    private static final String BASE = "http://127.0.0.1:22250";
    /**
     * Set from StubServer.stateFile under the same name, "call-notify", that the server was
     * launched with.
     */
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        JSONObject s = StubServer.demoState();
        // The stub maps request tokens and IM sigs to user ids: tokA and sigA act as 10001, tokB
        // and sigB as 10002. These match the session the call test sets and the token dial posts
        // with.
        s.put("tokens", new JSONObject().put("tokA", "10001").put("tokB", "10002"));
        s.put("sigs", new JSONObject().put("sigA", "10001").put("sigB", "10002"));
        // 晴天 is live, so her room stays open (a room whose anchor left gives way to the anchor-left page).
        s.put("parties", new JSONObject().put("900", new JSONObject("{id:900,roomId:'VOICE_900',partyOwner:10003,partyTitle:'夜话',"
                + "partyBiz:'live',partyVisible:1,partyStatus:1,seats:[],managers:[],banTalk:[],online:{},messages:[],giftValue:0,viewNum:0}")));
        // The returned process is kept so stopServer can end it once both tests are done.
        server = StubServer.launch(22250, "call-notify", s);
        state = StubServer.stateFile("call-notify");
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    /**
     * Re-reads the whole file on every call, so each StubServer.await poll sees the server's
     * latest writes.
     */
    private static JSONObject serverState() {
        return StubServer.read(state);
    }

    /** 小美 (10002) dials 10001 (im 10; type 0 voice, 1 video); the call's room. */
    private static String dial(int type) throws Exception {
        // Posts as tokB, so the caller is 10002. The reply's data.roomId is the key under which
        // the server's "calls" object records this call.
        return StubServer.post(BASE, "/im/interface/v2/sdkData?requestId=10", "tokB",
                new JSONObject().put("sendIM", new JSONObject().put("toUserId", "10001").put("type", type))).getJSONObject("data").getString("roomId");
    }

    @Test
    public void inALiveRoomACallShowsTheBannerWhichRefusesOrOpensTheCallScreen() throws Exception {
        // With these values set and autologin on, the splash moves straight on to the logged-in
        // screen.
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        UserInfo.getInstance().setUserSig("sigA");
        UserInfo.getInstance().setGender("man");
        UserInfo.getInstance().setAutoLogin(true);
        // The splash's next started intent is built into its activity by class name, so the app
        // reaches the screen it goes to after login.
        Intent next = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
        Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        // The condition is always false, so this only spends await's waiting time and gives the
        // started screen's work a chance to run.
        StubServer.await(() -> false);
        // pusher_id 10003 is the owner of party 900, which startServer marks live, so the room
        // stays open.
        ActivityController<ShowLiveAudienceActivity> live = Robolectric.buildActivity(ShowLiveAudienceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowLiveAudienceActivity.class).putExtra("pusher_id", "10003").putExtra("pusher_name", "晴天")).setup();
        // The finally block tears down the room and clears LiveConstants.isInLive even when an
        // assertion fails, so the flag does not carry into the gift test.
        try {
            String refused = dial(0);
            // The reject button is captured first; it is tapped only after the banner's name and
            // text are checked.
            View reject = Touch.popup(live.get(), R.id.tvReject);
            assertEquals("小美", ((TextView) Touch.popup(live.get(), R.id.tv_name)).getText().toString());
            assertEquals("邀请你语音通话", ((TextView) Touch.popup(live.get(), R.id.tvMessage)).getText().toString());
            Touch.tapLater(reject);
            // A refusal shows on the server as an end time on that room's call, with no "answered"
            // key.
            StubServer.await(() -> serverState().optJSONObject("calls").optJSONObject(refused).optLong("end") > 0);
            assertTrue(serverState().getJSONObject("calls").getJSONObject(refused).optLong("end") > 0);
            assertFalse(serverState().getJSONObject("calls").getJSONObject(refused).has("answered"));

            // Type 1 is a video call, so the banner text changes to the video wording.
            dial(1);
            assertEquals("邀请你视频通话", ((TextView) Touch.popup(live.get(), R.id.tvMessage)).getText().toString());
            Touch.tapLater(Touch.popup(live.get(), R.id.tvCall));
            // Answering must start TCVideoCallActivity with "type" 1. The default 0 in getIntExtra
            // means a missing extra would fail the check.
            Intent ring = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(TCVideoCallActivity.class.getName(), ring.getComponent().getClassName());
            assertEquals(1, ring.getIntExtra("type", 0));
        } finally {
            live.pause().stop().destroy();
            LiveConstants.isInLive = false;
        }
    }

    @Test
    public void sheAsksForAGiftInTheChatAndHeSendsItFromTheRequestRow() throws Exception {
        // She is 10002 (women) and her peer is 10001, shown as 阿明.
        ChatActivity she = ConfessionLetterTest.openChat("10002", "sigB", "tokB", "women", "10001", "阿明");
        Touch.tapLater(Touch.popup(she, R.id.gift_btn));
        // The panel is looked up by its "gift" tag in the chat fragment's child fragment manager
        // until it has been added.
        StubServer.await(() -> she.chatFragment.getChildFragmentManager().findFragmentByTag("gift") != null);
        GiftAndBackpackDialog panel = (GiftAndBackpackDialog) she.chatFragment.getChildFragmentManager().findFragmentByTag("gift");
        StubServer.await(() -> panel.getDialog() != null && panel.getDialog().findViewById(R.id.tvRequestGift) != null
                && panel.getDialog().findViewById(R.id.tvRequestGift).isShown());
        // The hot gifts' second cell, 棒棒糖 (10 coins).
        View page = panel.fragments.stream().filter(f -> f.getClass() == GiftFragment.class).findFirst().get().getView();
        // Waits for at least two laid-out cells, because getChildAt(1) below is the second cell.
        StubServer.await(() -> page.findViewById(R.id.giftRecyclerView) != null && ((ViewGroup) page.findViewById(R.id.giftRecyclerView)).getChildCount() > 1);
        Touch.tapLater(((ViewGroup) page.findViewById(R.id.giftRecyclerView)).getChildAt(1));
        // With a gift selected, tvRequestGift sends the ask; the server stores it as a message
        // whose JSON contains "ask_gift".
        Touch.tapLater(panel.getDialog().findViewById(R.id.tvRequestGift));
        StubServer.await(() -> serverState().optJSONArray("messages").toString().contains("\"ask_gift\""));
        // The balances are snapshotted before he pays, so the diamond check below is relative to
        // this snapshot.
        JSONObject before = serverState().getJSONObject("users");

        // The session switches to 10001 in the same process; tv1 in his chat is the request row's
        // text, which names the asked gift.
        ChatActivity he = ConfessionLetterTest.openChat("10001", "sigA", "tokA", "man", "10002", "小美");
        assertEquals("送我一个棒棒糖吧~", ((TextView) Touch.popup(he, R.id.tv1)).getText().toString());
        Touch.tapLater(Touch.popup(he, R.id.clGift));
        Touch.tapLater(Touch.popup(he, R.id.tv_send));
        // Waits until the server has credited 10002 with a received gift.
        StubServer.await(() -> serverState().optJSONObject("users").optJSONObject("10002").has("giftsReceived"));
        JSONObject s = serverState();
        // The 10-coin gift takes exactly 10 from 10001's diamond balance.
        assertEquals(before.getJSONObject("10001").getInt("diamond") - 10, s.getJSONObject("users").getJSONObject("10001").getInt("diamond"));
        // giftsReceived counts gifts by id; the gift sent here is counted under key "2".
        assertEquals(1, s.getJSONObject("users").getJSONObject("10002").getJSONObject("giftsReceived").getInt("2"));
        // The newest stored message is the last element of the messages array.
        JSONObject gift = s.getJSONArray("messages").getJSONObject(s.getJSONArray("messages").length() - 1);
        assertEquals("10002", gift.getString("to"));
        assertEquals("gift", gift.getString("desc"));
    }
}
