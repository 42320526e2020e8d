/*
 * Robolectric tests of the one-to-one chat run against a stub server, which startServer starts on
 * port 19201 from a state file it writes first. The helpers at the end do the setup and checking.
 * login signs a phone number in over HTTP with a code read from the stub's debug endpoint.
 * openChat puts that user into UserInfo, logs into IM and launches ChatActivity through startChat,
 * keeping its controller in shownChat. press and touch send touches at a view's centre and run the
 * main looper. history asks the server what a user's conversation holds. One server serves every
 * test, so messages sent by one test stay in the server's state for the tests that follow.
 */
package com.zy.gamapp.ui.chat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.message.ext.KtxBridgeKt;
import com.tencent.qcloud.tuicore.databinding.LayoutDanmuMessageBinding;
import com.tencent.qcloud.tuicore.effect.DanmuViewAnim;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zentetec.map.choose.LocationChooseActivity;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The one-to-one chat as A (a man) uses it with B: the history drawn once,
 * opening greets nobody, a quoted reply, the more panel, a voice message and a received sticker kept;
 * a family chat's danmu line shows its own sender's noble level.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * BASE is derived from this port; startServer writes BASE into the emoticon URLs and the tests
     * use it to check upload URLs.
     */
    private static final int PORT = 19201;
    private static final String BASE = "http://127.0.0.1:" + PORT;
    private static Process server;
    /** The chat that openChat showed last. */
    private static org.robolectric.android.controller.ActivityController<ChatActivity> shownChat;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before any activity is built, so the app's requests go to the stub at BASE.
        System.setProperty("yuetian.api.base", BASE);
        JSONObject state = StubServer.demoState();
        // Two stickers are seeded: 7001 with keyword 开心 and 7003 with keyword 小猫. Sending by 开心
        // picks 7001, and searching 猫 must list only 7003.
        state.put("emoticons", new JSONArray().put(new JSONObject().put("dataId", "7001").put("gif", BASE + "/files/x.gif")
                .put("md5", "m7001").put("w", 80).put("h", 80).put("keyword", "开心"))
                .put(new JSONObject().put("dataId", "7003").put("gif", BASE + "/files/y.gif")
                .put("md5", "m7003").put("w", 80).put("h", 80).put("keyword", "小猫")));
        // Gives the pair 10001/10004 a closeness of 12. locationReachesPeer reads it as "12.0" on
        // the heart, and with it A may share a location with D.
        state.put("closeNum", new JSONObject().put("10001_10004", 12));
        File file = new File(StubServer.root(), "app/target/chat-jobs-state.json");
        // The state is written as UTF-8 JSON under app/target before the server process is started
        // with that file and a log file.
        Files.write(file.toPath(), state.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(PORT, file, new File(StubServer.root(), "app/target/chat-jobs-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        // Guards against startServer having failed before server was assigned.
        if (server != null) server.destroy();
    }

    @Test
    public void historyOnceQuoteAndMorePanel() throws Exception {
        JSONObject a = login("13800000001");
        JSONObject b = login("13800000002");
        // B writes to A through the stub's send endpoint, signed with B's sinVal, before A opens
        // the chat; elemType 1 is the text kind these tests send.
        post("/imsdk/send", new JSONObject().put("userSig", b.getString("sinVal")).put("to", a.getString("userId"))
                .put("elemType", 1).put("text", "hello A"));
        ChatActivity chat = openChat(a, b);
        // The history must not be drawn twice, for example once by the initial load and again by
        // the list refreshing.
        assertEquals("B's message is drawn once", 1, rowsWith(chat, "hello A"));
        // B's history holds only the message B sent, so opening the chat added nothing.
        assertEquals("opening the chat sent B no greeting", 1, history(b, a).length());
        assertFalse("no family danmu hint in a one-to-one chat", String.valueOf(chat.chatFragment.chatLayout.getInputLayout().getInputText().getHint()).contains("家族弹幕"));

        // A message from B while the chat is open joins the list (no crash in updateIntimacyLevel).
        post("/imsdk/send", new JSONObject().put("userSig", b.getString("sinVal")).put("to", a.getString("userId"))
                .put("elemType", 1).put("text", "still there?"));
        // Polls up to 40 times, about 100 ms each, for the pushed message to appear as a row.
        for (int i = 0; i < 40 && rowsWith(chat, "still there?") == 0; i++) idle();
        assertEquals(1, rowsWith(chat, "still there?"));

        // Long-press B's first message, 回复, type, send: B gets the message with its quote.
        press(bubble(chat, "hello A"), 800);
        // The 800 ms hold from press opens the message menu, and 回复 then quotes B's message in the
        // input.
        Touch.tap(shown(chat.getWindow().getDecorView(), "回复"));
        chat.chatFragment.chatLayout.getInputLayout().getInputText().setText("yes");
        Touch.tap(chat.findViewById(R.id.send_btn));
        for (int i = 0; i < 20; i++) idle();
        // History is newest first, so index 0 is A's reply. The quote travels in its
        // cloudCustomData as replyPreviewBean.
        JSONObject sent = history(b, a).getJSONObject(0);
        assertEquals("yes", sent.optString("text"));
        assertTrue(sent.toString(), sent.optString("cloudCustomData").contains("replyPreviewBean"));

        // 复制 puts B's text on the clipboard; 撤回 takes A's reply back from B.
        press(bubble(chat, "hello A"), 800);
        Touch.tap(shown(chat.getWindow().getDecorView(), "复制"));
        android.content.ClipboardManager clip = (android.content.ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // 复制 must copy B's message text to the clipboard's first item.
        assertEquals("hello A", clip.getPrimaryClip().getItemAt(0).getText().toString());
        press(bubble(chat, "yes"), 800);
        Touch.tap(shown(chat.getWindow().getDecorView(), "撤回"));
        // Polls until B's newest message is no longer "yes". Once the revoke lands, the newest is
        // B's own "still there?", because history holds both directions.
        for (int i = 0; i < 20 && history(b, a).getJSONObject(0).optString("text").equals("yes"); i++) idle();
        assertEquals("still there?", history(b, a).getJSONObject(0).optString("text"));

        // The more panel: its share-location entry asks for intimacy first, in a dialog with line breaks.
        Touch.tap(chat.findViewById(R.id.more_btn));
        // B has no closeness entry with A, so share-location shows the intimacy tip instead of
        // opening the picker.
        Touch.tap(shown(chat.getWindow().getDecorView(), "分享位置"));
        TextView tip = (TextView) shown(chat.getWindow().getDecorView(), "才可发送位置");
        // The tip's text must be rendered, with no literal "<br>" tags left in it.
        assertFalse(tip.getText().toString().contains("<br>"));
    }

    @Test
    public void voiceReachesPeerAndStickerIsKept() throws Exception {
        JSONObject a = login("13800000001");
        JSONObject b = login("13800000003");
        ChatActivity chat = openChat(a, b);
        // The microphone permission is granted before the voice switch is tapped, so holding the
        // button starts recording instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Touch.tap(chat.findViewById(R.id.voice_input_switch));
        View hold = chat.findViewById(R.id.chat_voice_input);
        // The same bytes are written as the recording both times and are later compared with the
        // uploaded file's content.
        byte[] sound = "a device's m4a".getBytes(StandardCharsets.UTF_8);
        // Let go at once (under a second): too short, nothing is sent.
        touch(hold, MotionEvent.ACTION_DOWN);
        // Written after ACTION_DOWN, at whatever path AudioPlayer reports once recording has
        // begun.
        Files.write(new File(AudioPlayer.getInstance().getPath()).toPath(), sound);
        touch(hold, MotionEvent.ACTION_UP);
        for (int i = 0; i < 10; i++) idle();
        // A release straight after pressing gives the too-short toast, and B's history stays
        // empty.
        assertEquals("说话时间太短", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, history(b, a).length());
        // The recorder writes its file while the finger is down, as a device's does.
        touch(hold, MotionEvent.ACTION_DOWN);
        Files.write(new File(AudioPlayer.getInstance().getPath()).toPath(), sound);
        // Holds for 1.2 s of real time, past the one-second minimum, before release.
        Thread.sleep(1200);
        touch(hold, MotionEvent.ACTION_UP);
        for (int i = 0; i < 20; i++) idle();
        JSONObject voice = history(b, a).getJSONObject(0);
        // elemType 4 is how the stub stores the voice message; its data is the uploaded file's
        // URL.
        assertEquals(4, voice.getInt("elemType"));
        String url = voice.getString("data");
        assertTrue(url, url.startsWith(BASE + "/files/"));
        // Fetching the URL must return exactly the bytes the recorder wrote, so the upload kept
        // the file unchanged.
        assertEquals(new String(sound, StandardCharsets.UTF_8), read(new URL(url).openConnection()));

        // A sticker found by its keyword is sent, then kept with 收藏 (chat 121 keeps a sticker not kept yet).
        Touch.tap(chat.findViewById(R.id.voice_input_switch));
        // Typing the keyword 开心 makes the gift_emoji_rcv row offer matching stickers; its first
        // cell is sticker 7001.
        chat.chatFragment.chatLayout.getInputLayout().getInputText().setText("开心");
        View gifs = chat.findViewById(R.id.gift_emoji_rcv);
        // Waits until the row is shown and has at least one cell before tapping getChildAt(0).
        for (int i = 0; i < 30 && !(gifs.isShown() && ((ViewGroup) gifs).getChildCount() > 0); i++) idle();
        Touch.tap(((ViewGroup) gifs).getChildAt(0));
        for (int i = 0; i < 20; i++) idle();
        // The sent sticker message's data carries dataId 7001.
        assertTrue(history(b, a).getJSONObject(0).optString("data").contains("7001"));

        // B long-presses the sticker A sent and keeps it with 收藏 (chat 117); a second 收藏 is refused.
        ChatActivity peer = openChat(b, a);
        View row = null;
        ViewGroup list = peer.chatFragment.chatLayout.getMessageLayout();
        // The message list's last laid-out child is the newest row, A's sticker. The loop idles
        // after each try until its content view exists.
        for (int i = 0; i < 20 && row == null; i++, idle()) row = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.msg_content_fl);
        press(row, 800);
        Touch.tap(shown(peer.getWindow().getDecorView(), "收藏"));
        // Polls up to 50 times for the success toast, because keeping the sticker is a server
        // round trip.
        for (int i = 0; i < 50 && !"已添加表情".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); i++) idle();
        assertEquals("已添加表情", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        press(row, 800);
        // A second 收藏 on the same sticker must not add another entry, as the total below shows.
        Touch.tap(shown(peer.getWindow().getDecorView(), "收藏"));
        for (int i = 0; i < 20; i++) idle();
        // requestId 120 with B's token lists B's kept stickers. A total of 1 with x.gif present
        // shows one kept entry, not two.
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + "/chat/interface/v2/sdkData?requestId=120").openConnection();
        c.setRequestProperty("token", b.getString("token"));
        JSONObject favs = send(c, new JSONObject());
        assertTrue(favs.toString(), favs.toString().contains("x.gif"));
        assertEquals("kept once", 1, favs.getJSONObject("data").getInt("total"));
        // The face panel's 收藏 list: the two games, 管理, then the sticker.
        Touch.tap(peer.findViewById(R.id.face_btn));
        View tab = shown(peer.getWindow().getDecorView(), "收藏");
        Touch.tap(tab);
        // The favourites list is the third child of the 收藏 tab's grandparent in the face panel's
        // layout.
        ViewGroup favourites = (ViewGroup) ((ViewGroup) tab.getParent().getParent()).getChildAt(2);
        for (int i = 0; i < 20 && favourites.getChildCount() < 4; i++) idle();
        assertTrue(favourites.isShown());
        // A count of 4 means the sticker was added after the fixed entries.
        assertEquals(4, ((androidx.recyclerview.widget.RecyclerView) favourites).getAdapter().getItemCount());
    }

    /** The face panel's 表情 grid shows the faces; the 动图 tab's search sheet lists the stickers of the typed word only. */
    @Test
    public void faceGridAndStickerSearch() throws Exception {
        ChatActivity chat = openChat(login("13800000001"), login("13800000002"));
        View screen = chat.getWindow().getDecorView();
        Touch.tap(chat.findViewById(R.id.face_btn));
        ViewGroup faces = chat.findViewById(R.id.all_emoji_rcv);
        // Waits for the emoji grid to lay out at least one face.
        for (int i = 0; i < 10 && faces.getChildCount() == 0; i++) idle();
        assertTrue("the faces show", faces.isShown() && faces.getChildCount() > 0);
        Touch.tap(shown(screen, "动图"));
        Touch.tap(shown(screen, "搜索"));
        AtomicReference<View> sheet = new AtomicReference<>();
        // Polls ShadowDialog.getLatestDialog until a showing dialog contains inputEditText, then
        // keeps that dialog's decor view as the sheet.
        for (int i = 0; i < 20 && sheet.get() == null; i++, idle()) {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.inputEditText) != null) sheet.set(d.getWindow().getDecorView());
        }
        ((TextView) sheet.get().findViewById(R.id.inputEditText)).setText("猫");
        // Advances the main looper clock 700 ms, so work that typing posted with a delay runs
        // before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        androidx.recyclerview.widget.RecyclerView list = sheet.get().findViewById(R.id.recyclerView);
        // Waits for the adapter to hold one item and the list to lay out one child; a nonzero
        // height shows the cell is really drawn.
        for (int i = 0; i < 30 && !(list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1); i++) idle();
        assertEquals("小猫's sticker alone", 1, list.getAdapter().getItemCount());
        assertTrue("the list shows", list.isShown() && list.getChildCount() == 1 && list.getChildAt(0).getHeight() > 0);
    }

    /** A danmu crossing a family chat shows its own sender's noble icon and name colour, not those of the message queued after it. */
    @Test
    public void danmuShowsItsOwnNobleLevel() throws Exception {
        ChatActivity chat = openChat(login("13800000001"), login("13800000002"));
        LayoutDanmuMessageBinding line = LayoutDanmuMessageBinding.inflate(chat.getLayoutInflater(), null, false);
        // Binds the line with 0 first. doTask must then rebind from its own message's values, so
        // the icon becomes visible and the name colour changes.
        KtxBridgeKt.bindNobleIcon(line.nobleIconIv, 0); // as ChatFragment binds the line when it queues a plain message
        new DanmuViewAnim(chat.chatFragment, line, "", "阿明", "你好", 7).doTask("danmu");
        assertEquals(View.VISIBLE, line.nobleIconIv.getVisibility());
        assertNotNull(line.nobleIconIv.getDrawable());
        // The nickname's text colour must be the ARGB value 0xFFFFB300 once doTask has run.
        assertEquals(0xFFFFB300, line.nickName.getCurrentTextColor());
    }

    /** A (intimate enough with D) shares the device's position from the more panel; D's chat shows the place. */
    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void locationReachesPeer() throws Exception {
        JSONObject a = login("13800000001");
        JSONObject d = login("13800000004");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // A GPS fix is set as the shadow LocationManager's last known location. Its time is now,
        // so it is current when the chat asks for a position.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ChatActivity chat = openChat(a, d);
        // The heart shows the pair's closeness, also when the chat shows again (its detail loads anew).
        TextView heart = chat.findViewById(R.id.intimacy_tv);
        // The heart shows the closeness 12 seeded for this pair, formatted as "12.0".
        assertEquals("12.0", heart.getText().toString());
        // Runs the controller kept by openChat through stop and restart. The detail loads again,
        // and the heart must still show the same value.
        shownChat.pause().stop().restart().resume();
        for (int i = 0; i < 15; i++) idle();
        assertEquals("12.0", heart.getText().toString());
        // The home under the chat (its 附近 tab never opened) takes the granted location's event.
        Robolectric.buildActivity(com.zy.gamapp.ui.home.HomeActivity.class).setup();
        Touch.tap(chat.findViewById(R.id.more_btn));
        Touch.tap(shown(chat.getWindow().getDecorView(), "分享位置"));
        // peekNextStartedActivity waits for the picker's intent without taking it;
        // getNextStartedActivity then takes it.
        for (int i = 0; i < 20 && shadowOf(chat).peekNextStartedActivity() == null; i++) idle();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        LocationChooseActivity choose = Robolectric.buildActivity(LocationChooseActivity.class, pick).setup().get();
        View send = choose.findViewById(R.id.send_btn);
        // The send button stays disabled until the chooser has a place, so the test waits for it
        // to become enabled.
        for (int i = 0; i < 30 && !send.isEnabled(); i++) idle();
        Touch.tap(send);
        // Hands the chooser's result code and intent back to the chat, as the system would after
        // the picker finishes.
        shadowOf(chat).receiveResult(pick, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        for (int i = 0; i < 20; i++) idle();
        // The location message's data is JSON, and its longitude must equal the fix's 121.4737 to
        // within 1e-6.
        assertEquals(121.4737, new JSONObject(history(d, a).getJSONObject(0).getString("data")).getDouble("longitude"), 1e-6);

        // A picture from the gallery (the user allowed storage before): uploaded, and D gets its address.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage granted, the picture button must start an ACTION_GET_CONTENT intent.
        Touch.tap(chat.findViewById(R.id.picture_btn));
        for (int i = 0; i < 20 && shadowOf(chat).peekNextStartedActivity() == null; i++) idle();
        Intent gallery = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File png = new File(chat.getCacheDir(), "sea.png");
        // Writes a 64x64 RGB PNG into the cache, which is returned to the chat as the picked
        // file's Uri.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        // Waits until D's newest message is elemType 3, the kind the picture is stored as; its
        // data must be an uploaded URL under BASE.
        for (int i = 0; i < 30 && history(d, a).getJSONObject(0).getInt("elemType") != 3; i++) idle();
        JSONObject picture = history(d, a).getJSONObject(0);
        assertEquals(3, picture.getInt("elemType"));
        assertTrue(picture.toString(), picture.getString("data").startsWith(BASE + "/files/"));

        ChatActivity peer = openChat(d, a);
        // The row shows the geocoder's feature name and address line joined by a newline, both
        // from DeviceGeocoder.
        assertEquals("人民广场\n上海市黄浦区人民大道", ((TextView) shown(peer.getWindow().getDecorView(), "人民广场")).getText().toString());

        // D's menu on the picture offers no 收藏 (only stickers are kept); 删除 takes it from D's chat for good, A keeps it.
        ViewGroup rows = peer.chatFragment.chatLayout.getMessageLayout();
        // The adapter's count before the delete; reopening must show exactly one fewer item.
        int shownRows = ((androidx.recyclerview.widget.RecyclerView) rows).getAdapter().getItemCount();
        // The newest row, the picture, is the message list's last child.
        press(rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.msg_content_fl), 800);
        View delete = shown(peer.getWindow().getDecorView(), "删除");
        // find returns null when no shown text contains 收藏, so the picture's menu has no keep
        // entry.
        assertEquals(null, find(peer.getWindow().getDecorView(), "收藏"));
        Touch.tap(delete);
        // Deletion takes the message from D's history on the server, while A's history still has
        // it as the newest.
        for (int i = 0; i < 20 && history(d, a).toString().contains(picture.getString("msgID")); i++) idle();
        assertFalse(history(d, a).toString().contains(picture.getString("msgID")));
        assertEquals(picture.getString("msgID"), history(a, d).getJSONObject(0).getString("msgID"));
        ChatActivity again = openChat(d, a);
        assertEquals(shownRows - 1, ((androidx.recyclerview.widget.RecyclerView) again.chatFragment.chatLayout.getMessageLayout()).getAdapter().getItemCount());
    }

    /**
     * 晴天 (a woman) opens her chat with 阿明, who has written to her today: the subsidy card draws
     * (its bar filled to his count out of the day's limit) and reads his count; when he writes once more while her
     * chat is open (the system account's event 16), the count moves.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void womanSeesHisCountOnTheSubsidyCard() throws Exception {
        JSONObject a = login("13800000001");
        JSONObject c = login("13800000003");
        // A sends C two texts before C opens the chat, so the card has a count to show.
        for (String text : new String[]{"在吗", "晚上好"}) {
            post("/imsdk/send", new JSONObject().put("userSig", a.getString("sinVal")).put("to", c.getString("userId"))
                    .put("elemType", 1).put("text", text));
        }
        com.blankj.utilcode.util.SPUtils.getInstance().put("sp_is_real_name", true); // as her check-token answer stored it
        ChatActivity chat = openChat(c, a, "women");
        // The subsidy card is created only after the chat loads, so the test waits for it before
        // reading its binding.
        StubServer.await(() -> chat.chatFragment.chattingSubsilyLayout != null);
        com.zy.gamapp.databinding.ChatSubsilyLayoutBinding card = chat.chatFragment.chattingSubsilyLayout.getBinding();
        // Counts A's messages to C in the server history, leaving out elemType 2. The history can
        // include earlier tests' messages from A to C, so the expected count is computed, not
        // fixed.
        int his = 0;
        JSONArray today = history(c, a);
        for (int i = 0; i < today.length(); i++) {
            if (today.getJSONObject(i).getString("sender").equals(a.getString("userId")) && today.getJSONObject(i).getInt("elemType") != 2) his++;
        }
        View screen = chat.getWindow().getDecorView();
        // Draws the whole window into a bitmap the size of the screen, so the card's drawing code
        // runs under native graphics.
        screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        assertEquals("他已发" + his + "句", card.subTitle.getText().toString());
        // Waits until the detail part is visible and fully opaque, so the unfold has finished
        // before the positions are read.
        StubServer.await(() -> card.chatSublilyDetailLayout.getVisibility() == View.VISIBLE && card.chatSublilyDetailLayout.getAlpha() == 1f);
        int[] words = new int[2], tiers = new int[2]; // her first open unfolds the card: his count stays above the tiers' words
        card.subTitle.getLocationOnScreen(words);
        card.segmentedContainer.getLocationOnScreen(tiers);
        // The vertical centre of the count text must lie above the top of the tiers' container.
        assertTrue(words[1] + card.subTitle.getHeight() / 2 < tiers[1]);

        // One more message from A while C's chat is open must raise the count by one without
        // reopening the chat.
        post("/imsdk/send", new JSONObject().put("userSig", a.getString("sinVal")).put("to", c.getString("userId"))
                .put("elemType", 1).put("text", "睡了吗"));
        String moved = "他已发" + (his + 1) + "句";
        StubServer.await(() -> moved.equals(card.subTitle.getText().toString()));
        assertEquals(moved, card.subTitle.getText().toString());
        // Draws again so the card's updated state is drawn once as well.
        screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /**
     * The user card at the top of the chat shows the peer's distance once; the distance is the
     * card's location when both have a position (子墨 in 南京 and 小美 in 杭州), so it is not put after it again.
     */
    @Test
    public void userCardShowsTheDistanceOnce() throws Exception {
        JSONObject d = login("13800000004");
        JSONObject b = login("13800000002");
        com.blankj.utilcode.util.SPUtils.getInstance().put("sp_is_real_name", true); // as her check-token answer stored it
        ChatActivity chat = openChat(d, b, "women");
        AtomicReference<TextView> city = new AtomicReference<>();
        // Looks up cityTv again on each poll and waits until it has text.
        StubServer.await(() -> {
            city.set(chat.findViewById(R.id.cityTv));
            return city.get() != null && city.get().getText().length() > 0;
        });
        // The text must be a distance alone, such as "12.3km", with no place name added after it.
        assertTrue(city.get().getText().toString(), city.get().getText().toString().matches("\\d+\\.\\dkm"));
    }

    /** The device's geocoder: the place at the position asked. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address place = new Address(Locale.CHINA);
            place.setFeatureName("人民广场");
            place.setAddressLine(0, "上海市黄浦区人民大道");
            place.setLatitude(latitude);
            place.setLongitude(longitude);
            return Collections.singletonList(place);
        }
    }

    // ------------------------------------------------------------------ helpers

    private static int rowsWith(ChatActivity chat, String text) {
        // Counts only the rows currently laid out as children of the message list, and only bodies
        // whose text equals the given text exactly.
        int n = 0;
        ViewGroup list = chat.chatFragment.chatLayout.getMessageLayout();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView body = list.getChildAt(i).findViewById(R.id.msg_body_tv);
            if (body != null && text.contentEquals(body.getText())) n++;
        }
        return n;
    }

    private static View bubble(ChatActivity chat, String text) {
        // Returns the content frame of the first laid-out row whose body text equals the text
        // exactly, or fails the test if none does.
        ViewGroup list = chat.chatFragment.chatLayout.getMessageLayout();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView body = list.getChildAt(i).findViewById(R.id.msg_body_tv);
            if (body != null && text.contentEquals(body.getText())) return list.getChildAt(i).findViewById(R.id.msg_content_fl);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The shown text view whose text contains [text], in any window of the app. */
    private static View shown(View root, String text) throws InterruptedException {
        // Tries up to 20 times, idling about 100 ms between tries, and searches only the tree
        // under root.
        for (int i = 0; i < 20; i++) {
            View v = find(root, text);
            if (v != null) return v;
            idle();
        }
        throw new AssertionError("nothing shows " + text);
    }

    private static View find(View v, String text) {
        // A depth-first search that returns the first shown TextView whose text contains the
        // string, so a longer text that includes it also matches.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A finger held on v for ms (a long press). */
    private static void press(View v, long ms) {
        touch(v, MotionEvent.ACTION_DOWN);
        // Advances the main looper clock by ms while the finger is down, so long-press callbacks
        // fire. Another 300 ms after release lets the menu show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        touch(v, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void touch(View v, int action) {
        Rect r = new Rect();
        // Fails early if the view is not on screen, because a touch at its visible rect's centre
        // would otherwise hit something else.
        assertTrue("not on the screen", v.isShown() && v.getGlobalVisibleRect(r));
        long t = SystemClock.uptimeMillis();
        // The event goes to the root view at the centre of the view's global rect, so the normal
        // dispatch path picks the target.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, r.exactCenterX(), r.exactCenterY(), 0));
        ShadowLooper.idleMainLooper();
    }

    private static ChatActivity openChat(JSONObject me, JSONObject peer) throws Exception {
        // Without a gender argument, the user opens the chat as a man.
        return openChat(me, peer, "man");
    }

    private static ChatActivity openChat(JSONObject me, JSONObject peer, String gender) throws Exception {
        UserInfo.getInstance().setUserId(me.getString("userId"));
        UserInfo.getInstance().setUserSig(me.getString("sinVal"));
        UserInfo.getInstance().setToken(me.getString("token"));
        UserInfo.getInstance().setGender(gender);
        UserInfo.getInstance().setAutoLogin(true);
        AtomicReference<String> im = new AtomicReference<>();
        // Logs into IM with the same user id and sinVal, then polls up to 50 times for a success
        // or error answer.
        V2TIMManager.getInstance().login(me.getString("userId"), me.getString("sinVal"), new V2TIMCallback() {
            @Override public void onSuccess() { im.set("ok"); }
            @Override public void onError(int code, String desc) { im.set(code + " " + desc); }
        });
        for (int i = 0; i < 50 && im.get() == null; i++) idle();
        // A plain activity only supplies a context for startChat; the chat is then built from the
        // intent startChat started.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ChatActivity.startChat(from, 1, peer.getString("userId"), peer.getString("nickName"), ""));
        // Kept in shownChat so a test can drive the chat's lifecycle through the controller later.
        shownChat = Robolectric.buildActivity(ChatActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        for (int i = 0; i < 15; i++) idle();
        return shownChat.get();
    }

    /** [me]'s one-to-one history with [peer], newest first. */
    private static JSONArray history(JSONObject me, JSONObject peer) throws Exception {
        // Asks the stub for me's conversation with peer, identified by me's sinVal; the messages
        // come newest first.
        return post("/imsdk/history", new JSONObject().put("userSig", me.getString("sinVal")).put("peer", peer.getString("userId")))
                .getJSONArray("messages");
    }

    private static void idle() throws InterruptedException {
        // The real sleep lets the stub server and background threads answer before the main looper
        // runs what they posted.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
    }

    private static JSONObject login(String phone) throws Exception {
        // requestId 1 asks for a code for the phone, and the stub's debug SMS endpoint reveals it.
        // requestId 67 then logs in with that code, and its data holds userId, token, sinVal and
        // nickName.
        post("/interface/v2/sdkData?requestId=1", new JSONObject().put("userLogin", new JSONObject().put("phone", phone)));
        String code = new JSONObject(read(new URL(BASE + "/debug/sms?phone=" + phone).openConnection())).getString("code");
        JSONObject reply = post("/interface/v2/sdkData?requestId=67", new JSONObject().put("userLogin",
                new JSONObject().put("phone", phone).put("verifyCode", code).put("accessToken", "")));
        return reply.getJSONObject("data");
    }

    private static JSONObject post(String path, JSONObject body) throws Exception {
        // Each call opens a new connection to BASE plus the path.
        return send((HttpURLConnection) new URL(BASE + path).openConnection(), body);
    }

    private static JSONObject send(HttpURLConnection c, JSONObject body) throws Exception {
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The JSON body is written as UTF-8 and the stream is closed before the reply is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(read(c));
    }

    private static String read(java.net.URLConnection c) throws Exception {
        // The \A delimiter makes the Scanner return the whole body as one token; an empty body
        // gives "".
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
