package util;

import android.text.TextUtils;

/**
 * Helpers for the device's files as the picker lists them.
 */
public final class UserHelper {

    private UserHelper() {
    }

    /** The number that text holds, or defaultValue when it is empty or not a whole number. */
    public static int toIntOrDefault(String text, int defaultValue) {
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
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
