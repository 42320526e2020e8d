/*
 * Checks that a received lucky bag opens from the one-to-one chat and pays its prize. startServer
 * seeds one bag from 10002 to 10001, named 小福袋, with the single prize 30, a drawn field of null
 * and the current time in seconds. The test signs in as 10001 and opens the chat with 10002. It
 * taps the bag's name once it shows, then reads the state file again to check that the balance
 * rose by exactly the prize.
 */
package com.zy.gamapp.family;

import static com.zy.gamapp.family.FamilyPlazaTest.familyState;
import static com.zy.gamapp.family.FamilyPlazaTest.imLogin;
import static com.zy.gamapp.family.FamilyPlazaTest.shows;
import static com.zy.gamapp.family.FamilyPlazaTest.signIn;
import static com.zy.gamapp.family.FamilyPlazaTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.chat.chat.ChatActivity;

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

/** A lucky bag 小美 sent shows in the chat's task bar (chat 130); a tap opens it (im 141) and pays its prize. */
@RunWith(RobolectricTestRunner.class)
public class LuckyBagTest {
    /**
     * The server's state file; saved() rereads it on each call.
     */
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port has to match the port passed to StubServer.start below.
        System.setProperty("yuetian.api.base", "http://127.0.0.1:19850");
        state = familyState("lucky-bag");
        JSONObject s = saved();
        // Keyed by its tradeNo "1"; prizes holds the one amount, 30, that the assertion adds to
        // the starting balance.
        s.put("luckyBags", new JSONObject().put("1", new JSONObject().put("tradeNo", "1").put("fromUserId", 10002)
                .put("toUserId", 10001).put("bagId", 1).put("name", "小福袋").put("prizes", new JSONArray().put(30))
                .put("drawn", JSONObject.NULL).put("time", System.currentTimeMillis() / 1000)));
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(19850, state, new File(StubServer.root(), "app/target/lucky-bag-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static JSONObject saved() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void receivedBagOpensFromTheTaskBar() throws Exception {
        signIn(1);
        imLogin(1);
        // Read before the bag is opened; for example, a balance of 100 has to be 130 afterwards.
        int coins = saved().getJSONObject("users").getJSONObject("10001").getInt("diamond");
        // A bare activity serves only as the context for startChat, and the next intent it records
        // is the chat's.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.startChat(from, 1, "10002", "小美", "");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View screen = chat.getWindow().getDecorView();
        // The bag's name appears only after the server answers, so the tap waits for it.
        StubServer.await(() -> text(screen, "小福袋") != null);
        Touch.tap(text(screen, "小福袋"));
        assertTrue("the opened bag's dialog", shows("恭喜你打开了小福袋"));
        assertEquals(coins + 30, saved().getJSONObject("users").getJSONObject("10001").getInt("diamond"));
    }
}
