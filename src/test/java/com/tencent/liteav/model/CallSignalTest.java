/*
 * Tests a full call between two users against a stub server started as a separate process.
 * startServer seeds the stub with demo state, tokens and IM signatures for both users, points
 * yuetian.api.base at it, and stopServer undoes both. The test logs in as B and registers one
 * recording listener on the call engine. It then plays A's side through raw HTTP posts and checks
 * each step through the listener's events, the engine's current room and the signals the stub
 * holds for A. post, signalsTo and waitFor are shared helpers. The two wait helpers also drain the
 * main looper, so callbacks the SDK posts to the main thread run during the test.
 */
package com.tencent.liteav.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.AVCallManager;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;

import com.zy.gamapp.StubServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A call from user A (10001) to user B (10002) through the server and the call engine on B's
 * side: A's dial (im 10) reaches B as an invitation, B's answer reaches A as a signal, and A's
 * hang-up (im 70) ends the call on B's side; the server charges A for the started minute.
 */
@RunWith(RobolectricTestRunner.class)
public class CallSignalTest {
    /**
     * The stub's process, its base URL and the property value it replaced are static, because they
     * live for the whole class between startServer and stopServer.
     */
    private static Process server;
    private static String base;
    private static String previousBase;

    @BeforeClass
    public static void startServer() throws Exception {
        JSONObject state = StubServer.demoState();
        // tokens maps each bearer token to a user id, and sigs maps each IM signature to a user
        // id; this is how the stub tells A's requests from B's.
        state.put("tokens", new JSONObject().put("tokA", "10001").put("tokB", "10002"));
        state.put("sigs", new JSONObject().put("sigA", "10001").put("sigB", "10002"));
        File stateFile = File.createTempFile("call-state", ".json");
        Files.write(stateFile.toPath(), state.toString().getBytes(StandardCharsets.UTF_8));
        int port;
        // Binding port 0 makes the system choose a free port. The socket is closed again at once
        // so the stub can bind that port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        base = "http://127.0.0.1:" + port;
        // The earlier value is kept so that stopServer can put it back, leaving later test classes
        // unaffected.
        previousBase = System.getProperty("yuetian.api.base");
        System.setProperty("yuetian.api.base", base);
        // The state file is written before the stub starts, so the stub has both users'
        // credentials from its first request.
        server = StubServer.start(port, stateFile, File.createTempFile("call-server", ".log"));
    }

    @AfterClass
    public static void stopServer() {
        // destroy ends the stub process; without it the process would outlive the test run.
        if (server != null) server.destroy();
        // When the property was unset before the class, it is cleared rather than set to null,
        // because System.setProperty does not accept a null value.
        if (previousBase == null) {
            System.clearProperty("yuetian.api.base");
        } else {
            System.setProperty("yuetian.api.base", previousBase);
        }
    }

    /**
     * Posts body as JSON to base plus path and returns the reply parsed as JSON. The token, when
     * given, goes in a Bearer Authorization header.
     */
    static JSONObject post(String path, String token, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an error status, so a rejected request fails the test here
        // instead of returning a body.
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The call signals the server holds for the user of sig (the IM send is asynchronous). */
    static List<String> signalsTo(String sig) throws Exception {
        // Polls up to 50 times at 100 ms, about 5 seconds, and stops early once an "accept" action
        // is seen.
        List<String> actions = new ArrayList<>();
        for (int i = 0; i < 50 && !actions.contains("accept"); i++) {
            // Each pull asks again from afterSeq 0 and gets every message, so the list is cleared
            // first to avoid counting a message twice.
            actions.clear();
            org.json.JSONArray messages = post("/imsdk/pull", null, new JSONObject().put("userSig", sig).put("afterSeq", 0)).getJSONArray("messages");
            for (int k = 0; k < messages.length(); k++) {
                String data = messages.getJSONObject(k).optString("data");
                // Only data that looks like a JSON object is parsed; other messages are skipped
                // and add no action.
                if (data.startsWith("{")) actions.add(new JSONObject(data).optString("action"));
            }
            Thread.sleep(100);
            // Idling the main looper runs anything the SDK posted there while the test thread
            // slept.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If "accept" never arrives, the last round's actions are returned anyway, and the
        // caller's assertion reports the failure.
        return actions;
    }

    /**
     * Waits up to 80 rounds of 100 ms, about 8 seconds, for the list to reach size. It never fails
     * by itself; the assertions that follow catch a timeout.
     */
    static void waitFor(List<?> list, int size) throws InterruptedException {
        for (int i = 0; i < 80 && list.size() < size; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void dialAnswerHangUp() throws Exception {
        List<String> events = new ArrayList<>();
        // A one-element array lets the listener hand the invited room id back out of its callback.
        int[] room = new int[1];
        List<Boolean> loggedIn = new ArrayList<>();
        V2TIMManager.getInstance().login("10002", "sigB", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loggedIn.add(true);
            }

            @Override
            public void onError(int code, String desc) {
                loggedIn.add(false);
            }
        });
        // Login reports through a callback, so the test waits for exactly one result, and the
        // assertion then requires that result to be success.
        waitFor(loggedIn, 1);
        assertEquals(List.of(true), loggedIn);

        // The same recorder is registered with AVCallManager and added to the call instance, so
        // the events of both paths land in one list.
        TRTCAVCallListener recorder = new RecordingListener(events, room);
        AVCallManager.getInstance().setTRTCAVCallListener(recorder).init(RuntimeEnvironment.getApplication());
        TRTCAVCallImpl call = TRTCAVCallImpl.sharedInstance(RuntimeEnvironment.getApplication());
        call.addListener(recorder);

        // A dials B: the server sends the invitation.
        JSONObject dial = post("/im/interface/v2/sdkData?requestId=10", "tokA",
                new JSONObject().put("sendIM", new JSONObject().put("formUserId", "10001").put("toUserId", "10002").put("type", 0)));
        // The dial is posted with A's token and type 0; the stub's reply carries the room id as a
        // string.
        assertEquals(0, dial.getInt("resultCode"));
        int roomId = Integer.parseInt(dial.getJSONObject("data").getString("roomId"));
        // Two events are awaited before the first one is checked.
        waitFor(events, 2);
        // The first event must name A as the sponsor and report an audio call, matching type 0 in
        // the dial.
        assertEquals("invited 10001 audio", events.get(0));
        // The room the invitation reported must be the one the dial reply gave.
        assertEquals(roomId, room[0]);

        // B answers (im 13 gives the room keys), the engine joins and tells A.
        JSONObject answer = post("/im/interface/v2/sdkData?requestId=13", "tokB",
                new JSONObject().put("sendIM", new JSONObject().put("toUserId", "10001").put("roomId", roomId)));
        // The answer reply holds privateMapKey, which is passed to accept together with the room
        // id and B's signature.
        assertEquals(0, answer.getInt("resultCode"));
        call.accept(answer.getJSONObject("data").getString("privateMapKey"), roomId, true, 0, "sigB");
        // After accept, the engine must be in the dialled room and must have seen A enter.
        assertEquals(roomId, call.getCurRoomID());
        assertTrue(events.contains("enter 10001"));
        // A's side learns of the answer only through an IM signal, so the test polls A's messages
        // for "accept".
        assertTrue(signalsTo("sigA").contains("accept"));

        // A hangs up: the server ends the call on B's side and bills A.
        Thread.sleep(1100);
        // The event count is taken before the hang-up, so waitFor waits for at least one new
        // event.
        int before = events.size();
        // The hang-up is sent with A's token and endType 0; the room id goes as a string here.
        post("/im/interface/v2/sdkData?requestId=70", "tokA",
                new JSONObject().put("sendIM", new JSONObject().put("toUserId", "10002").put("roomId", String.valueOf(roomId)).put("endType", 0)));
        waitFor(events, before + 1);
        assertTrue(events.contains("end"));
        // Once the call has ended, the engine's current room is back to 0.
        assertEquals(0, call.getCurRoomID());
        // The report (im 12) sends realTime 5 for the room, and the stub's reply must carry cost
        // 30.
        JSONObject report = post("/im/interface/v2/sdkData?requestId=12", "tokA",
                new JSONObject().put("sendIM", new JSONObject().put("roomId", String.valueOf(roomId)).put("realTime", 5)));
        assertEquals(30, report.getJSONObject("data").getInt("cost"));
    }

    /**
     * Turns the engine callbacks the test checks into short strings in the shared list. onInvited
     * also stores the room id. Every other callback is deliberately left empty.
     */
    static class RecordingListener implements TRTCAVCallListener {
        final List<String> events;
        final int[] room;

        RecordingListener(List<String> events, int[] room) {
            this.events = events;
            this.room = room;
        }

        @Override
        public void onInvited(int roomId, String sponsor, List<String> userIdList, boolean isFromGroup, int callType, boolean isFirstCall) {
            room[0] = roomId;
            // Only TYPE_AUDIO_CALL gives " audio"; any other call type is recorded as " video".
            events.add("invited " + sponsor + (callType == ITRTCAVCall.TYPE_AUDIO_CALL ? " audio" : " video"));
        }

        @Override
        public void onUserEnter(String userId) {
            events.add("enter " + userId);
        }

        @Override
        public void onCallEnd() {
            events.add("end");
        }

        @Override
        public void onError(int code, String msg) {
            // Errors are recorded with their code, so an unexpected error appears in the list when
            // an assertion on events fails.
            events.add("error " + code);
        }

        @Override public void onWarning(int code, String msg) {}
        @Override public void onGroupCallInviteeListUpdate(List<String> userIdList) {}
        @Override public void onSelfEnter() {}
        @Override public void onUserAccept(boolean isAccept, String userId) {}
        @Override public void onUserLeave(String userId) {}
        @Override public void onReject(String userId) {}
        @Override public void onNoResp(String userId) {}
        @Override public void onLineBusy(String userId) {}
        @Override public void onCallingCancel() {}
        @Override public void onCallingTimeout() {}
        @Override public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {}
        @Override public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {}
        @Override public void onUserVoiceVolume(Map<String, Integer> volumeMap) {}
        @Override public void onNetWorkCalBack(boolean isUp, int quality) {}
        @Override public void onRecvCustomCmdMsg(int cmd, TipCustomMessage message) {}
    }
}
