/*
 * Checks that a gift sent from the family chat's gift panel charges the sender and pays the other
 * member. A stub server on port 20501 runs on the family state plus a group @TGS#_1 with members
 * 10001 and 10002. The test opens the group chat, closes the owner's protocol sheet, and opens the
 * gift dialog. It waits for the drill strip and checks the recipient count, then taps send.
 * Balances are compared in the state's users before and after. Finally the newest stored message
 * must be the last item of the chat's list.
 */
package com.zy.gamapp.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cy.yuetian.R;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.dialogs.FamilyOwnerComfirmBottomSheetDialogFragment;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.chat.chat.GroupChatActivity;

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
import java.time.Duration;

/** A gift from the family chat's panel goes to the family's members (im 73): charged and received. */
@RunWith(RobolectricTestRunner.class)
public class FamilyGiftTest {
    /**
     * The server's JSON state file, read by users() and for the messages.
     */
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:20501");
        state = FamilyPlazaTest.familyState("family-gift");
        // The family's chat group, as the server makes it when the family is founded and joined.
        JSONObject s = StubServer.read(state);
        s.put("groups", new JSONObject().put("@TGS#_1", new JSONObject().put("groupID", "@TGS#_1").put("name", "F1")
                .put("members", new org.json.JSONArray().put("10001").put("10002"))));
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(20501, state, new File(StubServer.root(), "app/target/family-gift-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    /**
     * Rereads the file on each call, so polls see balances as the server updates them; any read or
     * parse error fails the test.
     */
    private static JSONObject users() {
        try {
            return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8)).getJSONObject("users");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aGiftFromThePanelReachesTheMembers() throws Exception {
        FamilyPlazaTest.signIn(1);
        FamilyPlazaTest.imLogin(1);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ChatActivity.startChat(from, 2, "@TGS#_1", "F1", ""));
        // visible() makes the window shown, which Touch.tap's on-screen check needs.
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, shadowOf(from).getNextStartedActivity()).setup().visible().get();
        // The owner's protocol sheet comes up a second later; its button closes it.
        shadowOf(chat.getMainLooper()).idleFor(Duration.ofMillis(1200));
        Touch.tap(((FamilyOwnerComfirmBottomSheetDialogFragment) chat.getSupportFragmentManager()
                .findFragmentByTag("FamilyOwnerComfirmBottomSheetDialogFragment")).binding.positiveBtn);
        // tapLater waits over a second, because the screens drop a tap that follows the protocol
        // tap too closely.
        Touch.tapLater(chat.findViewById(R.id.gift_btn));
        FragmentManager fm = chat.chatFragment.getChildFragmentManager();
        // The dialog and its send button appear late, so all three steps are polled: fragment,
        // dialog, and a shown button.
        StubServer.await(() -> fm.findFragmentByTag("gift") != null
                && ((DialogFragment) fm.findFragmentByTag("gift")).getDialog() != null
                && ((DialogFragment) fm.findFragmentByTag("gift")).getDialog().findViewById(R.id.tvSendGift).isShown());
        View send = ((DialogFragment) fm.findFragmentByTag("gift")).getDialog().findViewById(R.id.tvSendGift);
        // In the family scene the gift tab shows the sender's crystal-drill strip once its data is in.
        View panel = ((DialogFragment) fm.findFragmentByTag("gift")).getDialog().getWindow().getDecorView();
        // The tips text is empty until the strip's data is in, so a non-empty text marks that the
        // data has loaded.
        StubServer.await(() -> ((TextView) panel.findViewById(R.id.tv_drill_tips)).getText().length() > 0);
        assertTrue("the drill strip shows", panel.findViewById(R.id.cl_drill_info).isShown());
        // Balances before the send, to compare with after.
        JSONObject before = users();

        // The panel's recipients are the family's members but the sender ("1人": 10002 alone).
        assertEquals("1人", ((TextView) ((DialogFragment) fm.findFragmentByTag("gift")).getDialog().findViewById(R.id.familyMemberTv)).getText().toString());
        // Again tapLater, since the last tap was within the drop window.
        Touch.tapLater(send);
        // optInt reads a missing quartz as 0, so a receiver with no balance yet still counts as
        // paid once the server adds one.
        StubServer.await(() -> users().optJSONObject("10002").optInt("quartz") > before.optJSONObject("10002").optInt("quartz"));
        assertTrue(users().getJSONObject("10001").getInt("diamond") < before.getJSONObject("10001").getInt("diamond"));
        assertEquals("the sender is paid nothing", before.getJSONObject("10001").optInt("quartz"), users().getJSONObject("10001").optInt("quartz"));
        // The sender's own gift shows at once in the open family chat.
        org.json.JSONArray sent = new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8)).getJSONArray("messages");
        // The gift is the newest message the server stored; its msgID is looked for in the chat.
        String gift = sent.getJSONObject(sent.length() - 1).getString("msgID");
        com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter list = chat.chatFragment.chatLayout.mAdapter;
        // More than one item is required, and the last item must be the gift, so it shows without
        // a reload.
        StubServer.await(() -> list.getItemCount() > 1 && gift.equals(list.getItem(list.getItemCount() - 1).getId()));
        assertEquals(gift, list.getItem(list.getItemCount() - 1).getId());
    }
}
