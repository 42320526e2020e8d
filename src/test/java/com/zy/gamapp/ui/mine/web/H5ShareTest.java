/*
 * Runs a local stub API server for the whole class and drives WebActivity under Robolectric
 * against it. One test checks that the JS bridge's poster-and-link share puts the page URL, with
 * the invite code appended, on the clipboard. The other checks that the chrome client's
 * geolocation prompt answers only after a dialog button is clicked. startServer must run before
 * any test, because the system property it sets is what sends the app's requests to the stub. Both
 * tests log in with token tokA, which the stub's state maps to user 10001.
 */
package com.zy.gamapp.ui.mine.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.dynamic.MomentTopicsTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** An H5 page's "share poster and link" opens the poster dialog (its banner, link button) and 复制链接 copies the invite link. */
@RunWith(RobolectricTestRunner.class)
public class H5ShareTest {
    static final int PORT = 20220;
    static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before any activity is built, so the app's API base points at the stub on PORT.
        System.setProperty("yuetian.api.base", "http://127.0.0.1:" + PORT);
        File state = new File(StubServer.root(), "app/target/h5-share-state.json");
        // The token table maps tokA to user 10001, the account both tests log in as; everything
        // else is the stub's demo state.
        java.nio.file.Files.write(state.toPath(), StubServer.demoState().put("tokens", new org.json.JSONObject().put("tokA", "10001")).toString().getBytes("UTF-8"));
        server = StubServer.start(PORT, state, new File(StubServer.root(), "app/target/h5-share-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void posterAndLinkCopiesTheInviteLink() throws Exception {
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("loadUrl", "http://127.0.0.1:" + PORT + "/h5/invite");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, i).setup().visible().get();
        web.jsBridge.sharePosterAndLink("http://127.0.0.1:" + PORT + "/h5/invite", "ABC");
        // Idling runs the work the bridge call posted, so the share dialog is up before its 复制链接
        // label is awaited.
        ShadowLooper.idleMainLooper();
        View copy = MomentTopicsTest.await(web, "复制链接");
        // The tap goes to the label's parent view, not to the label itself.
        Touch.tap((View) copy.getParent());
        ClipboardManager cb = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:" + PORT + "/h5/invite?inviteCode=ABC", cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPageGetsTheLocationOnlyWhenTheUserAllowsIt() {
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("loadUrl", "http://127.0.0.1:" + PORT + "/h5/invite");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, i).setup().visible().get();
        // A one-element holder lets the lambda record the answer; null means the callback has not
        // been called yet.
        Boolean[] allowed = new Boolean[1];
        web.webView.chromeClient.onGeolocationPermissionsShowPrompt("http://127.0.0.1:" + PORT, (origin, allow, retain) -> allowed[0] = allow);
        // The prompt alone must not answer; the answer waits for the user's choice in the dialog.
        assertNull(allowed[0]);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(false, allowed[0]);
        // The second prompt reuses the same holder, and getLatestAlertDialog now returns the
        // dialog this prompt opened.
        web.webView.chromeClient.onGeolocationPermissionsShowPrompt("http://127.0.0.1:" + PORT, (origin, allow, retain) -> allowed[0] = allow);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(true, allowed[0]);
    }
}
