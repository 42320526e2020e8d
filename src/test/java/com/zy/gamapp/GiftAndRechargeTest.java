/*
 * Exercises coins, gifts and recharge against a stub server on fixed port 18184. The tests seed
 * the state file gift-recharge-state.json and read it back after each action. API calls sign in
 * through UserInfo's token and user ID, which the state's tokens map to users, so openRecharge
 * switches the acting user before building RechargeActivity and waiting for its balance. One
 * server and one state file serve every test, so changes a test makes persist. That is why the
 * backpack test reads the state before acting and checks differences.
 */
package com.zy.gamapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.ui.mine.recharge.RechargeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Coins, gifts and recharge against the stub server, through the recharge screen and the gift panel. */
@RunWith(RobolectricTestRunner.class)
public class GiftAndRechargeTest {
    private static final String BASE = "http://127.0.0.1:18184";
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before the server starts, so API calls go to the local server on the port passed to
        // StubServer.start below.
        System.setProperty("yuetian.api.base", BASE);
        File root = StubServer.root();
        // Users 10001 (100 coins) and 10003 (no coins) are signed in through tokens of the state file.
        JSONObject s = StubServer.demoState();
        s.getJSONObject("users").getJSONObject("10001").put("diamond", 100);
        // 10003 has no coins but one backpack item, 5 of gift 2, and the backpack test gives one
        // of them away.
        s.getJSONObject("users").getJSONObject("10003").put("diamond", 0).put("knapsack", new JSONArray().put(new JSONObject()
                .put("id", 1).put("type", 1).put("name", "棒棒糖").put("enableNum", 5).put("giftId", 2).put("expire", 0)));
        // Tokens tokA and tokC sign in 10001 and 10003 on API calls; sigC is the IM sig for 10003.
        s.put("tokens", new JSONObject().put("tokA", "10001").put("tokC", "10003"));
        s.put("sigs", new JSONObject().put("sigC", "10003"));
        state = new File(root, "app/target/gift-recharge-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(18184, state, new File(root, "app/target/gift-recharge-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    /**
     * Token and user ID are set before the activity is built, so its balance request is made as
     * that user. The wait ends once the balance view shows any text, which happens after the reply
     * arrives.
     */
    private static RechargeActivity openRecharge(String token, String userId) {
        UserInfo.getInstance().setToken(token);
        UserInfo.getInstance().setUserId(userId);
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.diamond_balance_tv);
        StubServer.await(() -> balance.getText().length() > 0);
        return activity;
    }

    private static String balance(RechargeActivity activity) {
        return ((TextView) activity.findViewById(R.id.diamond_balance_tv)).getText().toString();
    }

    private static GiftAndBackpackDialog giftPanel(RechargeActivity activity, String toUserId) {
        ChatInfo chat = new ChatInfo();
        chat.setId(toUserId);
        chat.setType(1);
        GiftAndBackpackDialog dialog = new GiftAndBackpackDialog(activity);
        dialog.setChatInfo(chat);
        dialog.show(activity.getSupportFragmentManager(), "gift");
        // Idling commits the dialog's fragment transaction and runs its setup, so the panel is
        // ready when returned.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /**
     * Only the ID, the price in coins and gift type 1 are set; the rest of the bean keeps its
     * defaults.
     */
    private static GiftListBean gift(int id, int price) {
        GiftListBean gift = new GiftListBean();
        gift.setId(id);
        gift.setDiamond(price);
        gift.setGiftType(1);
        return gift;
    }

    @Test
    public void giftChargesTheSenderAndReachesTheReceiver() throws Exception {
        RechargeActivity activity = openRecharge("tokA", "10001");
        assertEquals("100", balance(activity));
        GiftAndBackpackDialog dialog = giftPanel(activity, "10002");
        // Gift 2 costs 10 here and is sent once, so 10001's balance should drop from 100 to 90.
        dialog.sendGiftOverIm(gift(2, 10), 1);
        // The wait ends once the panel is removing itself or has no dialog; the test treats that
        // as the send having finished.
        StubServer.await(() -> dialog.isRemoving() || dialog.getDialog() == null);

        // A new activity fetches the balance again instead of reading the old view.
        RechargeActivity after = openRecharge("tokA", "10001");
        assertEquals("90", balance(after));
        // The server writes its state back to the file, so the last entry of messages is the gift
        // just sent.
        JSONArray messages = new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8)).getJSONArray("messages");
        JSONObject last = messages.getJSONObject(messages.length() - 1);
        assertEquals("gift", last.getString("desc"));
        assertEquals("10001", last.getString("sender"));
        assertEquals("10002", last.getString("to"));
    }

    /**
     * 10003, without coins, opens the gift panel from her chat with 10001; it opens on her backpack,
     * its tabs readable on the day panel's white; the lollipop she picks shows as picked, and she gives one of her 5 (im 74).
     */
    @Test
    public void aBackpackGiftTakesTheItemAndRaisesIncomeAndIntimacy() throws Exception {
        // Read before acting, so the quartz check compares against 10001's value, whatever earlier
        // tests left.
        JSONObject before = new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
        UserInfo.getInstance().setToken("tokC");
        UserInfo.getInstance().setUserId("10003");
        UserInfo.getInstance().setGender("women");
        com.blankj.utilcode.util.SPUtils.getInstance().put("sp_is_real_name", true);
        String[] im = new String[1];
        // IM login as 10003 through sigC. The wait ends on either outcome, because im[0] receives
        // the error text on failure.
        com.tencent.imsdk.v2.V2TIMManager.getInstance().login("10003", "sigC", new com.tencent.imsdk.v2.V2TIMCallback() {
            @Override public void onSuccess() { im[0] = "ok"; }
            @Override public void onError(int code, String desc) { im[0] = desc; }
        });
        StubServer.await(() -> im[0] != null);
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // startChat starts an intent from the plain activity; the next started intent is then
        // captured and used to build the real ChatActivity.
        com.zy.gamapp.ui.chat.chat.ChatActivity.startChat(from, 1, "10001", "阿明", "");
        org.robolectric.android.controller.ActivityController<com.zy.gamapp.ui.chat.chat.ChatActivity> opened = Robolectric.buildActivity(
                com.zy.gamapp.ui.chat.chat.ChatActivity.class, org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()).setup().visible();
        com.zy.gamapp.ui.chat.chat.ChatActivity chat = opened.get();
        Touch.tapLater(Touch.popup(chat, R.id.gift_btn));
        StubServer.await(() -> chat.chatFragment.getChildFragmentManager().findFragmentByTag("gift") != null);
        GiftAndBackpackDialog dialog = (GiftAndBackpackDialog) chat.chatFragment.getChildFragmentManager().findFragmentByTag("gift");
        // Waits until the tab layout exists and its current tab is the backpack tab.
        StubServer.await(() -> dialog.tabLayout != null && dialog.tabLayout.getCurrentTab() == dialog.backpackTabIndex);
        // Every tab title's text colour must differ from pure white, the panel's background.
        for (int i = 0; i < dialog.tabLayout.getTabCount(); i++) {
            assertTrue(dialog.tabLayout.getTitleView(i).getText() + " is readable on white",
                    dialog.tabLayout.getTitleView(i).getCurrentTextColor() != android.graphics.Color.WHITE);
        }
        android.view.View page = dialog.fragments.get(dialog.backpackTabIndex).getView();
        StubServer.await(() -> page.findViewById(R.id.giftRecyclerView) != null
                && ((android.view.ViewGroup) page.findViewById(R.id.giftRecyclerView)).getChildCount() > 0);
        android.view.View cell = ((android.view.ViewGroup) page.findViewById(R.id.giftRecyclerView)).getChildAt(0);
        Touch.tap(cell);
        android.view.View picked = cell.findViewById(R.id.llSelect);
        // The picked cell's select frame must be selected, laid out with a height above 0, and at
        // least as tall as the gift icon.
        assertTrue(picked.isSelected() && picked.getHeight() >= cell.findViewById(R.id.ivPropsIcon).getHeight() && picked.getHeight() > 0);
        // The 心动值 label lies beside the tabs' strip, not over its last tab.
        android.graphics.Rect label = new android.graphics.Rect(), tabs = new android.graphics.Rect();
        // Both views must be on screen; their on-screen rectangles are then checked for overlap.
        assertTrue(dialog.giftCloseText.getGlobalVisibleRect(label) && dialog.tabLayout.getGlobalVisibleRect(tabs));
        assertTrue(label + " over " + tabs, !android.graphics.Rect.intersects(label, tabs));
        Touch.tap(page.findViewById(R.id.tvSendGift));
        // The condition never holds, so this waits as long as StubServer.await allows, giving the
        // send and the server time to finish.
        StubServer.await(() -> false);
        JSONObject s = new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
        // Her own gift shows at once in the open chat.
        JSONArray sent = s.getJSONArray("messages");
        com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter list = chat.chatFragment.chatLayout.mAdapter;
        // The newest message in the server's state must be the last item of the open chat's list,
        // matched by message ID.
        assertEquals(sent.getJSONObject(sent.length() - 1).getString("msgID"), list.getItem(list.getItemCount() - 1).getId());
        // 5 items before, one given, so 4 remain.
        assertEquals(4, s.getJSONObject("users").getJSONObject("10003").getJSONArray("knapsack").getJSONObject(0).getInt("enableNum"));
        // Still 0: the backpack gift used the item, not coins.
        assertEquals(0, s.getJSONObject("users").getJSONObject("10003").getInt("diamond"));
        // The receiver's quartz rises by 10; optInt reads a missing quartz as 0.
        assertEquals(before.getJSONObject("users").getJSONObject("10001").optInt("quartz") + 10, s.getJSONObject("users").getJSONObject("10001").getInt("quartz"));
        // closeNum keys the pair as 10001_10003; any positive value passes.
        assertTrue(s.getJSONObject("closeNum").getDouble("10001_10003") > 0);
        opened.pause().stop().destroy();
    }

    @Test
    public void tooFewCoinsOpensTheRechargePrompt() {
        RechargeActivity activity = openRecharge("tokC", "10003");
        // 10003 has 0 coins against a price of 10, so the send should open the recharge prompt
        // instead of charging.
        giftPanel(activity, "10002").sendGiftOverIm(gift(2, 10), 1);
        StubServer.await(() -> DialogHelper.getInstance().rechargeDialog != null);
        assertTrue(DialogHelper.getInstance().rechargeDialog.isShow());
        // A fresh load still shows 0, so nothing was charged.
        assertEquals("0", balance(openRecharge("tokC", "10003")));
    }

    /**
     * A free gift gets back one use every 120 s. Its 3 uses were spent 358 s ago, so two periods are
     * over and the third ends in 2 s: the seconds left count down on the cell, and at the end all 3 are back.
     */
    @Test
    public void aFreeGiftGetsBackEveryUseWhosePeriodHasPassed() {
        // Builds a 4-column grid in a bare activity so GiftAdapter runs on its own, without the
        // server.
        androidx.appcompat.app.AppCompatActivity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().visible().get();
        androidx.recyclerview.widget.RecyclerView grid = new androidx.recyclerview.widget.RecyclerView(activity);
        grid.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(activity, 4));
        activity.setContentView(grid);
        GiftListBean rose = gift(1, 0);
        rose.setTitle("玫瑰");
        rose.setDefaultFreeNum(3);
        rose.setFreeNum(0);
        rose.setDisable(false);
        // Worked case: with 120 s per use, 358 s = 2 × 120 + 118, so two uses are due back and the
        // third returns in 120 − 118 = 2 s.
        rose.setCountdownEnd(System.currentTimeMillis() - 358_000);
        app.adapter.GiftAdapter adapter = new app.adapter.GiftAdapter();
        grid.setAdapter(adapter);
        adapter.setList(new java.util.ArrayList<>(java.util.Collections.singletonList(rose)));
        StubServer.await(() -> grid.getChildCount() > 0);
        TextView countdown = grid.getChildAt(0).findViewById(R.id.countdownTv);
        // Matches one digit followed by s, the 1 or 2 seconds left of the third period.
        StubServer.await(() -> countdown.getText().toString().matches("\\ds"));
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("\\ds"));
        // The wait ends when countdownEnd is reset to 0; by then all 3 free uses must be back.
        StubServer.await(() -> rose.getCountdownEnd() == 0);
        assertEquals(3, rose.getFreeNum());
        // The cell's text shows 3 as well, so the view was refreshed, not only the bean.
        assertEquals("3", ((TextView) grid.getChildAt(0).findViewById(R.id.freeNumTv)).getText().toString());
    }

    /** The returning user's bag counts down to its end (5 s away); closed before that, its countdown stops with it. */
    @Test
    public void aClosedChargeBagStopsItsCountdown() {
        androidx.appcompat.app.AppCompatActivity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().visible().get();
        // rechargeEndTime is in seconds: current millis / 1000 + 5 puts the end 5 s ahead.
        com.zy.gamapp.model.responseBean.RechargeResponse bag = new com.google.gson.Gson().fromJson("{\"rechargeEndTime\":" + (System.currentTimeMillis() / 1000 + 5)
                + ",\"rechargeConfig\":{\"rechargeConfigId\":3,\"type\":5,\"rechargePrice\":\"6\",\"rechargeAmount\":\"60\"},\"giftBag\":{\"value\":\"30\","
                + "\"giftBagMembers\":[{\"type\":\"giveDiamond\",\"value\":\"60\"}]},\"rechargeTypeList\":[{\"id\":1,\"isDefault\":1}]}",
                com.zy.gamapp.model.responseBean.RechargeResponse.class);
        com.zy.gamapp.dialogs.BackUserChargeDialog dialog = new com.zy.gamapp.dialogs.BackUserChargeDialog(activity);
        dialog.setRechargeResponse(bag);
        // The popup is shown and the main looper idled so the dialog's views and its countdown
        // start.
        new com.lxj.xpopup.XPopup.Builder(activity).asCustom(dialog).show();
        ShadowLooper.idleMainLooper();
        TextView countdown = dialog.findViewById(R.id.countdownTv);
        // While the countdown runs, its text ends with the expiry suffix.
        assertTrue(countdown.getText().toString(), countdown.getText().toString().endsWith("后失效"));
        dialog.dismiss();
        // Advances the main looper 10 s, past the 5 s end. The text still ends with the suffix, so
        // no tick or end update reached the closed dialog.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(countdown.getText().toString(), countdown.getText().toString().endsWith("后失效"));
    }
}
