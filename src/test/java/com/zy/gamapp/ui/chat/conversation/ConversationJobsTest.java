/*
 * Tests the home screen's messages tab against a stub server seeded with a token, IM sigs,
 * close-friend scores, two calls, a task and user 10001's used-up free messages. The first test
 * posts messages from 10002 and the system sig straight to the server, then signs 10001 in through
 * the splash screen. It checks the rows, the unread badge, one-key read, the sort menu, the
 * sub-tabs, the system messages and the close-friend and call pages. The second saves two greeting
 * words and drives the greeting dialog through its toast, price line, delivery and coin charge.
 * Both tests share one server and state file.
 */
package com.zy.gamapp.ui.chat.conversation;

import static com.zy.gamapp.Touch.next;
import static com.zy.gamapp.Touch.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.chat.chat.SystemMessageActivity;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.login.splash.SplashActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * A's message list shows B's and the
 * system account's rows once (a gift's row in words), one-key read clears the server's unread counts and the tab badge,
 * the sort menu picks "待我回复", the "待我回复" tab switches, and 系统消息 opens the system messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationJobsTest {
    private static final int PORT = 19202;
    private static final String BASE = "http://127.0.0.1:" + PORT;
    private static Process server;
    /**
     * Read back in manGreetsWithSavedWord to compare 10001's diamond balance before and after the
     * greeting.
     */
    private static File state;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", BASE);
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tok10001", "10001"));
        // "sigSys" maps to id "-1", so the send made with it arrives as the system account's
        // message.
        s.put("sigs", new JSONObject().put("sig10001", "10001").put("sig10002", "10002").put("sigSys", "-1"));
        // A's close friends, and two calls: one he made to 子墨 (a minute), one from 晴天 he missed.
        s.put("closeNum", new JSONObject().put("10001_10003", 2).put("10001_10004", 8));
        // Epoch seconds ten minutes ago. Call 100001 was answered at t+5 and ended at t+65, giving
        // 60 seconds of talk. Call 100002 has no answered time, which matches the missed call the
        // 通话 page must show.
        long t = System.currentTimeMillis() / 1000 - 600;
        s.put("calls", new JSONObject()
                .put("100001", new JSONObject().put("roomId", "100001").put("caller", 10001).put("callee", 10004).put("type", 1)
                        .put("start", t).put("answered", t + 5).put("end", t + 65).put("billed", true))
                .put("100002", new JSONObject().put("roomId", "100002").put("caller", 10003).put("callee", 10001).put("type", 0)
                        .put("start", t + 100).put("end", t + 130).put("billed", true)));
        // The task ball shows its task's icon, as the app's tasks have one.
        s.put("tasks", new JSONArray().put(new JSONObject().put("taskId", 1).put("taskName", "完善资料").put("taskDsp", "上传头像并填写昵称")
                .put("rewardName", "钻石").put("rewardAmount", 20).put("jumpType", 2).put("jumpUrl", ".ui.home.editprofile.NewEditProfileActivity")
                .put("check", "profile").put("taskIcon", BASE + "/files/avatar/10001.png")));
        // A's free messages of today are used up: his greetings cost coins.
        s.getJSONObject("users").getJSONObject("10001").put("freeMsg", new JSONObject()
                .put("day", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())).put("used", 5));
        state = new File(StubServer.root(), "app/target/conversation-jobs-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(PORT, state, new File(StubServer.root(), "app/target/conversation-jobs-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void listReadSortAndSystemMessages() throws Exception {
        // Sent before 10001 signs in, so the three messages are already unread in the IM store
        // when the list loads.
        send("sig10002", "在吗");
        send("sig10002", "晚上好");
        send("sigSys", "欢迎来到悦甜");
        // A gives 晴天 a rose (im 97): her row shows the gift in words.
        post("/im/interface/v2/sdkData?requestId=97", new JSONObject().put("toUserId", "10003").put("giftId", 1).put("giftNumber", 1));
        UserInfo.getInstance().setToken("tok10001");
        UserInfo.getInstance().setUserId("10001");
        UserInfo.getInstance().setUserSig("sig10001");
        UserInfo.getInstance().setAutoLogin(true);
        HomeActivity home = (HomeActivity) start(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        View tab = home.binding.llTabs.getChildAt(2);
        View page = home.findViewById(R.id.fl_content);
        // The popups the home opens with (sign-in, notices) are closed, then the tab is selected and its first-use guide closed.
        Touch.closePopups(home);
        Touch.tap(tab);
        Touch.closePopups(home);
        // The badge expects "3" for the three messages sent to 10001: two from 10002 and one from
        // the system account. The gift is sent by 10001 and does not count.
        StubServer.await(() -> texts(page).contains("晚上好") && texts(tab).contains("3"));
        assertTrue(texts(page).toString(), texts(page).contains("晚上好"));
        assertTrue("badge " + texts(tab), texts(tab).contains("3"));
        assertTrue(texts(page).toString(), texts(page).contains("送出玫瑰 x1"));
        // Counts every shown view whose text is exactly 系统消息 on the page; a duplicated system row
        // would raise the count past 2.
        assertEquals("the system account's row shows once", 2, count(texts(page), "系统消息"));

        // 一键已读 (the clear-unread button, then its menu and the confirmation).
        Touch.tap(home.findViewById(R.id.iv_clear_unread));
        Touch.tap(shown(home, "一键已读"));
        Touch.tap(shown(home, "确定已读"));
        // Contains-checks treat any badge holding the digit 3 as still unread, so the wait ends
        // only once no such digit shows.
        StubServer.await(() -> !texts(tab).contains("3"));
        // Checks the server side too: read as 10001 through the IM endpoint, every conversation
        // must report zero unread.
        JSONArray convs = post("/imsdk/conversations", new JSONObject().put("userSig", "sig10001")).getJSONArray("conversations");
        for (int i = 0; i < convs.length(); i++) assertEquals(0, convs.getJSONObject(i).getInt("unreadCount"));
        assertTrue("badge " + texts(tab), !texts(tab).contains("3"));

        // The sort menu: 待我回复 is chosen, so the clear-unread button steps aside.
        Touch.tap(home.findViewById(R.id.iv_sort));
        // The page's own tab also reads 待我回复, so the search is limited to the parent of the 在线优先
        // item to hit the menu entry.
        Touch.tap(find((View) shown(home, "在线优先").getParent(), "待我回复"));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.iv_clear_unread).getVisibility());

        // The page's own 待我回复 tab.
        com.flyco.tablayout.SlidingTabLayout tabs = home.findViewById(R.id.slidingTabLayout);
        Touch.tap(tabs.getTitleView(1));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());

        // 系统消息 opens the system account's messages.
        Touch.tap(home.findViewById(R.id.tvSystemMsg));
        // Launches the activity that the 系统消息 tap started.
        Activity system = start(next(home));
        assertTrue(system instanceof SystemMessageActivity);
        View list = system.findViewById(R.id.system_message_rv);
        StubServer.await(() -> texts(list).contains("欢迎来到悦甜"));
        assertTrue(texts(list).toString(), texts(list).contains("欢迎来到悦甜"));

        // The 密友 page lists A's close friends, closest first (api 28); 通话 lists his calls (api 22).
        com.flyco.tablayout.SlidingTabLayout top = home.findViewById(R.id.conversation_tabs);
        androidx.viewpager.widget.ViewPager pages = home.findViewById(R.id.conversation_vp);
        Touch.tap(top.getTitleView(1));
        // Without frames the smooth scroll would not advance, and the pager would still show the
        // previous page.
        scrolled(pages);
        StubServer.await(() -> texts(page).contains("晴天") && texts(page).contains("子墨"));
        // 子墨 (score 8) must come before 晴天 (score 2) in the page's text order.
        assertTrue(texts(page).toString(), texts(page).indexOf("子墨") < texts(page).indexOf("晴天"));
        assertFalse("the refresh layout holds the list", texts(page).toString().contains("SmartRefreshLayout"));
        Touch.tap(top.getTitleView(2));
        scrolled(pages);
        StubServer.await(() -> texts(page).contains("未接来电"));
        assertTrue(texts(page).toString(), texts(page).contains("未接来电") && texts(page).contains("通话时长"));
        assertFalse("the refresh layout holds the list", texts(page).toString().contains("SmartRefreshLayout"));
    }

    /** A man's greeting with one of his saved words (api 56) goes to the women offered (chat 56). */
    @Test
    public void manGreetsWithSavedWord() throws Exception {
        // Saves the two words as 10001, through post's token, before the app starts so the dialog
        // can offer them.
        for (String word : new String[]{"今天过得好吗", "一起看电影吧"}) {
            post("/interface/v2/sdkData?requestId=56", new JSONObject().put("userSendVoice",
                    new JSONObject().put("messageType", 2).put("messageContent", word)));
        }
        UserInfo.getInstance().setToken("tok10001");
        UserInfo.getInstance().setUserId("10001");
        UserInfo.getInstance().setUserSig("sig10001");
        UserInfo.getInstance().setGender("man");
        UserInfo.getInstance().setAutoLogin(true);
        HomeActivity home = (HomeActivity) start(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        Touch.closePopups(home);
        Touch.tap(home.binding.llTabs.getChildAt(2));
        Touch.closePopups(home);
        StubServer.await(() -> shownId(home, R.id.voice_sayhello_img));
        Touch.tap(home.findViewById(R.id.voice_sayhello_img));
        StubServer.await(ConversationJobsTest::greeting);
        assertTrue(greeting());
        View word = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The placeholder disappears once a word has been preselected for him.
        StubServer.await(() -> !texts(word.findViewById(R.id.word_ll)).contains("选择招呼语"));
        Touch.tap(word.findViewById(R.id.word_ll));
        // The word chosen for him is tapped off, so 搭讪 asks for one; then the other word is tapped, then 搭讪.
        String picked = texts(word.findViewById(R.id.word_ll)).contains("今天过得好吗") ? "一起看电影吧" : "今天过得好吗";
        Touch.tap(find(word.findViewById(R.id.rcv_word_choose), picked.equals("今天过得好吗") ? "一起看电影吧" : "今天过得好吗"));
        Touch.tap(word.findViewById(R.id.say_hello_btn));
        assertEquals("请选择文案", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100);
        Touch.tap(find(word.findViewById(R.id.rcv_word_choose), picked));
        assertTrue(texts(word.findViewById(R.id.word_ll)).contains(picked));
        // With one user offered the line reads one coin; the charge is checked against this below.
        assertEquals("搭讪1个用户需要1绵币", texts(word.findViewById(R.id.last_sayhi_num_tv)).get(0));
        // Balance taken just before 搭讪, so the difference afterwards is only the greeting's cost.
        int coins = StubServer.read(state).getJSONObject("users").getJSONObject("10001").getInt("diamond");
        Touch.tap(word.findViewById(R.id.say_hello_btn));
        // Reads 10002's history with 10001 as 10002; request errors count as not yet arrived.
        StubServer.await(() -> {
            try {
                return post("/imsdk/history", new JSONObject().put("userSig", "sig10002").put("peer", "10001")).toString().contains(picked);
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(post("/imsdk/history", new JSONObject().put("userSig", "sig10002").put("peer", "10001")).toString().contains(picked));
        // As the dialog says: 1 coin for each woman greeted.
        JSONObject he = StubServer.read(state).getJSONObject("users").getJSONObject("10001");
        // One coin per recipient: the number of entries in helloSent must equal the coins taken.
        assertEquals(he.getJSONArray("helloSent").length(), coins - he.getInt("diamond"));
    }

    /** The pager's scroll runs its frames, as a device's drawing does. */
    private static void scrolled(androidx.viewpager.widget.ViewPager pages) {
        // Twenty 50 ms steps run one second of main-looper time, and computeScroll advances the
        // pager's scroller after each step.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            pages.computeScroll();
        }
    }

    private static boolean greeting() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Only a showing dialog that holds say_hello_btn counts, so another popup shown last does
        // not pass.
        return d != null && d.isShowing() && d.findViewById(R.id.say_hello_btn) != null;
    }

    private static boolean shownId(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    private static void send(String sig, String text) throws Exception {
        // Posts a text message (elemType 1) to 10001 as the owner of the given sig.
        post("/imsdk/send", new JSONObject().put("userSig", sig).put("to", "10001").put("elemType", 1).put("text", text));
    }

    private static int count(List<String> texts, String text) {
        int n = 0;
        for (String t : texts) if (t.equals(text)) n++;
        return n;
    }

    private static View shown(Activity a, String text) {
        View[] found = new View[1];
        // Polls until a match is shown, storing it through the array because the lambda cannot
        // assign a local.
        StubServer.await(() -> (found[0] = find(a.getWindow().getDecorView(), text)) != null);
        assertNotNull("nothing shows " + text, found[0]);
        return found[0];
    }

    private static View find(View v, String text) {
        // Depth-first search that returns the first shown TextView, in tree order, whose text
        // equals the target exactly.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Also requires a visible rectangle on screen, so rows scrolled or clipped away are left
        // out. The list keeps tree order, which the indexOf checks rely on.
        if (v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    private static JSONObject post(String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // Every request carries 10001's token; the calls meant for other users identify them by
        // userSig in the body.
        c.setRequestProperty("token", "tok10001");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.next());
        }
    }
}
