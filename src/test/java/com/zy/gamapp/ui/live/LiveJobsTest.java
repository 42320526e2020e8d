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
import com.zy.gamapp.ui.login.splash.SplashActivity;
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

/** Going live, the start-up teen-mode pop-up, entering the live room from the home list, following, the fan club, wishes, programme, a gift and a share, the end of the live for its viewer, and its summary. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:19711");
        File root = StubServer.root();
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tok1", "10001").put("tok2", "10002").put("tok3", "10003"));
        s.put("sigs", new JSONObject().put("sig1", "10001").put("sig3", "10003"));
        s.getJSONObject("users").getJSONObject("10003").put("realNameAuth", 2);
        s.getJSONObject("users").getJSONObject("10002").put("fanClub", new JSONObject().put("name", "").put("status", 0)
                .put("members", new JSONObject().put("10003", new JSONObject().put("exp", 5))));
        s.getJSONObject("users").getJSONObject("10003").put("follows", new org.json.JSONArray().put(10002));
        // 阿明 has chatted with 晴天 and 子墨.
        s.put("messages", new org.json.JSONArray().put(message(1, "10003")).put(message(2, "10004")));
        s.getJSONObject("seq").put("msg", 2);
        state = new File(root, "app/target/live-jobs-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(19711, state, new File(root, "app/target/live-jobs-server.log"));
    }

    private static JSONObject message(int seq, String from) throws Exception {
        return new JSONObject().put("msgID", "m" + seq).put("seq", seq).put("sender", from).put("to", "10001").put("groupID", JSONObject.NULL)
                .put("timestamp", 1).put("elemType", 1).put("text", "你好").put("data", JSONObject.NULL).put("desc", "").put("extension", "")
                .put("cloudCustomData", JSONObject.NULL);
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

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether 阿明 sent the user a card of 小美's live (live 29). */
    private static boolean shared(String to) {
        org.json.JSONArray all = StubServer.read(state).optJSONArray("messages");
        for (int i = 0; all != null && i < all.length(); i++) {
            JSONObject m = all.optJSONObject(i);
            if ("10001".equals(m.optString("sender")) && to.equals(m.optString("to")) && "partyShare".equals(m.optString("desc"))) return true;
        }
        return false;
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
        ((android.widget.EditText) Touch.popup(anchor, R.id.etContent)).setText("唱歌");
        Touch.tap(Touch.popup(anchor, R.id.btnSave));
        // Renamed again (a second later) before the confirm, it is still one item.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Touch.tap(programme.getChildAt(0));
        ((android.widget.EditText) Touch.popup(anchor, R.id.etContent)).setText("唱一首歌");
        Touch.tap(Touch.popup(anchor, R.id.btnSave));
        Touch.tap(bills.getDialog().findViewById(R.id.btnConfirm));
        StubServer.await(() -> String.valueOf(user("10002").optJSONArray("playbill")).contains("唱一首歌"));
        assertEquals(1, user("10002").getJSONArray("playbill").length());
        assertEquals("唱一首歌", user("10002").getJSONArray("playbill").getJSONObject(0).getString("name"));
        bills.dismiss();

        // 阿明 signs in through the start screen.
        as("tok1", "10001", "man");
        UserInfo.getInstance().setAutoLogin(true);
        HomeActivity home = (HomeActivity) start(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        // The first start-up pop-up offers teen mode (the sign-in pop-up waits in the queue behind it).
        View teen = Touch.popup(home, R.id.teen_mode_btn);
        Touch.tap(teen);
        assertEquals(TeenModeActivity.class.getName(), next(home).getComponent().getClassName());
        Touch.tap(Touch.popup(home, R.id.i_know_btn));
        Touch.closePopups(home);
        // The home list marks 小美 直播中 (not 派对中); a tap on her avatar goes into her room.
        View row = Touch.shown(home.findViewById(R.id.fl_content), "小美");
        while (row.findViewById(R.id.iv_head) == null) row = (View) row.getParent();
        assertEquals("直播中", ((TextView) row.findViewById(R.id.tvLiving)).getText().toString());
        Touch.tap(row.findViewById(R.id.iv_head));
        Intent room = next(home);
        assertEquals("10002", room.getStringExtra("pusher_id"));
        ShowLiveAudienceActivity viewer = (ShowLiveAudienceActivity) start(room);
        Touch.shown(viewer.nameView, "小美");
        StubServer.await(() -> anchor.liveId.equals(viewer.liveId));

        Touch.tap(viewer.avatarView);
        Touch.tap(Touch.popup(viewer, R.id.followBtn));
        StubServer.await(() -> String.valueOf(user("10001").optJSONArray("follows")).contains("10002")
                && viewer.followView.getVisibility() == View.GONE);
        assertEquals(View.GONE, viewer.followView.getVisibility());
        // Her card now reads 已关注 and its tap unfollows her (live 13 interestType 2); the room's 关注 follows her again.
        Touch.tap(viewer.avatarView);
        TextView card = (TextView) Touch.popup(viewer, R.id.followBtn);
        assertEquals("已关注", card.getText().toString());
        Touch.tap(card);
        StubServer.await(() -> viewer.followView.isShown());
        assertTrue(!String.valueOf(user("10001").optJSONArray("follows")).contains("10002"));
        Touch.tap(viewer.followView);
        StubServer.await(() -> String.valueOf(user("10001").optJSONArray("follows")).contains("10002") && !viewer.followView.isShown());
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

        // He shares the room with two of his chats (live 29): each gets the live's card.
        Touch.closePopups(viewer);
        Touch.tap(viewer.findViewById(R.id.liveAudienceShare));
        android.app.Dialog share = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Touch.tap(Touch.shown(share.getWindow().getDecorView(), "晴天"));
        Touch.tap(Touch.shown(share.getWindow().getDecorView(), "子墨"));
        Touch.tap(share.findViewById(R.id.btnSend));
        StubServer.await(() -> shared("10003") && shared("10004"));
        assertTrue(shared("10003") && shared("10004"));

        // 小美 ends the live: he is still in the room, which gives way to the anchor-left page.
        as("tok2", "10002", "women");
        Touch.tap(anchor.findViewById(R.id.liveAnchorClose));
        Touch.tap(Touch.popup(anchor, R.id.tv_confirm));
        Intent summary = next(anchor);
        as("tok1", "10001", "man");
        Intent left = next(viewer);
        // Both phones' screens start in one queue, in whichever order the anchor's answer and the liveEnd signal come.
        if (AnchorLeaveActivity.class.getName().equals(summary.getComponent().getClassName())) {
            Intent first = summary;
            summary = left;
            left = first;
        }
        assertEquals(AnchorLeaveActivity.class.getName(), left.getComponent().getClassName());
        assertTrue(viewer.isFinishing());
        assertEquals(LiveOverActivity.class.getName(), summary.getComponent().getClassName());
        as("tok2", "10002", "women");
        LiveOverActivity over = Robolectric.buildActivity(LiveOverActivity.class, summary).setup().get();
        // Only this live's gains count: 晴天 followed her before it; 阿明 followed and joined her fan club in it.
        assertTrue(((TextView) over.findViewById(R.id.followTv)).getText().toString().contains("新增关注\n1"));
        assertTrue(((TextView) over.findViewById(R.id.welviLioNumTv)).getText().toString().contains("粉丝团新增\n1"));
        assertTrue(((TextView) over.findViewById(R.id.welviLioViewTv)).getText().toString().contains("粉丝看过\n1"));
        assertTrue(((TextView) over.findViewById(R.id.watchNumberTv)).getText().toString().contains("看过的人\n1"));
        assertTrue(((TextView) over.findViewById(R.id.giftNumberTv)).getText().toString().contains("送礼人数\n1"));
        assertNotNull(((ImageView) over.findViewById(R.id.ivLevel)).getDrawable());

        // 晴天 taps 阿明's card of the live in her chat with him (549, expand businessType 1): it opens 小美's room.
        as("tok3", "10003", "women");
        UserInfo.getInstance().setUserSig("sig3");
        com.tencent.imsdk.v2.V2TIMManager.getInstance().login("10003", "sig3", null); // her phone's IM
        StubServer.await(() -> "10003".equals(com.tencent.imsdk.v2.V2TIMManager.getInstance().getLoginUser()));
        HomeActivity her = (HomeActivity) start(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        Touch.closePopups(her);
        Touch.tap(((ViewGroup) her.findViewById(R.id.ll_tabs)).getChildAt(2));
        Touch.closePopups(her);
        Touch.tap(Touch.shown(her.findViewById(R.id.fl_content), "阿明"));
        Activity chat = start(next(her));
        LiveConstants.isInLive = false; // her phone is not in 小美's live, whose viewer above was 阿明's
        Touch.tap(Touch.shown(chat.getWindow().getDecorView(), "直播分享"));
        Intent entered = next(chat);
        assertEquals(ShowLiveAudienceActivity.class.getName(), entered.getComponent().getClassName());
        assertEquals("10002", entered.getStringExtra("pusher_id"));
    }
}
