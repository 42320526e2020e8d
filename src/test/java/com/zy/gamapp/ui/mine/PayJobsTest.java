/*
 * Exercises the paying and reward screens, tapping real views under Robolectric against one
 * StubServer on port 19400: recharge and its ledger, VIP purchase, income pages, lottery, share
 * and cashier bridge calls, daily sign-in and tasks, noble cards, invite code, customer centre,
 * level rows and the mine fragment's event registration. startServer seeds the server's JSON state
 * from StubServer.demoState with tokens, sigs, sign-in histories, balances, a ledger entry and
 * home tiles. Tests read that same file back through saved() to check what the server wrote.
 * home() logs a user in through the splash, tap and waitFor keep the main looper's clock and real
 * time moving, and the static SEEN set makes each order() call return an order not returned before
 * in the run.
 */
package com.zy.gamapp.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.lxj.xpopup.core.BasePopupView;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.daily.DailyTaskActivity;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.login.splash.SplashActivity;
import com.zy.gamapp.ui.mine.invite.InviteCodeActivity;
import com.zy.gamapp.ui.mine.income.IncomeManActivity;
import com.zy.gamapp.ui.mine.income.IncomeWomenActivity;
import com.zy.gamapp.ui.mine.recharge.ExpenditureDetailsActivity;
import com.zy.gamapp.ui.mine.recharge.RechargeActivity;
import com.zy.gamapp.ui.mine.vip.BuyVipActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.mine.drill.DrillActivity;
import com.zy.gamapp.ui.noble.NobleActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import android.os.Looper;

/** Recharge and ledger, VIP, income, sign-in, tasks, lottery through the screens, tapped at their places. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    /**
     * The same port goes into the API base property and to StubServer.start.
     */
    private static final int PORT = 19400;
    /**
     * The server's state file; it is written once in startServer and re-read in full by saved()
     * whenever a test checks a server-side effect.
     */
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:" + PORT);
        File root = StubServer.root();
        JSONObject s = StubServer.demoState();
        JSONObject users = s.getJSONObject("users");
        // The income test expects 约2.59元 for 10002 from quartz 2599, and 约1.23元 for 10001 from the
        // 1234 set on the next line.
        users.getJSONObject("10002").put("quartz", 2599);
        // Task 1 is already done for 10001, so the sign-in test finds a 领取 button on the first
        // task row and afterwards expects tasksClaimed to hold 1.
        users.getJSONObject("10001").put("tasksDone", new JSONArray().put(1)).put("quartz", 1234);
        // The one ledger row belongs to 10002 and has amount -10 and time 1796000000 in seconds.
        // The recharge test finds the row by its "-10" text and expects that time times 1000 as
        // milliseconds, formatted in the JVM's default time zone.
        s.put("ledger", new JSONArray().put(new JSONObject().put("id", 1).put("userId", 10002).put("type", 1)
                .put("amount", -10).put("balance", 200).put("source", "gift").put("sourceUserId", 10001)
                .put("desc", "").put("time", 1796000000)));
        // Tokens and sigs map to users by the id's last digit; signIn and home build "t" or "s"
        // plus charAt(4), so "10003" gives "t3" and "s3".
        s.put("tokens", new JSONObject().put("t1", "10001").put("t2", "10002").put("t3", "10003").put("t4", "10004"));
        s.put("sigs", new JSONObject().put("s1", "10001").put("s2", "10002").put("s3", "10003").put("s4", "10004"));
        // Users 10002-10004 signed in today already, so the sign-in pop-up (10001's job) stays away from their homes.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Each of these three users gets days 1, last set to today's local date and day 1 claimed.
        for (String id : new String[]{"10002", "10003", "10004"}) {
            users.getJSONObject(id).put("signIn", new JSONObject().put("days", 1).put("last", today).put("claimed", new JSONArray().put(1)));
        }
        // 10004 is a VIP who signed days 1 and 2 up to yesterday: the daily tasks' header 签到 signs day 3 (15 and 玫瑰x3).
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
        // vipExpire is in seconds, 30 days of 86400 s past now. With days 2 and last yesterday,
        // the next sign-in is day 3, as the header sign-in test expects.
        users.getJSONObject("10004").put("vipExpire", System.currentTimeMillis() / 1000 + 30 * 86400).put("signIn",
                new JSONObject().put("days", 2).put("last", yesterday).put("claimed", new JSONArray().put(1).put(2)));
        // 10001 did too: the home's sign-in pop-up signs his day 3, a gift day.
        users.getJSONObject("10001").put("signIn", new JSONObject().put("days", 2).put("last", yesterday).put("claimed", new JSONArray().put(1).put(2)));
        // The home's 家族 tile leads to the family plaza, whose banner (the catalogue's) leads to the noble page.
        JSONArray tiles = new JSONArray();
        // The tests find tiles only by their names, 家族 and 每日任务; the first tile has an empty
        // jumpUrl.
        for (String[] t : new String[][]{{"video_match", "视频速配", ""}, {"family", "家族", ".family.FamilyPlazaActivity"},
                {"daily_task", "每日任务", ".ui.daily.DailyTaskActivity"}}) {
            tiles.put(new JSONObject().put("key", t[0]).put("name", t[1]).put("dsp", "").put("jumpType", 1).put("jumpUrl", t[2])
                    .put("extra", "{\"width\": 110, \"height\": 80}"));
        }
        s.put("homeTop", tiles);
        state = new File(root, "app/target/pay-jobs-state.json");
        // The seeded state is written to the file before the server process is started with it.
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(PORT, state, new File(root, "app/target/pay-jobs-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static void signIn(String userId) {
        // Only the token and user id are set, which is enough for screens opened directly through
        // the web bridge; for example, "10004" gives token "t4".
        UserInfo.getInstance().setToken("t" + userId.charAt(4));
        UserInfo.getInstance().setUserId(userId);
    }

    /** The user's home, from SplashActivity with the stored session, once its start-up pop-ups have come. */
    private static HomeActivity home(String userId) {
        // utilcode keeps the first test's Application in a static field; the jumps start from its top activity.
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        // The sig and auto-login flag are set as well, so the splash takes the stored-session path
        // to home.
        signIn(userId);
        UserInfo.getInstance().setUserSig("s" + userId.charAt(4));
        UserInfo.getInstance().setAutoLogin(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits for the splash's first start; next then consumes that intent and fails unless it
        // is HomeActivity.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        HomeActivity home = next(splash, HomeActivity.class);
        // The condition never holds, so this runs all 100 rounds: 5 s of looper time in 50 ms
        // steps plus about 5 s of real sleep, letting start-up requests answer and their pop-ups
        // appear.
        waitFor(() -> false);
        return home;
    }

    /** The mine tab's menu row that reads name, tapped. */
    private static void mineMenu(HomeActivity home, String name) {
        // Pop-ups are closed before the tab tap and again before the item tap, because one may
        // arrive while the menu is loading; tab index 3 is the mine tab in every test here.
        Touch.closePopups(home);
        tap(home.binding.llTabs.getChildAt(3));
        View[] item = new View[1];
        // A one-element array carries the found row out of the lambda, which can only capture
        // effectively final variables.
        waitFor(() -> (item[0] = byText(home.findViewById(R.id.menuRcv), name)) != null);
        Touch.closePopups(home);
        tap(item[0]);
    }

    private static JSONObject saved() throws Exception {
        // Reads the whole file on every call, so each value reflects the server's latest write.
        return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
    }

    private static JSONObject user(String userId) throws Exception {
        return saved().getJSONObject("users").getJSONObject(userId);
    }

    /** Runs the main looper, its clock moving on, until the app has taken the server's answer (done holds) or 5 s have passed. */
    private static void waitFor(BooleanSupplier done) {
        // The condition is checked before each round, so a condition that already holds returns at
        // once without idling. There are at most 100 rounds of 50 ms looper time plus a 50 ms
        // sleep. A timeout returns silently, so callers assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A finger's tap, then a pause longer than the app's 500 ms click throttle. */
    private static void tap(View v) {
        Touch.tap(v);
        // Advances the main looper's clock by 600 ms, past the 500 ms throttle, so the next tap is
        // not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Holds the order ids already returned, shared by all tests in the class; add returns false
     * for a repeated id, and that order is skipped.
     */
    private static final java.util.Set<Integer> SEEN = new java.util.HashSet<>();

    /** The user's order not seen before, once the server has it (null when it has none after tries * 50 ms). */
    private static JSONObject order(int userId, int tries) throws Exception {
        // Each try sleeps 50 ms and then rescans the file; tries 100 waits about 5 s, while tries
        // 1 takes a single look and is used to assert that no order was made.
        for (int i = 0; i < tries; i++) {
            waitFor(() -> true);
            Thread.sleep(50);
            JSONArray orders = saved().optJSONArray("orders");
            for (int j = 0; orders != null && j < orders.length(); j++) {
                // The first order in file order with this user id and an id not yet in SEEN is
                // returned, and that id is added to SEEN.
                if (orders.getJSONObject(j).getInt("userId") == userId && SEEN.add(orders.getJSONObject(j).getInt("id"))) {
                    return orders.getJSONObject(j);
                }
            }
        }
        return null;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the intent, checks the target class by name and builds the activity with that
        // same intent, so its extras reach the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static TextView text(Activity a, int id) {
        // The generic findViewById casts to TextView here, so any TextView subclass, such as a
        // button, can be read.
        return a.findViewById(id);
    }

    @Test
    public void rechargeShowsCardsLeavesAnAlipayOrderUnpaidAndTheLedgerLoads() throws Exception {
        // 10002 signed in today in the seed, so no sign-in pop-up covers the home.
        HomeActivity home = home("10002");
        Touch.closePopups(home);
        tap(home.binding.llTabs.getChildAt(3));
        // The wallet row exists only once the mine tab's content has loaded and is shown.
        waitFor(() -> home.findViewById(R.id.itemWallet) != null && home.findViewById(R.id.itemWallet).isShown());
        Touch.closePopups(home);
        tap(home.findViewById(R.id.itemWallet));
        RechargeActivity recharge = next(home, RechargeActivity.class);
        // A non-empty balance shows the wallet request has answered; the card counts 3 and 20 come
        // from the server's state.
        waitFor(() -> text(recharge, R.id.diamond_balance_tv).length() > 0);
        assertEquals("3", text(recharge, R.id.tvRollNum).getText().toString());
        assertEquals("20", text(recharge, R.id.tvChatCardNum).getText().toString());

        // The first package (the second is chosen at first), without the agreement, then with it and Alipay: an order (api 26) the stand-in leaves unpaid.
        tap(((RecyclerView) recharge.findViewById(R.id.recharge_list_rv)).getChildAt(0));
        // The first attempt is made without the agreement box ticked, so the agreement prompt
        // toast is expected.
        tap(recharge.findViewById(R.id.recharge_btn));
        assertEquals("请同意用户充值协议", toast());
        // On this screen the never_remind_cb checkbox is the agreement box.
        tap(recharge.findViewById(R.id.never_remind_cb));
        tap(((RecyclerView) recharge.findViewById(R.id.recharge_type_rcv)).getChildAt(0));
        tap(recharge.findViewById(R.id.recharge_btn));
        // The four fields are joined into one string, so a failure shows them all: kind recharge,
        // rechargeType 1, rechargeConfigId 1 and status 0.
        JSONObject order = order(10002, 100);
        assertEquals("recharge 1 1 0", order.getString("kind") + " " + order.getInt("rechargeType") + " "
                + order.getJSONObject("detail").getInt("rechargeConfigId") + " " + order.getInt("status"));
        // Nothing was paid, so the cancel toast follows and the balance stays at 200.
        waitFor(() -> "充值取消".equals(toast()));
        assertEquals("充值取消", toast());
        assertEquals("200", text(recharge, R.id.diamond_balance_tv).getText().toString());

        // The toolbar's menu icon opens the ledger.
        tap(recharge.findViewById(R.id.toolbar_iv_menu));
        ExpenditureDetailsActivity ledger = next(recharge, ExpenditureDetailsActivity.class);
        RecyclerView list = ledger.findViewById(R.id.expenditure_list_rv);
        waitFor(() -> list.findViewById(R.id.time_tv) != null);
        // The row is found by its amount text; the parent of that TextView's parent is the row
        // that also holds time_tv.
        View first = (View) byText(list, "-10").getParent().getParent();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1796000000000L)),
                ((TextView) first.findViewById(R.id.time_tv)).getText().toString());
        assertEquals("-10", ((TextView) first.findViewById(R.id.number_of_crystals_tv)).getText().toString());
    }

    @Test
    public void vipDialogRefusesWeChatWithoutTheAppAndLeavesAnAlipayOrderUnpaid() throws Exception {
        // 10003 signed in today in the seed, so no sign-in pop-up.
        HomeActivity home = home("10003");
        mineMenu(home, "会员中心");
        BuyVipActivity vip = next(home, BuyVipActivity.class);
        RecyclerView form = vip.findViewById(R.id.rvPrivilegeItem);
        // Rows in the privilege list mean the VIP data has loaded.
        waitFor(() -> form.getChildCount() > 0);
        tap(vip.findViewById(R.id.buy_vip_btn));
        // The dialog is attached to the activity's window, so the price list is searched from the
        // decor view.
        RecyclerView prices = vip.getWindow().getDecorView().findViewById(R.id.price_rcv);
        // The dialog lies in the screen's own window, whose 开通 button has the same id: look inside the dialog.
        View dialog = prices;
        // Climbs from the price list to the enclosing BuyVipDialog, so later lookups find the
        // dialog's own buttons.
        while (!(dialog instanceof com.zy.gamapp.dialogs.BuyVipDialog)) {
            dialog = (View) dialog.getParent();
        }
        // The wait needs more than two prices, so index 2 exists for the later tap.
        waitFor(() -> prices.getChildCount() > 2);
        // The wx_pay_ll option is refused with a toast, and a single look with order(10003, 1)
        // confirms that no order was written.
        tap(dialog.findViewById(R.id.wx_pay_ll));
        tap(dialog.findViewById(R.id.buy_vip_btn));
        assertEquals("请安装微信", toast());
        assertEquals(null, order(10003, 1));

        // The 12-month price, Alipay: the order is made (api 99) and the Alipay stand-in leaves it unpaid.
        tap(prices.getChildAt(2));
        // With the price at index 2 chosen, the ali_pay_ll option is expected to write an order.
        tap(dialog.findViewById(R.id.ali_pay_ll));
        tap(dialog.findViewById(R.id.buy_vip_btn));
        JSONObject order = order(10003, 100);
        // The expected order is kind vip, rechargeType 1, vipPriceId 3 and status 0.
        assertEquals("vip 1 3 0", order.getString("kind") + " " + order.getInt("rechargeType") + " "
                + order.getJSONObject("detail").getInt("vipPriceId") + " " + order.getInt("status"));
        waitFor(() -> "充值取消".equals(toast()));
        assertEquals("充值取消", toast());
        // The failed payment changes nothing on the server: vipExpire stays 0 and the diamonds
        // stay 200.
        assertEquals(0, user("10003").getLong("vipExpire"));
        assertEquals(200, user("10003").getInt("diamond"));

        // Nothing paid, the ledger (wallet, 明细) is empty: its empty state says so.
        Touch.closePopups(home);
        // The mine tab opened by mineMenu is still showing, so the wallet row is tapped directly.
        tap(home.findViewById(R.id.itemWallet));
        RechargeActivity recharge = next(home, RechargeActivity.class);
        tap(recharge.findViewById(R.id.toolbar_iv_menu));
        ExpenditureDetailsActivity ledger = next(recharge, ExpenditureDetailsActivity.class);
        waitFor(() -> ledger.findViewById(R.id.tv_null) != null);
        TextView empty = ledger.findViewById(R.id.tv_null);
        // A shown empty view with a width above zero has been laid out on screen, not just
        // inflated.
        assertTrue(empty.isShown() && empty.getWidth() > 0);
        assertEquals("暂无数据", empty.getText().toString());
    }

    @Test
    public void incomeFromTheBridgeShowsTheWomansRewardTableAndTheMansRate() {
        // The bridge screens need only a token and user id, so no splash or home is built.
        signIn("10002");
        WebActivity web = openWeb(H5Urls.feedbackUrl);
        // goClass takes the class path with a leading dot, the same form as the tiles' jumpUrl.
        web.jsBridge.goClass(".ui.mine.income.IncomeWomenActivity");
        IncomeWomenActivity income = next(web, IncomeWomenActivity.class);
        waitFor(() -> text(income, R.id.rate_tv).length() > 0);
        assertEquals("约2.59元", text(income, R.id.rate_tv).getText().toString());
        ViewGroup table = income.findViewById(R.id.tabLayout);
        // The reward table is expected to have exactly seven child rows.
        assertEquals(7, table.getChildCount());
        assertTrue(byText(table, "3级") != null && byText(table, "100000") != null);
        // The week's figures say what they count.
        View week = (View) income.findViewById(R.id.weeklyIncomeCrystalTv).getParent();
        assertTrue(byText(week, "本周收益（水晶）：").isShown());
        tap(income.findViewById(R.id.record_btn));
        // getNextStartedActivity consumes the start, so later checks on this activity see only
        // newer starts.
        assertEquals(WebActivity.class.getName(), shadowOf(income).getNextStartedActivity().getComponent().getClassName());

        // The man's income (api 110): his rate line; exchanging crystals without a real name opens the real-name check.
        signIn("10001");
        // The same WebActivity is reused; the bridge call comes after switching the token to
        // 10001.
        web.jsBridge.goClass(".ui.mine.income.IncomeManActivity");
        IncomeManActivity man = next(web, IncomeManActivity.class);
        waitFor(() -> text(man, R.id.rate_tv).length() > 0);
        assertEquals("约1.23元", text(man, R.id.rate_tv).getText().toString());
        tap(man.findViewById(R.id.crystal_redemption_btn));
        // The target is checked by class name string, so no VerifiedActivity is built.
        assertEquals("com.zy.gamapp.ui.mine.certification.VerifiedActivity", shadowOf(man).getNextStartedActivity().getComponent().getClassName());
        tap(man.findViewById(R.id.redeem_diamonds_btn));
        assertEquals(WebActivity.class.getName(), shadowOf(man).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lotteryBridgeHandsThePrizesAndTheLogMenuShows() throws Exception {
        signIn("10004");
        WebActivity web = openWeb(H5Urls.feedbackUrl);
        // The web screen's menu icon is expected to be visible for this user.
        assertEquals(View.VISIBLE, web.findViewById(R.id.toolbar_iv_menu).getVisibility());
        android.webkit.WebView view = web.jsBridge.webView;
        // The bridge call answers by evaluating JavaScript in the WebView, so the test polls the
        // last evaluated script for the lotteryInfo payload.
        web.jsBridge.lotteryData();
        waitFor(() -> String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).contains("lotteryInfo"));
        String js = shadowOf(view).getLastEvaluatedJavascript();
        // The script itself is the assertion message, so a failure shows the whole payload.
        assertTrue(js, js.contains("\"name\":\"520钻石\"") && js.contains("\"amount\":520") && js.contains("\"cost\":20"));
        // Two draws (api 103) are charged and recorded; the page's record list (api 104) holds them.
        web.jsBridge.startLottery(2);
        // startLottery(2) makes two draws; the finished call evaluates lotteryResult, after which
        // the server holds two lottery records for 10004.
        waitFor(() -> String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).startsWith("javascript:lotteryResult("));
        assertEquals(2, user("10004").getJSONArray("lottery").length());
        web.jsBridge.lotteryDetails();
        // The detail call's script must start with a non-empty records array.
        waitFor(() -> String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).startsWith("javascript:detailResult({\"records\":[{"));
    }

    @Test
    public void dailySignInSignsOnceAndAFinishedTaskIsClaimed() throws Exception {
        // The home's sign-in pop-up: its 签到 button (ivGet) signs day 3 in.
        HomeActivity home = home("10001");
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        // Presses back at most 8 times, and only while the sign-in button is missing and the top
        // decor child is a BasePopupView, so it dismisses other pop-ups stacked above the sign-in
        // one.
        for (int i = 0; i < 8 && decor.findViewById(R.id.ivGet) == null && decor.getChildAt(decor.getChildCount() - 1) instanceof BasePopupView; i++) {
            home.getOnBackPressedDispatcher().onBackPressed();
            // Gives each dismissal the full 5 s so that the next queued pop-up can appear.
            waitFor(() -> false);
        }
        View get = decor.findViewById(R.id.ivGet);
        assertTrue(byText((View) get.getParent(), "签到").isShown());
        tap(get);
        // After the sign-in the pop-up is detached; only then is the success pop-up looked for.
        waitFor(() -> !get.isAttachedToWindow());
        // The success pop-up tells the day signed and its reward: on a gift day, the diamonds and the gift.
        waitFor(() -> decor.findViewById(R.id.sign_day_tv) != null);
        TextView day = decor.findViewById(R.id.sign_day_tv);
        assertTrue(day.isShown() && "第3天".contentEquals(day.getText()));
        assertEquals("15钻石+玫瑰x3", ((TextView) decor.findViewById(R.id.reward_name_tv)).getText().toString());
        // Its button says where it goes: the daily tasks.
        TextView task = decor.findViewById(R.id.task_btn);
        assertEquals("去每日任务", task.getText().toString());
        tap(task);
        // The start is read from home because the pop-up runs in its window.
        assertEquals(DailyTaskActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The mine page's daily sign-in row: 去签到 opens the daily tasks.
        Touch.closePopups(home);
        tap(home.binding.llTabs.getChildAt(3));
        // The button is expected to become shown once the mine tab has loaded.
        waitFor(() -> home.findViewById(R.id.sign_btn).isShown());
        tap(home.findViewById(R.id.sign_btn));
        DailyTaskActivity tasks = next(home, DailyTaskActivity.class);
        TextView sign = tasks.findViewById(R.id.confirm_btn);
        // The day was already signed at home, so the screen's button reads 已签到 once its data
        // loads.
        waitFor(() -> "已签到".contentEquals(sign.getText()));
        // The week's cells read each day's reward in diamonds, as it is credited.
        RecyclerView days = tasks.findViewById(R.id.recyclerview);
        // Seven cells make a week; the first and last are checked, at 5钻石 and 88钻石.
        waitFor(() -> days.getChildCount() == 7);
        assertEquals("5钻石", ((TextView) days.getChildAt(0).findViewById(R.id.number_tv)).getText().toString());
        assertEquals("88钻石", ((TextView) days.getChildAt(6).findViewById(R.id.number_tv)).getText().toString());
        // Signed in at the home, the screen's 已签到 signs nothing more the same day (no second sign-in, no success pop-up).
        tap(sign);
        waitFor(() -> false);
        // The extra tap changes nothing: the sign-in stays at day 3 and the diamonds at 515.
        assertEquals(3, user("10001").getJSONObject("signIn").getInt("days"));
        assertEquals(515, user("10001").getInt("diamond"));

        RecyclerView list = tasks.findViewById(R.id.recyclerView);
        // Row 0 is task 1, done in the seed, and row 1 is the publishing task, so at least two
        // rows must be present.
        waitFor(() -> list.getChildCount() > 1);
        assertEquals("+20钻石", ((TextView) list.getChildAt(0).findViewById(R.id.subTitle)).getText().toString());
        // 发布动态's 去完成 opens the publishing screen (a native jump, type 2).
        tap(list.getChildAt(1).findViewById(R.id.confirmBtn));
        assertEquals(com.zy.gamapp.ui.photo.NewDynamicPublishActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
        // Row 0 is re-read after the wait, since rebinding the list may replace its views.
        TextView claim = list.getChildAt(0).findViewById(R.id.confirmBtn);
        assertEquals("领取", claim.getText().toString());
        tap(claim);
        waitFor(() -> "已领取".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.confirmBtn)).getText()));
        // The claim adds the task's 20 diamonds: 515 + 20 = 535.
        assertEquals(535, user("10001").getInt("diamond"));
        assertEquals(1, user("10001").getJSONArray("tasksClaimed").getInt(0));
    }

    @Test
    public void headerSignInListsTheDaysRewardsAndTheVipDailyRewardIsClaimedOnce() throws Exception {
        // 10004 signed only up to yesterday, and home's pop-up handling depends on the screen's
        // own code; the test closes pop-ups itself.
        HomeActivity home = home("10004");
        Touch.closePopups(home);
        View[] tile = new View[1];
        waitFor(() -> (tile[0] = Touch.find(home.findViewById(R.id.manTopPagerView), "每日任务")) != null);
        tap(tile[0]);
        DailyTaskActivity tasks = next(home, DailyTaskActivity.class);
        RecyclerView days = tasks.findViewById(R.id.recyclerview);
        waitFor(() -> days.getChildCount() == 7);
        // The diamonds are read before signing, so the check below needs no seeded total.
        int diamond = user("10004").getInt("diamond");
        tap(tasks.findViewById(R.id.confirm_btn));
        // The success pop-up lists the day just signed (15钻石 + 玫瑰x3), as credited, not the week.
        ViewGroup decor = (ViewGroup) tasks.getWindow().getDecorView();
        waitFor(() -> decor.findViewById(R.id.list_view) != null && decor.findViewById(R.id.list_view).isShown());
        ViewGroup rewards = decor.findViewById(R.id.list_view);
        // The pop-up lists three entries; the first and the third are checked.
        assertEquals(3, rewards.getChildCount());
        assertEquals("15钻石", ((TextView) rewards.getChildAt(0).findViewById(R.id.tvTag)).getText().toString());
        assertEquals("玫瑰x3", ((TextView) rewards.getChildAt(2).findViewById(R.id.tvTag)).getText().toString());
        // Day 3's 15 diamonds are credited exactly once.
        assertEquals(diamond + 15, user("10004").getInt("diamond"));
        // Signed on this screen, its 已签到 signs nothing more: no second check-in, so no refusal.
        tap(decor.findViewById(R.id.close_iv));
        TextView signed = tasks.findViewById(R.id.confirm_btn);
        waitFor(() -> "已签到".contentEquals(signed.getText()));
        tap(signed);
        waitFor(() -> false);
        // A second tap must not produce the server's already-signed refusal toast.
        assertTrue(!"今天已经签到过了".equals(toast()));

        // 我的: the VIP row lists the daily reward (api 9); 去签到 claims it (api 21) into the backpack, and the row stays.
        tap(home.binding.llTabs.getChildAt(3));
        TextView vipSign = home.findViewById(R.id.vipSignBtn);
        // The reward name fills in only after the VIP row's data arrives.
        waitFor(() -> "棒棒糖*5".contentEquals(((TextView) home.findViewById(R.id.vipRewardName1)).getText()));
        Touch.closePopups(home);
        assertTrue(vipSign.isShown() && "去签到".contentEquals(vipSign.getText()));
        tap(vipSign);
        View[] popup = new View[1];
        // The pop-up is found by its title text, then climbed to its VipSignInSuccessDialog root
        // so the checks stay inside it.
        waitFor(() -> (popup[0] = Touch.find(home.getWindow().getDecorView(), "恭喜VIP专属签到成功")) != null);
        while (!(popup[0] instanceof com.zy.gamapp.dialogs.VipSignInSuccessDialog)) {
            popup[0] = (View) popup[0].getParent();
        }
        assertTrue(Touch.find(popup[0], "棒棒糖*5") != null && Touch.find(popup[0], "香水*1") != null && Touch.find(popup[0], "3天") != null);
        // The three counts are joined into one string so a failure shows all of them.
        assertEquals("3 5 1", item("玫瑰") + " " + item("棒棒糖") + " " + item("香水"));
        tap(popup[0].findViewById(R.id.btnClose));
        waitFor(() -> "已签到".contentEquals(vipSign.getText()));
        assertTrue(home.findViewById(R.id.vip_layout).isShown());
        // A second claim the same day is refused on the screen: nothing more is credited.
        tap(vipSign);
        // The refusal is a toast on the screen, and the backpack still holds 5.
        assertEquals("已签到", toast());
        assertEquals(5, item("棒棒糖"));
    }

    /** How many of the gift 10004's backpack holds. */
    private static int item(String name) throws Exception {
        JSONArray items = user("10004").getJSONArray("knapsack");
        for (int i = 0; i < items.length(); i++) {
            if (name.equals(items.getJSONObject(i).getString("name"))) {
                return items.getJSONObject(i).getInt("enableNum");
            }
        }
        return 0;
    }

    @Test
    public void nobleFromABannerStaysUnpaidAndTheBridgeOpensTheDrill() throws Exception {
        // For 10001 the sign-in pop-up is expected at home, so pop-ups are closed before the tile
        // is looked for.
        HomeActivity home = home("10001");
        Touch.closePopups(home);
        View[] tile = new View[1];
        waitFor(() -> (tile[0] = Touch.find(home.findViewById(R.id.manTopPagerView), "家族")) != null);
        tap(tile[0]);
        com.zy.gamapp.family.FamilyPlazaActivity plaza = next(home, com.zy.gamapp.family.FamilyPlazaActivity.class);
        View[] banner = new View[1];
        // A banner with a height above zero has been laid out and can take the tap.
        waitFor(() -> (banner[0] = plaza.findViewById(R.id.banner)) != null && banner[0].getHeight() > 0);
        tap(banner[0]);
        NobleActivity noble = next(plaza, NobleActivity.class);
        RecyclerView cards = noble.findViewById(R.id.nobleCardRcv);
        // Three cards are expected; the first one's open button starts the purchase.
        waitFor(() -> cards.getChildCount() == 3);
        tap(cards.getChildAt(0).findViewById(R.id.nobleCardOpen));
        // The payment choice appears as an AlertDialog list, and its first item is picked.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // The unpaid noble order is written with status 0.
        JSONObject order = order(10001, 100);
        assertEquals("noble", order.getString("kind"));
        assertEquals(0, order.getInt("status"));

        // Switching the token makes the drill page load 10004's data.
        signIn("10004");
        WebActivity web = openWeb(H5Urls.feedbackUrl);
        web.jsBridge.goClass(".ui.mine.drill.DrillActivity");
        DrillActivity drill = next(web, DrillActivity.class);
        waitFor(() -> text(drill, R.id.tvDrillLevelName).length() > 0);
        assertEquals("未点亮", text(drill, R.id.tvDrillLevelName).getText().toString());

        // The gift panel's drill badge opens it too.
        com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo chat = new com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo();
        // Type 1 with id 10002 gives the gift panel a chat target.
        chat.setId("10002");
        chat.setType(1);
        com.zy.gamapp.dialogs.GiftAndBackpackDialog panel = new com.zy.gamapp.dialogs.GiftAndBackpackDialog(web);
        panel.setChatInfo(chat);
        // Shown as a dialog fragment on the web activity, so its badge tap starts DrillActivity
        // from that activity.
        panel.show(web.getSupportFragmentManager(), "gift");
        // The badge is expected to be shown only once the panel's data has loaded.
        waitFor(() -> panel.getDialog() != null && panel.getDialog().findViewById(R.id.iv_drill_level).isShown());
        tap(panel.getDialog().findViewById(R.id.iv_drill_level));
        next(web, DrillActivity.class);
    }

    @Test
    public void bridgeSharesALinkAndPaysAtTheCashier() throws Exception {
        signIn("10002");
        WebActivity web = openWeb(H5Urls.feedbackUrl);
        // The share panel is added to the web screen's window, so it is searched from the decor
        // view.
        web.jsBridge.shareLink("http://127.0.0.1/x");
        waitFor(() -> web.getWindow().getDecorView().findViewById(R.id.link_btn) != null);
        tap(web.getWindow().getDecorView().findViewById(R.id.link_btn));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The cashier opens with amount "6" and type 1.
        web.jsBridge.showCashierDialog("6", 1);
        waitFor(() -> web.getWindow().getDecorView().findViewById(R.id.pay_btn) != null);
        View root = web.getWindow().getDecorView();
        tap(root.findViewById(R.id.pay_btn));
        // Paying before ticking protocol_cb gives the agreement prompt.
        assertEquals("请先仔细阅读用户充值协议并同意", ShadowToast.getTextOfLatestToast());
        tap(root.findViewById(R.id.ali_pay_ll));
        tap(root.findViewById(R.id.protocol_cb));
        tap(root.findViewById(R.id.pay_btn));
        // The cashier's order is a recharge left at status 0.
        JSONObject order = order(10002, 100);
        assertEquals("recharge", order.getString("kind"));
        assertEquals(0, order.getInt("status"));
    }

    @Test
    public void mineMenuBindsAnInviteCode() throws Exception {
        // Logs 10003 in through the splash, as home() does, but without Utils.init and without the
        // 5 s settle.
        signIn("10003");
        UserInfo.getInstance().setUserSig("s3");
        UserInfo.getInstance().setAutoLogin(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        HomeActivity home = next(splash, HomeActivity.class);
        Touch.closePopups(home);
        tap(home.binding.llTabs.getChildAt(3));
        View[] item = new View[1];
        waitFor(() -> (item[0] = byText(home.findViewById(R.id.menuRcv), "绑定邀请码")) != null);
        Touch.closePopups(home);
        tap(item[0]);
        InviteCodeActivity invite = next(home, InviteCodeActivity.class);
        // An unknown code, 99999, is refused with a toast.
        invite.binding.inviteCodeEt.setText("99999");
        tap(invite.binding.bindInviteBtn);
        waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        invite.binding.inviteCodeEt.setText("10001");
        tap(invite.binding.bindInviteBtn);
        // The invite screen finishes on a successful bind, and the server then stores "10001" as
        // 10003's inviteCode.
        waitFor(invite::isFinishing);
        assertEquals("10001", user("10003").getString("inviteCode"));
    }

    @Test
    public void mineCustomerCentreLoadsTheServersPage() throws Exception {
        HomeActivity home = home("10003");
        mineMenu(home, "客服中心");
        WebActivity web = next(home, WebActivity.class);
        // The page's address comes from the server (api 159): the operator's customer-service page, which it serves.
        android.webkit.WebView view = web.jsBridge.webView;
        // The page address comes from the server, so the loaded URL is polled until it points at
        // the server's /files/kefu.html.
        waitFor(() -> String.valueOf(shadowOf(view).getLastLoadedUrl()).contains("/files/kefu.html"));
        // The loaded URL is fetched directly to show the server really serves that page.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(shadowOf(view).getLastLoadedUrl()).openConnection();
        assertEquals(200, c.getResponseCode());
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("在线客服"));
    }

    @Test
    public void mineLevelRowsOpenTheirOwnLevelPage() throws Exception {
        HomeActivity home = home("10003");
        Touch.closePopups(home);
        tap(home.binding.llTabs.getChildAt(3));
        Touch.closePopups(home);
        tap(home.findViewById(R.id.rich_level_ll));
        // Each start is consumed by getNextStartedActivity, so the second check sees only the
        // charm row's start; each start carries its page in the loadUrl extra.
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("loadUrl").contains(H5Urls.wealthLevelUrl));
        tap(home.findViewById(R.id.charm_level_ll));
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("loadUrl").contains(H5Urls.charmLevelUrl));
    }

    @Test
    public void minePageTakesEventsOnlyWhileItHasAView() throws Exception {
        HomeActivity home = home("10003");
        Touch.closePopups(home);
        tap(home.binding.llTabs.getChildAt(3));
        // The mine fragment is found by the tab constant turned into a string tag.
        androidx.fragment.app.Fragment mine = home.getSupportFragmentManager().findFragmentByTag(String.valueOf(HomeActivity.TAB_MINE));
        // commitNow runs the detach synchronously, so registration can be checked on the next
        // line; attaching again must register it once more.
        home.getSupportFragmentManager().beginTransaction().detach(mine).commitNow();
        assertTrue(!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(mine));
        home.getSupportFragmentManager().beginTransaction().attach(mine).commitNow();
        assertTrue(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(mine));
    }

    /** The latest toast's words, also when it shows them in a view of its own (blankj's ToastUtils). */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // A toast shown with its own view keeps its words in that view's android.R.id.message
        // TextView.
        return t == null || t.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Searches depth first, the node before its children, and returns the first TextView whose
     * text equals the given string, or null.
     */
    private static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static WebActivity openWeb(String url) {
        // A bare Activity hosts the start, so next() can consume the WebActivity intent recorded
        // on it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.launchWithTitle(host, H5Urls.withCommonParams(url), "帮助与反馈");
        return next(host, WebActivity.class);
    }
}
