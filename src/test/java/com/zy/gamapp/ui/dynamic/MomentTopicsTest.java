package com.zy.gamapp.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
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

/** Jobs I1, I2, I4: a moment's detail shows its topic and comment, likes (the author's notices list it), refuses an empty comment, takes a gift; the topic's feed shows it. */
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
        s.put("tokens", new JSONObject().put("tokA", "10001").put("tokB", "10002"));
        // 小美 (10002) posted a photo moment on topic 1 (日常); 晴天 commented on it.
        JSONObject comment = new JSONObject().put("id", 50).put("userId", 10003).put("content", "真好看")
                .put("time", 1700000100).put("replies", new JSONArray());
        s.put("moments", new JSONArray().put(new JSONObject().put("id", 1).put("userId", 10002).put("description", "今天的晚霞")
                .put("momentType", 1).put("topicIds", "1").put("photos", new JSONArray().put("http://127.0.0.1:" + PORT + "/p.jpg"))
                .put("time", 1700000000).put("likes", new JSONArray()).put("comments", new JSONArray().put(comment))));
        state = new File(StubServer.root(), "app/target/moment8-topics-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(PORT, state, new File(StubServer.root(), "app/target/moment8-topics-server.log"));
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
    public void detailShowsTopicAndCommentLikesAndGifts() throws Exception {
        DynamicDetailActivity a = Robolectric.buildActivity(DynamicDetailActivity.class,
                DynamicDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "1", "10002")).setup().visible().get();
        assertNotNull(await(a, "真好看"));
        assertNotNull(await(a, "#日常"));

        Touch.tap(a.findViewById(R.id.like_ll));
        StubServer.await(() -> moment().optJSONArray("likes").length() == 1);
        assertEquals(10001, moment().getJSONArray("likes").getInt(0));
        StubServer.await(() -> "1".equals(((TextView) a.findViewById(R.id.like_num_tv)).getText().toString()));
        assertEquals("1", ((TextView) a.findViewById(R.id.like_num_tv)).getText().toString());

        Touch.tap(a.findViewById(R.id.send_btn));
        assertEquals("请输入评论内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Job I2: a rose given on the moment (im 4 with its id) is counted on it.
        Touch.tap(a.findViewById(R.id.gif_iv));
        Supplier<View> panel = () -> ((androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("gift")).getDialog().getWindow().getDecorView();
        Touch.tap(await(panel, "玫瑰"));
        Touch.tap(await(panel, "赠送"));
        StubServer.await(() -> moment().optInt("giftCnt") == 1);
        assertEquals(1, moment().getJSONObject("gifts").getInt("10001"));
        assertNotNull(await(a, "×1"));

        // Job I4: 小美's interaction notices list the like (api 133).
        UserInfo.getInstance().setToken("tokB");
        UserInfo.getInstance().setUserId("10002");
        DynamicNotifyCenterActivity notices = Robolectric.buildActivity(DynamicNotifyCenterActivity.class).setup().visible().get();
        assertNotNull(await(notices, "阿明"));
        assertNotNull(await(notices, "赞了你的动态"));
    }

    @Test
    public void topicFeedShowsTheMoment() {
        TopicBean topic = new TopicBean();
        topic.setId("1");
        topic.setTitle("日常");
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), TopicDetailsActivity.class).putExtra("data", topic);
        TopicDetailsActivity a = Robolectric.buildActivity(TopicDetailsActivity.class, intent).setup().visible().get();
        assertNotNull(await(a, "今天的晚霞"));
        assertNotNull(await(a, "小美"));
    }

    static JSONObject moment() {
        try {
            return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8)).getJSONArray("moments").getJSONObject(0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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
