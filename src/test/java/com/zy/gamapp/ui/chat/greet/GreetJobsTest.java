/*
 * Drives the app end to end under Robolectric against a stub HTTP server process that the class
 * launches once, so templates and messages stored by one test stay on the server for the others.
 * The main test signs a woman in through the splash screen, stores a greeting word, pictures and a
 * voice in the template editor, greets through the conversation tab's button, and then resends a
 * picture from a chat. It checks each step by reading the server back over HTTP. The other two
 * tests build GreetEditActivity directly: one recreates it while the quick-chat sheet is open, and
 * the other empties her pictures on the server and then picks new ones. The helpers quick and
 * pictures return -1 on any failure, so they can be polled inside StubServer.await conditions
 * without throwing.
 */
package com.zy.gamapp.ui.chat.greet;

import static com.zy.gamapp.Touch.next;
import static com.zy.gamapp.Touch.press;
import static com.zy.gamapp.Touch.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.login.splash.SplashActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * A woman keeps greeting templates (Mine → 搭讪设置: words, an empty one refused, and a picture),
 * greets the men that the conversation page's greet button offers with them (chat 56), and sends the picture
 * again from a chat's quick row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class GreetJobsTest {
    /**
     * The port is fixed and must match the one handed to StubServer.launch, because BASE is built
     * from it and every direct post in the helpers goes there.
     */
    private static final int PORT = 24210;
    private static final String BASE = "http://127.0.0.1:" + PORT;
    /**
     * A handle on the stub's separate process, started before the first test and destroyed after
     * the last one; the server's state lives only in that process and is read back through HTTP
     * posts.
     */
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The demo state is adjusted before launch, because the server takes its whole starting
        // state as an argument.
        JSONObject s = StubServer.demoState();
        // The stub accepts these tokens, mapped to user ids: tok10002 is the woman in the first
        // two tests, and tok10004 is the user of the picture-reload test.
        s.put("tokens", new JSONObject().put("tok10002", "10002").put("tok10004", "10004"));
        // The sigs name the message senders; the greeting checks read the histories of sig10001
        // and sig10003, and later a message is sent as sig10001.
        s.put("sigs", new JSONObject().put("sig10001", "10001").put("sig10002", "10002").put("sig10003", "10003"));
        JSONObject users = s.getJSONObject("users");
        // Her profile is complete enough for 缘分搭讪 (dataDegree 40 and up).
        users.getJSONObject("10002").put("realNameAuth", 2).put("realityAuth", 2).put("job", "设计师").put("hobby", "爬山");
        // With 10003 set to gender 1, 10001 and 10003 are the two men whose histories must each
        // show the greeting later.
        users.getJSONObject("10003").put("gender", 1);
        // The server must be running before any test builds an activity, since the splash and
        // editor screens load from it right away.
        server = StubServer.launch(PORT, "greet", s);
    }

    @AfterClass
    public static void stopServer() {
        // Stops the process after the last test; all three tests share whatever state it has
        // accumulated by then.
        server.destroy();
    }

    @Test
    @Config(shadows = com.zy.gamapp.ui.home.ProfileJobsTest.DeviceRetriever.class)
    public void womanKeepsTemplatesAndGreets() throws Exception {
        // Storage permissions are granted on the Robolectric application up front, so the app's
        // permission checks pass and the gallery picker can start without a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The signed-in user is kept in the UserInfo singleton, so token, id, sig and gender must
        // be set before SplashActivity is built for it to read them.
        UserInfo.getInstance().setToken("tok10002");
        UserInfo.getInstance().setUserId("10002");
        UserInfo.getInstance().setUserSig("sig10002");
        UserInfo.getInstance().setGender("women");
        // With auto-login on, the splash goes on to HomeActivity; the cast on the next line fails
        // if any other screen is started instead.
        UserInfo.getInstance().setAutoLogin(true);
        // next takes the intent the splash started, and start builds that activity.
        HomeActivity home = (HomeActivity) start(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        Touch.closePopups(home);
        // The fourth tab (index 3) is the Mine page named in the class comment; its menu list
        // holds the 搭讪设置 row.
        Touch.tap(home.binding.llTabs.getChildAt(3));
        Touch.tap(Touch.shown(home.findViewById(R.id.menuRcv), "搭讪设置"));
        // The menu row starts the template editor; every later lookup in the editor goes through
        // this Activity.
        Activity edit = start(next(home));

        // 绵绵蜜语: 添加 with nothing typed is refused, then a word is kept (api 56) and listed.
        Touch.tap(edit.findViewById(R.id.word_item_rl));
        // The quick-chat sheet is the latest dialog; its decor view is kept and searched by every
        // later step of the editor section, so it must still be this same dialog.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // First add with nothing typed: pressing sure must be refused with the toast checked
        // below, and nothing is stored.
        Touch.tap(sheet.findViewById(R.id.tvAddBtn));
        Touch.tapLater(Touch.popup(edit, R.id.sure_btn));
        assertEquals("请输入您想说的招呼语", ShadowToast.getTextOfLatestToast());
        ((TextView) Touch.popup(edit, R.id.word_et)).setText("周末一起爬山吗");
        Touch.tapLater(Touch.popup(edit, R.id.sure_btn));
        // The stored word must now appear in the sheet's list.
        Touch.shown(sheet, "周末一起爬山吗");

        // 绵绵靓图: a picture from the gallery, uploaded and kept.
        Touch.tap(Touch.shown(sheet, "绵绵靓图"));
        Touch.tapLater(sheet.findViewById(R.id.tvAddBtn));
        // The gallery intent is kept so a result can be fed back to it.
        Intent gallery = next(edit);
        File png = new File(edit.getCacheDir(), "me.png");
        // A 64x64 RGB image is written as a real PNG so the upload has a readable file.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        // The last picked is gone from the disk: the other is still kept.
        android.content.ClipData first = android.content.ClipData.newRawUri("", android.net.Uri.fromFile(png));
        first.addItem(new android.content.ClipData.Item(android.net.Uri.fromFile(new File(edit.getCacheDir(), "gone.png"))));
        Intent picked = new Intent();
        picked.setClipData(first);
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, picked);
        // The api-59 list must hold exactly one picture entry, even though two URIs were picked.
        StubServer.await(() -> quick("userSendPhotos") == 1);
        assertEquals(1, quick("userSendPhotos"));
        // Two more at once, a large one and then a small one whose upload ends first: both go in the one request.
        Touch.tapLater(sheet.findViewById(R.id.tvAddBtn));
        gallery = next(edit);
        File large = new File(edit.getCacheDir(), "large.png");
        java.awt.image.BufferedImage noise = new java.awt.image.BufferedImage(3000, 2000, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.util.Random random = new java.util.Random(1);
        // Random is seeded with 1 and fills all 3000x2000 = 6,000,000 pixels with random colours,
        // so the PNG hardly compresses and its upload outlasts the 64x64 one, which is picked
        // second but finishes first.
        for (int y = 0; y < 2000; y++) for (int x = 0; x < 3000; x++) noise.setRGB(x, y, random.nextInt());
        javax.imageio.ImageIO.write(noise, "png", large);
        // Order inside the ClipData: the large file first, then the small one.
        android.content.ClipData two = android.content.ClipData.newRawUri("", android.net.Uri.fromFile(large));
        two.addItem(new android.content.ClipData.Item(android.net.Uri.fromFile(png)));
        picked = new Intent();
        picked.setClipData(two);
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, picked);
        // Waits for the second entry, which is written only after both uploads are done.
        StubServer.await(() -> quick("userSendPhotos") == 2);
        // Entry index 1 is the second pick; its photos field is a comma list, so for example "a,b"
        // splits into 2, which shows that both pictures went into one request.
        assertEquals(2, StubServer.post(BASE, "/interface/v2/sdkData?requestId=59", "tok10002", new JSONObject())
                .getJSONObject("data").getJSONArray("userSendPhotos").getJSONObject(1).getString("photos").split(",").length);

        // 绵绵妙音: a voice held 5 s and submitted is kept (api 56) and listed under a name, not the list's JSON.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Touch.tap(Touch.shown(sheet, "绵绵妙音"));
        Touch.tapLater(sheet.findViewById(R.id.tvAddBtn));
        // The record dialog opens asynchronously, so the test polls until the latest dialog holds
        // the hold-to-record button.
        StubServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.start_record_btn) != null);
        View record = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View hold = record.findViewById(R.id.start_record_btn);
        // ACTION_DOWN on the button starts a recording; one byte is then written to AudioPlayer's
        // path so that a file exists there when the recording is submitted.
        press(hold, android.view.MotionEvent.ACTION_DOWN);
        java.nio.file.Files.write(new File(com.tencent.qcloud.tim.uikit.component.AudioPlayer.getInstance().getPath()).toPath(), new byte[]{1});
        // A real 5.1 s sleep, because the recording is timed by the wall clock; this keeps the
        // hold just past the 5 s named in the section comment.
        Thread.sleep(5100);
        press(hold, android.view.MotionEvent.ACTION_UP);
        Touch.tap(record.findViewById(R.id.submit_recording_img));
        StubServer.await(() -> quick("userSendVoices") == 1);
        // The first stored voice is listed under messageName 快捷语音01 rather than under its raw
        // JSON; the sheet must show that same name.
        assertEquals("快捷语音01", StubServer.post(BASE, "/interface/v2/sdkData?requestId=59", "tok10002", new JSONObject())
                .getJSONObject("data").getJSONArray("userSendVoices").getJSONObject(0).getString("messageName"));
        Touch.shown(sheet, "快捷语音01");
        // Closes the sheet and then the editor, so the home screen is on top again for the greet
        // button.
        Touch.tap(sheet.findViewById(R.id.backIv));
        Touch.tap(edit.findViewById(R.id.toolbar_back_all));

        // The conversation page's greet button: 搭讪 asks for a way first; the word and the picture go to the men offered.
        Touch.closePopups(home);
        Touch.tap(home.binding.llTabs.getChildAt(2));
        Touch.closePopups(home);
        // The greet button appears only once the page has loaded, so the test waits for it to
        // exist and be shown before tapping.
        StubServer.await(() -> home.findViewById(R.id.voice_sayhello_img) != null && home.findViewById(R.id.voice_sayhello_img).isShown());
        Touch.tap(home.findViewById(R.id.voice_sayhello_img));
        // Waits for the greet dialog itself (see greeting), not just any dialog.
        StubServer.await(GreetJobsTest::greeting);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // More than one child in the photo chooser means the stored pictures have loaded into the
        // dialog.
        StubServer.await(() -> ((ViewGroup) dialog.findViewById(R.id.rcv_photo_choose)).getChildCount() > 1);
        // Sending before choosing a way must be refused with 请选择搭讪方式.
        Touch.tapLater(dialog.findViewById(R.id.say_hello_btn));
        assertEquals("请选择搭讪方式", ShadowToast.getTextOfLatestToast());
        // Picks the word way and selects the stored word, then the photo way and the first photo
        // cell; both are sent to each man offered.
        Touch.tapLater(dialog.findViewById(R.id.word_ll));
        Touch.tapLater(Touch.find(dialog, "周末一起爬山吗"));
        Touch.tapLater(dialog.findViewById(R.id.photo_ll));
        Touch.tapLater(((ViewGroup) dialog.findViewById(R.id.rcv_photo_choose)).getChildAt(0));
        Touch.tapLater(dialog.findViewById(R.id.say_hello_btn));
        // Waits until 10003 has received one picture, then checks both men for the word and
        // exactly one picture.
        StubServer.await(() -> pictures("sig10003") == 1);
        for (String man : new String[]{"sig10001", "sig10003"}) {
            assertTrue(history(man).toString(), history(man).toString().contains("周末一起爬山吗"));
            assertEquals(1, pictures(man));
        }
        // Everyone offered is greeted: the button says so, it doesn't ask her to complete her profile.
        Touch.tapLater(home.findViewById(R.id.voice_sayhello_img));
        StubServer.await(() -> "匹配不到合适嘉宾，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("匹配不到合适嘉宾，请稍后再试", ShadowToast.getTextOfLatestToast());

        // 阿明 answers; in his chat the quick row's 发送图片 sends the kept picture again.
        StubServer.post(BASE, "/imsdk/send", "tok10002", new JSONObject().put("userSig", "sig10001").put("to", "10002")
                .put("elemType", 1).put("text", "你好呀"));
        View page = home.findViewById(R.id.fl_content);
        // The conversation list updates asynchronously, so the test waits for 阿明's row before
        // opening the chat.
        StubServer.await(() -> Touch.find(page, "阿明") != null);
        Touch.tap(Touch.shown(page, "阿明"));
        Activity chat = start(next(home));
        // The quick row's 发送图片 resends the stored picture, so 10001's picture count goes from 1 to
        // 2.
        Touch.tap(Touch.shown(chat.getWindow().getDecorView(), "发送图片"));
        StubServer.await(() -> pictures("sig10001") == 2);
        assertEquals(2, pictures("sig10001"));
    }

    /** The quick-chat sheet, open while 搭讪设置 is recreated (as on a rotation), comes back with it and still takes a tap on a word. */
    @Test
    public void quickChatSheetComesBackWhenTheScreenIsRecreated() throws Exception {
        // No sig and no auto-login: the editor is built directly, and only the token, id and
        // gender are needed for its requests.
        UserInfo.getInstance().setToken("tok10002");
        UserInfo.getInstance().setUserId("10002");
        UserInfo.getInstance().setGender("women");
        // A word 晚上好 is stored through api 56 before the editor exists, so the sheet lists it as
        // soon as it opens.
        StubServer.post(BASE, "/interface/v2/sdkData?requestId=56", "tok10002", new JSONObject().put("context", "晚上好"));
        org.robolectric.android.controller.ActivityController<GreetEditActivity> controller =
                Robolectric.buildActivity(GreetEditActivity.class, GreetEditActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        Touch.tap(controller.get().findViewById(R.id.word_item_rl));
        Touch.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "晚上好");

        // recreate destroys and rebuilds the activity as a configuration change does; idling the
        // main looper then runs the work the restore posted.
        controller.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The sheet comes back as a fragment under its tag, not as a dialog the test opens again.
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("QuickChatBottomSheetFragment") != null);
        // The restored sheet must still list the word and accept a tap on it; the test passes if
        // that tap and the idle after it throw nothing.
        Touch.tap(Touch.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "晚上好"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Her pictures removed elsewhere: the page reloaded empty lets her pick again, the old three no longer count. */
    @Test
    public void reloadedEmptyPicturePageTakesNewPictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A different user, 10004, so this test's pictures don't mix with the woman's from the
        // first test.
        UserInfo.getInstance().setToken("tok10004");
        UserInfo.getInstance().setUserId("10004");
        UserInfo.getInstance().setGender("women");
        JSONArray ids = new JSONArray();
        for (int i = 0; i < 3; i++) {
            // Three pictures are stored for 10004 through api 56, and each new entry's data.id is
            // kept so it can be deleted later.
            ids.put(StubServer.post(BASE, "/interface/v2/sdkData?requestId=56", "tok10004", new JSONObject()
                    .put("accessUrl", BASE + "/p" + i + ".png").put("fileUrl", "1-300-300")).getJSONObject("data").getInt("id"));
        }
        GreetEditActivity edit = Robolectric.buildActivity(GreetEditActivity.class, GreetEditActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The toolbar's back and menu are the binding's own.
        assertTrue(edit.binding.toolbarBackAll == edit.findViewById(R.id.toolbar_back_all) && edit.binding.toolbarIvMenu == edit.findViewById(R.id.toolbar_iv_menu));
        Touch.tap(edit.findViewById(R.id.picture_item_rl));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Reaches the QuickPictureFragment inside the sheet's child fragment manager; get() throws
        // if no such page exists.
        com.zy.gamapp.ui.words.QuickPictureFragment page = (com.zy.gamapp.ui.words.QuickPictureFragment) edit.getSupportFragmentManager()
                .findFragmentByTag("QuickChatBottomSheetFragment").getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.zy.gamapp.ui.words.QuickPictureFragment).findFirst().get();
        // The three stored pictures must load into the page's adapter first.
        StubServer.await(() -> page.getAdapter().getData().size() == 3);
        Touch.tapLater(sheet.findViewById(R.id.tvAddBtn));
        // With the three listed, add starts no picker.
        assertNull(shadowOf(edit).getNextStartedActivity());
        // Each stored id is removed on the server through api 57, while the page still shows the
        // three.
        for (int i = 0; i < ids.length(); i++) {
            StubServer.post(BASE, "/interface/v2/sdkData?requestId=57", "tok10004", new JSONObject().put("id", ids.getInt(i)));
        }
        // Posting this MessageEvent on the default EventBus is what reloads the page here; idling
        // runs the main-thread work it queued.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.tencent.qcloud.tim.uikit.eventbus.MessageEvent(174));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Once the reload is done, the page is empty.
        StubServer.await(() -> page.getAdapter().getData().size() == 0);
        Touch.tapLater(sheet.findViewById(R.id.tvAddBtn));
        // Add must now start the gallery, so the three deleted pictures no longer count.
        assertTrue(next(edit) != null);
        // Runs one second of looper time so that delayed work posted by the add is done before the
        // test ends.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * True only while the latest dialog is showing and contains say_hello_btn, so another dialog
     * shown first doesn't satisfy the wait.
     */
    private static boolean greeting() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.say_hello_btn) != null;
    }

    /** How many of the woman's kept templates of the kind (api 59) the server holds. */
    private static int quick(String kind) {
        try {
            return StubServer.post(BASE, "/interface/v2/sdkData?requestId=59", "tok10002", new JSONObject())
                    .getJSONObject("data").getJSONArray(kind).length();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * The message history between 10002 and the user of sig, taken from the messages array; unlike
     * the counters, this one lets exceptions through.
     */
    private static JSONArray history(String sig) throws Exception {
        return StubServer.post(BASE, "/imsdk/history", "tok10002", new JSONObject().put("userSig", sig).put("peer", "10002"))
                .getJSONArray("messages");
    }

    /** The pictures the woman has sent to the man of sig. */
    private static int pictures(String sig) {
        try {
            JSONArray h = history(sig);
            int n = 0;
            for (int i = 0; i < h.length(); i++) if (h.getJSONObject(i).getInt("elemType") == 3) n++;
            return n;
        } catch (Exception e) {
            return -1;
        }
    }
}
