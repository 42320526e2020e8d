package video;

import android.app.ActivityManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The device's performance level for the beauty engine: 2 high, 1 mid, 0 low, judged from the
 * memory and the CPU cores the device has.
 */
public final class CoverVideoView {

    public static int getValue() {
        ActivityManager activityManager = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // A device sold with 6 GB reports a little less than that as its total memory.
        long totalMb = memoryInfo.totalMem / (1024 * 1024);
        int cores = Runtime.getRuntime().availableProcessors();
        if (totalMb >= 5 * 1024 && cores >= 8) {
            return 2;
        }
        if (totalMb >= 3 * 1024 && cores >= 4) {
            return 1;
        }
        return 0;
    }
}
