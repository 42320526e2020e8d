package com.zy.gamapp.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Three anchors live: the fan-club guide, the PK panel's rules, a PK with an anchor gone off air, a PK the invited anchor accepts ended by 结束PK, one ended with the live. */
@RunWith(RobolectricTestRunner.class)
public class LivePkTest {
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tok2", "10002").put("tok3", "10003").put("tok4", "10004"));
        s.put("sigs", new JSONObject().put("sig2", "10002").put("sig3", "10003"));
        server = StubServer.launch(22001, "live-pk", s);
        state = StubServer.stateFile("live-pk");
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static ShowLiveAnchorActivity live(String token, String id) {
        UserInfo.getInstance().setToken(token);
        UserInfo.getInstance().setUserId(id);
        ShowLiveAnchorActivity a = Robolectric.buildActivity(ShowLiveAnchorActivity.class).setup().get();
        StubServer.await(() -> a.liveId != null);
        return a;
    }

    /** The state of the PK on the anchor's latest live (0 none, 1 on, 2 ended). */
    private static int pk(String anchor) {
        try {
            JSONObject parties = StubServer.read(state).getJSONObject("parties");
            int found = 0;
            for (String k : parties.keySet()) {
                JSONObject p = parties.getJSONObject(k);
                if (anchor.equals(p.optString("partyOwner"))) found = p.has("pk") ? p.getJSONObject("pk").getInt("state") : 0;
            }
            return found;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static RecyclerView pkPanel(ShowLiveAnchorActivity a, int rows) {
        Touch.tap(a.findViewById(R.id.liveAnchorPk));
        RecyclerView list = (RecyclerView) Touch.popup(a, R.id.rcvPkList);
        StubServer.await(() -> list.getChildCount() == rows);
        return list;
    }

    /** Signs this phone in to IM as the user: the room's signals (the PK invite, its answer) come to it. */
    private static void im(String id, String sig) {
        boolean[] done = new boolean[1];
        V2TIMManager.getInstance().login(id, sig, new V2TIMCallback() {
            @Override public void onSuccess() { done[0] = true; }
            @Override public void onError(int code, String desc) { }
        });
        StubServer.await(() -> done[0]);
    }

    /** 小美 invites 晴天 from the row, which counts down; the invite pops up in 晴天's room and she accepts (live 84), which 小美's phone learns. */
    private static void acceptedPk(ShowLiveAnchorActivity mei, ShowLiveAnchorActivity qing, RecyclerView list, int row) {
        im("10003", "sig3");
        Touch.tap(list.getChildAt(row).findViewById(R.id.tvPk));
        Touch.shown(qing.getWindow().getDecorView(), "小美 邀请你PK");
        java.util.function.Supplier<String> button = () -> ((TextView) list.getChildAt(row).findViewById(R.id.tvPk)).getText().toString();
        StubServer.await(() -> button.get().startsWith("取消"));
        assertTrue(button.get(), button.get().startsWith("取消"));
        assertEquals(0, pk("10003") % 2);
        im("10002", "sig2");
        UserInfo.getInstance().setToken("tok3");
        Touch.tap(Touch.popup(qing, R.id.tv_confirm));
        // The request takes the token when it goes out: switch back once her answer has come.
        StubServer.await(() -> qing.pk != null);
        UserInfo.getInstance().setToken("tok2");
        StubServer.await(() -> mei.pk != null);
        im("10003", "sig3");
    }

    @Test
    public void anchorPksAnotherLiveAnchorAndEndsThePkThenTheLive() {
        ShowLiveAnchorActivity qing = live("tok3", "10003");
        ShowLiveAnchorActivity zimo = live("tok4", "10004");
        ShowLiveAnchorActivity mei = live("tok2", "10002");
        // Her first live shows the fan-club guide; its button opens the fan club.
        Touch.tap(Touch.popup(mei, R.id.ivGuideBtn));
        StubServer.await(() -> mei.getSupportFragmentManager().findFragmentByTag("fansClub") != null);
        ((DialogFragment) mei.getSupportFragmentManager().findFragmentByTag("fansClub")).dismiss();

        RecyclerView list = pkPanel(mei, 2);
        assertEquals("子墨", ((TextView) list.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        // Nobody watches 晴天: her own entry is no viewer.
        assertEquals("0", ((TextView) list.getChildAt(0).findViewById(R.id.tvPerson)).getText().toString());
        Touch.tap(Touch.popup(mei, R.id.tvRuleClick));
        Touch.tap(Touch.popup(mei, R.id.tvConfirm));
        // 子墨 goes off air before the invite reaches her.
        UserInfo.getInstance().setToken("tok4");
        Touch.tap(zimo.findViewById(R.id.liveAnchorClose));
        Touch.tap(Touch.popup(zimo, R.id.tv_confirm));
        StubServer.await(() -> shadowOf(zimo).peekNextStartedActivity() != null);
        UserInfo.getInstance().setToken("tok2");
        Touch.tap(list.getChildAt(1).findViewById(R.id.tvPk));
        StubServer.await(() -> "对方已下播".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("对方已下播", ShadowToast.getTextOfLatestToast());

        // 晴天 refuses a first invite (live 84 status 2): 小美's row invites again at once, not when the invite runs out.
        im("10003", "sig3");
        Touch.tap(list.getChildAt(0).findViewById(R.id.tvPk));
        Touch.shown(qing.getWindow().getDecorView(), "小美 邀请你PK");
        java.util.function.Supplier<TextView> row = () -> list.getChildAt(0).findViewById(R.id.tvPk);
        StubServer.await(() -> row.get().getText().toString().startsWith("取消"));
        im("10002", "sig2");
        UserInfo.getInstance().setToken("tok3");
        Touch.tap(Touch.popup(qing, R.id.tv_cancel));
        StubServer.await(() -> "对方拒绝了PK".equals(ShadowToast.getTextOfLatestToast()));
        UserInfo.getInstance().setToken("tok2");
        StubServer.await(() -> row.get().isEnabled());
        assertEquals("邀请PK", row.get().getText().toString());

        acceptedPk(mei, qing, list, 0);
        TextView bar = mei.findViewById(R.id.tvPKUserName);
        assertTrue(bar.isShown());
        assertEquals("PK中 · 晴天", bar.getText().toString());
        assertEquals("PK中 · 小美", ((TextView) qing.findViewById(R.id.tvPKUserName)).getText().toString());
        assertEquals(1, pk("10003"));
        Touch.tap(mei.findViewById(R.id.liveAnchorClose));
        Touch.tap(Touch.popup(mei, R.id.tvEndPk));
        StubServer.await(() -> !bar.isShown() && pk("10003") == 2);
        StubServer.await(() -> qing.pk == null);
        assertTrue(!qing.findViewById(R.id.tvPKUserName).isShown());
        assertEquals(2, pk("10002"));
        assertEquals(2, pk("10003"));

        // A second PK; 结束直播 goes through the live's own confirm, which ends the PK too.
        acceptedPk(mei, qing, pkPanel(mei, 1), 0);
        assertEquals(1, pk("10003"));
        Touch.tap(mei.findViewById(R.id.liveAnchorClose));
        Touch.tap(Touch.popup(mei, R.id.tvEndLive));
        Touch.tap(Touch.popup(mei, R.id.tv_confirm));
        StubServer.await(() -> shadowOf(mei).peekNextStartedActivity() != null);
        android.content.Intent summary = shadowOf(mei).getNextStartedActivity();
        assertEquals(LiveOverActivity.class.getName(), summary.getComponent().getClassName());
        // Nobody watched her live.
        TextView watched = Robolectric.buildActivity(LiveOverActivity.class, summary).setup().get().findViewById(R.id.watchNumberTv);
        StubServer.await(() -> watched.getText().toString().startsWith("看过的人"));
        assertEquals("看过的人\n0", watched.getText().toString());
        StubServer.await(() -> pk("10003") == 2);
        assertEquals(2, pk("10003"));
    }
}
