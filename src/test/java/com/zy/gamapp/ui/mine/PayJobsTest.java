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

/** Issue 24: recharge and ledger, VIP, income, sign-in, tasks, lottery through the screens, tapped at their places. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    private static final int PORT = 19400;
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:" + PORT);
        File root = StubServer.root();
        JSONObject s = StubServer.demoState();
        JSONObject users = s.getJSONObject("users");
        users.getJSONObject("10002").put("quartz", 2599);
        users.getJSONObject("10001").put("tasksDone", new JSONArray().put(1));
        s.put("ledger", new JSONArray().put(new JSONObject().put("id", 1).put("userId", 10002).put("type", 1)
                .put("amount", -10).put("balance", 200).put("source", "gift").put("sourceUserId", 10001)
                .put("desc", "").put("time", 1796000000)));
        s.put("tokens", new JSONObject().put("t1", "10001").put("t2", "10002").put("t3", "10003").put("t4", "10004"));
        s.put("sigs", new JSONObject().put("s3", "10003"));
        state = new File(root, "app/target/pay8-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(PORT, state, new File(root, "app/target/pay8-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static void signIn(String userId) {
        UserInfo.getInstance().setToken("t" + userId.charAt(4));
        UserInfo.getInstance().setUserId(userId);
    }

    private static JSONObject saved() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
    }

    private static JSONObject user(String userId) throws Exception {
        return saved().getJSONObject("users").getJSONObject(userId);
    }

    /** Runs the main looper, its clock moving on, until the app has taken the server's answer (done holds) or 5 s have passed. */
    private static void waitFor(BooleanSupplier done) {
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The user's order, once the server has it (null when it has none after tries * 50 ms). */
    private static JSONObject order(int userId, int tries) throws Exception {
        for (int i = 0; i < tries; i++) {
            waitFor(() -> true);
            Thread.sleep(50);
            JSONArray orders = saved().optJSONArray("orders");
            for (int j = 0; orders != null && j < orders.length(); j++) {
                if (orders.getJSONObject(j).getInt("userId") == userId) {
                    return orders.getJSONObject(j);
                }
            }
        }
        return null;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void rechargeShowsCardsAndTheLedgerLoadsThroughItsRefreshHeader() {
        signIn("10002");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        waitFor(() -> text(recharge, R.id.diamond_balance_tv).length() > 0);
        assertEquals("3", text(recharge, R.id.tvRollNum).getText().toString());
        assertEquals("20", text(recharge, R.id.tvChatCardNum).getText().toString());

        tap(recharge.findViewById(R.id.toolbar_iv_menu));
        ExpenditureDetailsActivity ledger = next(recharge, ExpenditureDetailsActivity.class);
        RecyclerView list = ledger.findViewById(R.id.expenditure_list_rv);
        waitFor(() -> list.findViewById(R.id.time_tv) != null);
        View first = (View) byText(list, "-10").getParent().getParent();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1796000000000L)),
                ((TextView) first.findViewById(R.id.time_tv)).getText().toString());
        assertEquals("-10", ((TextView) first.findViewById(R.id.number_of_crystals_tv)).getText().toString());
    }

    @Test
    public void vipFormShowsAndTheDialogRefusesWeChatWithoutTheApp() throws Exception {
        signIn("10003");
        BuyVipActivity vip = Robolectric.buildActivity(BuyVipActivity.class).setup().get();
        RecyclerView form = vip.findViewById(R.id.rvPrivilegeItem);
        waitFor(() -> form.getChildCount() > 0);
        tap(vip.findViewById(R.id.buy_vip_btn));
        View dialog = vip.getWindow().getDecorView().findViewById(R.id.price_rcv).getRootView();
        RecyclerView prices = dialog.findViewById(R.id.price_rcv);
        waitFor(() -> prices.getChildCount() > 0);
        tap(dialog.findViewById(R.id.wx_pay_ll));
        tap(dialog.findViewById(R.id.buy_vip_btn));
        assertEquals(null, order(10003, 1));
        assertEquals(0, user("10003").getLong("vipExpire"));
    }

    @Test
    public void womanIncomeShowsTheRewardTableFromTheBridge() {
        signIn("10002");
        WebActivity web = openWeb(H5Urls.feedbackUrl);
        web.jsBridge.goClass(".ui.mine.income.IncomeWomenActivity");
        IncomeWomenActivity income = next(web, IncomeWomenActivity.class);
        waitFor(() -> text(income, R.id.rate_tv).length() > 0);
        assertEquals("约2.59元", text(income, R.id.rate_tv).getText().toString());
        assertEquals(7, ((ViewGroup) income.findViewById(R.id.tabLayout)).getChildCount());
        tap(income.findViewById(R.id.record_btn));
        assertEquals(WebActivity.class.getName(), shadowOf(income).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lotteryBridgeHandsThePrizesAndTheLogMenuShows() {
        signIn("10004");
        WebActivity web = openWeb(H5Urls.feedbackUrl);
        assertEquals(View.VISIBLE, web.findViewById(R.id.toolbar_iv_menu).getVisibility());
        android.webkit.WebView view = web.jsBridge.webView;
        web.jsBridge.lotteryData();
        waitFor(() -> String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).contains("lotteryInfo"));
        String js = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("\"name\":\"520钻石\"") && js.contains("\"amount\":520") && js.contains("\"cost\":20"));
    }

    @Test
    public void dailySignInSignsOnceAndAFinishedTaskIsClaimed() throws Exception {
        signIn("10001");
        DailyTaskActivity tasks = Robolectric.buildActivity(DailyTaskActivity.class).setup().get();
        TextView sign = tasks.findViewById(R.id.confirm_btn);
        waitFor(sign::isShown);
        tap(sign);
        waitFor(() -> "已签到".contentEquals(sign.getText()));
        assertEquals(1, user("10001").getJSONObject("signIn").getInt("days"));
        assertEquals(505, user("10001").getInt("diamond"));
        tap(tasks.getWindow().getDecorView().findViewById(R.id.task_btn));

        RecyclerView list = tasks.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        TextView claim = list.getChildAt(0).findViewById(R.id.confirmBtn);
        assertEquals("领取", claim.getText().toString());
        tap(claim);
        waitFor(() -> "已领取".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.confirmBtn)).getText()));
        assertEquals(525, user("10001").getInt("diamond"));
        assertEquals(1, user("10001").getJSONArray("tasksClaimed").getInt(0));
    }

    @Test
    public void nobleFromABannerStaysUnpaidAndTheBridgeOpensTheDrill() throws Exception {
        signIn("10004");
        WebActivity web = openWeb(H5Urls.feedbackUrl);
        Router.INSTANCE.bannerJump(web, new BannerBean("", ".ui.noble.NobleActivity", 1, "贵族"));
        NobleActivity noble = next(web, NobleActivity.class);
        RecyclerView cards = noble.findViewById(R.id.nobleCardRcv);
        waitFor(() -> cards.getChildCount() == 3);
        tap(cards.getChildAt(0).findViewById(R.id.nobleCardOpen));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = order(10004, 100);
        assertEquals("noble", order.getString("kind"));
        assertEquals(0, order.getInt("status"));

        web.jsBridge.goClass(".ui.mine.drill.DrillActivity");
        DrillActivity drill = next(web, DrillActivity.class);
        waitFor(() -> text(drill, R.id.tvDrillLevelName).length() > 0);
        assertEquals("未点亮", text(drill, R.id.tvDrillLevelName).getText().toString());
    }

    @Test
    public void bridgeSharesALinkAndPaysAtTheCashier() throws Exception {
        signIn("10002");
        WebActivity web = openWeb(H5Urls.feedbackUrl);
        web.jsBridge.shareLink("http://127.0.0.1/x");
        waitFor(() -> web.getWindow().getDecorView().findViewById(R.id.link_btn) != null);
        tap(web.getWindow().getDecorView().findViewById(R.id.link_btn));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        web.jsBridge.showCashierDialog("6", 1);
        waitFor(() -> web.getWindow().getDecorView().findViewById(R.id.pay_btn) != null);
        View root = web.getWindow().getDecorView();
        tap(root.findViewById(R.id.pay_btn));
        assertEquals("请先仔细阅读用户充值协议并同意", ShadowToast.getTextOfLatestToast());
        tap(root.findViewById(R.id.ali_pay_ll));
        tap(root.findViewById(R.id.protocol_cb));
        tap(root.findViewById(R.id.pay_btn));
        JSONObject order = order(10002, 100);
        assertEquals("recharge", order.getString("kind"));
        assertEquals(0, order.getInt("status"));
    }

    @Test
    public void mineMenuBindsAnInviteCode() throws Exception {
        signIn("10003");
        UserInfo.getInstance().setUserSig("s3");
        UserInfo.getInstance().setAutoLogin(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        HomeActivity home = next(splash, HomeActivity.class);
        waitFor(() -> home.findViewById(R.id.iv_close) != null);
        tap(home.findViewById(R.id.iv_close));
        tap(home.binding.llTabs.getChildAt(3));
        View[] item = new View[1];
        waitFor(() -> (item[0] = byText(home.findViewById(R.id.menuRcv), "绑定邀请码")) != null);
        // Other pop-ups of the home's queue (not this job's) are closed with Back, as a user does.
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        for (int i = 0; i < 5 && decor.getChildAt(decor.getChildCount() - 1) instanceof BasePopupView; i++) {
            home.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        tap(item[0]);
        InviteCodeActivity invite = next(home, InviteCodeActivity.class);
        invite.binding.inviteCodeEt.setText("99999");
        tap(invite.binding.bindInviteBtn);
        waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        invite.binding.inviteCodeEt.setText("10001");
        tap(invite.binding.bindInviteBtn);
        waitFor(invite::isFinishing);
        assertEquals("10001", user("10003").getString("inviteCode"));
    }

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
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.launchWithTitle(host, H5Urls.withCommonParams(url), "帮助与反馈");
        return next(host, WebActivity.class);
    }
}
