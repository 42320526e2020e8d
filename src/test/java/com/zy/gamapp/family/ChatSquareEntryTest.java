package com.zy.gamapp.family;

import static com.zy.gamapp.family.FamilyPlazaTest.familyState;
import static com.zy.gamapp.family.FamilyPlazaTest.imLogin;
import static com.zy.gamapp.family.FamilyPlazaTest.signIn;
import static com.zy.gamapp.family.FamilyPlazaTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zy.gamapp.ui.chat.conversationfragment.ConversationFragment;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.ui.home.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import cache.FamilyCache;

/** K6 and K4: the messages tab lists the chat-square row; the home loads "my family" (live 246) at start. */
@RunWith(RobolectricTestRunner.class)
public class ChatSquareEntryTest {
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:19613");
        server = StubServer.start(19613, familyState("square8"), new File(StubServer.root(), "app/target/square8-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void messagesListTheSquareAndTheHomeLoadsMyFamily() {
        signIn(1);
        imLogin(1);
        // The messages tab's page, as the home shows it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ConversationFragment()).commitNow();
        View content = host.findViewById(android.R.id.content);
        StubServer.await(() -> text(content, "聊天广场") != null);
        assertNotNull("the conversation list has the chat-square row", text(content, "聊天广场"));

        Robolectric.buildActivity(HomeActivity.class).setup();
        StubServer.await(() -> FamilyCache.getFamilyWrap() != null);
        assertNotNull("my family is cached", FamilyCache.getFamilyWrap());
        assertEquals(1, FamilyCache.getFamilyWrap().getFamily().getId());
    }
}
