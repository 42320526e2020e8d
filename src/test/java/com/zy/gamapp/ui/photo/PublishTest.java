package com.zy.gamapp.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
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

/** Job I3: publishing checks the text's length and the two-topic limit, takes the location, and stores the moment (api 11). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PublishTest {
    static final int PORT = 19540;
    static File state;
    static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:" + PORT);
        JSONObject s = StubServer.demoState();
        s.put("tokens", new JSONObject().put("tokA", "10001"));
        state = new File(StubServer.root(), "app/target/moment8-publish-state.json");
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The device has a fix; its city comes from the IP location the home screen stored.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        SPUtils.getInstance().put("sp_ip_location", "{\"result\":{\"ad_info\":{\"city\":\"上海市\"}}}");

        NewDynamicPublishActivity a = Robolectric.buildActivity(NewDynamicPublishActivity.class).setup().visible().get();
        EditText content = a.findViewById(R.id.content_et);
        content.setText("你好");
        Touch.tap(a.findViewById(R.id.toolbar_tv_publish));
        assertEquals("文字不足10个", ShadowToast.getTextOfLatestToast());

        Touch.tap(a.findViewById(R.id.location_iv));
        StubServer.await(() -> "上海市".equals(((TextView) a.findViewById(R.id.location_tv)).getText().toString()));
        assertEquals("上海市", ((TextView) a.findViewById(R.id.location_tv)).getText().toString());

        Touch.tap(MomentTopicsTest.await(a, "+ 添加话题"));
        org.junit.Assert.assertNotNull(MomentTopicsTest.await(() -> a.talkTagDialog, "0条动态"));
        for (String topic : new String[]{"日常", "美食", "旅行"}) {
            Touch.tap(MomentTopicsTest.await(() -> a.talkTagDialog, topic));
        }
        assertEquals("最多选两个话题", ShadowToast.getTextOfLatestToast());
        Touch.tap(MomentTopicsTest.await(() -> a.talkTagDialog, "确定"));

        content.setText("今天天气真好，出去走走吧");
        Touch.tap(a.findViewById(R.id.toolbar_tv_publish));
        StubServer.await(() -> stored().has("moments") && stored().optJSONArray("moments").length() == 1);
        JSONObject m = stored().getJSONArray("moments").getJSONObject(0);
        assertEquals("今天天气真好，出去走走吧", m.getString("description"));
        assertEquals("上海市", m.getString("location"));
        assertEquals(2, m.getString("topicIds").split(",").length);
    }

    static JSONObject stored() {
        try {
            return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
