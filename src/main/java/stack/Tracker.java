package stack;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Which screen is on top.
 */
public class Tracker {
    public static final TopActivity instance = new TopActivity();

    public static class TopActivity {
        /**
         * Simple class name of the top activity, "" when none is open.
         */
        public String getTopName() {
            Activity top = ActivityUtils.getTopActivity();
            return top == null ? "" : top.getClass().getSimpleName();
        }
    }
}
