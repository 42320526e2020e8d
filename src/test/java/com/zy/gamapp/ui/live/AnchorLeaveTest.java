package com.zy.gamapp.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;

import com.zy.gamapp.Touch;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The anchor-left screen of a live: it shows the anchor, and following them reaches the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AnchorLeaveTest {
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:18261");
        File root = StubServer.root();
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tokA", "10001"));
        state = new File(root, "app/target/anchor-leave-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(18261, state, new File(root, "app/target/anchor-leave-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void followingTheAnchorHidesTheButtonAndIsStored() throws Exception {
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchorLeaveActivity.class)
                .putExtra("anchorName", "小美").putExtra("roomId", "10002")
                .putExtra("anchorGender", 2).putExtra("anchorAge", 22).putExtra("anchorLevel", 3);
        AnchorLeaveActivity activity = Robolectric.buildActivity(AnchorLeaveActivity.class, intent).setup().get();
        assertEquals("小美", ((TextView) activity.findViewById(R.id.user_name_tv)).getText().toString());
        View follow = activity.findViewById(R.id.followBtn);
        assertEquals(View.VISIBLE, follow.getVisibility());

        Touch.tap(follow);
        for (int i = 0; i < 100 && follow.getVisibility() == View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(View.GONE, follow.getVisibility());
        JSONObject me = new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8))
                .getJSONObject("users").getJSONObject("10001");
        assertTrue(me.getJSONArray("follows").toString().contains("10002"));
    }
}
