/*
 * Runs an anchor (10002) and a viewer (10001) in one process against a stub server, switching the
 * shared UserInfo between them with as(). The viewer first joins the anchor's fan club from the
 * gift panel's banner, which is checked in the server's fanClub data and in the members panel. A
 * gift dearer than his coins then opens LiveBagRechargeDialog, whose 6-yuan pay leaves an order
 * with status 0 in the state file. gifts() opens the gift panel afresh for each part.
 */
package com.zy.gamapp.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.live.dialog.LiveBagRechargeDialog;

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

/** A viewer joins the anchor's fan club from a gift's join banner and shows in its members; a gift beyond the coins opens the live room's recharge. */
@RunWith(RobolectricTestRunner.class)
public class LiveFansJoinTest {
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tok1", "10001").put("tok2", "10002"));
        // launch and stateFile take the same name, so state points at the file this server keeps.
        server = StubServer.launch(22100, "live-fans-join", s);
        state = StubServer.stateFile("live-fans-join");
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
     * Taps the gift button and waits until the fragment tagged gift has a dialog whose send button
     * shows; the one-slot array lets the lambda hand the fragment out.
     */
    private static DialogFragment gifts(ShowLiveAudienceActivity viewer) {
        Touch.tap(viewer.findViewById(R.id.liveAudienceGift));
        DialogFragment[] d = new DialogFragment[1];
        StubServer.await(() -> (d[0] = (DialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("gift")) != null
                && d[0].getDialog() != null && d[0].getDialog().findViewById(R.id.tvSendGift).isShown());
        return d[0];
    }

    @Test
    public void viewerJoinsFromTheGiftBannerAndATooDearGiftOpensTheLiveRecharge() throws Exception {
        as("tok2", "10002");
        Intent go = new Intent(RuntimeEnvironment.getApplication(), ShowLiveAnchorActivity.class).putExtra("liveName", "晚安电台");
        ShowLiveAnchorActivity anchor = Robolectric.buildActivity(ShowLiveAnchorActivity.class, go).setup().get();
        StubServer.await(() -> anchor.liveId != null);
        // A static flag shared by both activities in this one process, cleared so the viewer is
        // not treated as already in a live.
        LiveConstants.isInLive = false;

        as("tok1", "10001");
        Intent room = new Intent(RuntimeEnvironment.getApplication(), ShowLiveAudienceActivity.class)
                .putExtra("pusher_id", "10002").putExtra("live_id", anchor.liveId).putExtra("pusher_name", "小美");
        ShowLiveAudienceActivity viewer = Robolectric.buildActivity(ShowLiveAudienceActivity.class, room).setup().get();
        // Not yet in her fan club: the chosen gift's banner offers joining; its pop-up sends the gift (live 107).
        DialogFragment panel = gifts(viewer);
        View banner = panel.getDialog().findViewById(R.id.banner_iv);
        // Waits for the banner to reach full opacity before it is tapped.
        StubServer.await(() -> banner.getAlpha() == 1f);
        Touch.tap(banner);
        // Touch.shown returns the view with that text, so join is the button tapped below once the
        // title check passes.
        View join = Touch.shown(viewer.getWindow().getDecorView(), "加入粉丝团");
        Touch.shown(viewer.getWindow().getDecorView(), "加入小美的粉丝团");
        Touch.tap(join);
        // String.valueOf turns a missing fanClub into "null", so the poll keeps waiting instead of
        // throwing until the quoted id appears.
        StubServer.await(() -> String.valueOf(StubServer.read(state).optJSONObject("users").optJSONObject("10002").optJSONObject("fanClub")).contains("\"10001\""));
        // The members (live 53) list her new fan.
        StubServer.await(() -> viewer.getSupportFragmentManager().findFragmentByTag("fansClub") != null);
        Touch.shown(viewer.getSupportFragmentManager().findFragmentByTag("fansClub").getView(), "阿明");
        ((DialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("fansClub")).dismiss();

        // 跑车 costs more than his coins: the live room's recharge offers its bags, and paying leaves an unpaid order (api 26).
        panel = gifts(viewer);
        Touch.tap(Touch.shown(panel.getDialog().getWindow().getDecorView(), "跑车"));
        Touch.tap(panel.getDialog().findViewById(R.id.tvSendGift));
        View pay = Touch.shown(viewer.getWindow().getDecorView(), "充值6元");
        ViewGroup decor = (ViewGroup) viewer.getWindow().getDecorView();
        // The recharge dialog is added over the decor as its newest child.
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof LiveBagRechargeDialog);
        Touch.tap(pay);
        // Polls until an order carrying a rechargeConfigId appears; String.valueOf keeps a missing
        // orders array from throwing.
        StubServer.await(() -> String.valueOf(StubServer.read(state).optJSONArray("orders")).contains("rechargeConfigId"));
        JSONArray orders = StubServer.read(state).getJSONArray("orders");
        // Status 0 is the unpaid state the test's comment describes, and the first order's detail
        // names config 1.
        assertEquals(0, orders.getJSONObject(0).getInt("status"));
        assertEquals(1, orders.getJSONObject(0).getJSONObject("detail").getInt("rechargeConfigId"));
    }
}
