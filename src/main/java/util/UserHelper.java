package util;

import android.text.TextUtils;

/**
 * Helpers for the device's files as the picker lists them.
 */
public final class UserHelper {

    private UserHelper() {
    }

    /** The last part of a folder path ("/sdcard/DCIM/Camera" gives "Camera"). */
    public static String getFolderName(String folderPath) {
        if (TextUtils.isEmpty(folderPath)) {
            return "";
        }
        String path = folderPath.endsWith("/") ? folderPath.substring(0, folderPath.length() - 1) : folderPath;
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }
}
