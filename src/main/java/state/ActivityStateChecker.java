package state;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.liteav.showlive.ui.common.LiveConstants;

import java.util.List;

/**
 * Watches the activities on screen so that live rooms, calls and matching keep out of each other:
 * while the user is in a live room, or a live page is being opened (markLiveReady until the opening
 * screen is back on top), other entries are refused; check() closes the pages stacked over a
 * screen; clearTaskStack()/onLogout() end the session's screens.
 */
public final class ActivityStateChecker implements Application.ActivityLifecycleCallbacks {

    private static ActivityStateChecker instance;

    /** The screen that opened the anchor page, until it is on top again. */
    private Activity liveOpener;
    /** The opener has left the screen since markLiveReady (the anchor page came over it). */
    private boolean openerLeft;

    private ActivityStateChecker() {
        Utils.getApp().registerActivityLifecycleCallbacks(this);
    }

    public static synchronized ActivityStateChecker getInstance() {
        if (instance == null) {
            instance = new ActivityStateChecker();
        }
        return instance;
    }

    /** In a live room or opening one: live, matching and other entries are refused. */
    public static boolean isBusy() {
        return LiveConstants.isInLive || getInstance().liveOpener != null;
    }

    public static boolean isBlocked() {
        return isBusy();
    }

    public static boolean isLiveRestricted() {
        return isBusy();
    }

    /** The anchor page is about to open from this screen. */
    public static void markLiveReady(Activity opener) {
        getInstance().liveOpener = opener;
        getInstance().openerLeft = false;
    }

    /** A call page is starting: it takes the screen, a live page still opening is dropped. */
    public static void checkActivityState() {
        getInstance().liveOpener = null;
    }

    /** Closes the pages stacked over this screen (a live room left open), so it is on top. */
    public static void check(Activity activity) {
        getInstance();
        List<Activity> stack = ActivityUtils.getActivityList();
        for (Activity above : stack) {
            if (above == activity) {
                break;
            }
            above.finish();
        }
    }

    /** Finishes every other screen of the session (the caller then opens the splash). */
    public static void clearTaskStack(Activity activity) {
        getInstance().liveOpener = null;
        ActivityUtils.finishOtherActivities(activity.getClass());
    }

    public static void onLogout(Context context) {
        if (context instanceof Activity) {
            clearTaskStack((Activity) context);
        } else {
            getInstance().liveOpener = null;
            ActivityUtils.finishAllActivities();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity == liveOpener && openerLeft) {
            liveOpener = null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == liveOpener) {
            liveOpener = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity == liveOpener) {
            openerLeft = true;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
