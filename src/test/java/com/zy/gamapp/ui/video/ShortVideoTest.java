package com.zy.gamapp.ui.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.model.responseBean.UserBaseInfoBean;
import com.zy.gamapp.model.responseBean.UserCoverVideo;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.dynamic.MomentTopicsTest;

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
import java.util.ArrayList;

/** Job I5: a short video's page (the pager's page fills it) writes to its author and calls her (im 10). */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    static final int PORT = 19520;
    static File state;
    static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:" + PORT);
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tokA", "10001"));
        state = new File(StubServer.root(), "app/target/moment8-video-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(PORT, state, new File(StubServer.root(), "app/target/moment8-video-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void chatAndCallFromTheVideo() throws Exception {
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        UserInfo.getInstance().setGender("man");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ArrayList<UserBaseInfoBean> list = new ArrayList<>();
        for (String[] u : new String[][]{{"10002", "小美"}, {"10003", "晴天"}}) {
            UserBaseInfoBean b = new UserBaseInfoBean();
            b.setUserId(u[0]);
            b.setNickName(u[1]);
            b.setUserCoverVideo(new UserCoverVideo("http://127.0.0.1:" + PORT + "/c.jpg", "http://127.0.0.1:" + PORT + "/v.mp4"));
            list.add(b);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserVideoDetailsActivity.class)
                .putExtra("list_data", list).putExtra("free_num", 1).putExtra("isLoadData", false);
        UserVideoDetailsActivity a = Robolectric.buildActivity(UserVideoDetailsActivity.class, intent).setup().visible().get();
        MomentTopicsTest.await(a, "小美");

        Touch.tap(MomentTopicsTest.await(a, "私信"));
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());

        Touch.tap(MomentTopicsTest.await(a, "视频通话"));
        StubServer.await(() -> stored().contains("\"callee\":10002"));
        assertEquals(true, stored().contains("\"callee\":10002"));
    }

    static String stored() {
        try {
            return new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8).replace(" ", "");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
