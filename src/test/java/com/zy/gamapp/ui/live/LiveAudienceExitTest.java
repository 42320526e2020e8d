/*
 * Has 10002 go live through ShowLiveAnchorActivity, then switches the shared UserInfo to 10001 and
 * opens her room as a viewer. Tapping close must leave the room running until the dialog's
 * tv_confirm is tapped, after which the activity finishes.
 */
package com.zy.gamapp.ui.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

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

/** The audience leaves a live room: the close button asks first, and only the confirm closes the room. */
@RunWith(RobolectricTestRunner.class)
public class LiveAudienceExitTest {
    /**
     * The state file stays local to startServer because this test never reads it back.
     */
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:18431");
        File root = StubServer.root();
        JSONObject s = StubServer.demoState();
        // Two tokens: tokB for the anchor who goes live, tokA for the viewer.
        s.put("tokens", new JSONObject().put("tokA", "10001").put("tokB", "10002"));
        File state = new File(root, "app/target/live-audience-exit-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(18431, state, new File(root, "app/target/live-audience-exit-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void closeAsksFirstAndConfirmLeavesTheRoom() {
        // 小美 is live (a room whose anchor left gives way to the anchor-left page).
        UserInfo.getInstance().setToken("tokB");
        UserInfo.getInstance().setUserId("10002");
        ShowLiveAnchorActivity anchor = Robolectric.buildActivity(ShowLiveAnchorActivity.class).setup().get();
        // A non-null liveId shows the live exists before any viewer joins.
        StubServer.await(() -> anchor.liveId != null);
        // UserInfo is one shared instance, so this switch makes the later requests in this test
        // speak as 10001.
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowLiveAudienceActivity.class)
                .putExtra("pusher_id", "10002").putExtra("pusher_name", "小美");
        ShowLiveAudienceActivity activity = Robolectric.buildActivity(ShowLiveAudienceActivity.class, intent).setup().get();

        Touch.tap(activity.findViewById(R.id.liveAudienceClose));
        // Runs the tasks the tap posted, so the confirm dialog is in place before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        // Searched from the decor view, which also holds views added over the activity's layout.
        View confirm = activity.getWindow().getDecorView().findViewById(R.id.tv_confirm);
        Touch.tap(confirm);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
