/*
 * Drives the affinity flows end to end under Robolectric against a stub server process that reads
 * and writes a JSON state file. startServer seeds that file and points the app at the server
 * before any test runs, and both tests share the one server and file. Each test reaches the chat
 * through chatFromHome and the affinity page through openMyAffinity, then taps through dialog
 * fragments found by tag, using await to poll for shown text. stored() rereads the file to check
 * what the server persisted, and post() acts as another user through bearer tokens.
 */
package com.zy.gamapp.family.affinity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.login.splash.SplashActivity;
import android.app.Activity;
import android.content.Intent;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

/**
 * Affinity relations, from the chat's gift panel's affinity banner (the chat opened from the home through 小美's profile): A offers playmate B a
 * relation with a keepsake (coins taken, invitation shown as waiting); once B accepts, A's
 * relations page opens the relation's space with today's tasks and its guarding value, and A
 * relieves the relation there. A and D (brothers) did today's tasks both: A claims the rewards, and the space shows the new guarding value.
 */
@RunWith(RobolectricTestRunner.class)
public class AffinityRelationTest {
    /**
     * The port here must match the one passed to StubServer.start, or the app's requests reach no
     * server.
     */
    private static final String BASE = "http://127.0.0.1:18461";
    /**
     * Written once by startServer; stored() rereads it, so assertions see whatever the server last
     * wrote.
     */
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before any activity is built so the app's API calls go to the stub instead of the
        // default host.
        System.setProperty("yuetian.api.base", BASE);
        File root = StubServer.root();
        // A (10001) and B (10002, 小美) exchanged gifts before: B is A's playmate.
        JSONObject s = StubServer.demoState();
        // Tokens map a bearer token to a user id; post() sends them as the Authorization header to
        // act as B or D.
        s.put("tokens", new JSONObject().put("tokA", "10001").put("tokB", "10002").put("tokC", "10003").put("tokD", "10004"));
        // Only A and D get IM signatures, because only they send messages, as "sig" + "A" and
        // "sig" + "D" in the second test.
        s.put("sigs", new JSONObject().put("sigA", "10001").put("sigD", "10004"));
        s.put("closeNum", new JSONObject().put("10001_10002", 5));
        // A and D (10004, 子墨) are brothers, 5 short of level 2.
        s.put("affinityRelations", new JSONObject().put("100", new JSONObject().put("id", 100).put("fromUserId", 10001)
                .put("toUserId", 10004).put("subType", 3).put("level", 1).put("relationValue", 95)
                .put("records", new org.json.JSONArray()).put("rewardClaims", new JSONObject())));
        state = new File(root, "app/target/affinity-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        // The server log goes next to the state file under app/target.
        server = StubServer.start(18461, state, new File(root, "app/target/affinity-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        // Kills the server process so its port is free for later test classes.
        server.destroy();
    }

    @Test
    public void playmateBecomesRelationAndIsRelieved() throws Exception {
        ChatActivity activity = chatFromHome("小美");
        FragmentManager fm = activity.getSupportFragmentManager();
        // A's coins are read before the invite, so the check after inviting can expect exactly one
        // coin less.
        int coins = stored().getJSONObject("users").getJSONObject("10001").getInt("diamond");

        // Playmates page: B's row offers the upgrade, which opens the build-relation dialog.
        openMyAffinity(activity);
        Touch.tap(fm.findFragmentByTag("MyAffinityAndPlaymateDialogFragment").requireView().findViewById(R.id.tv_playmate));
        // await matches by prefix and returns the name's text view; its parent is the tappable
        // row.
        View playmate = await(fm, "MyAffinityAndPlaymateDialogFragment", "小美");
        Touch.tap((View) playmate.getParent());
        // Runs the posted fragment transaction so the intro dialog is added before it is looked up
        // by tag.
        ShadowLooper.idleMainLooper();
        Touch.tap(((PlaymateUpgradeIntroduceDialogFragment) fm.findFragmentByTag("PlaymateUpgradeIntroduceDialogFragment")).myBinding.tvUpgrade);
        ShadowLooper.idleMainLooper();
        AffinityBuildRelationDialogFragment build = (AffinityBuildRelationDialogFragment) fm.findFragmentByTag("AffinityBuildRelationDialogFragment");
        // The keepsake list fills after a server reply; reading tvRelation earlier could see the
        // dialog unloaded.
        StubServer.await(() -> build.myBinding.rvKeepsakeList.getAdapter().getItemCount() > 0);
        assertEquals("知己lv.1", build.myBinding.tvRelation.getText().toString());

        // Inviting takes the cheapest keepsake's coin and shows the invitation as waiting.
        Touch.tap(build.myBinding.ivPushInvite);
        // The apply dialog is added only after the invite request returns, so it is polled rather
        // than looked up at once.
        StubServer.await(() -> fm.findFragmentByTag("AffinityApplyDialogFragment") != null);
        AffinityApplyDialogFragment apply = (AffinityApplyDialogFragment) fm.findFragmentByTag("AffinityApplyDialogFragment");
        assertEquals("我想和“小美”结为知己", apply.myBinding.tvDescription.getText().toString());
        // With a starting balance of, say, 50, the stored value must now be 49.
        assertEquals(coins - 1, stored().getJSONObject("users").getJSONObject("10001").getInt("diamond"));

        // B accepts; A's relations page now opens the relation's space.
        JSONObject invite = stored().getJSONObject("affinityInvites").getJSONObject("1");
        // B answers the invite as tokB through request 199 with operation 2; the test takes
        // resultCode 0 to mean the relation now exists.
        JSONObject answer = post("/im/interface/v2/sdkData?requestId=199", "tokB",
                new JSONObject().put("requestParam", new JSONObject().put("id", invite.getLong("id")).put("operation", 2)));
        assertEquals(0, answer.getInt("resultCode"));
        // Both dialogs are dismissed so openMyAffinity opens a fresh page that loads the new
        // relation instead of the stale playmate list.
        for (String tag : new String[]{"AffinityApplyDialogFragment", "MyAffinityAndPlaymateDialogFragment"}) {
            ((DialogFragment) fm.findFragmentByTag(tag)).dismissNow();
        }
        openMyAffinity(activity);
        // The row text is the relation type, two spaces, then the partner's name.
        View relation = await(fm, "MyAffinityAndPlaymateDialogFragment", "知己  小美");
        Touch.tap((View) relation.getParent());
        ShadowLooper.idleMainLooper();
        DialogFragment space = (DialogFragment) fm.findFragmentByTag("AffinityRelationSpaceDialogFragment");
        assertNotNull(await(fm, "AffinityRelationSpaceDialogFragment", "聊天互动"));
        // A new relation starts at 0 toward level 1's 100.
        assertEquals("0/100", ((TextView) space.requireView().findViewById(R.id.tv_space_progress)).getText().toString());
        assertNotNull(await(fm, "AffinityRelationSpaceDialogFragment", "完成任务领奖励"));

        // Relieving it closes the space and ends the relation.
        Touch.tap(space.requireView().findViewById(R.id.tv_space_relieve));
        ShadowLooper.idleMainLooper();
        Touch.tap(((AffinityRelationRelieveDialog) fm.findFragmentByTag("AffinityRelationRelieveDialog")).myBinding.tvConfirm);
        // Relieving is asynchronous; the space closes only after the server answers.
        StubServer.await(() -> fm.findFragmentByTag("AffinityRelationSpaceDialogFragment") == null);
        assertEquals(null, fm.findFragmentByTag("AffinityRelationSpaceDialogFragment"));
        // The new relation was stored under key "1"; relieving removes that key from the state.
        assertTrue(!stored().getJSONObject("affinityRelations").has("1"));
    }

    @Test
    public void rewardsOnceBothDidTodaysTasks() throws Exception {
        // Today each wrote to the other and gave the other a gift.
        for (String[] pair : new String[][]{{"A", "10004"}, {"D", "10001"}}) {
            // The IM endpoint takes no token; the sender is identified by the userSig in the body.
            post("/imsdk/send", null, new JSONObject().put("userSig", "sig" + pair[0]).put("to", pair[1]).put("elemType", 1).put("text", "hi"));
            JSONObject gift = post("/im/interface/v2/sdkData?requestId=97", "tok" + pair[0],
                    new JSONObject().put("sendIM", new JSONObject().put("toUserId", pair[1]).put("giftId", 1).put("giftNumber", 1)));
            // Each gift request must succeed, or the reward below would not be claimable.
            assertEquals(0, gift.getInt("resultCode"));
        }
        ChatActivity activity = chatFromHome("子墨");
        FragmentManager fm = activity.getSupportFragmentManager();
        // The baseline is read after the gifts, which cost A coins, so the +10 check below
        // measures only the reward.
        int coins = stored().getJSONObject("users").getJSONObject("10001").getInt("diamond");
        openMyAffinity(activity);
        Touch.tap((View) await(fm, "MyAffinityAndPlaymateDialogFragment", "兄弟  子墨").getParent());
        ShadowLooper.idleMainLooper();
        // Claiming replaces the button's text with 明日再来.
        Touch.tap(await(fm, "AffinityRelationSpaceDialogFragment", "领取奖励"));
        assertNotNull(await(fm, "AffinityRelationSpaceDialogFragment", "明日再来"));
        // The space shows the new guarding value against level 2's.
        assertNotNull(await(fm, "AffinityRelationSpaceDialogFragment", "105/200"));

        // 10 coins, and 10 guarding value: level 2.
        JSONObject s = stored();
        assertEquals(coins + 10, s.getJSONObject("users").getJSONObject("10001").getInt("diamond"));
        // 105 passes level 1's 100, so the stored level goes from 1 to 2.
        assertEquals(2, s.getJSONObject("affinityRelations").getJSONObject("100").getInt("level"));
        // A second claim through the API on the same day is refused, and the refusal's words come
        // back in resultInfo.
        assertEquals("今日已领取", post("/im/interface/v2/sdkData?requestId=203", "tokA",
                new JSONObject().put("requestParam", new JSONObject().put("id", 100).put("operation", 2))).getString("resultInfo"));
    }

    /** From the home, signed in as 阿明: her card, her profile's 私信, the chat. */
    private static ChatActivity chatFromHome(String name) throws Exception {
        // The session is stored before the splash starts, so the splash finds A signed in.
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        UserInfo.getInstance().setUserSig("sigA");
        UserInfo.getInstance().setAutoLogin(true);
        // The splash's first started activity is the home; open builds and resumes it.
        HomeActivity home = (HomeActivity) open(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        StubServer.await(() -> false);
        Touch.closePopups(home);
        // Taps the home card whose text starts with the given name.
        Touch.tap(Touch.shown(home.findViewById(R.id.fl_content), name));
        Activity profile = open(next(home));
        Touch.tap(profile.findViewById(R.id.llMessage));
        return (ChatActivity) open(next(profile));
    }

    /** The chat's gift button, and the gift panel's affinity banner. */
    private static void openMyAffinity(ChatActivity chat) throws Exception {
        Touch.tapLater(Touch.popup(chat, R.id.gift_btn));
        // The gift panel is a child fragment of the chat fragment, tagged "gift", and is added
        // asynchronously.
        StubServer.await(() -> chat.chatFragment.getChildFragmentManager().findFragmentByTag("gift") != null);
        GiftAndBackpackDialog panel = (GiftAndBackpackDialog) chat.chatFragment.getChildFragmentManager().findFragmentByTag("gift");
        // The affinity banner appears only once its image view exists and is shown.
        StubServer.await(() -> panel.bigBannerImage != null && panel.bigBannerImage.isShown());
        Touch.tap(panel.bigBannerImage);
        ShadowLooper.idleMainLooper();
    }

    private static Intent next(Activity from) {
        // peek leaves the intent queued so the poll can repeat; getNextStartedActivity then
        // consumes it, so the next call sees the following start.
        StubServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // Builds whichever activity class the intent names, with that intent, and runs it through
        // setup to the resumed state.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Waits until the dialog under tag shows a text view whose text starts with text, and returns it. */
    private static View await(FragmentManager fm, String tag, String text) {
        // A one-element array lets the lambda hand its result out, since a captured local cannot
        // be reassigned.
        View[] found = new View[1];
        StubServer.await(() -> {
            DialogFragment d = (DialogFragment) fm.findFragmentByTag(tag);
            // A missing fragment or dialog yields null, which keeps the poll going instead of
            // failing.
            found[0] = d == null || d.getDialog() == null ? null : find(d.getDialog().getWindow().getDecorView(), text);
            return found[0] != null;
        });
        // If the wait ends without a match, the failure names the text and the tag.
        assertNotNull("no \"" + text + "\" in " + tag, found[0]);
        return found[0];
    }

    private static View find(View v, String text) {
        // Only shown views with a prefix match count; the search is depth-first and returns the
        // first match in child order.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static JSONObject stored() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
    }

    private static JSONObject post(String path, String token, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // A null token sends no Authorization header.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes the whole response body a single token; error statuses make
        // getInputStream throw instead.
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(in.next());
        }
    }
}
