/*
 * Runs the owner's and a member's family-management flows through the app's screens against a
 * local server, then reads the server's state file to check each change. startServer seeds that
 * file before the server starts: users 10001 and 10002 have realNameAuth 2, the group "@TGS#_1" is
 * named F1 with both users as members, and the group holds one text message. The tests run in name
 * order and share the server's state. Test a renames the family to F2, and ab, ac and b open it by
 * that name. Test b removes 10002 from the family, so it has to run last. page() keeps the chat
 * and the page controller it went through in static fields, so later steps can check or recreate
 * them.
 */
package com.zy.gamapp.family;

import static com.zy.gamapp.family.FamilyPlazaTest.familyState;
import static com.zy.gamapp.family.FamilyPlazaTest.messages;
import static com.zy.gamapp.family.FamilyPlazaTest.next;
import static com.zy.gamapp.family.FamilyPlazaTest.start;
import static com.zy.gamapp.family.FamilyPlazaTest.tapText;
import static com.zy.gamapp.family.FamilyPlazaTest.text;
import static com.zy.gamapp.family.FamilyPlazaTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.cy.yuetian.R;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.home.HomeActivity;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The owner, from the family chat's title menu, manages a member and renames the family; the member quits from
 * the family page, which closes with the family's chat.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FamilyManageTest {
    /**
     * The server reads and writes this state file; family() rereads it to see what the server
     * stored.
     */
    private static File state;
    /**
     * Started once for the whole class and destroyed after the last test.
     */
    private static Process server;
    /** The family's chat that the last page() went through. */
    private static Activity chat;
    /** The family page that the last page() opened. */
    private static org.robolectric.android.controller.ActivityController<? extends Activity> pageController;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port in this base URL has to match the port the server is started on at the end of
        // this method.
        System.setProperty("yuetian.api.base", "http://127.0.0.1:19611");
        // familyState writes the demo state with family 1 (owner 10001 at position 1, member 10002
        // at position 3) to a file named after this test; the steps below edit that file before
        // the server reads it.
        state = familyState("family-manage");
        JSONObject s = new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
        // messages() opens the app as a signed-in, certified user; realNameAuth 2 is the value
        // these tests set for both users.
        for (String user : new String[] {"10001", "10002"}) s.getJSONObject("users").getJSONObject(user).put("realNameAuth", 2);
        // The group's ID is the same as family 1's groupId, and its name F1 is the conversation
        // row that page() taps.
        s.put("groups", new JSONObject().put("@TGS#_1", new JSONObject().put("groupID", "@TGS#_1").put("name", "F1")
                .put("members", new org.json.JSONArray().put("10001").put("10002"))));
        // A group text message (elemType 1) with to set to null; its seq 1 is kept in step with
        // the msg counter set next.
        s.put("messages", new org.json.JSONArray().put(new JSONObject().put("msgID", "1-1").put("seq", 1).put("sender", "10001")
                .put("to", JSONObject.NULL).put("groupID", "@TGS#_1").put("timestamp", 1).put("elemType", 1).put("text", "欢迎")
                .put("data", JSONObject.NULL).put("desc", "").put("extension", "").put("cloudCustomData", JSONObject.NULL)));
        // The message counter is set to the highest seeded seq, 1.
        s.getJSONObject("seq").put("msg", 1);
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        // Test b reads this log back to check which requests the server answered.
        server = StubServer.start(19611, state, new File(StubServer.root(), "app/target/family-manage-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    /**
     * Rereads and parses the whole file on each call, so each assertion sees what the server has
     * written by then.
     */
    private static JSONObject family() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8)).getJSONObject("families").getJSONObject("1");
    }

    /** [user] opens the family page as a member does: home, messages tab, the family's chat ([name]), its title menu. */
    private static FamilyDataActivity page(int user, String name) throws Exception {
        // Goes home, taps the conversation row, starts the chat from the intent that tap fired,
        // taps the chat's menu and starts the page it opens.
        HomeActivity home = messages(user);
        Touch.tap(Touch.shown(home.findViewById(R.id.fl_content), name));
        // Kept so that b can check that the chat finishes along with the page.
        chat = start(next(home)).get();
        Touch.tapLater(chat.findViewById(R.id.menu_btn)); // the title menu takes one tap a second
        // The controller is kept, not only the activity, so that ab can recreate the page.
        pageController = start(next(chat));
        FamilyDataActivity page = (FamilyDataActivity) pageController.get();
        // The member list fills from the server; waiting for the member's name means callers can
        // tap a row that is already there.
        StubServer.await(() -> text(page.findViewById(R.id.memberList), "小美") != null);
        return page;
    }

    /** Taps the row [item] of the sheet that the last tap opened. */
    private static void choose(String item) {
        // Takes the latest shown dialog, so it has to be called straight after the tap that opens
        // the sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        Touch.tap(text(sheet.getWindow().getDecorView(), item));
    }

    @Test
    public void a_ownerMutesAndPromotesAMemberAndRenamesTheFamily() throws Exception {
        // Owner 10001 opens F1's page.
        FamilyDataActivity page = page(1, "F1");
        tapText(page.findViewById(R.id.memberList), "小美");
        choose("禁言1小时");
        assertTrue(shows("已禁言1小时"));
        // muteUntil was seeded as 0, so any positive value means the server stored the mute.
        assertTrue(family().getJSONObject("members").getJSONObject("10002").getLong("muteUntil") > 0);
        tapText(page.findViewById(R.id.memberList), "小美");
        choose("设为副族长");
        assertTrue(shows("已设为副族长"));
        // Position 2 after the promotion; familyState seeds the member at 3.
        assertEquals(2, family().getJSONObject("members").getJSONObject("10002").getInt("position"));

        // Built directly with no intent extras instead of being reached through the page; the save
        // still lands on family 1.
        FamilyNameModifyActivity rename = Robolectric.buildActivity(FamilyNameModifyActivity.class).setup().get();
        View save = rename.findViewById(R.id.toolBarRightTitle);
        // With the name field empty, saving has to be refused with a prompt.
        Touch.tap(save);
        assertTrue(shows("请输入家族名称"));
        ((EditText) rename.findViewById(R.id.content)).setText("F2");
        Touch.tap(save);
        // The screen finishes after it saves, so the name is read only once that has happened.
        StubServer.await(rename::isFinishing);
        assertEquals("F2", family().getString("familyName"));
    }

    /** The ranks sheet, open while the family page is recreated (as on a rotation), comes back with it. */
    @Test
    public void ab_ranksSheetComesBackWhenThePageIsRecreated() throws Exception {
        // Member 10002 opens the family under its new name and picks the ranks list from the
        // page's more menu.
        Touch.tap(page(2, "F2").findViewById(R.id.more));
        choose("家族榜单");
        // Recreation destroys and rebuilds the activity; after this, the controller's get()
        // returns the new instance.
        pageController.recreate();
        // Runs pending main-thread work so that restoring the fragment finishes before the lookup.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Looks the sheet up by the tag it was shown with; null would mean it did not come back
        // with the page.
        assertTrue(((FamilyDataActivity) pageController.get()).getSupportFragmentManager()
                .findFragmentByTag("FamilyRankBottomSheetDialogFragment") != null);
    }

    /** A danmu that the owner sends in the family's chat runs over the member's chat, with his noble icon. */
    @Test
    public void ac_memberSeesTheOwnersDanmu() throws Exception {
        // Member 10002 opens the family's chat, logged in to IM so that the chat can receive the
        // message posted next.
        HomeActivity home = messages(2);
        FamilyPlazaTest.imLogin(2);
        Touch.tap(Touch.shown(home.findViewById(R.id.fl_content), "F2"));
        Activity group = start(next(home)).get();
        // Posted with the owner's sig sig1, so the message comes from 10001; cloudCustomData is a
        // JSON string that marks a danmu with noble card level 7.
        StubServer.post("http://127.0.0.1:19611", "/imsdk/send", null, new JSONObject().put("userSig", "sig1").put("groupID", "@TGS#_1")
                .put("to", JSONObject.NULL).put("elemType", 1).put("text", "家族加油")
                .put("cloudCustomData", new JSONObject().put("isDanmu", true).put("nobleCardLevel", 7).toString()));
        // The danmu line is laid out with the first danmu, which shows 100 ms later.
        StubServer.await(() -> {
            // Each check advances the main looper by 100 ms, so the delayed display can run while
            // the wait goes on.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // danmuContent can be absent until the first danmu is laid out, which is why it is
            // checked for null.
            return group.findViewById(R.id.danmuContent) != null && "家族加油".contentEquals(((android.widget.TextView) group.findViewById(R.id.danmuContent)).getText());
        });
        assertEquals("家族加油", ((android.widget.TextView) group.findViewById(R.id.danmuContent)).getText().toString());
        // Only checks that the icon has some drawable, not which one.
        assertTrue(((android.widget.ImageView) group.findViewById(R.id.nobleIconIv)).getDrawable() != null);
    }

    @Test
    public void b_memberSeesTheRanksAndQuits() throws Exception {
        FamilyDataActivity page = page(2, "F2"); // renamed by the owner
        // Opens the ranks list and then quits from the same more menu; the ranks request is
        // checked later in the server's log.
        Touch.tap(page.findViewById(R.id.more));
        choose("家族榜单");
        Touch.tap(page.findViewById(R.id.more));
        choose("退出家族");
        // Both have to finish, the page and the family's chat that page() recorded.
        StubServer.await(() -> page.isFinishing() && chat.isFinishing());
        assertTrue("the chat of the family left closes too", chat.isFinishing());
        assertEquals("你已退出该家族", ShadowToast.getTextOfLatestToast());
        // The server has removed 10002 from the family's members.
        assertFalse(family().getJSONObject("members").has("10002"));
        String log = new String(Files.readAllBytes(new File(StubServer.root(), "app/target/family-manage-server.log").toPath()), StandardCharsets.UTF_8);
        // A log line for request 228 by user 10002 with code 0 is what shows that the ranks were
        // requested.
        assertTrue("the ranks were asked for", log.contains("live 228 user=10002 code=0"));
    }
}
