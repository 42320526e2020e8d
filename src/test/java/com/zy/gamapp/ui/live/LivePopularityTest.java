/*
 * Runs the popularity ranking against a stub server process. Class setup seeds a live party owned
 * by 10004 and two gift incomes for it, one in the current clock hour and one in the previous,
 * then launches the server on a fixed port. The test opens a live as 10002, has two viewers each
 * send a gift, and moves on only when each viewer's diamonds drop in the server's state file. It
 * then opens the ranking dialog and checks both hour tabs. The user set by as() is static, so each
 * step first switches to whoever acts.
 */
package com.zy.gamapp.ui.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The anchor's popularity list (live 56): gifts received while live rank the anchors of this hour and of the last. */
@RunWith(RobolectricTestRunner.class)
public class LivePopularityTest {
    /**
     * State file the stub server writes; diamond() reads balances back from it.
     */
    private static File state;
    /**
     * The server process, started once for the class and destroyed after it.
     */
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tok1", "10001").put("tok2", "10002").put("tok3", "10003"));
        // The list is by the clock's hour: start well inside one, so that the gifts and the list read the same hour.
        long left = 3600 - System.currentTimeMillis() / 1000 % 3600;
        // left is the seconds to the next hour boundary: at 59:00 past the hour it is 60, so setup
        // sleeps 61 s and starts one second into the new hour.
        if (left < 90) Thread.sleep((left + 1) * 1000);
        // 子墨 has been live for three hours: 1 this hour, 50 in the last one.
        long now = System.currentTimeMillis() / 1000, hour = now - now % 3600;
        // Seeded as already live (partyStatus 1) with a startTime three hours back, so both seeded
        // incomes come after the live began.
        s.put("parties", new JSONObject().put("900", new JSONObject("{id:900,roomId:'VOICE_900',partyOwner:10004,partyTitle:'夜话',"
                + "partyBiz:'live',partyVisible:1,partyStatus:1,seats:[],managers:[],banTalk:[],online:{},messages:[],giftValue:0,viewNum:0}")
                .put("startTime", now - 3 * 3600)));
        // 10004 earns 1 at now (this hour) and 50 half an hour before the hour began (last hour).
        s.put("ledger", new JSONArray().put(income(901, 1, now)).put(income(902, 50, hour - 1800)));
        server = StubServer.launch(22150, "live-popularity", s);
        state = StubServer.stateFile("live-popularity");
    }

    /**
     * Builds one ledger row crediting 10004 with a type 2 gift income from 10001; balance is set
     * equal to amount.
     */
    private static JSONObject income(int id, int amount, long time) throws Exception {
        return new JSONObject().put("id", id).put("userId", 10004).put("type", 2).put("amount", amount).put("balance", amount)
                .put("source", "gift").put("sourceUserId", 10001).put("desc", "玫瑰").put("time", time);
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static void as(String token, String id) {
        UserInfo.getInstance().setToken(token);
        UserInfo.getInstance().setUserId(id);
    }

    /**
     * optInt gives 0 when the field is absent, but a missing user object makes optJSONObject
     * return null and the call throws NullPointerException.
     */
    private static int diamond(String id) {
        return StubServer.read(state).optJSONObject("users").optJSONObject(id).optInt("diamond");
    }

    /**
     * Waits for the text, then asserts it so a timeout shows what the view held; String.valueOf
     * turns null text into "null" instead of throwing.
     */
    private static void shows(DialogFragment d, int id, String text) {
        StubServer.await(() -> text.equals(String.valueOf(((TextView) d.getDialog().findViewById(id)).getText())));
        assertEquals(text, String.valueOf(((TextView) d.getDialog().findViewById(id)).getText()));
    }

    @Test
    public void twoViewersGiftsPutTheAnchorFirstThisHourAndTheLastHourListsOthers() throws Exception {
        as("tok2", "10002");
        Intent go = new Intent(RuntimeEnvironment.getApplication(), ShowLiveAnchorActivity.class).putExtra("liveName", "晚安电台");
        ShowLiveAnchorActivity anchor = Robolectric.buildActivity(ShowLiveAnchorActivity.class, go).setup().get();
        StubServer.await(() -> anchor.liveId != null);
        LiveConstants.isInLive = false;
        // 阿明 and 晴天 each send 小美 the room's first gift (live 107).
        for (String[] v : new String[][]{{"tok1", "10001"}, {"tok3", "10003"}}) {
            as(v[0], v[1]);
            // coins is the balance before the gift. Waiting for it to fall makes the second viewer
            // send only after the first has been charged.
            int coins = diamond(v[1]);
            Intent room = new Intent(RuntimeEnvironment.getApplication(), ShowLiveAudienceActivity.class)
                    .putExtra("pusher_id", "10002").putExtra("live_id", anchor.liveId);
            ShowLiveAudienceActivity viewer = Robolectric.buildActivity(ShowLiveAudienceActivity.class, room).setup().get();
            Touch.tap(viewer.findViewById(R.id.liveAudienceGift));
            StubServer.await(() -> viewer.getSupportFragmentManager().findFragmentByTag("gift") != null);
            DialogFragment gifts = (DialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("gift");
            // The dialog and its button exist only after the fragment is shown, so the wait checks
            // the dialog, the button and its visibility in turn.
            StubServer.await(() -> gifts.getDialog() != null && gifts.getDialog().findViewById(R.id.tvSendGift) != null
                    && gifts.getDialog().findViewById(R.id.tvSendGift).isShown());
            Touch.tap(gifts.getDialog().findViewById(R.id.tvSendGift));
            StubServer.await(() -> diamond(v[1]) < coins);
        }

        as("tok2", "10002");
        Touch.tap(anchor.findViewById(R.id.liveAnchorRank));
        StubServer.await(() -> anchor.getSupportFragmentManager().findFragmentByTag("popularity") != null);
        DialogFragment rank = (DialogFragment) anchor.getSupportFragmentManager().findFragmentByTag("popularity");
        StubServer.await(() -> rank.getDialog() != null && rank.getDialog().findViewById(R.id.tvUserName1) != null);
        // This hour 小美 has two gifts and 子墨 only the seeded 1, so 小美 leads and her own rank is 1.
        shows(rank, R.id.tvUserName1, "小美");
        shows(rank, R.id.tvUserName2, "子墨");
        shows(rank, R.id.tvRankNum, "1");
        // 上小时: only 子墨 received gifts; 小美 is not on it, 50 behind.
        Touch.tap(rank.getDialog().findViewById(R.id.tvLastTitle));
        shows(rank, R.id.tvDayEnd, "已结榜");
        // The last-hour tab is the second child fragment; its view exists only after creation,
        // hence the wait on both count and view.
        StubServer.await(() -> rank.getChildFragmentManager().getFragments().size() == 2
                && rank.getChildFragmentManager().getFragments().get(1).getView() != null);
        android.view.View last = rank.getChildFragmentManager().getFragments().get(1).getView();
        StubServer.await(() -> "子墨".equals(String.valueOf(((TextView) last.findViewById(R.id.tvUserName1)).getText())));
        // 小美 had no income last hour, so she is unranked and the gap shown is 子墨's 50.
        assertEquals("未上榜", String.valueOf(((TextView) last.findViewById(R.id.tvRankNum)).getText()));
        assertEquals("距上一名 50", String.valueOf(((TextView) last.findViewById(R.id.tvDistance)).getText()));
        // Her avatar opens 子墨's profile.
        Touch.tap(last.findViewById(R.id.ivUserHead1));
        // The profile intent carries the tapped anchor's id as a long extra.
        assertEquals(10004L, shadowOf(anchor).getNextStartedActivity().getLongExtra("targetUserId", 0));
    }
}
