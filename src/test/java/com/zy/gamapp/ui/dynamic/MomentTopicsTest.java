package com.zy.gamapp.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.details.UserDynamicActivity;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.login.splash.SplashActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.zy.gamapp.ui.dynamic.dynamic.DynamicNotifyCenterActivity;
import com.zy.gamapp.ui.dynamic.topic.TopicDetailsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Supplier;

/** From a profile's moments, a photo's page, the video moment's page (like, follow, call) and the detail, which shows its topic and comment, likes (the author's notices list it), refuses an empty comment, opens its photo, shows a reply at once, takes a gift; the topic's feed shows it, follows and greets its author. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class MomentTopicsTest {
    static final int PORT = 19500;
    static File state;
    static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:" + PORT);
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tokA", "10001").put("tokB", "10002")).put("sigs", new JSONObject().put("sigA", "10001"));
        // 小美 (10002) posted a photo moment on topic 1 (日常), 晴天 commented on it, 小美 replied twice;
        JSONArray replies = new JSONArray();
        for (String r : new String[]{"谢谢", "下次一起"}) {
            replies.put(new JSONObject().put("id", 60 + replies.length()).put("userId", 10002).put("toUserId", 10003).put("content", r).put("time", 1700000200));
        }
        JSONObject comment = new JSONObject().put("id", 50).put("userId", 10003).put("content", "真好看")
                .put("time", 1700000100).put("replies", replies);
        s.put("moments", new JSONArray().put(new JSONObject().put("id", 1).put("userId", 10002).put("description", "今天的晚霞")
                .put("momentType", 1).put("topicIds", "1").put("photos", new JSONArray().put("http://127.0.0.1:" + PORT + "/p.jpg"))
                .put("time", 1700000000).put("likes", new JSONArray()).put("comments", new JSONArray().put(comment)))
                // and, later, a video moment.
                .put(new JSONObject().put("id", 2).put("userId", 10002).put("description", "小美的视频").put("momentType", 2)
                .put("videoUrl", "http://127.0.0.1:" + PORT + "/files/v.mp4").put("photos", new JSONArray().put("http://127.0.0.1:" + PORT + "/files/c.jpg"))
                .put("time", 1700003600).put("likes", new JSONArray()).put("comments", new JSONArray()))
                // 晴天 (10003) posted on topic 1 too.
                .put(new JSONObject().put("id", 3).put("userId", 10003).put("description", "晴天的咖啡").put("momentType", 1)
                .put("topicIds", "1").put("photos", new JSONArray().put("http://127.0.0.1:" + PORT + "/q.jpg"))
                .put("time", 1700007200).put("likes", new JSONArray()).put("comments", new JSONArray())));
        state = new File(StubServer.root(), "app/target/moment-topics-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(PORT, state, new File(StubServer.root(), "app/target/moment-topics-server.log"));
    }

    @Before
    public void signIn() {
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void fromTheProfileAPhotoTheDetailAndTheVideoPage() throws Exception {
        UserInfo.getInstance().setUserSig("sigA");
        UserInfo.getInstance().setAutoLogin(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        // From the home: 小美's card, her profile's moments.
        HomeActivity home = (HomeActivity) open(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        StubServer.await(() -> false);
        Touch.closePopups(home);
        Touch.tap(Touch.shown(home.findViewById(R.id.fl_content), "小美"));
        Activity profile = open(next(home));
        Touch.tap(profile.findViewById(R.id.llDynamic));
        UserDynamicActivity list = (UserDynamicActivity) open(next(profile));
        View decor = list.getWindow().getDecorView();
        Touch.shown(decor, "今天的晚霞");
        assertNotNull(Touch.find(list.findViewById(R.id.llSayHi), "打招呼"));
        // Its 关注 follows her (api 18); tapped again, it unfollows her (api 19). Turned, the page shows one list.
        TextView follow = list.findViewById(R.id.tvFollow);
        Touch.tap(list.findViewById(R.id.llFollow));
        StubServer.await(() -> "已关注".contentEquals(follow.getText()));
        Touch.tap(list.findViewById(R.id.llFollow));
        StubServer.await(() -> "关注".contentEquals(follow.getText()));
        assertEquals("关注", follow.getText().toString());
        org.robolectric.android.controller.ActivityController<UserDynamicActivity> turned = Robolectric.buildActivity(UserDynamicActivity.class, list.getIntent()).setup().recreate();
        assertEquals(1, ((ViewGroup) turned.get().findViewById(R.id.dynamicFragment)).getChildCount());
        turned.pause().stop().destroy();

        // A photo of the moment opens the photo page with its counts.
        RecyclerView rows = list.findViewById(R.id.rcv_dynamic);
        Touch.tap(((ViewGroup) rows.getChildAt(1).findViewById(R.id.dynamic_view)).getChildAt(0));
        assertEquals("1", ((TextView) Touch.popup(list, R.id.tv_comment_num)).getText().toString());
        list.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The video moment's page: like (api 15), follow (api 132), and the call (im 10).
        Touch.tap(rows.getChildAt(0).findViewById(R.id.video_player));
        Activity video = open(next(list));
        Touch.shown(video.getWindow().getDecorView(), "小美的视频");
        Touch.tap(video.findViewById(R.id.ivLike));
        StubServer.await(() -> video.findViewById(R.id.ivLike).isSelected());
        assertEquals(1, moment(1).getJSONArray("likes").length());
        Touch.tap(video.findViewById(R.id.tvFollow));
        StubServer.await(() -> !video.findViewById(R.id.tvFollow).isShown());
        Touch.tap(video.findViewById(R.id.tvCall));
        StubServer.await(() -> stored().contains("\"callee\":10002"));
        assertTrue(stored().contains("\"callee\":10002"));

        // The photo moment's row opens its detail.
        Touch.tap(Touch.shown(decor, "今天的晚霞"));
        DynamicDetailActivity a = (DynamicDetailActivity) open(next(list));
        assertNotNull(await(a, "真好看"));
        assertNotNull(await(a, "#日常"));
        Touch.tap(a.findViewById(R.id.like_ll));
        StubServer.await(() -> moment(0).optJSONArray("likes").length() == 1);
        assertEquals(10001, moment(0).getJSONArray("likes").getInt(0));
        StubServer.await(() -> "1".equals(((TextView) a.findViewById(R.id.like_num_tv)).getText().toString()));
        assertEquals("1", ((TextView) a.findViewById(R.id.like_num_tv)).getText().toString());

        Touch.tap(a.findViewById(R.id.send_btn));
        assertEquals("请输入评论内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The banner's photo opens the photo viewer; a reply to 晴天's comment (api 16) shows under it at once, and the input asks for a comment again.
        Touch.tap(a.findViewById(R.id.banner));
        Touch.popup(a, R.id.pager);
        Touch.closePopups(a);
        Touch.tap(await(a, "真好看"));
        android.widget.EditText input = a.findViewById(R.id.comment_et);
        assertEquals("回复 晴天", input.getHint().toString());
        input.setText("第二条回复");
        Touch.tap(a.findViewById(R.id.send_btn));
        assertNotNull(await(() -> a.findViewById(R.id.comment_rcv), "第二条回复"));
        assertEquals("说点什么...", input.getHint().toString());
        assertEquals("第二条回复", moment(0).getJSONArray("comments").getJSONObject(0).getJSONArray("replies").getJSONObject(2).getString("content"));

        // A rose given on the moment (im 4 with its id) is counted on it.
        Touch.tap(a.findViewById(R.id.gif_iv));
        Supplier<View> panel = () -> ((androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("gift")).getDialog().getWindow().getDecorView();
        Touch.tap(await(panel, "玫瑰"));
        Touch.tap(await(panel, "赠送"));
        StubServer.await(() -> moment(0).optInt("giftCnt") == 1);
        assertEquals(1, moment(0).getJSONObject("gifts").getInt("10001"));
        assertNotNull(await(a, "×1"));

        // Opened again, the comment shows two replies and 展开1条评论 (api 12's replyCnt is what is left to load);
        // its tap loads the third (api 302), and the footer, only one, reads 收起.
        a.finish();
        Touch.tap(Touch.shown(decor, "今天的晚霞"));
        DynamicDetailActivity again = (DynamicDetailActivity) open(next(list));
        RecyclerView comments = again.findViewById(R.id.comment_rcv);
        assertNotNull(await(() -> comments, "下次一起"));
        assertNull(find(comments, "第二条回复"));
        Touch.tap(Touch.shown(comments, "展开1条评论"));
        assertNotNull(await(() -> comments, "第二条回复"));
        assertNotNull(find(comments, "收起"));
        assertNull(find(comments, "加载中..."));

        // 小美's interaction notices list the like (api 133).
        UserInfo.getInstance().setToken("tokB");
        UserInfo.getInstance().setUserId("10002");
        DynamicNotifyCenterActivity notices = Robolectric.buildActivity(DynamicNotifyCenterActivity.class).setup().visible().get();
        assertNotNull(await(notices, "阿明"));
        assertNotNull(await(notices, "赞了你的动态"));
    }

    @Test
    public void topicFeedShowsTheMoment() throws Exception {
        UserInfo.getInstance().setGender("man");
        TopicBean topic = new TopicBean();
        topic.setId("1");
        topic.setTitle("日常");
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), TopicDetailsActivity.class).putExtra("data", topic);
        TopicDetailsActivity a = Robolectric.buildActivity(TopicDetailsActivity.class, intent).setup().visible().get();
        assertNotNull(await(a, "今天的晚霞"));
        assertNotNull(await(a, "小美"));

        // 晴天's row's 关注 follows her (api 132) and hides; its 搭讪 greets her (chat 3), then reads 私聊.
        View row = row(await(a, "晴天的咖啡"));
        View follow = row.findViewById(R.id.tvFollow);
        Touch.tap(follow);
        StubServer.await(() -> !follow.isShown());
        assertFalse(follow.isShown());
        assertTrue(me().getJSONArray("likes").toString().contains("10003"));
        TextView hi = row.findViewById(R.id.tv_lke);
        Touch.tap(row.findViewById(R.id.llWomenHi));
        StubServer.await(() -> "私聊".contentEquals(hi.getText()));
        assertEquals("[10003]", me().getJSONArray("helloSent").toString());

        // The feed loaded again keeps both: her row has no 关注 and reads 聊聊 (not 喜欢), which opens the chat.
        a.finish();
        TopicDetailsActivity reload = Robolectric.buildActivity(TopicDetailsActivity.class, intent).setup().visible().get();
        View again = row(Touch.shown(reload.getWindow().getDecorView(), "晴天的咖啡"));
        Touch.shown(again, "聊聊");
        assertFalse(again.findViewById(R.id.tvFollow).isShown());
        Touch.tap(again.findViewById(R.id.llWomenHi));
        assertEquals(com.zy.gamapp.ui.chat.chat.ChatActivity.class.getName(), next(reload).getComponent().getClassName());
    }

    /** A row of the topic's feed shows the moment's topic, whose tap opens that topic's feed. */
    @Test
    public void aFeedRowShowsItsTopic() throws Exception {
        TopicBean topic = new TopicBean();
        topic.setId("1");
        topic.setTitle("日常");
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), TopicDetailsActivity.class).putExtra("data", topic);
        TopicDetailsActivity a = Robolectric.buildActivity(TopicDetailsActivity.class, intent).setup().visible().get();
        View row = row(await(a, "晴天的咖啡"));
        View labels = row.findViewById(R.id.talkLabelsView);
        assertTrue(labels.isShown());
        Touch.tap(Touch.shown(labels, "日常"));
        assertEquals(TopicDetailsActivity.class.getName(), next(a).getComponent().getClassName());
    }

    /** The feed's row that holds v. */
    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static JSONObject moment(int index) {
        try {
            return new JSONObject(stored()).getJSONArray("moments").getJSONObject(index);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static JSONObject me() throws Exception {
        return new JSONObject(stored()).getJSONObject("users").getJSONObject("10001");
    }

    static String stored() {
        try {
            return new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8).replace(" ", "");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static Intent next(Activity from) {
        StubServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Waits until a's window shows a text view starting with text, and returns it. */
    public static View await(Activity a, String text) {
        return await(() -> a.getWindow().getDecorView(), text);
    }

    public static View await(Supplier<View> root, String text) {
        View[] found = new View[1];
        StubServer.await(() -> (found[0] = find(root.get(), text)) != null);
        return found[0];
    }

    static View find(View v, String text) {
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
}
