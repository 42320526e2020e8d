/*
 * Each check asks ContextCompat about the application context from Utils.getApp. It is true only
 * for PERMISSION_GRANTED. hasCameraAccess gives the same answer as hasCameraPermission.
 */
package com.zy.gamlib.base.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Whether the app holds the device permissions a call needs.
 */
public final class DevicePermissionUtils {

    private DevicePermissionUtils() {
    }

    public static boolean hasMicPermission() {
        return granted(Manifest.permission.RECORD_AUDIO);
    }

    public static boolean hasCameraPermission() {
        return granted(Manifest.permission.CAMERA);
    }

    public static boolean hasCameraAccess() {
        return hasCameraPermission();
    }

    /**
     * A denied or never-requested permission gives false; nothing is requested from the user here.
     */
    private static boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(Utils.getApp(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
