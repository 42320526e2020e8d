package com.zy.gamapp.utils;

import android.net.Uri;

/**
 * Reads the app's own link uris (a message's skip param).
 */
public final class UriUtils {

    private UriUtils() {
    }

    /**
     * The id the uri names: its "id" query parameter, else its last path segment. Throws
     * NumberFormatException when that is not a number.
     */
    public static int getId(String uri) {
        Uri parsed = Uri.parse(uri);
        String id = parsed.getQueryParameter("id");
        if (id == null) {
            id = parsed.getLastPathSegment();
        }
        return Integer.parseInt(id);
    }
}
