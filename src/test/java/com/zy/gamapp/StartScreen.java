/*
 * Starts the app the way the launcher does and records where it ends up. startServer reuses a stub
 * server that already answers /health or starts one, and sets the API address only when none was
 * given. The test starts the launcher intent and keeps following started intents while the current
 * screen finishes, at most five hops. It then prints the visible texts and draws the decor view
 * into a PNG with native graphics.
 */
package com.zy.gamapp;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command: starts the stub server (unless one is already serving), starts the launcher
 * that the manifest names with the manifest's application, follows the screens it opens, prints
 * the visible texts of the screen it ends on and saves that screen as target/start-screen.png.
 *
 *     mvn -B -o test -Dtest=StartScreen -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // STUB_PORT picks the port, 18080 when unset; the same value serves for the address and
        // for any server started below.
        String port = System.getenv().getOrDefault("STUB_PORT", "18080");
        String base = "http://127.0.0.1:" + port;
        // An address already given on the command line wins over this one.
        if (System.getProperty("yuetian.api.base") == null) {
            System.setProperty("yuetian.api.base", base);
        }
        // A server that already answers is reused; server then stays null, so stopServer leaves it
        // running.
        if (isServing(base)) {
            return;
        }
        File root = projectRoot();
        File script = new File(root, "stubs/server/server.py");
        if (!script.isFile()) {
            System.out.println("StartScreen: no stub server at " + script + "; the app runs without one");
            return;
        }
        // STUB_STATE names the state file, otherwise one in app/target is used.
        File state = new File(System.getenv().getOrDefault("STUB_STATE", new File(root, "app/target/start-state.json").getPath()));
        server = StubServer.start(Integer.parseInt(port), state, new File(root, "app/target/start-server.log"));
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.destroy();
        }
    }

    @Test
    public void startScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("StartScreen: application " + context.getClass().getName());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names no launcher", launch);
        // Skips rather than fails while the launcher's class is not compiled.
        Assume.assumeTrue("the launcher is not built yet (app/left-out.txt)",
                StartTest.isBuilt(launch.getComponent().getClassName()));

        Activity activity = start(launch);
        // A screen that opens another one and finishes (the splash) hands over to it.
        for (int hop = 0; hop < 5; hop++) {
            // A hop is taken only when the screen both started another and is finishing; a splash
            // that opens the login screen and finishes hands over to it, and the login screen,
            // staying open, ends the loop.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || !activity.isFinishing()) {
                break;
            }
            activity = start(next);
        }
        // Runs work posted while the last screen opened, before its texts are read.
        ShadowLooper.idleMainLooper();

        View decor = activity.getWindow().getDecorView();
        System.out.println("StartScreen: screen " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        for (String text : texts) {
            System.out.println("StartScreen text: " + text);
        }

        // An unmeasured decor view reports 0, so 1080 by 1920 pixels are used instead.
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(projectRoot(), "app/target/start-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartScreen: saved " + png);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // A class named by the intent but not compiled throws ClassNotFoundException and fails the
        // test.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    private static void collectTexts(View view, List<String> out) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
            CharSequence hint = ((TextView) view).getHint();
            // The hint is listed, in brackets, only when the field has no text, as a user would
            // see it.
            if ((text == null || text.length() == 0) && hint != null && hint.length() > 0) {
                out.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    private static boolean isServing(String base) {
        try {
            // Short timeouts make a missing server answer false quickly; any error, including a
            // refused connection, counts as not serving.
            HttpURLConnection c = (HttpURLConnection) new URL(base + "/health").openConnection();
            c.setConnectTimeout(300);
            c.setReadTimeout(500);
            return c.getResponseCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }

    private static File projectRoot() {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        // Walks up to the first folder holding src/main/AndroidManifest.xml and falls back to the
        // working directory when none is found.
        while (dir != null && !new File(dir, "src/main/AndroidManifest.xml").isFile()) {
            dir = dir.getParentFile();
        }
        return dir != null ? dir : new File(System.getProperty("user.dir"));
    }
}
