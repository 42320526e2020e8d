/*
 * Drives profile, edit-profile, album, voice, report, feedback and mine-tab screens under
 * Robolectric against a local server process on port 19101. The server's state file is seeded from
 * the demo state plus the extra users' data set in startServer. Tests act through taps and then
 * read that same file with user(...) to check what the server stored, so each stored-data assert
 * waits first for the server to write. The @Before method signs in as 10001 with storage
 * permission, and some tests switch to 10002. The helpers look up views in a showing dialog or the
 * window, build recorded intents into activities, and read toast text.
 */
package com.zy.gamapp.ui.home;

import static com.zy.gamapp.Touch.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.home.editprofile.NewEditProfileActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A profile, acting on it, editing one's own, its album, the report. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private static File state;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The app reads this base address, so it must match the port given to StubServer.start
        // below.
        System.setProperty("yuetian.api.base", "http://127.0.0.1:19101");
        File root = StubServer.root();
        JSONObject s = StubServer.demoState();
        // sigA maps to 10001; the mine-tab test sets it together with auto-login so that the
        // splash screen goes on to the home screen.
        s.put("tokens", new JSONObject().put("tokA", "10001").put("tokB", "10002")).put("sigs", new JSONObject().put("sigA", "10001"));
        // 小美 has a 7 s voice signature, and some intimacy with 阿明 (so he can give her a remark).
        s.put("closeNum", new JSONObject().put("10001_10002", 3));
        // 阿明 has no birthday and no avatar yet; 晴天 likes him and 子墨 looked at his profile.
        s.getJSONObject("users").getJSONObject("10001").put("birthday", "").put("headImgUrl", "");
        // User 10003 liking 10001 is what the who-likes-me list and its count of 1 show in the
        // mine-tab test.
        s.getJSONObject("users").getJSONObject("10003").put("likes", new JSONArray().put(10001));
        // This like by 10001 of 10004 is what the my-likes list is checked for.
        s.getJSONObject("users").getJSONObject("10001").put("likes", new JSONArray().put(10004));
        // One visit by 10004 to 10001, stamped in seconds, fills the visitors list in the mine-tab
        // test.
        s.put("visits", new JSONArray().put(new JSONObject().put("id", 1).put("userId", 10004).put("targetUserId", 10001).put("time", System.currentTimeMillis() / 1000)));
        // 子墨's birthday is not in yyyy-MM-dd form.
        s.getJSONObject("users").getJSONObject("10004").put("birthday", "1999/12/01");
        // A duration of 7 is what the profile shows as 7“ in the first test.
        s.getJSONObject("users").getJSONObject("10002").put("voiceSignUrl", "http://127.0.0.1:19101/files/v.m4a").put("voiceDuration", 7);
        // 小美's saved hometown is one that the picker's list lacks.
        s.getJSONObject("users").getJSONObject("10002").put("homeAddress", "海外-伦敦");
        // The file name is specific to this class, so its state stays apart from the other test
        // class's state file.
        state = new File(root, "app/target/profile-jobs-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(19101, state, new File(root, "app/target/profile-jobs-server.log"));
    }

    @Before
    public void signIn() {
        // Only token, id and gender are reset before each test; other UserInfo fields set by a
        // test stay set.
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        UserInfo.getInstance().setGender("man");
        // The user allowed the photo library earlier.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    /**
     * The file is read again on every call, so the result holds whatever the server last wrote.
     * The checked exceptions are rethrown unchecked so that the helper can be called inside await
     * lambdas.
     */
    private static JSONObject user(String id) {
        try {
            return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8)).getJSONObject("users").getJSONObject(id);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // The class is taken from the intent's component, so the intent has to be explicit; setup
        // takes the activity through create, start and resume.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity from) {
        // Starts can follow a server reply, so the code waits first. peek leaves the intent queued
        // and get then removes it, so each call consumes exactly one started intent.
        StubServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The view with this id in the open dialog, else in a's window (popups lie over its screen there). */
    private static View find(Activity a, int id) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // A dialog's views are searched only while it is showing; when it lacks the id, or no
        // dialog shows, the window's decor view is searched, and null comes back if neither has
        // the view.
        View v = d != null && d.isShowing() ? d.findViewById(id) : null;
        return v != null ? v : a.getWindow().getDecorView().findViewById(id);
    }

    /** Scrolls the edit screen as a finger would, until the row with this id is at the top. */
    private static void scrollTo(Activity a, int id) {
        ((androidx.core.widget.NestedScrollView) a.findViewById(R.id.nest_scroll)).scrollTo(0, a.findViewById(id).getTop());
        // Running the main looper's pending work lets layout and scroll handling settle before the
        // caller taps the row.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The latest toast's words, also when the toast shows them in a view of its own. */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Covers both the case where no toast has shown (null comes back) and the case where
        // ShadowToast holds the plain text.
        if (t == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        // Otherwise the code walks the toast's own view breadth-first, adding the children of each
        // group it visits, and stops at the first TextView that reaches the head of the queue.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(t.getView());
        while (!(views.peek() instanceof TextView)) {
            View v = views.poll();
            for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return ((TextView) views.peek()).getText().toString();
    }

    private static String text(View from, int id) {
        return ((TextView) from.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsVoiceAndGiftWallAndTakesLikeSayHiAndRemark() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NewUserDetailActivity.launchFromOther(app, 10002);
        NewUserDetailActivity profile = (NewUserDetailActivity) open(shadowOf(app).getNextStartedActivity());
        View root = profile.getWindow().getDecorView();
        // The name fills in only once the profile request returns, so the later checks wait on it.
        StubServer.await(() -> text(root, R.id.user_name).length() > 0);
        // Nothing on the profile fills its top tip strip: no empty strip lies across the cover.
        View tip = profile.findViewById(R.id.ll_tip);
        // The strip passes when it is hidden, or when it shows and its text is not empty.
        assertTrue(!tip.isShown() || ((TextView) tip.findViewById(R.id.tv_tip)).length() > 0);
        // This reads the 7 s duration seeded for 10002.
        assertEquals("7“", text(root, R.id.tvVoiceDuration));
        assertEquals("礼物墙", text(root, R.id.giftWallTitle));

        Touch.tap(profile.findViewById(R.id.llFollow));
        StubServer.await(() -> profile.isFollowed);
        // Waiting on isFollowed first makes sure the toast read here is the one that follows the
        // like.
        assertEquals("喜欢成功", toast());

        Touch.tap(profile.findViewById(R.id.llSayHi));
        // Once say-hi is sent, its button leaves and the message button takes its place; a dialog
        // with a confirm button then follows.
        StubServer.await(() -> profile.findViewById(R.id.llSayHi).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.llMessage).getVisibility());
        StubServer.await(() -> find(profile, R.id.tv_confirm) != null);
        // The dialog's text is read from the root of the confirm button's view tree, which is the
        // dialog's own tree.
        assertEquals("今日剩余4条免费消息", text(find(profile, R.id.tv_confirm).getRootView(), R.id.tv_content));
        Touch.tap(find(profile, R.id.tv_confirm));

        menu(profile, "修改备注");
        StubServer.await(() -> find(profile, R.id.et_remark_name) != null);
        ((EditText) find(profile, R.id.et_remark_name)).setText("美美");
        Touch.tap(find(profile, R.id.tv_remark_confirm));
        // The remark is checked where the server stored it, under key 10002 in 10001's noteNames.
        StubServer.await(() -> user("10001").optJSONObject("noteNames").has("10002"));
        assertEquals("美美", user("10001").getJSONObject("noteNames").getString("10002"));
        // Both the new name and its toast are awaited, since the name changes on screen only after
        // the server answers.
        StubServer.await(() -> text(root, R.id.user_name).equals("美美") && "备注成功".equals(toast()));
        assertEquals("美美", text(root, R.id.user_name));

        // Block (api 18 likeType 4), then unblock (api 19), each confirmed in its dialog.
        for (String item : new String[]{"拉黑", "取消拉黑"}) {
            // Each pass opens the more menu again, because tapping a row leaves it.
            menu(profile, item);
            // The wait ends only once a dialog's text asks to confirm this row's action.
            StubServer.await(() -> find(profile, R.id.tv_content) != null && text(find(profile, R.id.tv_content).getRootView(), R.id.tv_content).contains("确认" + item));
            Touch.tap(find(profile, R.id.tv_confirm));
            String said = item.equals("拉黑") ? "已拉黑" : "已移出黑名单";
            StubServer.await(() -> said.equals(toast()));
            assertEquals(said, toast());
            // After the block pass the blacklist holds 10002, and after the unblock pass it does
            // not.
            assertEquals(item.equals("拉黑"), user("10001").getJSONArray("blacklist").toString().contains("10002"));
        }
        // After both passes the list is empty, so the unblock removed the entry rather than
        // leaving anything behind.
        assertEquals(0, user("10001").getJSONArray("blacklist").length());

        // A birthday in another form shows the profile without a zodiac.
        NewUserDetailActivity.launchFromOther(app, 10004);
        // User 10004's birthday was seeded as 1999/12/01, not in yyyy-MM-dd form.
        NewUserDetailActivity other = (NewUserDetailActivity) open(shadowOf(app).getNextStartedActivity());
        StubServer.await(() -> text(other.getWindow().getDecorView(), R.id.user_name).length() > 0);
        assertEquals(View.GONE, other.findViewById(R.id.tv_zodiac).getVisibility());
    }

    @Test
    public void theOwnProfileRenewsItsAuthLineWhenShownAgain() {
        // With no phone set, the auth line starts out in the unverified state.
        UserInfo.getInstance().setPhone("");
        // The controller is kept so that the same instance can be paused, stopped and brought back
        // below, rather than built anew.
        org.robolectric.android.controller.ActivityController<com.zy.gamapp.ui.home.editprofile.ProfilePreviewActivityV2> c =
                Robolectric.buildActivity(com.zy.gamapp.ui.home.editprofile.ProfilePreviewActivityV2.class).setup();
        TextView line = c.get().findViewById(R.id.verify_tv);
        StubServer.await(() -> line.getText().toString().contains("手机未认证"));
        assertTrue(line.getText().toString(), line.getText().toString().contains("手机未认证"));
        // The rest of the profile shows too: the declaration is bound after the voice signature's like count.
        TextView declaration = c.get().findViewById(R.id.declaration_tv);
        StubServer.await(() -> declaration.getText().toString().equals("喜欢爬山和摄影"));
        assertEquals("喜欢爬山和摄影", declaration.getText().toString());
        // The phone is bound from the certification page; back on the profile, the line says so.
        c.pause().stop();
        // The phone changes while the screen is stopped; restart, start and resume then show it
        // again without recreating it, and the test expects the line to be renewed on that path.
        UserInfo.getInstance().setPhone("13800000001");
        c.restart().start().resume();
        StubServer.await(() -> line.getText().toString().contains("手机认证 ·"));
        assertTrue(line.getText().toString(), line.getText().toString().contains("手机认证 ·"));
        // The phone is cleared again afterwards because the @Before method does not reset it, so
        // it would carry into later tests.
        c.pause().stop().destroy();
        UserInfo.getInstance().setPhone("");
    }

    /** Opens the profile's more menu and taps its row with this label. */
    private static void menu(Activity profile, String label) {
        // Tapping more opens a popup list; find looks for it in a showing dialog and otherwise in
        // the window, where popups lie over the screen.
        Touch.tap(profile.findViewById(R.id.iv_more));
        StubServer.await(() -> find(profile, R.id.recyclerView) != null && find(profile, R.id.recyclerView).isShown());
        android.view.ViewGroup menu = (android.view.ViewGroup) find(profile, R.id.recyclerView);
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Rows are matched by the exact text of their tv_click label.
            if (text(menu.getChildAt(i), R.id.tv_click).equals(label)) {
                Touch.tap(menu.getChildAt(i));
                return;
            }
        }
        // Reached only when no row carries the label.
        throw new AssertionError("no menu row " + label);
    }

    @Test
    @org.robolectric.annotation.Config(shadows = DeviceRetriever.class)
    public void editProfileShowsCompletionTakesBirthdayAvatarPreviewAlbumAndVoice() throws Exception {
        // The Config above makes DeviceRetriever active for this test only, so every duration read
        // here comes out as 5000 ms.
        Application app = RuntimeEnvironment.getApplication();
        NewEditProfileActivity edit = (NewEditProfileActivity) open(NewEditProfileActivity.getStartIntentFromSource(app, "PreviewActivity"));
        StubServer.await(() -> edit.userProfile != null);
        // The setup left 10001 with no birthday and no avatar; 16.0% is the figure expected for
        // that starting state.
        assertEquals("资料完成度16.0%", text(edit.getWindow().getDecorView(), R.id.profile_degree_tv));
        // The sheet that asks for the missing details comes up first; Back closes it.
        StubServer.await(() -> find(edit, R.id.gotoOtherEdit) != null && find(edit, R.id.tv_info_confirm) != null);
        // Its 下一步 shows whole, not cut by the pager.
        View step = find(edit, R.id.tv_info_confirm);
        // getGlobalVisibleRect is true only if part of the view is on screen, and a visible height
        // equal to the view's own height means that nothing is clipped.
        android.graphics.Rect whole = new android.graphics.Rect();
        assertTrue(step.isShown() && step.getGlobalVisibleRect(whole) && whole.height() == step.getHeight());
        // Its counter says which of the eight missing details this is.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // The counter is read after 100 ms of main-looper time, which lets the sheet's pages
        // settle first.
        TextView counter = (TextView) find(edit, R.id.tv_step);
        assertTrue(counter.isShown());
        assertEquals("1/8", counter.getText().toString());
        // Back is sent through the dispatcher, and the test relies on it closing the sheet before
        // the avatar tap below.
        edit.getOnBackPressedDispatcher().onBackPressed();

        Touch.tap(edit.findViewById(R.id.head_img));
        // The avatar tap has to open the upload sheet, which holds upload_head_btn, not a notice
        // that a review is pending.
        assertNotNull("the avatar upload sheet, not \"under review\"", find(edit, R.id.upload_head_btn));
        // Dismissed directly so that its dialog does not stay on top for the later find calls.
        ShadowDialog.getLatestDialog().dismiss();

        // The row is scrolled into place first because the scroll view holds the rows and the tap
        // goes to the row itself.
        scrollTo(edit, R.id.birthday_item);
        Touch.tap(edit.findViewById(R.id.birthday_item));
        StubServer.await(() -> find(edit, R.id.tv_save) != null);
        // Saving with the picker's default date is enough here: any non-empty birthday stored by
        // the server ends the next wait.
        Touch.tap(find(edit, R.id.tv_save));
        StubServer.await(() -> !user("10001").optString("birthday").isEmpty());
        // The completion figure is refreshed after the save, so the code waits for it to reach
        // 25.0% before asserting.
        StubServer.await(() -> text(edit.getWindow().getDecorView(), R.id.profile_degree_tv).equals("资料完成度25.0%"));
        assertEquals("资料完成度25.0%", text(edit.getWindow().getDecorView(), R.id.profile_degree_tv));

        // The nickname: an empty one is refused on the spot, a new one is saved (api 10).
        scrollTo(edit, R.id.nickname_item);
        Touch.tap(edit.findViewById(R.id.nickname_item));
        StubServer.await(() -> find(edit, R.id.ed_label) != null);
        ((EditText) find(edit, R.id.ed_label)).setText("");
        Touch.tap(find(edit, R.id.tv_add));
        // An empty nickname is refused with this toast before anything is sent, so the stored name
        // is not checked here.
        assertEquals("请输入", toast());
        ((EditText) find(edit, R.id.ed_label)).setText("阿明哥");
        Touch.tap(find(edit, R.id.tv_add));
        // The server has stored the new name once the state file shows it.
        StubServer.await(() -> user("10001").optString("nickName").equals("阿明哥"));
        assertEquals("阿明哥", user("10001").getString("nickName"));

        // 阿明 has no real-person certification: once the preview has synced the flags (api 37), no badge.
        com.blankj.utilcode.util.SPUtils.getInstance().remove("sp_has_real_certification");
        // The preview button starts a separate activity, which is then built from the recorded
        // intent.
        Touch.tap(edit.findViewById(R.id.preview_btn));
        Activity preview = open(next(edit));
        StubServer.await(() -> text(preview.getWindow().getDecorView(), R.id.tv_title).equals("阿明哥"));
        // The flag key was removed just above, so its return shows that this preview's sync wrote
        // it again.
        StubServer.await(() -> com.blankj.utilcode.util.SPUtils.getInstance().contains("sp_has_real_certification"));
        // With the synced flag for no real-person certification, the badge is gone and the
        // signature's like count shows 0.
        assertEquals(View.GONE, preview.findViewById(R.id.ivReal).getVisibility());
        assertEquals("0", text(preview.getWindow().getDecorView(), R.id.signature_like_tv));

        scrollTo(edit, R.id.photo_album_rv);
        // The album row opens the album screen as an activity of its own.
        Touch.tap(edit.findViewById(R.id.photo_album_rv));
        Activity album = open(next(edit));
        Touch.tap(album.findViewById(R.id.upload_photo_btn));
        Intent pick = next(album);
        // The upload button asks the system picker for content rather than opening a screen of the
        // app.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(app.getCacheDir(), "me.png");
        // A 64×64 PNG is written to the cache directory so that the returned file address points
        // at a real image.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        // The picker's result goes to the album activity as an OK result whose data is the file
        // address.
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent crop = next(album);
        // A picked photo goes on to the UCrop screen before any upload.
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.getComponent().getClassName());
        // The crop screen writes the cut picture where it was asked to, as on a device; it is uploaded, kept (api 72) and shown.
        Uri out = crop.getParcelableExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI);
        // The cut picture is written as a 40×40 JPEG at the output address the crop intent asked
        // for, so the album finds a file there.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", new File(out.getPath()));
        // The crop result carries the same output address back under UCrop's extra.
        shadowOf(album).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, out));
        androidx.recyclerview.widget.RecyclerView photos = album.findViewById(R.id.photo_album_rcv);
        // One child in the album list means that the cropped photo was uploaded and added.
        StubServer.await(() -> photos.getChildCount() == 1);
        assertEquals(1, photos.getChildCount());
        // The server keeps the album entry with an image address under its own files path.
        assertTrue(user("10001").getJSONArray("album").getJSONObject(0).getString("imageUrl").startsWith("http://127.0.0.1:19101/files/"));

        // The voice signature: held 5 s (the recorder writes its file while the finger is down, as a device's does), submitted, uploaded, kept (api 65), shown.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Recording needs RECORD_AUDIO, which the line above grants.
        scrollTo(edit, R.id.voice_rl);
        Touch.tap(edit.findViewById(R.id.voice_rl));
        StubServer.await(() -> find(edit, R.id.start_record_btn) != null);
        View hold = find(edit, R.id.start_record_btn);
        press(hold, android.view.MotionEvent.ACTION_DOWN);
        // The recorder's output path is filled while the finger is still down, so a file exists
        // when the recording ends.
        Files.write(new File(com.tencent.qcloud.tim.uikit.component.AudioPlayer.getInstance().getPath()).toPath(), "a device's m4a".getBytes(StandardCharsets.UTF_8));
        // This is a real 5.1 s pause, not main-looper time; the 5 s stored later is the 5000 ms
        // that DeviceRetriever reports.
        Thread.sleep(5100);
        // Lifting the finger ends the hold and shows the preview controls.
        press(hold, android.view.MotionEvent.ACTION_UP);
        // The preview offers play, not stop, as nothing plays yet.
        assertTrue(find(edit, R.id.play_img).isShown() && !find(edit, R.id.stop_img).isShown());
        // Submitting uploads the file and saves the signature; the play view appears once the
        // server has answered.
        Touch.tap(find(edit, R.id.submit_recording_img));
        StubServer.await(() -> edit.findViewById(R.id.audioPlayView).isShown());
        assertTrue(edit.findViewById(R.id.audioPlayView).isShown());
        assertTrue(user("10001").getString("voiceSignUrl").startsWith("http://127.0.0.1:19101/files/"));
        // The stored duration is in whole seconds, here 5.
        assertEquals(5, user("10001").getInt("voiceDuration"));

        // The voice signature screen: 7.5 s recorded are kept as 7 s, not as the 8 s left on its 16 s ring.
        Activity sign = open(new Intent(app, com.zy.gamapp.ui.home.editprofile.VoiceSignatureActivity.class));
        // On this screen recording starts with a tap rather than a hold.
        Touch.tap(sign.findViewById(R.id.start_record_btn));
        Files.write(new File(com.tencent.qcloud.tim.uikit.component.AudioPlayer.getInstance().getPath()).toPath(), "a device's m4a".getBytes(StandardCharsets.UTF_8));
        // 7.5 s of main-looper time pass, and lifting that clock drives the screen's timing here.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(7500));
        // Tapping the recording area ends the recording at 7.5 s.
        Touch.tap(sign.findViewById(R.id.recording_layout));
        Touch.tap(sign.findViewById(R.id.submit_recording_img));
        // Waiting for any value other than 5 means waiting for this second upload to be stored.
        StubServer.await(() -> user("10001").optInt("voiceDuration") != 5);
        assertEquals(7, user("10001").getInt("voiceDuration"));
    }

    /** A device's retriever reads the uploaded voice's length (Robolectric's knows no file): the 5 s held. */
    @org.robolectric.annotation.Implements(android.media.MediaMetadataRetriever.class)
    public static class DeviceRetriever extends org.robolectric.shadows.ShadowMediaMetadataRetriever {
        /**
         * Robolectric routes MediaMetadataRetriever.extractMetadata here while this class is
         * listed in a test's Config.
         */
        @org.robolectric.annotation.Implementation
        protected String extractMetadata(int keyCode) {
            // It gives 5000 ms for the duration key and null for every other key, whatever the
            // file.
            return keyCode == android.media.MediaMetadataRetriever.METADATA_KEY_DURATION ? "5000" : null;
        }
    }

    /** A saved hometown that the picker's list lacks opens the picker on its first province. */
    @Test
    public void aHometownThePickerLacksOpensOnItsFirstProvince() throws Exception {
        // User 10002's saved hometown, seeded as 海外-伦敦, has no match in the picker's list.
        UserInfo.getInstance().setToken("tokB");
        UserInfo.getInstance().setUserId("10002");
        NewEditProfileActivity edit = (NewEditProfileActivity) open(NewEditProfileActivity.getStartIntentFromSource(RuntimeEnvironment.getApplication(), ""));
        StubServer.await(() -> edit.userProfile != null);
        scrollTo(edit, R.id.hometown_item);
        Touch.tap(edit.findViewById(R.id.hometown_item));
        StubServer.await(() -> find(edit, R.id.np_info_first) != null);
        android.widget.NumberPicker province = (android.widget.NumberPicker) find(edit, R.id.np_info_first);
        // getValue gives the index into the displayed values, so this reads the province name that
        // is selected.
        assertEquals("北京", province.getDisplayedValues()[province.getValue()]);
    }

    /** Past the last missing detail that an empty row opens, the sheet still offers the way on to the other details. */
    @Test
    public void theMissingDetailsSheetEndsOnTheWayToTheOtherDetails() throws Exception {
        UserInfo.getInstance().setToken("tokB");
        UserInfo.getInstance().setUserId("10002");
        NewEditProfileActivity edit = (NewEditProfileActivity) open(NewEditProfileActivity.getStartIntentFromSource(RuntimeEnvironment.getApplication(), ""));
        StubServer.await(() -> edit.userProfile != null);
        // An empty height row opens the sheet of missing details at that row.
        scrollTo(edit, R.id.height_item);
        Touch.tap(edit.findViewById(R.id.height_item));
        StubServer.await(() -> find(edit, R.id.viewPager) != null);
        androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) find(edit, R.id.viewPager);
        // ViewPager2's first child is its inner RecyclerView, which holds the page views.
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0);
        for (int i = 0; i < pager.getAdapter().getItemCount(); i++) {
            int page = i;
            // A page is tapped only once it is bound and its left edge is at 0, so the tap lands
            // on a page that has settled.
            StubServer.await(() -> pages.findViewHolderForAdapterPosition(page) != null && pages.findViewHolderForAdapterPosition(page).itemView.getLeft() == 0);
            // Confirming each page in turn moves the pager on; after the last page the way on to
            // the other details has to show.
            Touch.tap(pages.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.tv_info_confirm));
        }
        assertTrue(find(edit, R.id.gotoOtherEdit).isShown());
    }

    /** The voice sheet, open while the edit screen is recreated (as on a rotation), comes back with it. */
    @Test
    public void voiceSheetComesBackWhenTheEditScreenIsRecreated() throws Exception {
        org.robolectric.android.controller.ActivityController<NewEditProfileActivity> controller = Robolectric.buildActivity(
                NewEditProfileActivity.class, NewEditProfileActivity.getStartIntentFromSource(RuntimeEnvironment.getApplication(), "")).setup();
        NewEditProfileActivity edit = controller.get();
        StubServer.await(() -> edit.userProfile != null);
        scrollTo(edit, R.id.voice_rl);
        Touch.tap(edit.findViewById(R.id.voice_rl));
        StubServer.await(() -> find(edit, R.id.start_record_btn) != null);

        // Recreation builds a new activity instance, and controller.get returns that new instance
        // from here on.
        controller.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The sheet's fragment returns under its tag, and its record button is found again.
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("RecordVoiceBottomSheetFragment"));
        assertNotNull(find(controller.get(), R.id.start_record_btn));
    }

    @Test
    public void reportNeedsTypeReasonAndPhotoThenReachesTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The report is for user 10002 and the source given is profile.
        Activity report = open(com.zy.gamapp.ui.mine.report.ReportActivity.newIntent(app, "10002", 0, "", "profile"));
        androidx.recyclerview.widget.RecyclerView types = report.findViewById(R.id.reportRcv);
        // The wait is for six report-type rows.
        StubServer.await(() -> types.getChildCount() == 6);
        // Submitting with nothing chosen must be refused with the type prompt.
        Touch.tap(report.findViewById(R.id.submit_btn));
        assertEquals("请选择举报类型", toast());
        Touch.tap(types.getChildAt(1));
        Touch.tap(report.findViewById(R.id.reasonEt));
        ((EditText) report.findViewById(R.id.reasonEt)).setText("发广告");
        Touch.tap(report.findViewById(R.id.submit_btn));
        // With a type and a reason set, a missing photo is refused next.
        assertEquals("请上相关图片", toast());
        Touch.tap(report.findViewById(R.id.add_photo_fl));
        Intent pick = next(report);
        // The gallery hands back a content address, as on a device.
        Robolectric.setupContentProvider(Media.class, "media");
        // The gallery's answer is a content address under the media authority, which the Media
        // provider registered just above answers.
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        StubServer.await(() -> report.findViewById(R.id.iv_photo) != null);
        Touch.tap(report.findViewById(R.id.submit_btn));
        // The report screen closes itself once the server accepts the report.
        StubServer.await(() -> report.isFinishing());
        assertEquals("举报成功，我们会尽快处理", toast());
        JSONObject sent = new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8)).getJSONArray("reports").getJSONObject(0);
        // The row tapped, at index 1, is expected to be stored as type 112, together with the
        // typed reason.
        assertEquals("112 发广告", sent.getString("reportType") + " " + sent.getString("content"));

        // Feedback, from the help page's bridge: it too needs words and a picture, then reaches the server (api 32).
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.zy.gamapp.ui.mine.web.WebActivity.launchWithTitle(host, com.zy.gamapp.network.H5Urls.withCommonParams(com.zy.gamapp.network.H5Urls.feedbackUrl), "帮助与反馈");
        com.zy.gamapp.ui.mine.web.WebActivity web = (com.zy.gamapp.ui.mine.web.WebActivity) open(next(host));
        // Calling the bridge method directly does what the help page's script would do, starting
        // the suggestion screen.
        web.jsBridge.reportSuggest();
        Activity suggest = open(next(web));
        Touch.tap(suggest.findViewById(R.id.btn_submit));
        // An empty text is refused first.
        assertEquals("请先填写投诉或者建议内容", toast());
        ((EditText) suggest.findViewById(R.id.dec_details_text)).setText("希望加夜间模式");
        // 600 ms of main-looper time pass before the next tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        Touch.tap(suggest.findViewById(R.id.btn_submit));
        // With text but no picture, the picture prompt follows.
        assertEquals("请上传图片", toast());
        Touch.tap(suggest.findViewById(R.id.add_photo_fl));
        File png = new File(app.getCacheDir(), "bug.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        // The picked file's address is returned to the suggestion screen as the result of the
        // intent it started.
        shadowOf(suggest).receiveResult(next(suggest), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        StubServer.await(() -> suggest.findViewById(R.id.iv_photo) != null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        Touch.tap(suggest.findViewById(R.id.btn_submit));
        StubServer.await(suggest::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        JSONArray all = new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8)).getJSONArray("reports");
        // Feedback is appended to the same reports list, so the last entry is this one.
        assertEquals("希望加夜间模式", all.getJSONObject(all.length() - 1).getString("content"));
    }

    @Test
    public void mineTabOpensWhoLikedMeWhomILikeAndVisitors() throws Exception {
        // sigA is mapped to 10001 in the server state, and with auto-login on the splash screen
        // goes straight on to home.
        UserInfo.getInstance().setUserSig("sigA");
        UserInfo.getInstance().setAutoLogin(true);
        Activity splash = Robolectric.buildActivity(com.zy.gamapp.ui.login.splash.SplashActivity.class).setup().get();
        HomeActivity home = (HomeActivity) open(next(splash));
        // The home's start-up pop-ups (sign-in, teen mode) cover it first.
        StubServer.await(() -> find(home, R.id.iv_close) != null);
        // The start-up pop-ups are closed before the tab tap, and again after it, because opening
        // the tab can bring more.
        Touch.closePopups(home);
        // Child 3 of the tab bar is the mine tab.
        Touch.tap(home.binding.llTabs.getChildAt(3));
        Touch.closePopups(home);
        // The count of 1 comes from the single like by 10003 seeded at startup.
        StubServer.await(() -> find(home, R.id.who_like_me_number) != null && text(home.getWindow().getDecorView(), R.id.who_like_me_number).equals("1"));
        for (int id : new int[]{R.id.itemSetting, R.id.itemEdit, R.id.itemWallet, R.id.itemReward, R.id.who_like_me_layout, R.id.i_like_layout, R.id.who_looked_me_layout, R.id.rich_level_ll, R.id.charm_level_ll}) {
            // Each entry must be shown and laid out with a height above 0.
            assertTrue(find(home, id).isShown() && find(home, id).getHeight() > 0);
        }
        Touch.tap(find(home, R.id.who_like_me_layout));
        com.zy.gamapp.ui.mine.wholikeme.WhoLikeMeActivity likes = (com.zy.gamapp.ui.mine.wholikeme.WhoLikeMeActivity) open(next(home));
        StubServer.await(() -> !likes.adapter.getData().isEmpty());
        // 10003 is the one user seeded as liking 10001.
        assertEquals(10003, likes.adapter.getData().get(0).getUserId());
        Touch.tap(find(home, R.id.i_like_layout));
        com.zy.gamapp.ui.mine.myLike.MyLikeActivity mine = (com.zy.gamapp.ui.mine.myLike.MyLikeActivity) open(next(home));
        StubServer.await(() -> !mine.adapter.getData().isEmpty());
        // anyMatch is used because the list may hold other users besides 10004.
        assertTrue(mine.adapter.getData().stream().anyMatch(u -> u.getUserId() == 10004));
        Touch.tap(find(home, R.id.who_looked_me_layout));
        com.zy.gamapp.ui.mine.wholookme.VisitorsActivity visitors = (com.zy.gamapp.ui.mine.wholookme.VisitorsActivity) open(next(home));
        StubServer.await(() -> !visitors.adapter.getData().isEmpty());
        // The seeded visit by 10004 is the first row.
        assertEquals(10004, visitors.adapter.getData().get(0).getUserId());
    }

    /** The device's picture store, as the gallery's answer names it. */
    public static class Media extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every address is typed as a JPEG image, whatever it names.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String where, String[] args) {
            return 0;
        }
    }
}
