/*
 * Decides whether a web address names an image by cutting off its query and fragment and matching
 * what is left, lower-cased, against a fixed list of extensions.
 */
package com.zy.gamapp.utils;

import java.util.Locale;

/**
 * What kind of file a web address points at, judged by its path's extension.
 */
public final class UrlTypeUtils {

    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};

    private UrlTypeUtils() {
    }

    public static boolean isImageUrl(String url) {
        if (url == null) {
            return false;
        }
        String path = url;
        // Cutting at '?' and then at '#' turns "a.PNG?x=1#y" into "a.png", which matches.
        int end = path.indexOf('?');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        end = path.indexOf('#');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        path = path.toLowerCase(Locale.ROOT);
        for (String extension : IMAGE_EXTENSIONS) {
            if (path.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
