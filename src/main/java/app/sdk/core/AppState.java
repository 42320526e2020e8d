/*
 * Holds process-wide SDK state as public static fields: registered listeners and callbacks, status
 * and retry settings, wall-clock and uptime timestamps, atomic run-state flags and per-feature
 * switches. Only the atomic and volatile fields give any cross-thread guarantee.
 * SdkFacade.setDebugMode writes debugMode here.
 */
package app.sdk.core;

import android.os.SystemClock;

import callback.ActionListener;
import callback.ResultListener;
import callback.SdkCallback;
import callback.StatusListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AppState {
    public static boolean debugMode;
    public static ResultListener resultListener;
    public static int status;
    public static ActionListener actionListener;
    public static String accountInitUrlV3 = "https://sy.cl2009.com//flash/accountInit/v3";
    public static SdkCallback sdkCallback;
    public static String unknownOperatorName = "Unknown_Operator";
    public static boolean initialized;
    public static String accountInitUrlV4 = "https://sy.cl2009.com//flash/accountInit/v4";
    public static StatusListener statusListener;
    /**
     * Each timestamp here is taken once, when the class loads. System.currentTimeMillis follows
     * the wall clock and can jump, while SystemClock.uptimeMillis counts from boot, excludes deep
     * sleep and suits interval measurement.
     */
    public static long startTimeMillis = System.currentTimeMillis();
    public static boolean enabled = true;
    public static int retryCount = 4;
    public static long lastPollTime = System.currentTimeMillis();
    /**
     * As the only volatile timestamp, a write to it on one thread is visible to reads on other
     * threads. The plain long fields have no such guarantee, and their 64-bit writes need not be
     * atomic.
     */
    public static volatile long uptimeStart = SystemClock.uptimeMillis();
    public static long lastCheckTime = System.currentTimeMillis();
    public static long uptimeLastCheck = SystemClock.uptimeMillis();
    public static long lastSyncTime = System.currentTimeMillis();
    public static long uptimeLastSync = SystemClock.uptimeMillis();
    public static long uptimeLastRetry = SystemClock.uptimeMillis();
    public static int counter = 0;
    public static boolean flag = false;
    /**
     * ready starts true and the other five flags start false; compareAndSet on these can test and
     * change a flag in one step across threads.
     */
    public static AtomicBoolean ready = new AtomicBoolean(true);
    public static AtomicBoolean running = new AtomicBoolean(false);
    public static AtomicBoolean paused = new AtomicBoolean(false);
    public static AtomicBoolean loading = new AtomicBoolean(false);
    public static AtomicBoolean cancelled = new AtomicBoolean(false);
    public static AtomicBoolean finished = new AtomicBoolean(false);
    public static AtomicInteger attemptCount = new AtomicInteger(0);
    /**
     * The per-feature switches all default to on.
     */
    public static boolean allowLogin = true;
    public static boolean allowSignIn = true;
    public static boolean allowShare = true;
    public static boolean allowBanner = true;
    public static boolean allowFate = true;
    public static boolean allowDial = true;
    public static boolean allowUnicom = true;
    public static boolean allowRealName = true;
    /**
     * A plain ArrayList, so threads sharing it must coordinate access themselves.
     */
    public static ArrayList<String> pendingTags = new ArrayList<>();
}
