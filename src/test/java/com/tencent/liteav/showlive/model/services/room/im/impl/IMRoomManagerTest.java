/*
 * Checks joining a room's IM group against a local stub server. startServer writes a state file
 * where group VOICE_7 lists only member 10001 and sig sigB signs in 10002, then starts the server
 * on a free port. The single test logs in as 10002 and expects three things: sending to VOICE_7
 * fails before IMRoomManager.joinGroup, succeeds after it, and joining a group absent from the
 * state fails. Each helper blocks on its callback through await, which runs main-looper work while
 * it polls.
 */
package com.tencent.liteav.showlive.model.services.room.im.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.showlive.model.services.room.callback.CommonCallback;

import com.zy.gamapp.StubServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Joining a room's IM group through the IM stand-in and stubs/server: before joining, the room
 * refuses the user's messages; after IMRoomManager.joinGroup they go through. A room that does
 * not exist answers the IM error.
 */
@RunWith(RobolectricTestRunner.class)
public class IMRoomManagerTest {
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        JSONObject state = StubServer.demoState();
        // Maps sig sigB to user 10002, so the login in the test with that sig signs in as 10002.
        state.put("sigs", new JSONObject().put("sigB", "10002"));
        // VOICE_7 starts with 10001 as its only member, so 10002 stays outside the group until
        // joinGroup adds it; that is what makes the first send fail.
        state.put("groups", new JSONObject().put("VOICE_7",
                new JSONObject().put("groupID", "VOICE_7").put("name", "派对").put("members", new org.json.JSONArray().put("10001"))));
        File stateFile = File.createTempFile("room-state", ".json");
        Files.write(stateFile.toPath(), state.toString().getBytes(StandardCharsets.UTF_8));

        int port;
        // Port 0 lets the OS pick a free port; try-with-resources closes the socket before the
        // server starts, so the stub can bind the same number.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        String base = "http://127.0.0.1:" + port;
        // Set before the server starts and before any client call, so code reading this property
        // sends its requests to the local server.
        System.setProperty("yuetian.api.base", base);
        server = StubServer.start(port, stateFile, File.createTempFile("room-server", ".log"));
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.destroy();
        }
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about 5 s, and stops early once a callback has
     * filled ref. Idling the main looper each turn runs callbacks posted to the main thread;
     * without it they would not run while this thread sleeps.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 100 && ref.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer from the IM stand-in", ref.get());
        return ref.get();
    }

    /**
     * Returns 0 on success or the error code from onError, so one Integer comparison covers both
     * outcomes.
     */
    private static Integer sendToRoom(String text) throws InterruptedException {
        AtomicReference<Integer> code = new AtomicReference<>();
        V2TIMManager.getInstance().sendGroupTextMessage(text, "VOICE_7", 0, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                code.set(0);
            }

            @Override
            public void onError(int c, String desc) {
                code.set(c);
            }
        });
        return await(code);
    }

    /**
     * Both onCallback overloads store the code, so whichever one joinGroup calls ends the wait.
     */
    private static Integer join(String groupId) throws InterruptedException {
        AtomicReference<Integer> code = new AtomicReference<>();
        IMRoomManager.getInstance().joinGroup(groupId, new CommonCallback() {
            @Override
            public void onCallback(int c, String msg) {
                code.set(c);
            }

            @Override
            public void onCallback(int c, Object data) {
                code.set(c);
            }
        });
        return await(code);
    }

    @Test
    public void joiningARoomLetsTheUserTalkInIt() throws Exception {
        AtomicReference<String> login = new AtomicReference<>();
        V2TIMManager.getInstance().login("10002", "sigB", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                login.set("ok");
            }

            @Override
            public void onError(int code, String desc) {
                login.set("error " + code);
            }
        });
        assertEquals("ok", await(login));

        // Sent before joining: 10002 is not yet a member of VOICE_7, so the send is refused with
        // 10007.
        assertEquals(Integer.valueOf(10007), sendToRoom("还没进房"));
        assertEquals(Integer.valueOf(0), join("VOICE_7"));
        assertEquals(Integer.valueOf(0), sendToRoom("大家好"));
        // VOICE_404 has no entry under groups in the state file, so joining it answers 10010.
        assertEquals(Integer.valueOf(10010), join("VOICE_404"));
    }
}
