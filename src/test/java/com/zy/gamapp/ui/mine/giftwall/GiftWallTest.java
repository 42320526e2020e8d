/*
 * Robolectric tests of the profile preview's rows against a stub server on its own port. The gift
 * wall row opens GiftWallActivity, whose count and gift cards come from the server. The wealth and
 * charm level rows each open a web page with their own URL. startServer seeds user 10001 with one
 * received gift and a token, and both tests sign in with that token before building the profile.
 */
package com.zy.gamapp.ui.mine.giftwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.home.editprofile.ProfilePreviewActivityV2;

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

/** The profile's gift wall row opens the wall, lit and unlit gifts, and a gift's card. */
@RunWith(RobolectricTestRunner.class)
public class GiftWallTest {
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:19312");
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tokA", "10001"));
        // Gift 1 received twice is still one lit gift, so the wall reads 已点亮 1/10.
        s.getJSONObject("users").getJSONObject("10001").put("giftsReceived", new JSONObject().put("1", 2));
        File state = new File(StubServer.root(), "app/target/gift-wall-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(19312, state, new File(StubServer.root(), "app/target/gift-wall-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void theWallShowsLitAndUnlitGiftsAndTheirCards() {
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        ProfilePreviewActivityV2 profile = Robolectric.buildActivity(ProfilePreviewActivityV2.class).setup().get();
        Touch.tap(profile.findViewById(R.id.gift_wall_ll));
        // Read without waiting, since the row's tap is expected to start the wall at once.
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(GiftWallActivity.class.getName(), next.getComponent().getClassName());
        GiftWallActivity wall = Robolectric.buildActivity(GiftWallActivity.class, next).setup().get();
        TextView count = wall.findViewById(R.id.tvGiftWallCount);
        // The count stays empty until the server's answer fills it.
        StubServer.await(() -> count.getText().length() > 0);
        assertEquals("已点亮 1/10", count.getText().toString());

        RecyclerView list = wall.findViewById(R.id.rvGiftWall);
        // Taps the first two cells: 玫瑰 comes first, then 棒棒糖.
        for (int i = 0; i < 2; i++) {
            Touch.tap(list.getChildAt(i));
            DialogFragment card = (DialogFragment) wall.getSupportFragmentManager().findFragmentByTag(GiftDetailDialogFragment.TAG);
            // The card's view and its name text are filled after it is added, so the test waits
            // for a non-empty name.
            StubServer.await(() -> card.getView() != null && card.getView().findViewById(R.id.tvGiftName) != null
                    && ((TextView) card.getView().findViewById(R.id.tvGiftName)).length() > 0);
            assertTrue(((TextView) card.getView().findViewById(R.id.tvGiftName)).getText().toString().startsWith(i == 0 ? "玫瑰" : "棒棒糖"));
            // dismissNow removes the card at once, so after the next cell's tap findFragmentByTag
            // returns the new card, not this one.
            card.dismissNow();
        }
    }

    @Test
    public void levelRowsOpenTheirOwnLevelPage() {
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        ProfilePreviewActivityV2 profile = Robolectric.buildActivity(ProfilePreviewActivityV2.class).setup().get();
        Touch.tap(profile.findViewById(R.id.rich_level_ll));
        // Only the loadUrl extra is checked; the level page itself is never built.
        assertTrue(shadowOf(profile).getNextStartedActivity().getStringExtra("loadUrl").contains(H5Urls.wealthLevelUrl));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)); // past the click throttle
        Touch.tap(profile.findViewById(R.id.charm_level_ll));
        // The charm row must carry its own URL, not the wealth one read just before.
        assertTrue(shadowOf(profile).getNextStartedActivity().getStringExtra("loadUrl").contains(H5Urls.charmLevelUrl));
    }
}
