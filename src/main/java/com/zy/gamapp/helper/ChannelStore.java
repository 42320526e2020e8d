package com.zy.gamapp.helper;

import android.content.Context;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The distribution channel the installed package was built for. Channel builds mark the package
 * with an empty entry META-INF/channel_NAME; the NAME of the first such entry is the channel.
 */
public final class ChannelStore {

    private static final String PREFIX = "META-INF/channel_";

    private static String cached;

    private ChannelStore() {
    }

    /**
     * The channel, or null when the package carries none (or cannot be read).
     */
    public static synchronized String readChannel(Context context) {
        if (cached != null) {
            return cached;
        }
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) {
            return null;
        }
        try (ZipFile zip = new ZipFile(apk)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(PREFIX) && name.length() > PREFIX.length()) {
                    cached = name.substring(PREFIX.length());
                    return cached;
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
