package com.zy.gamapp.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.live.fragment.LiveWishGiftFragment;
import com.zy.gamapp.ui.mine.myLike.MyLikeActivity;
import com.zy.gamapp.ui.mine.setting.TeenModeActivity;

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

/** Going live, the start-up teen-mode pop-up, entering the live room from my likes, following, the fan club, wishes, programme and a gift, and the end of the live. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:19711");
        File root = StubServer.root();
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tok1", "10001").put("tok2", "10002"));
        s.put("sigs", new JSONObject().put("sig1", "10001"));
        s.getJSONObject("users").getJSONObject("10002").put("fanClub", new JSONObject().put("name", "").put("status", 0)
                .put("members", new JSONObject().put("10003", new JSONObject().put("exp", 5))));
        s.getJSONObject("users").getJSONObject("10001").put("likes", new org.json.JSONArray().put(10002));
        state = new File(root, "app/target/live8-jobs-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(19711, state, new File(root, "app/target/live8-jobs-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static void as(String token, String id, String gender) {
        UserInfo.getInstance().setToken(token);
        UserInfo.getInstance().setUserId(id);
        UserInfo.getInstance().setUserSig("sig1");
        UserInfo.getInstance().setGender(gender);
    }

    private static Intent next(Activity from) {
        StubServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static JSONObject user(String id) {
        try {
            return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8)).getJSONObject("users").getJSONObject(id);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void anchorGoesLiveAViewerComesFromTheHomeListFollowsAndTheLiveEnds() throws Exception {
        as("tok2", "10002", "women");
        Intent go = new Intent(RuntimeEnvironment.getApplication(), ShowLiveAnchorActivity.class).putExtra("liveName", "晚安电台");
        ShowLiveAnchorActivity anchor = Robolectric.buildActivity(ShowLiveAnchorActivity.class, go).setup().get();
        StubServer.await(() -> anchor.liveId != null);
        // The anchor's phone is another device: this one is not in a live room.
        LiveConstants.isInLive = false;
        // The anchor's fan club panel lists its members (live 53).
        Touch.tap(anchor.findViewById(R.id.liveAnchorFans));
        View panel = anchor.getSupportFragmentManager().findFragmentByTag("fansClub").getView();
        Touch.shown(panel, "成员：1人");
        // She wishes for the wish panel's first gift (live 55) and publishes it (live 31).
        Touch.tap(anchor.findViewById(R.id.liveAnchorWish));
        RecyclerView slots = (RecyclerView) Touch.popup(anchor, R.id.rcvWish);
        StubServer.await(() -> slots.getChildCount() == 3);
        Touch.tap(slots.getChildAt(0).findViewById(R.id.flAdd));
        StubServer.await(() -> anchor.getSupportFragmentManager().findFragmentByTag("show_gift_panel") != null);
        DialogFragment wishGifts = (DialogFragment) anchor.getSupportFragmentManager().findFragmentByTag("show_gift_panel");
        StubServer.await(() -> !wishGifts.getChildFragmentManager().getFragments().isEmpty()
                && ((LiveWishGiftFragment) wishGifts.getChildFragmentManager().getFragments().get(0)).selectedGift != null);
        Touch.tap(wishGifts.getDialog().findViewById(R.id.tv_save));
        Touch.tap(Touch.popup(anchor, R.id.tvPublish));
        StubServer.await(() -> user("10002").has("wish"));
        // Her programme gets an item, named in its input, saved on confirm (live 66).
        Touch.tap(anchor.findViewById(R.id.liveAnchorPlaybill));
        StubServer.await(() -> anchor.getSupportFragmentManager().findFragmentByTag("playbill") != null);
        DialogFragment bills = (DialogFragment) anchor.getSupportFragmentManager().findFragmentByTag("playbill");
        StubServer.await(() -> bills.getDialog() != null && bills.getDialog().findViewById(R.id.btnInsert).isShown());
        Touch.tap(bills.getDialog().findViewById(R.id.btnInsert));
        RecyclerView programme = bills.getDialog().findViewById(R.id.rcvInsert);
        Touch.tap(programme.getChildAt(0));
        StubServer.await(() -> programme.getChildCount() == 2);
        Touch.tap(programme.getChildAt(0));
        ((android.widget.EditText) Touch.popup(anchor, R.id.etContent)).setText("唱一首歌");
        Touch.tap(Touch.popup(anchor, R.id.btnSave));
        Touch.tap(bills.getDialog().findViewById(R.id.btnConfirm));
        StubServer.await(() -> String.valueOf(user("10002").optJSONArray("playbill")).contains("唱一首歌"));
        bills.dismiss();

        as("tok1", "10001", "man");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first start-up pop-up offers teen mode (the sign-in pop-up waits in the queue behind it).
        View teen = Touch.popup(home, R.id.teen_mode_btn);
        Touch.tap(teen);
        assertEquals(TeenModeActivity.class.getName(), next(home).getComponent().getClassName());
        Touch.tap(Touch.popup(home, R.id.i_know_btn));
        // My likes mark 小美 live; her row's button goes into the room.
        MyLikeActivity likes = Robolectric.buildActivity(MyLikeActivity.class).setup().get();
        View row = (View) Touch.shown(likes.getWindow().getDecorView(), "直播中").getParent();
        Touch.tap(row.findViewById(R.id.btn_message));
        Intent room = next(likes);
        assertEquals("10002", room.getStringExtra("pusher_id"));
        ShowLiveAudienceActivity viewer = Robolectric.buildActivity(ShowLiveAudienceActivity.class, room).setup().get();
        Touch.shown(viewer.nameView, "小美");

        Touch.tap(viewer.avatarView);
        Touch.tap(Touch.popup(viewer, R.id.followBtn));
        StubServer.await(() -> String.valueOf(user("10001").optJSONArray("follows")).contains("10002")
                && viewer.followView.getVisibility() == View.GONE);
        assertEquals(View.GONE, viewer.followView.getVisibility());
        Touch.tap(viewer.findViewById(R.id.liveAudienceFans));
        Touch.shown(viewer.getSupportFragmentManager().findFragmentByTag("fansClub").getView(), "晴天");
        // The room's gift panel sends its first gift to 小美 in this live (live 107).
        int coins = user("10001").getInt("diamond");
        Touch.tap(viewer.findViewById(R.id.liveAudienceGift));
        StubServer.await(() -> viewer.getSupportFragmentManager().findFragmentByTag("gift") != null);
        DialogFragment gifts = (DialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("gift");
        StubServer.await(() -> gifts.getDialog() != null && gifts.getDialog().findViewById(R.id.tvSendGift) != null
                && gifts.getDialog().findViewById(R.id.tvSendGift).isShown());
        Touch.tap(gifts.getDialog().findViewById(R.id.tvSendGift));
        StubServer.await(() -> user("10001").optInt("diamond") < coins);
        assertTrue(user("10001").optInt("diamond") < coins);
        // The gift counts toward her wish (live 33), whose donors list 阿明 (live 34).
        Touch.tap(viewer.findViewById(R.id.liveAudienceWish));
        Touch.shown(viewer.getWindow().getDecorView(), "1人助力");
        Touch.tap(((RecyclerView) Touch.popup(viewer, R.id.rcvWish)).getChildAt(0).findViewById(R.id.itemView));
        Touch.shown(viewer.getWindow().getDecorView(), "阿明");

        as("tok2", "10002", "women");
        Touch.tap(anchor.findViewById(R.id.liveAnchorClose));
        Touch.tap(Touch.popup(anchor, R.id.tv_confirm));
        LiveOverActivity over = Robolectric.buildActivity(LiveOverActivity.class, next(anchor)).setup().get();
        assertTrue(((TextView) over.findViewById(R.id.followTv)).getText().toString().contains("新增关注\n1"));
        assertTrue(((TextView) over.findViewById(R.id.watchNumberTv)).getText().toString().contains("看过的人\n1"));
        assertTrue(((TextView) over.findViewById(R.id.giftNumberTv)).getText().toString().contains("送礼人数\n1"));
        assertNotNull(((ImageView) over.findViewById(R.id.ivLevel)).getDrawable());
    }
}
