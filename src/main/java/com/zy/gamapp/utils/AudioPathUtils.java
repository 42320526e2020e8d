package com.zy.gamapp.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Where recorded voice files go, and the file helpers the recording, upload and log screens share.
 */
public final class AudioPathUtils {

    private AudioPathUtils() {
    }

    /**
     * The folder for recorded audio, created if needed, with a trailing separator.
     */
    public static String getAudioDir() {
        Context context = Utils.getApp();
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), "audio");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * A content uri other apps may read, through the app's file provider.
     */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Names of the files in dir whose name holds date (e.g. "20240131"); none when dir is missing.
     */
    public static List<String> getFileNamesByDate(String dir, String date) {
        List<String> names = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return names;
        }
        for (File file : files) {
            if (file.isFile() && file.getName().contains(date)) {
                names.add(file.getName());
            }
        }
        return names;
    }

    public static double getSizeInMB(long bytes) {
        return bytes / 1024.0 / 1024.0;
    }

    /**
     * The name a new quick voice is kept under, from the JSON list of the voices kept already:
     * "快捷语音" and the next two-digit number (as the list shows unnamed ones) that none of them has.
     */
    public static String toExtraString(String voicesJson) {
        List<String> names = new ArrayList<>();
        try {
            JSONArray voices = new JSONArray(voicesJson);
            for (int i = 0; i < voices.length(); i++) {
                names.add(voices.getJSONObject(i).optString("messageName"));
            }
        } catch (JSONException e) {
            // Not a list: no voice is kept yet.
        }
        int index = names.size() + 1;
        String name = "快捷语音" + (index >= 10 ? String.valueOf(index) : "0" + index);
        while (names.contains(name)) {
            index++;
            name = "快捷语音" + (index >= 10 ? String.valueOf(index) : "0" + index);
        }
        return name;
    }
}
