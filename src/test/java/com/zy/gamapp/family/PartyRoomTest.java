/*
 * Seeds three open parties: voice parties of type yuliao owned by 10001 and 10003, and a live
 * owned by 10004. It also seeds the family group and four messages, then drives user 10002 through
 * the party flows from the messages tab. All tests share one server and its state file. saved()
 * and sharedToTheFamily reread that file on each call, so they can be polled in waits. The
 * shared-card test first joins party 2 and then ends it; the guest test enters party 1, chats,
 * gives a gift, shares, blocks 10004 and takes a seat. The third test only reads the chat headers
 * of 10001 and 10004.
 */
package com.zy.gamapp.family;

import static com.zy.gamapp.family.FamilyPlazaTest.familyState;
import static com.zy.gamapp.family.FamilyPlazaTest.messages;
import static com.zy.gamapp.family.FamilyPlazaTest.next;
import static com.zy.gamapp.family.FamilyPlazaTest.start;
import static com.zy.gamapp.family.FamilyPlazaTest.shows;
import static com.zy.gamapp.family.FamilyPlazaTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.tencent.trtc.TRTCCloud;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.lantaren.TalkLiveRoomActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import androidx.startup.InitializationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 小美 opens 阿明's party from the family chat's 家族派对 list (home, messages tab, F1), chats (an empty message is
 * refused), sends the host a gift from the panel, shares the party with 阿明 and with her family, reads the managers, muted and black lists
 * and puts 子墨, who is in the room, on her black list; she takes a seat, and the system Back leaves it and the room;
 * the room's audio is on. 晴天's party card that she shares with 小美 takes 小美 into that party's room from her chat
 * (加入), and says 派对已结束 once the party has ended. 阿明's chat shows his party, 子墨's his live.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen
public class PartyRoomTest {
    /**
     * The server reads and writes this state file; saved() rereads it.
     */
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port in this base URL has to match the port the server is started on at the end of
        // this method.
        System.setProperty("yuetian.api.base", "http://127.0.0.1:23711");
        // Starts from familyState's family 1, with 10001 as owner and 10002 as member, before the
        // parties are added.
        state = familyState("party-room");
        JSONObject s = saved();
        // Party 1 (room VOICE_1): owner 10001 in seat 0 of eight seats, 10003 a manager, 10004
        // muted through banTalk and listed online; the management dialog and the black-list picker
        // show these users.
        s.put("parties", new JSONObject().put("1", new JSONObject().put("id", 1).put("roomId", "VOICE_1").put("partyOwner", 10001)
                .put("partyTitle", "阿明的派对").put("partyBiz", "yuliao").put("partyVisible", 1).put("partyStatus", 1)
                .put("startTime", 0).put("seats", new JSONArray("[{\"userId\":10001},{},{},{},{},{},{},{}]"))
                .put("managers", new JSONArray().put(10003)).put("banTalk", new JSONArray().put(10004))
                .put("online", new JSONObject().put("10004", 1)).put("messages", new JSONArray()).put("giftValue", 0).put("viewNum", 0)));
        // Party 2 of 10003 starts with no managers, no muted users and no one online; the
        // shared-card test joins it and then ends it.
        s.getJSONObject("parties").put("2", new JSONObject().put("id", 2).put("roomId", "VOICE_2").put("partyOwner", 10003)
                .put("partyTitle", "晴天的派对").put("partyBiz", "yuliao").put("partyVisible", 1).put("partyStatus", 1)
                .put("startTime", 0).put("seats", new JSONArray("[{\"userId\":10003},{},{},{},{},{},{},{}]"))
                .put("managers", new JSONArray()).put("banTalk", new JSONArray()).put("online", new JSONObject())
                .put("messages", new JSONArray()).put("giftValue", 0).put("viewNum", 0));
        // Differs from the other two mainly in partyBiz live, which is what the chat-header test
        // tells apart from a voice party.
        s.getJSONObject("parties").put("3", new JSONObject().put("id", 3).put("roomId", "VOICE_3").put("partyOwner", 10004) // 子墨's live
                .put("partyTitle", "子墨的直播").put("partyBiz", "live").put("partyVisible", 1).put("partyStatus", 1)
                .put("startTime", 0).put("seats", new JSONArray("[{\"userId\":10004},{},{},{},{},{},{},{}]"))
                .put("managers", new JSONArray()).put("banTalk", new JSONArray())
                .put("online", new JSONObject()).put("messages", new JSONArray()).put("giftValue", 0).put("viewNum", 0));
        // The counters are set to the highest seeded IDs: three parties and four messages.
        s.getJSONObject("seq").put("party", 3).put("msg", 4);
        s.getJSONObject("users").getJSONObject("10001").put("partyId", 1); // the owners, as entering their rooms sets
        // 10004 is marked as in party 3, the live, in the same way.
        s.getJSONObject("users").getJSONObject("10004").put("partyId", 3);
        // 10002 is the user every test signs in as.
        s.getJSONObject("users").getJSONObject("10002").put("realNameAuth", 2);
        // The group carries the family's groupId, so 10002's messages tab lists F1.
        s.put("groups", new JSONObject().put("@TGS#_1", new JSONObject().put("groupID", "@TGS#_1").put("name", "F1")
                .put("members", new JSONArray().put("10001").put("10002"))));
        // Message 1-1 is a one-to-one text from 10001 to 10002 with timestamp 1, and 2-2 is in the
        // group. 3-3 and 4-4 are built by message() with the current time, so the chats with 10001
        // and 10004 stay listed.
        s.put("messages", new JSONArray().put(new JSONObject().put("msgID", "1-1").put("seq", 1).put("sender", "10001")
                .put("to", "10002").put("groupID", JSONObject.NULL).put("timestamp", 1).put("elemType", 1).put("text", "你好")
                .put("data", JSONObject.NULL).put("desc", "").put("extension", "").put("cloudCustomData", JSONObject.NULL))
                .put(new JSONObject().put("msgID", "2-2").put("seq", 2).put("sender", "10001").put("to", JSONObject.NULL)
                .put("groupID", "@TGS#_1").put("timestamp", 2).put("elemType", 1).put("text", "来派对").put("data", JSONObject.NULL)
                .put("desc", "").put("extension", "").put("cloudCustomData", JSONObject.NULL))
                .put(message("3-3", 3, "10001", "来我派对玩")).put(message("4-4", 4, "10004", "看直播吗")));
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(23711, state, new File(StubServer.root(), "app/target/party-room-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    /** A message to 小美 sent now (the messages list leaves out one-to-one chats idle for a year). */
    private static JSONObject message(String id, int seq, String from, String text) throws Exception {
        // The timestamp is in seconds, taken when the state is seeded.
        return new JSONObject().put("msgID", id).put("seq", seq).put("sender", from).put("to", "10002").put("groupID", JSONObject.NULL)
                .put("timestamp", System.currentTimeMillis() / 1000).put("elemType", 1).put("text", text).put("data", JSONObject.NULL)
                .put("desc", "").put("extension", "").put("cloudCustomData", JSONObject.NULL);
    }

    /**
     * Any read or parse failure gives an empty object instead of an exception, so the waits that
     * poll this keep checking; those waits use opt getters, which give null or 0 on the empty
     * object.
     */
    private static JSONObject saved() {
        try {
            return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** Whether a party card went to F1's chat. */
    private static boolean sharedToTheFamily() {
        // optJSONArray gives null on saved()'s empty object, and the loop condition covers that
        // case.
        JSONArray all = saved().optJSONArray("messages");
        for (int i = 0; all != null && i < all.length(); i++) {
            if ("@TGS#_1".equals(all.optJSONObject(i).optString("groupID")) && "partyShare".equals(all.optJSONObject(i).optString("desc"))) return true;
        }
        return false;
    }

    /** 小美 taps 加入 on the card of 晴天's shared party in their chat; the chat closes, as the system ends it. */
    private static void tapTheSharedCard(HomeActivity home) throws Exception {
        // Opens the conversation with 10003 from the home's messages tab.
        Touch.tap(Touch.shown(home.findViewById(R.id.fl_content), "晴天"));
        ActivityController<? extends Activity> chat = start(next(home));
        View join = Touch.shown(chat.get().getWindow().getDecorView(), "加入");
        assertNull("no reply subsidy card in a chat with a woman", ((ChatActivity) chat.get()).chatFragment.chattingSubsilyLayout);
        Touch.tap(join);
        // Joining finishes the chat, and the wait ends once it is finishing.
        StubServer.await(chat.get()::isFinishing);
        assertTrue(chat.get().isFinishing());
        // Takes the finished chat through the rest of its lifecycle, as the system would, before
        // the card is tapped again.
        chat.pause().stop().destroy();
    }

    @Test
    public void theSharedPartyCardsJoinEntersAnOpenPartyAndSaysWhenItHasEnded() throws Exception {
        // the host starts the manifest's androidx-startup provider, which follows the process's lifecycle
        Robolectric.setupContentProvider(InitializationProvider.class, "com.cy.yuetian.androidx-startup");
        // 晴天 shares her open party with 小美, as her room's 分享 sends it (live 29)
        JSONObject share = new JSONObject().put("partyId", 2).put("toUserIdList", new JSONArray().put(10002));
        // Request 29 is sent as 10003 (token tok3) and shares party 2 with 10002; the test
        // requires resultCode 0.
        assertEquals(0, StubServer.post("http://127.0.0.1:23711", "/live/interface/v2/sdkData?requestId=29", "tok3", share).getInt("resultCode"));
        HomeActivity home = messages(2);
        tapTheSharedCard(home);
        // The room is looked for among the application's started intents, not the chat's.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        StubServer.await(() -> app.peekNextStartedActivity() != null);
        Intent opened = app.getNextStartedActivity();
        assertNotNull("加入 opens the party's room", opened);
        assertEquals(TalkLiveRoomActivity.class.getName(), opened.getComponent().getClassName());
        // The default 0 would show up if the party-ID extra were missing; it has to be 2.
        assertEquals(2, opened.getLongExtra(TalkLiveRoomActivity.EXTRA_PARTY_ID, 0));
        ActivityController<? extends Activity> entered = start(opened);
        TalkLiveRoomActivity room = (TalkLiveRoomActivity) entered.get();
        StubServer.await(() -> text(room.getWindow().getDecorView(), "晴天的派对") != null);
        // The audio room's ID equals the party ID, 2.
        assertEquals(2, TRTCCloud.sharedInstance(room).getRoomId());
        // Entering adds 10002 to party 2's online map on the server.
        assertTrue(saved().getJSONObject("parties").getJSONObject("2").getJSONObject("online").has("10002"));
        room.getOnBackPressedDispatcher().onBackPressed(); // she leaves; the system ends the room's screen
        StubServer.await(room::isFinishing);
        // Ends the room's lifecycle so that the chat can be opened again from the same home.
        entered.pause().stop().destroy();

        // Request 111, sent as 10003, ends party 2; the same card is then tapped a second time.
        assertEquals(0, StubServer.post("http://127.0.0.1:23711", "/live/interface/v2/sdkData?requestId=111", "tok3",
                new JSONObject().put("partyId", 2)).getInt("resultCode"));
        tapTheSharedCard(home);
        StubServer.await(() -> "派对已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("派对已结束", ShadowToast.getTextOfLatestToast());
        // The earlier get consumed the room's intent, so null here means the second tap started
        // nothing.
        assertNull("no room opens for an ended party", app.peekNextStartedActivity());
    }

    /** 阿明's chat reads that he is in a voice party, not live; 子墨's his live. */
    @Test
    public void aPartyOwnersChatShowsHisPartyAndAnAnchorsHisLive() throws Exception {
        HomeActivity home = messages(2);
        Touch.tap(Touch.shown(home.findViewById(R.id.fl_content), "阿明"));
        Activity owner = start(next(home)).get();
        // The test waits for this header line to be shown before reading it.
        TextView party = owner.findViewById(R.id.tvLiving);
        StubServer.await(party::isShown);
        // For 10001, whose partyId 1 points to a yuliao party.
        assertEquals("正在派对中，点击一起加入...", party.getText().toString());

        Touch.tap(Touch.shown(home.findViewById(R.id.fl_content), "子墨"));
        Activity anchor = start(next(home)).get();
        TextView live = anchor.findViewById(R.id.tvLiving);
        StubServer.await(live::isShown);
        // For 10004, whose partyId 3 points to the party whose partyBiz is live.
        assertEquals("正在直播中,去观看精彩直播...", live.getText().toString());
    }

    @Test
    public void guestEntersFromTheFamilyChatChatsSendsAGiftSharesBlocksAndLeavesByBack() throws Exception {
        HomeActivity home = messages(2);
        Touch.tap(Touch.shown(home.findViewById(R.id.fl_content), "F1"));
        Activity chat = start(next(home)).get();
        // The chat's party entry opens a dialog listing parties, and tapping party 1's title
        // starts its room.
        Touch.tap(Touch.shown(chat.getWindow().getDecorView(), "家族派对"));
        Touch.tap(Touch.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "阿明的派对"));
        TalkLiveRoomActivity room = (TalkLiveRoomActivity) start(next(chat)).get();
        View screen = room.getWindow().getDecorView();
        StubServer.await(() -> text(screen, "阿明的派对") != null);
        // The audio room's ID is 1, the party's ID.
        assertEquals(1, TRTCCloud.sharedInstance(room).getRoomId());

        // Sending with an empty input has to be refused with a toast.
        Touch.tap(room.findViewById(R.id.talkRoomSend));
        StubServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) room.findViewById(R.id.talkRoomInput)).setText("大家好");
        Touch.tap(room.findViewById(R.id.talkRoomSend));
        TextView messages = room.findViewById(R.id.talkRoomMessages);
        // A sent line reads as the sender's name, a full-width colon, then the text.
        StubServer.await(() -> messages.getText().toString().contains("小美：大家好"));
        assertTrue(messages.getText().toString().contains("小美：大家好"));

        // Balance before the gift; the gift has to lower it and raise party 1's giftValue from 0.
        int coins = saved().getJSONObject("users").getJSONObject("10002").getInt("diamond");
        Touch.tap(text(screen, "礼物"));
        // The gift panel fills from the server; waiting for both the send button and a balance
        // keeps the tap from landing on a panel that is not ready.
        StubServer.await(() -> text(screen, "赠送") != null && ((TextView) room.findViewById(R.id.tv_balance)).length() > 0);
        Touch.tap(text(screen, "赠送"));
        // The optJSONObject null check covers saved()'s empty object; the inner opt calls still
        // read party 1 only when parties is present.
        StubServer.await(() -> saved().optJSONObject("parties") != null && saved().optJSONObject("parties").optJSONObject("1").optInt("giftValue") > 0);
        assertTrue(saved().getJSONObject("users").getJSONObject("10002").getInt("diamond") < coins);

        // First share: pick 10001 in the sheet and send, then wait for a stored partyShare message
        // and a success toast.
        Touch.tap(text(screen, "分享"));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StubServer.await(() -> text(sheet, "阿明") != null);
        Touch.tap(text(sheet, "阿明"));
        Touch.tap(text(sheet, "发送"));
        StubServer.await(() -> saved().toString().contains("partyShare"));
        StubServer.await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        Touch.tap(text(screen, "分享")); // the sheet's 我的家族 sends the party to F1's chat
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        Touch.tap(text(menu.getWindow().getDecorView(), "我的家族"));
        StubServer.await(PartyRoomTest::sharedToTheFamily);
        assertTrue(sharedToTheFamily());
        // Closes the share sheet before the management dialog is opened.
        Touch.tap(menu.findViewById(R.id.iv_close));

        Touch.tap(text(screen, "管理"));
        // Reflects the seed: 10003 is a manager, 10004 is muted and no one is blocked yet.
        assertTrue(shows("管理员：晴天\n禁言：子墨\n黑名单：无"));
        Touch.tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拉黑"));
        StubServer.await(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "子墨") != null); // the room's users
        Touch.tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "子墨"));
        StubServer.await(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已拉黑", ShadowToast.getTextOfLatestToast());
        // The black list is stored on user 10002, not on the party, and holds only 10004.
        assertEquals("[10004]", saved().getJSONObject("users").getJSONObject("10002").getJSONArray("blacklist").toString());

        // Seat 0 holds the owner, so taking a seat puts 10002 in seat 1.
        Touch.tap(room.findViewById(R.id.talkTakeSeat));
        StubServer.await(() -> text(screen, "小美") != null);
        assertEquals(10002, saved().getJSONObject("parties").getJSONObject("1").getJSONArray("seats").getJSONObject(1).optInt("userId"));
        room.getOnBackPressedDispatcher().onBackPressed();
        StubServer.await(room::isFinishing);
        assertTrue(room.isFinishing());
        // optInt gives 0 once seat 1 has no userId, so the Back press has freed the seat.
        assertEquals(0, saved().getJSONObject("parties").getJSONObject("1").getJSONArray("seats").getJSONObject(1).optInt("userId"));
        assertFalse("she is no longer among the room's users (voice 118)", saved().getJSONObject("parties").getJSONObject("1")
                .getJSONObject("online").has("10002"));
    }
}
