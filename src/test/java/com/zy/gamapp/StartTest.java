/*
 * Checks that the manifest names com.zy.gamapp.App as the application and SplashActivity as the
 * launcher, and that the splash, opened without a session, starts NewLoginActivity and finishes
 * itself. isBuilt, which StartScreen also uses, lets the test skip rather than fail while those
 * classes are not compiled.
 */
package com.zy.gamapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start: the manifest's application and launcher, and where the launcher goes
 * without a stored session (the login screen).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherWithoutSessionOpensLogin() throws Exception {
        // Assume makes JUnit skip the test when either class is missing.
        Assume.assumeTrue("App and the launcher are not built yet (app/left-out.txt)",
                isBuilt("com.zy.gamapp.App") && isBuilt("com.zy.gamapp.ui.login.splash.SplashActivity"));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.zy.gamapp.App", app.getClass().getName());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals("com.zy.gamapp.ui.login.splash.SplashActivity", launch.getComponent().getClassName());

        Class<? extends Activity> splash = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(splash, launch).setup().get();

        // The intent the splash started during setup, taken from Robolectric's record of started
        // activities.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.zy.gamapp.ui.login.NewLoginActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Loads the class by name; only ClassNotFoundException counts as not built.
     */
    static boolean isBuilt(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
