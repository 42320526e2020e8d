/*
 * Robolectric tests that sign in against a stub server process, open the certification centre from
 * the Mine tab and follow three of its paths: the real-name form, a face check by photo, and a
 * face check by the face SDK. startServer seeds one JSON state file with sessions for three users
 * and their verification levels, then starts the server on that file. The tests later read the
 * same file back through user() to see what the app sent. open() reuses SettingsJobsTest.mine for
 * the sign-in. next() turns each recorded activity start into the next screen to build, so each
 * step of a test depends on the one before it.
 */
package com.zy.gamapp.ui.mine.certification;

import static com.zy.gamapp.StubServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.StubServer;
import com.zy.gamapp.Touch;
import com.zy.gamapp.ui.camera.JCameraView;
import com.zy.gamapp.ui.camera.ShootingActivity;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.mine.setting.SettingsJobsTest;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The certification centre (the Mine tab's 我的认证) shows the records of api 45; the real-name form and the face check (its photo taken, or the face SDK run) open from it. */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobsTest {
    /**
     * The stub server's process is started once before the class's tests and destroyed after them,
     * so all three tests share it and its state.
     */
    private static Process server;
    /**
     * The state file is the one the server serves from and writes to; user() rereads it, which is
     * how the tests see what the app submitted.
     */
    private static File state;

    /** A camera whose shutter hands back a JPEG, as a device's does (Robolectric's gives an empty one). */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * The Camera being shadowed, handed to the JPEG callback as the camera that took the
         * picture.
         */
        @RealObject
        private Camera real;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // A blank 120 by 160 bitmap compressed as JPEG at quality 90 still yields a non-empty
            // byte array, which lets the saved photo file have a length above zero.
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), real);
        }
    }

    /**
     * Runs once before any activity is built, so the API base property already points at the stub
     * server when the app reads it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // The port here must match the one passed to StubServer.start, and the file URLs asserted
        // later begin with this same base.
        System.setProperty("yuetian.api.base", "http://127.0.0.1:19800");
        File root = StubServer.root();
        JSONObject s = StubServer.demoState();
        // Each token maps to the user id it signs in as, so tok2, tok3 and tok4 sign in as 10002,
        // 10003 and 10004. Each sig is "sig" plus the id, matching the sig that SettingsJobsTest
        // sets for the user.
        s.put("tokens", new JSONObject().put("tok2", "10002").put("tok3", "10003").put("tok4", "10004"));
        s.put("sigs", new JSONObject().put("sig10002", "10002").put("sig10003", "10003").put("sig10004", "10004"));
        // 小美 and 子墨 passed the real-name check; 子墨's face check runs the face SDK (realityAuthType 2).
        s.getJSONObject("users").getJSONObject("10002").put("realNameAuth", 2);
        s.getJSONObject("users").getJSONObject("10004").put("realNameAuth", 2).put("realityAuthType", 2);
        // Uses a state file of its own under app/target, so this class's server writes stay apart
        // from other test classes' state files.
        state = new File(root, "app/target/certification-state.json");
        Files.write(state.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(19800, state, new File(root, "app/target/certification-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    /**
     * Signs in as the given user and returns the certification centre once its phone-auth record
     * has loaded. The token must be one seeded in startServer's tokens map.
     */
    private static CertificationActivity open(String token, String id) {
        // The face check's buttons drop taps for 500 ms after one (a static flag that a posted task resets): an
        // earlier test's last tap left that task on its own, now cleared, looper.
        com.zy.gamapp.base.ThrottledClickListener.enableClick();
        // Until the phone, the real name and the face check are all done, the Mine tab offers 我的认证 (settings hide 认证中心).
        HomeActivity home = SettingsJobsTest.mine(token, id);
        Touch.tap(Touch.shown(home.findViewById(R.id.menuRcv), "我的认证"));
        // Robolectric only records the started intent, so the activity is built from it by hand.
        Intent next = next(home);
        assertEquals(CertificationActivity.class.getName(), next.getComponent().getClassName());
        CertificationActivity c = Robolectric.buildActivity(CertificationActivity.class, next).setup().get();
        // A non-null phoneAuthInfo means the server's answer has arrived, so the button texts the
        // tests check are the loaded ones.
        await(() -> c.phoneAuthInfo != null);
        return c;
    }

    private static JSONObject user(String id) {
        // Reads the file afresh on each call; optJSONObject gives null for an id that is not
        // there.
        return StubServer.read(state).optJSONObject("users").optJSONObject(id);
    }

    private static Intent next(Activity from) {
        // peekNextStartedActivity leaves the start queued while waiting, and
        // getNextStartedActivity then removes it. Each start is therefore read once, and the next
        // call sees only a later one.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    @Config(shadows = DeviceCamera.class)
    public void aVerifiedNameTakesTheFaceCheckPhoto() throws Exception {
        // Granted up front so the camera and storage steps run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CertificationActivity c = open("tok2", "10002");
        // 10002 was given realNameAuth 2 in startServer, so the name row reads verified while the
        // face-check row still offers 去认证.
        assertEquals("已认证", text(c, R.id.name_auth_btn));
        assertEquals("已认证", text(c, R.id.phone_auth_btn));
        assertEquals("去认证", text(c, R.id.myself_auth_btn));
        Touch.tap(c.findViewById(R.id.myself_auth_btn));
        Intent check = next(c);
        assertEquals(RealWomenCertificationActivity.class.getName(), check.getComponent().getClassName());
        RealWomenCertificationActivity face = Robolectric.buildActivity(RealWomenCertificationActivity.class, check).setup().get();
        Touch.tap(face.findViewById(R.id.go_certification_btn));
        Intent shoot = next(face);
        // A front camera is registered at index 0 before ShootingActivity is built, so the
        // shooting screen has a camera to open.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, info);
        ShootingActivity shooting = Robolectric.buildActivity(ShootingActivity.class, shoot).setup().get();
        JCameraView camera = shooting.binding.mJCameraView;
        // The surface callback is called by hand with the first child's holder, the step a
        // device's surface would trigger before the camera can shoot.
        camera.surfaceCreated(((SurfaceView) camera.getChildAt(0)).getHolder());
        // The second child is tapped as the shutter. With DeviceCamera the JPEG comes back inside
        // this tap, so the shooting screen is already finishing on the next line.
        Touch.tap(camera.getChildAt(1));
        assertTrue(shooting.isFinishing());
        // Hands the shooting result to the face screen as the system would on finishing, since
        // Robolectric does not deliver it on its own.
        shadowOf(face).receiveResult(shoot, Activity.RESULT_OK, shadowOf(shooting).getResultIntent());
        // The path extra names the saved photo; the file is non-empty because DeviceCamera
        // returned real JPEG bytes.
        assertTrue(new File(shadowOf(shooting).getResultIntent().getStringExtra("path")).length() > 0);
        // The photo is shown beside the avatar; submitted, it is uploaded and sent with the avatar (api 68).
        await(() -> face.findViewById(R.id.submit_btn).getHeight() > 0);
        assertEquals("确认无误", text(face, R.id.submit_btn));
        Touch.tap(face.findViewById(R.id.submit_btn));
        await(() -> face.findViewById(R.id.certification_checking).isShown());
        assertTrue(face.findViewById(R.id.certification_checking).isShown());
        JSONObject sent = user("10002").getJSONObject("auth").getJSONObject("face");
        // An image URL starting with the server's files prefix shows the photo was uploaded before
        // the form was sent.
        assertTrue(sent.toString(), sent.getString("image").startsWith("http://127.0.0.1:19800/files/"));
        assertEquals("http://127.0.0.1:19800/files/avatar/10002.png", sent.getString("headImgUrl"));
    }

    @Test
    public void theFaceSdkCheckSendsItsResult() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 10004 has realityAuthType 2, so this face check goes to the SDK instead of the camera.
        CertificationActivity c = open("tok4", "10004");
        Touch.tap(c.findViewById(R.id.myself_auth_btn));
        RealWomenCertificationActivity face = Robolectric.buildActivity(RealWomenCertificationActivity.class, next(c)).setup().get();
        // On the SDK path the button reads 立即认证, where the photo path showed 确认无误.
        assertEquals("立即认证", text(face, R.id.submit_btn));
        // Her avatar (api 164, Base64) starts the check; the face SDK's result goes to api 165, which refuses a failed one.
        for (int i = 0; i < 4 && face.encodedHeadImage == null; i++) {
            await(() -> face.encodedHeadImage != null);
        }
        assertTrue("the avatar is loaded", face.encodedHeadImage != null);
        Touch.tapLater(face.findViewById(R.id.submit_btn));
        // The same repeated wait, this time for the refusal text the screen shows once api 165 has
        // answered.
        for (int i = 0; i < 4 && !text(face, R.id.unqualified_reason_tv).startsWith("刷脸未通过"); i++) {
            await(() -> text(face, R.id.unqualified_reason_tv).startsWith("刷脸未通过"));
        }
        JSONObject sent = user("10004").getJSONObject("auth").getJSONObject("face");
        // The faceId sent must be the one the server issued for this check and stored under
        // faceCheck.
        assertEquals(user("10004").getJSONObject("auth").getJSONObject("faceCheck").getString("faceId"), sent.getString("faceId"));
        assertEquals("http://127.0.0.1:19800/files/avatar/10004.png", sent.getString("headImgUrl"));
        assertTrue(text(face, R.id.unqualified_reason_tv).startsWith("刷脸未通过"));
        // The server stores the refused check on the user as realityAuth 3.
        assertEquals(3, user("10004").getInt("realityAuth"));
    }

    @Test
    public void anUnverifiedNameOpensTheRealNameForm() {
        CertificationActivity c = open("tok3", "10003");
        assertEquals("去认证", text(c, R.id.name_auth_btn));
        Touch.tap(c.findViewById(R.id.name_auth_btn));
        Intent form = next(c);
        VerifiedActivity v = Robolectric.buildActivity(VerifiedActivity.class, form).setup().get();
        // The fragment is only checked after it appears, and then it must have been added just
        // once.
        await(() -> v.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TencentVerifiedFragment));
        assertEquals(1, v.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TencentVerifiedFragment).count());
        // The form alone shows: one title bar, and no loading words left over.
        assertTrue(!v.findViewById(R.id.entryMessage).isShown());
        assertEquals(1, titles(v.getWindow().getDecorView()));
    }

    /**
     * Counts the shown views with id toolbar_title in the tree under v, depth first. A leaf skips
     * the loop and gives 0 or 1, so a form and an activity each showing a title would give 2.
     */
    private static int titles(android.view.View v) {
        int n = v.getId() == R.id.toolbar_title && v.isShown() ? 1 : 0;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            n += titles(((android.view.ViewGroup) v).getChildAt(i));
        }
        return n;
    }
}
