/*
 * Runs three publish scenarios against a stub server on PORT and checks the outcome by reading the
 * server's state file back through stored(). The first test covers the publish page's length
 * check, two-topic limit and location lookup. The second goes from splash through the home's mine
 * tab to the moment list, publishes a gallery photo, and deletes both moments. The third checks
 * that a photo survives the picker being closed with 取消. The Gallery provider serves the single
 * picture the photo tests set in its static row before registering it. next() and open() hand each
 * started activity's intent on to the activity that intent names.
 */
package com.zy.gamapp.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.dynamic.MomentTopicsTest;
import com.zy.gamapp.ui.dynamic.NewMyDynamicActivity;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.login.splash.SplashActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Publishing checks the text's length and the two-topic limit, takes the location, stores the moment (api 11); from the home's 我的动态, a gallery photo's moment reloads the list, a row's delete button deletes one, its detail the other (api 20). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PublishTest {
    static final int PORT = 19540;
    static File state;
    static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before any activity is built, so app requests go to the stub on PORT.
        System.setProperty("yuetian.api.base", "http://127.0.0.1:" + PORT);
        JSONObject s = StubServer.demoState();
        // The token and sig tables both map to user 10001.
        s.put("tokens", new JSONObject().put("tokA", "10001")).put("sigs", new JSONObject().put("sigA", "10001"));
        // Seeds one moment owned by 10001, with one photo, timed a day back (now in seconds minus
        // 86400). The second test finds it on its list and deletes it.
        s.put("moments", new org.json.JSONArray().put(new JSONObject().put("id", 1).put("userId", 10001).put("description", "我的旧动态")
                .put("momentType", 1).put("photos", new org.json.JSONArray().put("http://127.0.0.1:" + PORT + "/files/a.jpg"))
                .put("time", System.currentTimeMillis() / 1000 - 86400).put("likes", new org.json.JSONArray()).put("comments", new org.json.JSONArray())));
        state = new File(StubServer.root(), "app/target/moment8-publish-state.json");
        // The state is written before the server starts. stored() later rereads this same file to
        // see what the server saved.
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(PORT, state, new File(StubServer.root(), "app/target/moment8-publish-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void publishesTextWithTwoTopicsAndCity() throws Exception {
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        UserInfo.getInstance().setGender("man");
        Context app = RuntimeEnvironment.getApplication();
        // Location permissions are granted so that tapping location_iv can read the fix set below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The device has a fix; its city comes from the IP location the home screen stored.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The city is the result.ad_info.city field of this stored JSON, so location_tv is
        // expected to show 上海市.
        SPUtils.getInstance().put("sp_ip_location", "{\"result\":{\"ad_info\":{\"city\":\"上海市\"}}}");

        NewDynamicPublishActivity a = Robolectric.buildActivity(NewDynamicPublishActivity.class).setup().visible().get();
        EditText content = a.findViewById(R.id.content_et);
        // "你好" has two characters, under the ten-character minimum, so publishing only toasts
        // 文字不足10个.
        content.setText("你好");
        Touch.tap(a.findViewById(R.id.toolbar_tv_publish));
        assertEquals("文字不足10个", ShadowToast.getTextOfLatestToast());

        Touch.tap(a.findViewById(R.id.location_iv));
        // Polled, because the city may appear after the tap returns.
        StubServer.await(() -> "上海市".equals(((TextView) a.findViewById(R.id.location_tv)).getText().toString()));
        assertEquals("上海市", ((TextView) a.findViewById(R.id.location_tv)).getText().toString());

        Touch.tap(MomentTopicsTest.await(a, "+ 添加话题"));
        // Waits until the topic dialog shows its 0条动态 label before any topic is tapped.
        org.junit.Assert.assertNotNull(MomentTopicsTest.await(() -> a.talkTagDialog, "0条动态"));
        // Three topics are tapped. The third goes over the limit and toasts 最多选两个话题, so the saved
        // moment ends up with two topic ids.
        for (String topic : new String[]{"日常", "美食", "旅行"}) {
            Touch.tap(MomentTopicsTest.await(() -> a.talkTagDialog, topic));
        }
        assertEquals("最多选两个话题", ShadowToast.getTextOfLatestToast());
        Touch.tap(MomentTopicsTest.await(() -> a.talkTagDialog, "确定"));

        content.setText("今天天气真好，出去走走吧");
        Touch.tap(a.findViewById(R.id.toolbar_tv_publish));
        // Polls the state file until the server has written the moment; the new moment is the
        // array's last element.
        StubServer.await(() -> stored().toString().contains("今天天气真好"));
        org.json.JSONArray ms = stored().getJSONArray("moments");
        JSONObject m = ms.getJSONObject(ms.length() - 1);
        assertEquals("今天天气真好，出去走走吧", m.getString("description"));
        assertEquals("上海市", m.getString("location"));
        // topicIds is a comma-separated string, so two topics split into two parts.
        assertEquals(2, m.getString("topicIds").split(",").length);
    }

    @Test
    public void myMomentsPublishesAGalleryPhotoAndDeletes() throws Exception {
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        UserInfo.getInstance().setUserSig("sigA");
        UserInfo.getInstance().setAutoLogin(true);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device's gallery holds one picture.
        File jpg = new File(app.getCacheDir(), "sea.jpg");
        // A real 900×900 JPEG is written so the gallery row's path and size describe an existing
        // file.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(900, 900, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        // The values follow Gallery's column order: id 7, path, display name, date_modified, mime
        // type, width, height, size in bytes, duration 0.
        Gallery.row = new Object[]{7, jpg.getPath(), "sea.jpg", 1700000000, "image/jpeg", 900, 900, jpg.length(), 0};
        // Registers Gallery as the provider for the "media" authority.
        Robolectric.setupContentProvider(Gallery.class, "media");

        // From the home: the mine tab's 我的动态.
        HomeActivity home = (HomeActivity) open(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        // The condition never holds, so this gives the home screen's startup work the whole wait
        // of StubServer.await.
        StubServer.await(() -> false);
        Touch.closePopups(home);
        Touch.tap(home.binding.llTabs.getChildAt(3));
        Touch.closePopups(home);
        Touch.tap(Touch.shown(home.findViewById(R.id.menuRcv), "我的动态"));
        NewMyDynamicActivity list = (NewMyDynamicActivity) open(next(home));
        android.view.View decor = list.getWindow().getDecorView();
        Touch.shown(decor, "我的旧动态");

        // +, past the first-time guide, to the publish page; a photo from the gallery is published (api 11).
        Touch.tap(list.findViewById(R.id.ivPublish));
        // The first-time guide popup is skipped before the publish page opens.
        Touch.tap(Touch.popup(list, R.id.skip_btn));
        // Only peeked, not consumed, so next() still takes it; the intent is kept to hand the
        // result back to the list later.
        Intent publish = shadowOf(list).peekNextStartedActivityForResult().intent;
        NewDynamicPublishActivity a = (NewDynamicPublishActivity) open(next(list));
        ((EditText) a.findViewById(R.id.content_et)).setText("海边的照片真好看呀");
        Touch.tap(a.findViewById(R.id.photo_iv));
        androidx.recyclerview.widget.RecyclerView grid = a.findViewById(R.id.rv_photos);
        // Waits for more than one cell, because the picture is picked from the cell at index 1.
        StubServer.await(() -> grid.getChildCount() > 1);
        Touch.tap(grid.getChildAt(1).findViewById(R.id.v_selector));
        Touch.tap(a.findViewById(R.id.tv_done));
        Touch.tap(a.findViewById(R.id.toolbar_tv_publish));
        // The publish page finishing marks the end of the publish.
        StubServer.await(a::isFinishing);
        org.json.JSONArray ms = stored().getJSONArray("moments");
        assertEquals(1, ms.getJSONObject(ms.length() - 1).getJSONArray("photos").length());
        // Back on the list, which reloads with the new moment.
        shadowOf(list).receiveResult(publish, shadowOf(a).getResultCode(), null);
        Touch.shown(decor, "海边的照片真好看呀");

        // The old moment's delete button, confirmed, deletes it (api 20).
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.dynamic_rv);
        // Row 1 is the old moment, below the new one; the assertion on the stored text confirms
        // which moment went.
        Touch.tap(rows.getChildAt(1).findViewById(R.id.tvDynamicDelete));
        Touch.tap(Touch.shown(decor, "确认"));
        StubServer.await(() -> !stored().toString().contains("我的旧动态"));
        // ms was read while both moments existed, so one delete leaves one fewer.
        assertEquals(ms.length() - 1, stored().getJSONArray("moments").length());

        // The new one is deleted from its detail (api 20).
        Touch.tapLater(Touch.shown(decor, "海边的照片真好看呀"));
        com.zy.gamapp.ui.dynamic.DynamicDetailActivity d = (com.zy.gamapp.ui.dynamic.DynamicDetailActivity) open(next(list));
        Touch.tap(d.findViewById(R.id.more_iv));
        Touch.tap(MomentTopicsTest.await(d, "删除"));
        StubServer.await(() -> !stored().toString().contains("海边的照片真好看呀"));
        // After both deletes, the count is two below the snapshot in ms.
        assertEquals(ms.length() - 2, stored().getJSONArray("moments").length());

        // Back on the list, which still shows it: pulled down, it gets an empty first page and shows no moment.
        Touch.shown(decor, "海边的照片真好看呀");
        android.graphics.Rect r = new android.graphics.Rect();
        rows.getGlobalVisibleRect(r);
        // Synthesizes a 500 px drag down the list over 500 ms. There are 21 events, 25 px and 25
        // ms apart, starting 5 px below the list's top at its centre. The action is DOWN (0) at y
        // 0, UP (1) at y 500, and MOVE (2) in between. The main looper idles 25 ms after each
        // event so the refresh gesture can be recognised.
        for (int y = 0, t = (int) android.os.SystemClock.uptimeMillis(); y <= 500; y += 25) {
            decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, y == 0 ? 0 : y == 500 ? 1 : 2, r.centerX(), r.top + 5 + y, 0));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        }
        // Polled, because the refreshed first page arrives from the server after the gesture.
        StubServer.await(() -> Touch.find(decor, "海边的照片真好看呀") == null);
        org.junit.Assert.assertNull(Touch.find(decor, "海边的照片真好看呀"));
    }

    @Test
    public void photosKeptAfterTheSheetsCancelArePublished() throws Exception {
        UserInfo.getInstance().setToken("tokA");
        UserInfo.getInstance().setUserId("10001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File jpg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hill.jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(900, 900, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        Gallery.row = new Object[]{8, jpg.getPath(), "hill.jpg", 1700000000, "image/jpeg", 900, 900, jpg.length(), 0};
        Robolectric.setupContentProvider(Gallery.class, "media");
        // An earlier test's publish page is finished but not destroyed, so its album is still in the shared lists.
        picker.AppSpHelper.albumPhotos.clear();

        // A photo is picked, the sheet is closed with 取消: its chip stays, and publishing sends it.
        NewDynamicPublishActivity a = Robolectric.buildActivity(NewDynamicPublishActivity.class).setup().visible().get();
        ((EditText) a.findViewById(R.id.content_et)).setText("山上的风景真是太美了呀");
        Touch.tap(a.findViewById(R.id.photo_iv));
        androidx.recyclerview.widget.RecyclerView grid = a.findViewById(R.id.rv_photos);
        StubServer.await(() -> grid.getChildCount() > 1);
        Touch.tap(grid.getChildAt(1).findViewById(R.id.v_selector));
        // 取消 closes the sheet; the picked photo must still be sent, as the single photo asserted
        // below.
        Touch.tap(a.findViewById(R.id.tv_cancel));
        Touch.tap(a.findViewById(R.id.toolbar_tv_publish));
        StubServer.await(a::isFinishing);
        org.json.JSONArray ms = stored().getJSONArray("moments");
        JSONObject m = ms.getJSONObject(ms.length() - 1);
        assertEquals("山上的风景真是太美了呀", m.getString("description"));
        assertEquals(1, m.getJSONArray("photos").length());
    }

    /**
     * Waits until from has started an activity, then consumes that intent so the next call sees
     * the following one.
     */
    private static Intent next(android.app.Activity from) {
        StubServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static android.app.Activity open(Intent intent) throws Exception {
        // Builds whichever activity class the intent names and takes it through setup.
        return Robolectric.buildActivity((Class<? extends android.app.Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** The device's media store: one row, with the columns the gallery asks for. */
    public static class Gallery extends com.zy.gamapp.ui.home.ProfileJobsTest.Media {
        /**
         * Set by each photo test before the provider is registered; it is the only row the gallery
         * ever returns.
         */
        static Object[] row;

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] columns, String where, String[] args, String order) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{"_id", "_data", "_display_name",
                    "date_modified", "mime_type", "width", "height", "_size", "duration"});
            // The row is added only for URIs containing "file" whose first selection argument is
            // "1". Every other query gets an empty cursor with the same columns.
            if (uri.toString().contains("file") && args != null && "1".equals(args[0])) c.addRow(row);
            return c;
        }
    }

    static JSONObject stored() {
        try {
            // Rereads the whole file on each call, so it reflects the server's latest writes.
            return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Wrapped, so stored() throws no checked exception to its callers, the await
            // conditions among them.
            throw new RuntimeException(e);
        }
    }
}
