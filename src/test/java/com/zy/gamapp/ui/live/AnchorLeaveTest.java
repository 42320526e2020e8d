/*
 * Starts a stub server on a seed where only tokA signs in, as 10001. The test then opens 10002's
 * live room without her ever going live and checks that the viewer finishes and hands over to
 * AnchorLeaveActivity. The anchor-left screen takes the name from the server. Its follow button is
 * checked both in the UI, where the button hides, and in the state file, where 10001's follows
 * gain 10002.
 */
package com.zy.gamapp.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A live room whose anchor has left opens the anchor-left screen: it shows the anchor, and following them reaches the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AnchorLeaveTest {
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // This port must equal the one passed to StubServer.start below.
        System.setProperty("yuetian.api.base", "http://127.0.0.1:18261");
        File root = StubServer.root();
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tokA", "10001"));
        // The server reads this file at start and writes changes back, which the test later reads
        // directly.
        state = new File(root, "app/target/anchor-leave-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(18261, state, new File(root, "app/target/anchor-leave-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void aRoomWhoseAnchorLeftOpensTheAnchorLeftPageWhereFollowingIsStored() throws Exception {
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        // 小美 is not live: her room gives way to the anchor-left page.
        Intent room = new Intent(RuntimeEnvironment.getApplication(), ShowLiveAudienceActivity.class).putExtra("pusher_id", "10002");
        ShowLiveAudienceActivity viewer = Robolectric.buildActivity(ShowLiveAudienceActivity.class, room).setup().get();
        // No anchor activity is ever built here, so the room has no live to join; the test waits
        // until it finishes.
        StubServer.await(viewer::isFinishing);
        // The intent the closing room started, taken from Robolectric's record rather than
        // launched.
        Intent intent = shadowOf(viewer).getNextStartedActivity();
        assertEquals(AnchorLeaveActivity.class.getName(), intent.getComponent().getClassName());
        AnchorLeaveActivity activity = Robolectric.buildActivity(AnchorLeaveActivity.class, intent).setup().get();
        assertEquals("小美", ((TextView) activity.findViewById(R.id.user_name_tv)).getText().toString());
        View follow = activity.findViewById(R.id.followBtn);
        assertEquals(View.VISIBLE, follow.getVisibility());

        Touch.tap(follow);
        // Polled, since the button hides only once the follow request completes.
        StubServer.await(() -> follow.getVisibility() == View.GONE);
        assertEquals(View.GONE, follow.getVisibility());
        JSONObject me = new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8))
                .getJSONObject("users").getJSONObject("10001");
        // A text match on the array, so it passes whether the id is stored as a number or a
        // string.
        assertTrue(me.getJSONArray("follows").toString().contains("10002"));
    }
}
