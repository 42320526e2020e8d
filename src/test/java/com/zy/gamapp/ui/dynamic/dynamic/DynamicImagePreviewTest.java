/*
 * Seeds the stub server so that token tokA maps to user 10001 and user 10002 owns two photo
 * moments. It then opens the moments grid for user 10002 as user 10001 and checks that the adapter
 * fills from the server's reply. The server process is shared by the class: it starts once before
 * the test and is destroyed after it. The test pumps the main looper until the adapter has data or
 * 100 rounds have passed.
 */
package com.zy.gamapp.ui.dynamic.dynamic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.StubServer;

import org.json.JSONArray;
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

/** A user's moments grid (DynamicImagePreviewActivity) filled from the stub server's api 13. */
@RunWith(RobolectricTestRunner.class)
public class DynamicImagePreviewTest {
    /**
     * Started in startServer and destroyed in stopServer, so one process serves the whole class.
     */
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The base address must use the same port that StubServer.start gets below and that the
        // photo URLs use; a mismatch sends requests to nothing.
        System.setProperty("yuetian.api.base", "http://127.0.0.1:18196");
        File root = StubServer.root();
        // User 10001 is signed in; user 10002 has published two photo moments.
        JSONObject s = StubServer.demoState();
        // Token tokA resolves to user 10001, the same token and id the test stores in UserInfo.
        s.put("tokens", new JSONObject().put("tokA", "10001"));
        JSONArray moments = new JSONArray();
        for (int id = 1; id <= 2; id++) {
            // Both moments belong to user 10002 with momentType 1, which matches the MomentData
            // passed in. Their times are 1700000001 and 1700000002, so moment 2 is the later one,
            // and the test expects it at index 0.
            moments.put(new JSONObject().put("id", id).put("userId", 10002).put("description", "moment " + id)
                    .put("momentType", 1).put("topicIds", "").put("photos", new JSONArray().put("http://127.0.0.1:18196/p" + id + ".jpg"))
                    .put("time", 1700000000 + id).put("likes", new JSONArray()).put("comments", new JSONArray()));
        }
        s.put("moments", moments);
        File state = new File(root, "app/target/leftB6-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(18196, state, new File(root, "app/target/leftB6-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void showsTheUsersMoments() throws Exception {
        // The session is put in place before the activity is built, so it is already set when
        // setup() runs.
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        MomentData moment = new MomentData();
        moment.setUserId("10002");
        moment.setMomentType("1");
        // The MomentData under extra_data picks whose grid is shown: user 10002, type 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicImagePreviewActivity.class).putExtra("extra_data", moment);
        DynamicImagePreviewActivity activity = Robolectric.buildActivity(DynamicImagePreviewActivity.class, intent).setup().get();
        // Each round idles the looper and sleeps 50 ms so the server's reply can arrive, and the
        // loop stops once the adapter has data. If it never fills, the size check below fails.
        for (int i = 0; i < 100 && activity.adapter.getData().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // One more idle runs any work the last delivery posted.
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.adapter.getData().size());
        assertEquals("moment 2", activity.adapter.getData().get(0).getDescription());
        // The test expects the follow button visible when user 10001 views user 10002's grid.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_follow).getVisibility());
    }
}
