/*
 * Builds an activity manager reference, a CPUInfoUtil and a Handler bound to its own
 * background-priority thread, all created in the constructor and exposed as public fields.
 */
package com.faceunity.nama.profile;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

public class CSVUtils {
    public static final String TAG = "CSVUtils";

    public ActivityManager activityManager;
    public Handler handler;
    public CPUInfoUtil cpuInfoUtil;

    public CSVUtils(Context context) {
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        cpuInfoUtil = new CPUInfoUtil(context);
        HandlerThread handlerThread = new HandlerThread(TAG, Process.THREAD_PRIORITY_BACKGROUND);
        // The thread has to be started first, because getLooper returns null for a thread that has
        // not started.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }
}
