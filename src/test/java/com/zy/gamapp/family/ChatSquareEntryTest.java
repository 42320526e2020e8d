/*
 * Runs one scenario against a stub server on port 19613, built from the family state file and
 * logging each request to a file. User 1 is signed in; the conversation fragment is hosted, the
 * first-use guide is tapped away, and the chat-square row is tapped. The started
 * ChatSquareActivity is built from that intent, and typing "@" starts the member picker. A
 * HomeActivity is then built so that it fills FamilyCache. Progress is judged by polling the log
 * for lines such as "live 251 user=10001 code=0" and by waiting for texts to appear.
 */
package com.zy.gamapp.family;

import static com.zy.gamapp.family.FamilyPlazaTest.familyState;
import static com.zy.gamapp.family.FamilyPlazaTest.imLogin;
import static com.zy.gamapp.family.FamilyPlazaTest.signIn;
import static com.zy.gamapp.family.FamilyPlazaTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.zy.gamapp.ui.chat.conversationfragment.ConversationFragment;
import com.cy.yuetian.R;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.redpackage.MultipleSelectMemberActivity;
import com.zy.gamapp.ui.chat.chat.ChatSquareActivity;
import com.zy.gamapp.ui.home.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cache.FamilyCache;

/**
 * The messages tab lists the chat-square row; a tap opens the square, whose page
 * comes from live 251 and whose @ picker lists its people (live 292); the home loads "my family"
 * (live 246) at start.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSquareEntryTest {
    private static Process server;
    /**
     * Lives under the project root, so the log stays at one place whatever directory the tests run
     * from.
     */
    private static final File LOG = new File(StubServer.root(), "app/target/chat-square-server.log");

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before the server starts and before any screen is built; the port must match the one
        // passed to StubServer.start.
        System.setProperty("yuetian.api.base", "http://127.0.0.1:19613");
        server = StubServer.start(19613, familyState("chat-square"), LOG);
    }

    @AfterClass
    public static void stopServer() {
        // Runs once, after every test of the class.
        server.destroy();
    }

    /**
     * Reads the whole log on each call; awaits poll it repeatedly.
     */
    private static String log() {
        try {
            return new String(Files.readAllBytes(LOG.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // An unreadable or not yet written log reads as empty, so a poll keeps waiting instead
            // of failing.
            return "";
        }
    }

    @Test
    public void messagesListTheSquareWhichOpensAndTheHomeLoadsMyFamily() throws Exception {
        signIn(1);
        imLogin(1);
        // The messages tab's page, as the home shows it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow makes the fragment's view exist before android.R.id.content is looked up
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ConversationFragment()).commitNow();
        View content = host.findViewById(android.R.id.content);
        // The row only appears after the list has loaded, so the test polls for it before
        // asserting.
        StubServer.await(() -> text(content, "聊天广场") != null);
        assertNotNull("the conversation list has the chat-square row", text(content, "聊天广场"));

        // The messages tab's first-use guide lies over the window; a tap on its picture closes it.
        ViewGroup decor = (ViewGroup) host.getWindow().getDecorView();
        // The guide is the decor's last child, so it gets the touch first; the row tap that
        // follows would land on the guide while it is still open.
        Touch.tap(((ViewGroup) decor.getChildAt(decor.getChildCount() - 1)).getChildAt(0));
        Touch.tap(text(content, "聊天广场"));
        // Takes the intent off the shadow's queue, so the picker intent read later is the next
        // one.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatSquareActivity.class.getName(), open.getComponent().getClassName());
        // Built from the captured intent, so the square gets the extras that the row tap set.
        ChatSquareActivity square = Robolectric.buildActivity(ChatSquareActivity.class, open).setup().get();
        StubServer.await(() -> log().contains("live 251 user=10001 code=0"));
        assertTrue("the square's page is served", log().contains("live 251 user=10001 code=0"));
        EditText input = square.findViewById(R.id.chat_message_input);
        // The square's input must not carry the family chat's barrage hint.
        assertNotEquals("家族弹幕，2绵币/条", String.valueOf(input.getHint()));
        // Typing "@" into the input is what starts the picker activity read on the next line.
        input.setText("@");
        Intent picker = shadowOf(square).getNextStartedActivity();
        // The default of 0 makes a missing extra fail here instead of passing.
        assertEquals(-100, picker.getIntExtra("extraCommon", 0));
        View people = Robolectric.buildActivity(MultipleSelectMemberActivity.class, picker).setup().get().getWindow().getDecorView();
        StubServer.await(() -> text(people, "小美") != null);
        assertTrue("the square's people (live 292)", log().contains("live 292 user=10001 code=0") && text(people, "小美") != null);

        // The controller is dropped: the home is built only for the loads it makes at start.
        Robolectric.buildActivity(HomeActivity.class).setup();
        StubServer.await(() -> FamilyCache.getFamilyWrap() != null);
        assertNotNull("my family is cached", FamilyCache.getFamilyWrap());
        // The cached family must be the one with id 1 from the state file.
        assertEquals(1, FamilyCache.getFamilyWrap().getFamily().getId());
    }
}
