package com.zy.gamapp.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inspector.WindowInspector;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cy.yuetian.R;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.dialogs.FamilyOwnerComfirmBottomSheetDialogFragment;
import com.zy.gamapp.ui.chat.conversation.SearchActivity;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.login.splash.SplashActivity;
import com.zy.gamapp.ui.mine.web.TranslucentWebActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * From the messages tab 晴天, in no family, opens the plaza; its recommend pop-up shows F1's row on its card and
 * she applies to it there (live 241, 217);
 * searches F1 and its page opens (api 33, live 203, 251); she creates a family (an empty name is refused, live 200),
 * stays on its chat under the newcomer guide, accepts the owner's protocol, and invites 阿明, whom she follows, from
 * 分享家族 (live 225, 237); 阿明 sees the invite's card in his chat with her, without a raw tag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen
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

    /** The controller of the activity that [intent] starts, set up. */
    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    /** The intent of the screen that [from] opens next. */
    static Intent next(Activity from) {
        StubServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** [user], signed in and certified, starts the app (SplashActivity) and opens the home's messages tab. */
    static HomeActivity messages(int user) throws Exception {
        signIn(user);
        HomeActivity home = (HomeActivity) start(next(Robolectric.buildActivity(SplashActivity.class).setup().get())).get();
        StubServer.await(() -> false); // the start-up pop-ups come with the server's answers
        Touch.closePopups(home);
        Touch.tap(((ViewGroup) home.findViewById(R.id.ll_tabs)).getChildAt(2));
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        View guide = decor.getChildAt(decor.getChildCount() - 1); // the page's beginner guide, the first time it opens
        if (guide.getClass().getName().startsWith("aiven.guide.")) Touch.tap(((ViewGroup) guide).getChildAt(0));
        return home;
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
        System.setProperty("yuetian.api.base", "http://127.0.0.1:23710");
        File state = familyState("family-plaza");
        JSONObject s = new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
        s.getJSONObject("users").getJSONObject("10003").put("realNameAuth", 2).put("realityAuth", 2).put("follows", new JSONArray().put(10001));
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(23710, state, new File(StubServer.root(), "app/target/family-plaza-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static Rect onScreen(View v) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        return r;
    }

    @Test
    public void fromTheMessagesAUserFindsAFamilyCreatesOneStaysOnItsChatAndInvites() throws Exception {
        HomeActivity home = messages(3);
        Touch.tap(Touch.shown(home.findViewById(R.id.fl_content), "家族广场"));
        FamilyPlazaActivity plaza = (FamilyPlazaActivity) start(next(home)).get();
        StubServer.await(() -> ShadowDialog.getLatestDialog() instanceof BusinessDialog);
        Dialog recommend = ShadowDialog.getLatestDialog();
        View card = recommend.findViewById(R.id.headerImg);
        assertTrue("the pop-up's picture lies behind its words",
                onScreen(card).contains(onScreen(text(recommend.getWindow().getDecorView(), "加入家族，瓜分小金库绵币"))));
        // F1's row on the card: its cover, name and member count; 加入家族 applies to it (F1 reviews applications)
        View popup = recommend.getWindow().getDecorView();
        assertTrue("the row's cover shows", !onScreen(recommend.findViewById(R.id.avatar)).isEmpty());
        assertTrue("the row lies on the card", onScreen(card).contains(onScreen(text(popup, "F1"))) && onScreen(card).contains(onScreen(text(popup, "2人"))));
        Touch.tap(recommend.findViewById(R.id.positiveBtn));
        assertTrue(shows("申请已提交，请等待家族审核"));
        View pager = plaza.findViewById(R.id.viewPager2);
        StubServer.await(() -> text(pager, "F1") != null);
        assertTrue("the plaza's pager shows F1", text(pager, "F1") != null);

        Touch.tap(plaza.findViewById(R.id.toolbar_iv_menu));
        SearchActivity activity = (SearchActivity) start(next(plaza)).get();
        Touch.tap(activity.findViewById(R.id.tv_search));
        assertTrue(shows(((EditText) activity.findViewById(R.id.et_search)).getHint().toString()));
        ((EditText) activity.findViewById(R.id.et_search)).setText("F1");
        Touch.tap(activity.findViewById(R.id.tv_search));
        View results = activity.findViewById(R.id.rv_result);
        StubServer.await(() -> text(results, "F1") != null);
        Touch.tap(text(results, "F1"));
        Intent page = next(activity);
        assertEquals(1, page.getIntExtra("extraCommon", 0));
        FamilyDataActivity data = (FamilyDataActivity) start(page).get();
        StubServer.await(() -> "F1".contentEquals(((TextView) data.findViewById(R.id.familyName)).getText()));
        assertEquals("已申请", ((TextView) data.findViewById(R.id.apply)).getText().toString());

        Touch.tapLater(plaza.findViewById(R.id.toolBarRightTitle));
        Touch.tap(Touch.popup(plaza, R.id.tv_positive)); // the owner's agreement
        CreateFamilyActivity create = (CreateFamilyActivity) start(next(plaza)).get();
        Touch.tap(create.findViewById(R.id.createFamilySubmit));
        assertTrue(shows("请输入家族名称"));
        ((EditText) create.findViewById(R.id.createFamilyName)).setText("晴天家族");
        Touch.tap(create.findViewById(R.id.createFamilySubmit));
        ActivityController<? extends Activity> chat = start(next(create));
        // The newcomer guide opens over the new chat; as on a device, a translucent page leaves the chat started
        // (paused), an opaque one stops it.
        Activity guide = start(next(chat.get())).get();
        assertEquals(TranslucentWebActivity.class, guide.getClass());
        TypedArray theme = guide.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        chat.pause();
        if (!theme.getBoolean(0, false)) chat.stop();
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS); // the owner's protocol sheet comes a second later
        FamilyOwnerComfirmBottomSheetDialogFragment protocol = (FamilyOwnerComfirmBottomSheetDialogFragment)
                ((AppCompatActivity) chat.get()).getSupportFragmentManager().findFragmentByTag("FamilyOwnerComfirmBottomSheetDialogFragment");
        assertTrue(protocol.getDialog().isShowing());
        guide.finish();
        chat.resume();
        Touch.tap(protocol.binding.positiveBtn);

        Touch.tap(chat.get().findViewById(R.id.more_btn));
        Touch.tap(text(chat.get().getWindow().getDecorView(), "分享家族"));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StubServer.await(() -> text(sheet, "阿明") != null);
        Touch.tap(text(sheet, "阿明"));
        assertTrue(shows("已邀请阿明"));
        JSONObject s = new JSONObject(new String(Files.readAllBytes(new File(StubServer.root(), "app/target/family-plaza-state.json").toPath()), StandardCharsets.UTF_8));
        assertTrue(s.getJSONArray("messages").toString().contains("邀请你加入家族「晴天家族」"));
        assertTrue(s.getJSONObject("families").getJSONObject("1").getJSONArray("applies").toString().contains("\"applyUserId\":10003"));
        // The new family's "晴天 加入了家族" tip carries its content as JSON (its scene) and the type NEW_MEMBER, as the
        // chat and MessageFilter read them.
        JSONObject joined = null;
        for (int i = 0; i < s.getJSONArray("messages").length(); i++) {
            JSONObject m = s.getJSONArray("messages").getJSONObject(i);
            if ("familyJoin".equals(m.optString("desc"))) joined = new JSONObject(m.getString("data"));
        }
        assertEquals("晴天 加入了家族", joined.getString("tipMessage"));
        assertEquals(0, new JSONObject(joined.getString("content")).getInt("scene"));
        assertEquals("NEW_MEMBER", joined.getString("type"));

        // 阿明 opens 晴天's chat from his messages: the invite's card reads its words, and no tag under them.
        imLogin(1);
        HomeActivity his = messages(1);
        Touch.tap(Touch.shown(his.findViewById(R.id.fl_content), "晴天"));
        View talk = start(next(his)).get().getWindow().getDecorView();
        Touch.shown(talk, "邀请你加入家族「晴天家族」");
        assertNull("no raw tag on the invite's card", text(talk, "familyInvite"));
    }
}
