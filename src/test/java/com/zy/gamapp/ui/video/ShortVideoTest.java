package com.zy.gamapp.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.login.splash.SplashActivity;
import com.zy.gamapp.ui.mine.vip.BuyVipActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From the home's video tab, a short video's page offers VIP to a user without VIP or free tickets, and writes to its author. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    static final int PORT = 19520;
    static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tokA", "10001")).put("sigs", new JSONObject().put("sigA", "10001"));
        // 小美 and 晴天 have cover videos, so the video tab lists them.
        for (String id : new String[]{"10002", "10003"}) {
            s.getJSONObject("users").getJSONObject(id).put("coverVideo", new JSONObject().put("id", 1).put("status", 1)
                    .put("videoUrl", "http://127.0.0.1:" + PORT + "/files/v" + id + ".mp4").put("coverUrl", "http://127.0.0.1:" + PORT + "/files/c.jpg"));
        }
        server = StubServer.launch(PORT, "short-video", s);
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void videoTabOffersVipAndChat() throws Exception {
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        UserInfo.getInstance().setUserSig("sigA");
        UserInfo.getInstance().setAutoLogin(true);
        HomeActivity home = (HomeActivity) open(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        StubServer.await(() -> false);
        Touch.closePopups(home);
        Touch.tap(home.binding.llTabs.getChildAt(1));
        View name = Touch.shown(home.findViewById(R.id.fl_content), "小美");
        Touch.tap(((View) name.getParent()).findViewById(R.id.video_player));
        UserVideoDetailsActivity a = (UserVideoDetailsActivity) open(next(home));
        View decor = a.getWindow().getDecorView();
        Touch.shown(decor, "小美");

        // No VIP and no free ticket: the call button is the VIP offer.
        Touch.tap(Touch.shown(decor, "开通VIP视频通话"));
        assertEquals(BuyVipActivity.class.getName(), next(a).getComponent().getClassName());
        Touch.tapLater(Touch.shown(decor, "私信"));
        Intent chat = next(a);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertNotNull(chat.getExtras());

        // 关注 on 小美's page hides its button; the video list that opened the page takes the news once.
        View follow = ((androidx.recyclerview.widget.RecyclerView) ((android.view.ViewGroup) a.findViewById(R.id.viewPager2)).getChildAt(0))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivFollow);
        Touch.tapLater(follow);
        StubServer.await(() -> !follow.isShown());
        org.junit.Assert.assertFalse(follow.isShown());
    }

    /** A player readied for the next page starts when it is then told to play another video. */
    @Test
    public void startPlayAfterPrepareStartsTheVideo() {
        EmptyControlTxVideo player = new EmptyControlTxVideo(Robolectric.buildActivity(Activity.class).setup().get());
        player.prepareVideo("http://127.0.0.1:" + PORT + "/files/v10002.mp4");
        player.startPlay("http://127.0.0.1:" + PORT + "/files/v10003.mp4");
        org.junit.Assert.assertTrue(player.isPlaying());
    }

    static Intent next(Activity from) {
        StubServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }
}
