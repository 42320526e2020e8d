package com.zy.gamapp.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inspector.WindowInspector;
import android.widget.EditText;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.chat.conversation.SearchActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** K1: a user in no family sees the plaza's families, searches one and its page opens (api 33, live 203, 251). */
@RunWith(RobolectricTestRunner.class)
public class FamilyPlazaTest {
    private static Process server;

    /** The demo state with family 1 "F1" (owner 10001, member 10002), tokens tok1..tok4 and IM sigs sig1..sig4 of users 10001..10004. */
    static File familyState(String name) throws Exception {
        JSONObject s = StubServer.demoState();
        JSONObject members = new JSONObject();
        JSONObject tokens = new JSONObject();
        JSONObject sigs = new JSONObject();
        for (int i = 1; i <= 4; i++) {
            tokens.put("tok" + i, "1000" + i);
            sigs.put("sig" + i, "1000" + i);
            if (i <= 2) {
                s.getJSONObject("users").getJSONObject("1000" + i).put("familyId", 1);
                members.put("1000" + i, new JSONObject().put("position", i == 1 ? 1 : 3).put("joinTime", 0).put("muteUntil", 0).put("exp", 0));
            }
        }
        JSONObject settings = new JSONObject().put("applyHallOff", 0).put("giftHallOff", 0).put("tailLight", 0).put("tailLightId", 0).put("applyByFamily", 1);
        JSONObject f = new JSONObject().put("id", 1).put("groupId", "@TGS#_1").put("familyName", "F1").put("coverImage", "")
                .put("ownerId", 10001).put("members", members).put("settings", settings).put("time", 0).put("exp", 0).put("weekExp", 0);
        for (String list : new String[] {"applies", "blacklist", "records", "recruits", "airdrops"}) {
            f.put(list, new JSONArray());
        }
        s.put("families", new JSONObject().put("1", f));
        s.getJSONObject("seq").put("family", 1);
        s.put("tokens", tokens).put("sigs", sigs);
        File state = new File(StubServer.root(), "app/target/" + name + "-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        return state;
    }

    static void signIn(int user) {
        UserInfo.getInstance().setToken("tok" + user);
        UserInfo.getInstance().setUserId("1000" + user);
        UserInfo.getInstance().setUserSig("sig" + user);
        UserInfo.getInstance().setAutoLogin(true);
        UserInfo.getInstance().setGender(user == 1 ? "man" : "woman");
    }

    /** Signs [user] in to the IM stand-in too. */
    static void imLogin(int user) {
        String[] im = new String[1];
        V2TIMManager.getInstance().login("1000" + user, "sig" + user, new V2TIMCallback() {
            @Override public void onSuccess() { im[0] = "ok"; }
            @Override public void onError(int code, String desc) { im[0] = desc; }
        });
        StubServer.await(() -> im[0] != null);
        assertEquals("ok", im[0]);
    }

    /** Scrolls the view that shows [text] into the window and taps it. */
    static void tapText(View root, String text) {
        View v = text(root, text);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        ShadowLooper.idleMainLooper();
        Touch.tap(v);
    }

    static View text(View root, String text) {
        return find(root, text, true);
    }

    private static View find(View root, String text, boolean shown) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && (root.isShown() || !shown)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text, shown);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the latest toast or some window (a dialog, a screen) shows [text]. */
    static boolean shows(String text) {
        BooleanSupplier showing = () -> ShadowToast.getLatestToast() != null && find(ShadowToast.getLatestToast().getView(), text, false) != null
                || WindowInspector.getGlobalWindowViews().stream().anyMatch(root -> text(root, text) != null);
        StubServer.await(showing);
        return showing.getAsBoolean();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:19610");
        server = StubServer.start(19610, familyState("plaza8"), new File(StubServer.root(), "app/target/plaza8-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void plazaShowsFamiliesAndSearchOpensTheFamilyPage() {
        signIn(3);
        FamilyPlazaActivity plaza = Robolectric.buildActivity(FamilyPlazaActivity.class).setup().get();
        View pager = plaza.findViewById(R.id.viewPager2);
        StubServer.await(() -> text(pager, "F1") != null);
        assertTrue("the plaza's pager shows F1", text(pager, "F1") != null);

        Touch.tap(plaza.findViewById(R.id.toolbar_iv_menu));
        Intent search = shadowOf(plaza).getNextStartedActivity();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        Touch.tap(activity.findViewById(R.id.tv_search));
        assertTrue(shows(((EditText) activity.findViewById(R.id.et_search)).getHint().toString()));
        ((EditText) activity.findViewById(R.id.et_search)).setText("F1");
        Touch.tap(activity.findViewById(R.id.tv_search));
        View results = activity.findViewById(R.id.rv_result);
        StubServer.await(() -> text(results, "F1") != null);
        Touch.tap(text(results, "F1"));

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, page.getIntExtra("extraCommon", 0));
        FamilyDataActivity data = Robolectric.buildActivity(FamilyDataActivity.class, page).setup().get();
        StubServer.await(() -> "F1".contentEquals(((TextView) data.findViewById(R.id.familyName)).getText()));
        assertEquals("F1", ((TextView) data.findViewById(R.id.familyName)).getText().toString());
        assertEquals("申请加入", ((TextView) data.findViewById(R.id.apply)).getText().toString());
    }
}
