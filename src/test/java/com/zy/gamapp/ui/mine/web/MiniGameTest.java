package com.zy.gamapp.ui.mine.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.model.responseBean.SmallGamePlayResponse;
import com.zy.gamapp.ui.mine.recharge.RechargeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Issue 23 N1: a mini game chosen from the game list is sent as an invite, and the invitee's tap on it (no game code) starts that game. */
@RunWith(RobolectricTestRunner.class)
public class MiniGameTest {
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:19311");
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tokA", "10001").put("tokB", "10002"));
        state = new File(StubServer.root(), "app/target/call8-game-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(19311, state, new File(StubServer.root(), "app/target/call8-game-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static SmallGamePlayResponse play(SmallGameViewModel vm, String id) {
        List<SmallGamePlayResponse> got = new ArrayList<>();
        vm.getPlayResult().observeForever(got::add);
        vm.playGame(2, "", id, "", "");
        StubServer.await(() -> !got.isEmpty());
        return got.get(0);
    }

    @Test
    public void anInviteCarriesItsGameToTheInvitee() throws Exception {
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        RechargeActivity host = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        GameWebListDialogFragment list = GameWebListDialogFragment.Companion.newInstance(false, "10002");
        list.show(host.getSupportFragmentManager(), "GameWebListDialogFragment");
        StubServer.await(() -> list.getDialog() != null
                && ((RecyclerView) list.getDialog().findViewById(R.id.rvGame)).getChildCount() == 2);
        Touch.tap(((RecyclerView) list.getDialog().findViewById(R.id.rvGame)).getChildAt(0));
        StubServer.await(() -> false);
        JSONArray messages = new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8)).getJSONArray("messages");
        JSONObject invite = messages.getJSONObject(messages.length() - 1);
        assertEquals("miniGame", invite.getString("desc"));
        assertEquals("10002", invite.getString("to"));
        String id = new JSONObject(invite.getString("data")).getString("id");

        UserInfo.getInstance().setToken("tokB");
        UserInfo.getInstance().setUserId("10002");
        SmallGamePlayResponse game = play(new SmallGameViewModel(), id);
        assertTrue(game.getPlayer().getGameurl().endsWith("/files/games/wzq.html"));
        // An invite the server never made starts nothing.
        assertNull(play(new SmallGameViewModel(), "999999").getPlayer());
    }
}
