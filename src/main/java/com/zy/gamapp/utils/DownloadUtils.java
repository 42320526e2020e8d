package com.zy.gamapp.utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Whether a link a web page offers for download can be fetched by the app.
 */
public final class DownloadUtils {

    private DownloadUtils() {
    }

    /**
     * Only http and https addresses are downloaded.
     */
    public static boolean canDownload(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
