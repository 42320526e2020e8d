package com.zy.gamapp.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cy.yuetian.R;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tuicore.TUILogin;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Link-mic in a live: the anchor's settings, a refused application, an invite the viewer accepts, and the anchor closing his microphone. */
@RunWith(RobolectricTestRunner.class)
public class LiveLinkMicTest {
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:22050");
        File root = StubServer.root();
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tok1", "10001").put("tok2", "10002"));
        s.put("sigs", new JSONObject().put("sig1", "10001"));
        state = new File(root, "app/target/link12-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(22050, state, new File(root, "app/target/link12-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static void as(String token, String id) {
        UserInfo.getInstance().setToken(token);
        UserInfo.getInstance().setUserId(id);
        UserInfo.getInstance().setUserSig("sig1");
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The row (of the shown link list) that names the user, once it is on the screen. */
    private static View row(Activity a, String name) {
        View[] f = new View[1];
        StubServer.await(() -> (f[0] = find(a.getWindow().getDecorView(), name)) != null);
        assertNotNull(name, f[0]);
        return (View) f[0].getParent();
    }

    private static View popup(Activity a, int id) {
        View[] f = new View[1];
        StubServer.await(() -> (f[0] = a.getWindow().getDecorView().findViewById(id)) != null && f[0].isShown());
        return f[0];
    }

    /** The server's state at the path (an empty object where it has none). */
    private static JSONObject state(String... path) {
        try {
            JSONObject o = new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
            for (String k : path) o = o.optJSONObject(k) != null ? o.optJSONObject(k) : new JSONObject();
            return o;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void anchorSetsInviteOnlyInvitesAViewerWhoTakesTheMicAndClosesHisMicrophone() throws Exception {
        as("tok2", "10002");
        Intent go = new Intent(RuntimeEnvironment.getApplication(), ShowLiveAnchorActivity.class).putExtra("liveName", "晚安电台");
        ShowLiveAnchorActivity anchor = Robolectric.buildActivity(ShowLiveAnchorActivity.class, go).setup().get();
        StubServer.await(() -> anchor.liveId != null);
        LiveConstants.isInLive = false;
        // 阿明 (signed in to IM on his phone) enters her room.
        as("tok1", "10001");
        boolean[] im = new boolean[1];
        V2TIMManager.getInstance().login("10001", "sig1", new V2TIMCallback() {
            @Override public void onSuccess() { im[0] = true; }
            @Override public void onError(int code, String desc) { }
        });
        StubServer.await(() -> im[0]);
        Intent room = new Intent(RuntimeEnvironment.getApplication(), ShowLiveAudienceActivity.class)
                .putExtra("pusher_id", "10002").putExtra("live_id", anchor.liveId);
        ShowLiveAudienceActivity viewer = Robolectric.buildActivity(ShowLiveAudienceActivity.class, room).setup().get();
        StubServer.await(() -> "小美".equals(viewer.nameView.getText().toString()));

        // 连麦 → the style → her lists; in the settings she takes only invited users (saved on the server).
        as("tok2", "10002");
        Touch.tap(anchor.findViewById(R.id.liveAnchorLink));
        Touch.tap(popup(anchor, R.id.ivLink1));
        Touch.tap(popup(anchor, R.id.tvLinkOpen));
        Touch.tap(popup(anchor, R.id.ivSetting));
        Touch.tap(popup(anchor, R.id.swInviteLink));
        StubServer.await(() -> state("users", "10002", "linkSettings").optInt("micOnlyInvite") == 1);
        assertEquals(1, state("users", "10002", "linkSettings").optInt("micOnlyInvite"));
        Touch.tap(popup(anchor, R.id.iv_back));

        // His application is refused with the server's words.
        as("tok1", "10001");
        Touch.tap(viewer.findViewById(R.id.liveAudienceLink));
        StubServer.await(() -> "主播仅接受邀请连麦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("主播仅接受邀请连麦", ShadowToast.getTextOfLatestToast());

        // She invites him from the invitable viewers; the invite (IM) pops up for him and he accepts.
        as("tok2", "10002");
        View invitable = row(anchor, "阿明");
        assertEquals("邀请", ((TextView) invitable.findViewById(R.id.tvLinkAction)).getText().toString());
        Touch.tap(invitable.findViewById(R.id.tvLinkAction));
        as("tok1", "10001");
        Touch.tap(popup(viewer, R.id.tvConfirm));
        StubServer.await(() -> viewer.linked);
        assertEquals(1, state("parties", anchor.liveId, "link", "mics").optInt("10001"));

        // Her mic tab shows him; she closes his microphone and he cannot reopen it himself.
        as("tok2", "10002");
        Touch.tap(anchor.findViewById(R.id.liveAnchorLink));
        Touch.tap(popup(anchor, R.id.ivLink1));
        Touch.tap(popup(anchor, R.id.tvLinkOpen));
        View onMic = row(anchor, "阿明");
        assertEquals("下麦", ((TextView) onMic.findViewById(R.id.tvLinkAction)).getText().toString());
        Touch.tap(onMic.findViewById(R.id.ivLinkMute));
        StubServer.await(() -> state("parties", anchor.liveId, "link", "mics").optInt("10001") == 3);
        as("tok1", "10001");
        StubServer.await(() -> SPUtils.getInstance(TUILogin.getUserId()).getBoolean("sp_live_link_mic_anchor_status"));
        Touch.tap(viewer.findViewById(R.id.liveAudienceLink));
        Touch.tap(popup(viewer, R.id.tvMute));
        assertEquals("无权限取消静音，请联系主播", ShadowToast.getTextOfLatestToast());
    }
}
