package com.zy.gamapp.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

/** Link-mic in a live: an application the anchor is told of, her settings, a refused application, an invite the viewer accepts, and the anchor closing his microphone. */
@RunWith(RobolectricTestRunner.class)
public class LiveLinkMicTest {
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tok1", "10001").put("tok2", "10002").put("tok3", "10003"));
        s.put("sigs", new JSONObject().put("sig1", "10001").put("sig2", "10002"));
        server = StubServer.launch(22050, "live-link-mic", s);
        state = StubServer.stateFile("live-link-mic");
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

    /** The row (of the shown link list) that names the user, once it is on the screen. */
    private static View row(Activity a, String name) {
        return (View) Touch.shown(a.getWindow().getDecorView(), name).getParent();
    }

    /** The server's state at the path (an empty object where it has none). */
    private static JSONObject state(String... path) {
        JSONObject o = StubServer.read(state);
        for (String k : path) o = o.optJSONObject(k) != null ? o.optJSONObject(k) : new JSONObject();
        return o;
    }

    private static void im(String id, String sig) {
        boolean[] done = new boolean[1];
        V2TIMManager.getInstance().login(id, sig, new V2TIMCallback() {
            @Override public void onSuccess() { done[0] = true; }
            @Override public void onError(int code, String desc) { }
        });
        StubServer.await(() -> done[0]);
    }

    @Test
    public void anchorSetsInviteOnlyInvitesAViewerWhoTakesTheMicAndClosesHisMicrophone() throws Exception {
        as("tok2", "10002");
        Intent go = new Intent(RuntimeEnvironment.getApplication(), ShowLiveAnchorActivity.class).putExtra("liveName", "晚安电台");
        ShowLiveAnchorActivity anchor = Robolectric.buildActivity(ShowLiveAnchorActivity.class, go).setup().get();
        StubServer.await(() -> anchor.liveId != null);
        LiveConstants.isInLive = false;
        // 晴天 applies from her phone (live 471): 小美's phone is told, and 连麦 shows the count.
        im("10002", "sig2");
        StubServer.post("http://127.0.0.1:22050", "/live/interface/v2/sdkData?requestId=471", "tok3",
                new JSONObject().put("anchorUserId", 10002).put("liveId", anchor.liveId));
        TextView unread = anchor.findViewById(R.id.tvLinkUnread);
        StubServer.await(() -> unread.isShown());
        assertEquals("1", unread.getText().toString());
        // 阿明 (signed in to IM on his phone) enters her room.
        as("tok1", "10001");
        im("10001", "sig1");
        Intent room = new Intent(RuntimeEnvironment.getApplication(), ShowLiveAudienceActivity.class)
                .putExtra("pusher_id", "10002").putExtra("live_id", anchor.liveId);
        ShowLiveAudienceActivity viewer = Robolectric.buildActivity(ShowLiveAudienceActivity.class, room).setup().get();
        StubServer.await(() -> "小美".equals(viewer.nameView.getText().toString()));

        // 连麦 → the style → her lists; in the settings she takes only invited users (saved on the server).
        as("tok2", "10002");
        Touch.tap(anchor.findViewById(R.id.liveAnchorLink));
        assertFalse(unread.isShown());
        Touch.tap(Touch.popup(anchor, R.id.ivLink1));
        Touch.tap(Touch.popup(anchor, R.id.tvLinkOpen));
        Touch.shown(anchor.getWindow().getDecorView(), "晴天");
        Touch.tap(Touch.popup(anchor, R.id.ivSetting));
        Touch.tap(Touch.popup(anchor, R.id.swInviteLink));
        StubServer.await(() -> state("users", "10002", "linkSettings").optInt("micOnlyInvite") == 1);
        assertEquals(1, state("users", "10002", "linkSettings").optInt("micOnlyInvite"));
        Touch.tap(Touch.popup(anchor, R.id.iv_back));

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
        View accept = Touch.popup(viewer, R.id.tvConfirm);
        as("tok1", "10001");
        Touch.tap(accept);
        StubServer.await(() -> viewer.linked);
        assertEquals(1, state("parties", anchor.liveId, "link", "mics").optInt("10001"));

        // Her mic tab shows him; she closes his microphone and he cannot reopen it himself.
        as("tok2", "10002");
        Touch.tap(anchor.findViewById(R.id.liveAnchorLink));
        Touch.tap(Touch.popup(anchor, R.id.ivLink1));
        Touch.tap(Touch.popup(anchor, R.id.tvLinkOpen));
        View onMic = row(anchor, "阿明");
        assertEquals("下麦", ((TextView) onMic.findViewById(R.id.tvLinkAction)).getText().toString());
        Touch.tap(onMic.findViewById(R.id.ivLinkMute));
        StubServer.await(() -> state("parties", anchor.liveId, "link", "mics").optInt("10001") == 3);
        as("tok1", "10001");
        StubServer.await(() -> SPUtils.getInstance(TUILogin.getUserId()).getBoolean("sp_live_link_mic_anchor_status"));
        Touch.tap(viewer.findViewById(R.id.liveAudienceLink));
        Touch.tap(Touch.popup(viewer, R.id.tvMute));
        assertEquals("无权限取消静音，请联系主播", ShadowToast.getTextOfLatestToast());
    }
}
