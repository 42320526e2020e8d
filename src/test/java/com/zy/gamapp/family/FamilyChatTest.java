/*
 * Runs three tests against one stub server on port 19612. Its state file is the family state plus
 * a family notice and a group @TGS#_1 with members 10001 and 10002. Each test signs user 1 in,
 * opens the group chat through ChatActivity.startChat, and waits for the task bar's 开派对 entry.
 * Results are checked in the server's request log and in the state file the server writes.
 * NAME_ASCENDING fixes the run order: the party, then the more panel, then the share sheet.
 * Because the server and the file are shared, later tests see what earlier ones wrote.
 */
package com.zy.gamapp.family;

import static com.zy.gamapp.family.FamilyPlazaTest.familyState;
import static com.zy.gamapp.family.FamilyPlazaTest.imLogin;
import static com.zy.gamapp.family.FamilyPlazaTest.shows;
import static com.zy.gamapp.family.FamilyPlazaTest.signIn;
import static com.zy.gamapp.family.FamilyPlazaTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cy.yuetian.R;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.dialogs.FamilyOwnerComfirmBottomSheetDialogFragment;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.chat.chat.GroupChatActivity;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.lantaren.TalkLiveRoomActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import cache.FamilyCache;

/**
 * The owner opens the family chat (its family id reaches live 260, its task bar comes
 * from live 211), confirms the owner protocol, starts a party from the task bar, finds it in the
 * family's party list, enters it and ends it with 退出.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FamilyChatTest {
    /**
     * The server's JSON state: written here before the server starts, then read back by the tests
     * to check what it recorded.
     */
    private static File state;
    private static File log;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:19612");
        state = familyState("family-chat");
        // Reads the state file, adds the notice and the chat group, and writes it back before
        // StubServer.start is given the file.
        JSONObject s = new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
        // The notice text that the more-panel test expects the notice dialog to show.
        s.getJSONObject("families").getJSONObject("1").put("notice", "周六晚八点家族派对");
        // The group that startChat opens below; both users are members, so the family chat has
        // someone to receive.
        s.put("groups", new JSONObject().put("@TGS#_1", new JSONObject().put("groupID", "@TGS#_1").put("name", "F1")
                .put("members", new org.json.JSONArray().put("10001").put("10002"))));
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        log = new File(StubServer.root(), "app/target/family-chat-server.log");
        server = StubServer.start(19612, state, log);
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static String log() {
        try {
            return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // Unlike a missing log in ChatSquareEntryTest, one here fails the test at once instead
            // of reading as empty.
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Test
    public void ownerStartsAPartyFromTheFamilyChatAndEndsIt() throws Exception {
        signIn(1);
        imLogin(1);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the group chat by its id; the intent lands on the shadow of from, and the next
        // line builds the chat from it.
        assertTrue(ChatActivity.startChat(from, 2, "@TGS#_1", "F1", ""));
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View screen = chat.getWindow().getDecorView();
        // The 开派对 entry appears only once the task bar has loaded, which is why the live 260 and
        // live 211 lines can be checked right after.
        StubServer.await(() -> text(screen, "开派对") != null);
        assertTrue(log().contains("live 260 user=10001 code=0"));
        assertTrue(log().contains("live 211 user=10001 code=0"));

        // The owner's protocol sheet comes up over the chat a second later; its button closes it.
        shadowOf(chat.getMainLooper()).idleFor(Duration.ofMillis(1200));
        FamilyOwnerComfirmBottomSheetDialogFragment protocol = (FamilyOwnerComfirmBottomSheetDialogFragment)
                chat.getSupportFragmentManager().findFragmentByTag("FamilyOwnerComfirmBottomSheetDialogFragment");
        Touch.tap(protocol.binding.positiveBtn);
        // A null dialog counts as closed, as does one no longer showing.
        assertFalse(protocol.getDialog() != null && protocol.getDialog().isShowing());

        Touch.tap(text(screen, "开派对"));
        StubServer.await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        // 0 is the default of a missing extra, so the check on the next line proves the started
        // room got a real party id.
        long partyId = shadowOf(chat).getNextStartedActivity().getLongExtra("partyId", 0);
        assertTrue(partyId > 0);

        Thread.sleep(600); // a task row takes one tap per seq (500 ms)
        // Runs the main looper over the same span, so any work posted for that time runs before
        // the next tap.
        shadowOf(chat.getMainLooper()).idleFor(Duration.ofMillis(600));
        Touch.tap(text(screen, "家族派对"));
        // The party list opens as a dialog; getLatestDialog is the newest one, and the test waits
        // until the list has loaded the party row.
        StubServer.await(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "阿明的派对") != null);
        Touch.tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "阿明的派对"));
        StubServer.await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent enter = shadowOf(chat).getNextStartedActivity();
        // The room entered from the list must be the party that was just started.
        assertEquals(partyId, enter.getLongExtra("partyId", 0));

        TalkLiveRoomActivity room = Robolectric.buildActivity(TalkLiveRoomActivity.class, enter).setup().get();
        StubServer.await(() -> text(room.getWindow().getDecorView(), "阿明的派对") != null);
        Touch.tap(room.findViewById(R.id.talkRoomClose));
        // Closing the room finishes the activity, which the test waits for before reading the
        // state.
        StubServer.await(room::isFinishing);
        JSONObject party = new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8))
                .getJSONObject("parties").getJSONObject(String.valueOf(partyId));
        // Read from the server's state file, so it checks what the server recorded for the party
        // once the room has closed.
        assertEquals(2, party.getInt("partyStatus"));
        // Runs whatever the closed room left queued before the next test starts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The owner's more panel in the family chat (MenuBean.createGroupMenuData): the notice, the share sheet,
     * a mini game's invite, the fishing page, the letter, the camera, and dice and guess sent into the family's group.
     */
    @Test
    public void ownerUsesTheMorePanelOfTheFamilyChat() throws Exception {
        signIn(1);
        imLogin(1);
        Robolectric.buildActivity(HomeActivity.class).setup(); // the home caches my family (live 246)
        StubServer.await(() -> FamilyCache.getFamilyWrap() != null);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ChatActivity.startChat(from, 2, "@TGS#_1", "F1", ""));
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View screen = chat.getWindow().getDecorView();
        StubServer.await(() -> text(screen, "开派对") != null);
        Touch.tap(chat.findViewById(R.id.more_btn));
        // All eight entries must be in the panel before any is tapped.
        for (String item : new String[] {"小游戏", "告白情书", "掷骰子", "猜拳", "拍摄", "家族公告", "分享家族", "钓鱼佬"}) {
            assertNotNull(item, text(screen, item));
        }
        Touch.tap(text(screen, "家族公告"));
        assertTrue(shows("周六晚八点家族派对"));
        // Closes the notice dialog with its own 关闭 text, as a user would; the next line checks
        // that it is gone.
        Touch.tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Touch.tap(text(screen, "分享家族"));
        assertTrue(shows("邀请好友加入家族"));
        // Dismissed directly, since only its showing was checked.
        ShadowDialog.getLatestDialog().dismiss();
        Touch.tap(text(screen, "小游戏"));
        // The game list's load (live 426) must be in the log before its dialog is looked up.
        StubServer.await(() -> log().contains("live 426 user=10001 code=0"));
        // 五子棋 invites the family (live 427 act 1 with the family's id), into its group.
        androidx.fragment.app.DialogFragment games = (androidx.fragment.app.DialogFragment)
                chat.chatFragment.getChildFragmentManager().findFragmentByTag("GameWebListDialogFragment");
        // Waits for exactly two rows; row 0 is the 五子棋 that the comment above invites with.
        StubServer.await(() -> games.getDialog() != null && ((android.view.ViewGroup) games.getDialog().findViewById(R.id.rvGame)).getChildCount() == 2);
        Touch.tap(((android.view.ViewGroup) games.getDialog().findViewById(R.id.rvGame)).getChildAt(0));
        StubServer.await(() -> log().contains("live 427 user=10001 code=0"));
        Touch.tap(text(screen, "钓鱼佬"));
        // The fishing entry starts a web activity, and only the activity's class name is checked.
        assertTrue(shadowOf(chat).getNextStartedActivity().getComponent().getClassName().endsWith("WebActivity"));
        Touch.tap(text(screen, "告白情书"));
        // The letter request (chat 6002) must reach the server; the pop-up it brings is closed on
        // the next line.
        StubServer.await(() -> log().contains("chat 6002 user=10001 code=0"));
        Touch.closePopups(chat);
        Touch.tap(text(screen, "拍摄"));
        assertTrue(shows("相机权限说明"));
        // Closes the camera permission notice so that the panel can be tapped again.
        Touch.closePopups(chat);

        for (String item : new String[] {"掷骰子", "猜拳"}) {
            // The panel may have closed after an earlier entry, so it is reopened only when the
            // entry's text is missing.
            if (text(screen, item) == null) Touch.tap(chat.findViewById(R.id.more_btn));
            Touch.tap(text(screen, item));
        }
        StubServer.await(() -> false);
        // Builds the descs of every message in the state whose groupID is @TGS#_1, in stored
        // order, each followed by a space.
        JSONObject s = new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
        StringBuilder sent = new StringBuilder();
        for (int i = 0; i < s.getJSONArray("messages").length(); i++) {
            JSONObject m = s.getJSONArray("messages").getJSONObject(i);
            if ("@TGS#_1".equals(m.optString("groupID"))) sent.append(m.getString("desc")).append(' ');
        }
        // Exactly these three in this order, the game invite and then the dice and the guess; any
        // other message in the group, including one from an earlier test, breaks the match.
        assertEquals("miniGame [摇骰子] [猜宝箱] ", sent.toString());
        ShadowLooper.idleMainLooper();
    }

    /** The family's share sheet, open while the chat is recreated (as on a rotation), comes back with it. */
    @Test
    public void shareSheetComesBackWhenTheChatIsRecreated() throws Exception {
        signIn(1);
        imLogin(1);
        Robolectric.buildActivity(HomeActivity.class).setup(); // the home caches my family (live 246)
        StubServer.await(() -> FamilyCache.getFamilyWrap() != null);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ChatActivity.startChat(from, 2, "@TGS#_1", "F1", ""));
        org.robolectric.android.controller.ActivityController<GroupChatActivity> controller =
                Robolectric.buildActivity(GroupChatActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        View screen = controller.get().getWindow().getDecorView();
        StubServer.await(() -> text(screen, "开派对") != null);
        Touch.tap(controller.get().findViewById(R.id.more_btn));
        Touch.tap(text(screen, "分享家族"));
        assertTrue(shows("邀请好友加入家族"));

        // Recreates the activity as a configuration change does; the controller then holds the new
        // instance.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // The sheet comes back as a restored fragment under its tag, and the next line checks that
        // it shows again.
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("ShareUserListsBottomSheetDialogFragment"));
        assertTrue(shows("邀请好友加入家族"));
    }
}
