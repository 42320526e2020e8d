/*
 * Holds fixed arrays of Android permission names, with several public aliases that point at the
 * same arrays, and checks and requests them. Every check goes through hasPermissions, which falls
 * back to the application context when none is given. requestPermissions checks first, so a set
 * that is already granted never shows a dialog; otherwise it hands the set to utilcode's
 * PermissionUtils and turns that library's callbacks into PermissionCallback calls. The
 * notification helpers choose between the runtime request and the system settings page by API
 * level.
 */
package com.zy.gamapp.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;

import java.util.List;

/**
 * Runtime permissions: the permission groups the screens ask for, whether they are granted, and
 * the request itself (through utilcode's PermissionUtils), reported to a PermissionCallback.
 */
public final class PermissionUtils2 {

    /**
     * The aliases below hold this same array object rather than copies, so a change to an element
     * made through one name shows through all of them.
     */
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] storagePermissions = STORAGE_PERMISSIONS;
    public static final String[] STORAGE = STORAGE_PERMISSIONS;
    public static final String[] STORAGE_CHECK_PERMISSIONS = STORAGE_PERMISSIONS;
    public static final String[] STORAGE_ICON = STORAGE_PERMISSIONS;
    public static final String[] REQUEST_STORAGE = STORAGE_PERMISSIONS;

    public static final String[] AUDIO_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};
    public static final String[] audioPermissions = AUDIO_PERMISSIONS;
    public static final String[] MIC_PERMISSIONS = AUDIO_PERMISSIONS;

    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public static final String[] cameraPermissions = CAMERA_PERMISSIONS;
    public static final String[] CAMERA_CHECK_PERMISSIONS = CAMERA_PERMISSIONS;

    public static final String[] CAMERA_MIC_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    public static final String[] cameraAndAudioPermissions = CAMERA_MIC_PERMISSIONS;
    public static final String[] CAMERA_AUDIO = CAMERA_MIC_PERMISSIONS;

    /**
     * Camera plus both storage permissions, whereas STORAGE_AUDIO_PERMISSIONS below holds only the
     * write permission together with audio.
     */
    public static final String[] CAMERA_STORAGE_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] STORAGE_CAMERA_PERMISSIONS = CAMERA_STORAGE_PERMISSIONS;
    public static final String[] CAMERA_DES_PERMISSIONS = CAMERA_STORAGE_PERMISSIONS;

    public static final String[] STORAGE_AUDIO_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] LOCATION = LOCATION_PERMISSIONS;
    public static final String[] locationPermission = LOCATION_PERMISSIONS;

    public static final String[] PHONE_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    private PermissionUtils2() {
    }

    /**
     * How a request ended. onExplainResult gets the permissions denied before, just ahead of
     * asking again; onForwardToSettings the ones denied for good, which only the settings page can
     * grant.
     */
    public interface PermissionCallback {
        void onRequestSuccess();

        void onRequestFail();

        void onExplainResult(List<String> deniedList);

        void onForwardToSettings(List<String> deniedForeverList);
    }

    /**
     * Whether every one of the permissions is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context falls back to utilcode's application context, so callers that have no
        // Activity can still check.
        Context ctx = context != null ? context : Utils.getApp();
        // Stops at the first permission that is not granted; with no permissions given the loop
        // never runs and the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(ctx, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    /**
     * Asks for the permissions that are not granted yet; when all are, onRequestSuccess comes at
     * once. A denial ends in onRequestFail, after onForwardToSettings if some were denied for good.
     */
    public static void requestPermissions(Context context, PermissionCallback callback, String... permissions) {
        // An all-granted set reports success at once, without a dialog and without going through
        // PermissionUtils; an empty permission list always takes this path.
        if (hasPermissions(context, permissions)) {
            callback.onRequestSuccess();
            return;
        }
        PermissionUtils.permission(permissions)
                .explain((activity, denied, shouldRequest) -> {
                    // The explain step first reports the earlier-denied permissions to the
                    // callback, then continues the request through shouldRequest.start(true)
                    // straight away, without waiting for any UI the callback might show.
                    callback.onExplainResult(denied);
                    shouldRequest.start(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        // Re-checks every requested permission against the context; only when all
                        // of them pass is onRequestSuccess called from here.
                        if (hasPermissions(context, permissions)) {
                            callback.onRequestSuccess();
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // onForwardToSettings is called only with a non-empty list and always
                        // before onRequestFail, so a callback sees both calls when something was
                        // denied for good and only onRequestFail otherwise.
                        if (!deniedForever.isEmpty()) {
                            callback.onForwardToSettings(deniedForever);
                        }
                        callback.onRequestFail();
                    }
                })
                .request();
    }

    public static void requestPermissions(Fragment fragment, PermissionCallback callback, String... permissions) {
        // requireContext throws when the fragment is not attached, so this overload may only be
        // called while it is attached.
        requestPermissions(fragment.requireContext(), callback, permissions);
    }

    public static void request(Context context, PermissionCallback callback, String... permissions) {
        requestPermissions(context, callback, permissions);
    }

    public static void requestPermission(Context context, PermissionCallback callback, String... permissions) {
        requestPermissions(context, callback, permissions);
    }

    /**
     * On Android 13 and later asks for the notification permission; before that, and when it is
     * denied for good, opens the app's notification settings.
     */
    public static void requestNotificationPermission() {
        // Below API 33 (TIRAMISU) notifications have no runtime permission, so the settings page
        // is the only way to change them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            openNotificationSettings();
            return;
        }
        PermissionUtils.permission(Manifest.permission.POST_NOTIFICATIONS)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // A plain denial opens nothing and may be asked again later; only a
                        // permanent denial leads to the settings page.
                        if (!deniedForever.isEmpty()) {
                            openNotificationSettings();
                        }
                    }
                })
                .request();
    }

    /**
     * Opens the system page of this app's notification settings.
     */
    public static void openNotificationSettings() {
        // The top activity is preferred, so the settings page opens in the current task; the
        // application context is used only when no activity is on top.
        Context context = ActivityUtils.getTopActivity() != null ? ActivityUtils.getTopActivity() : Utils.getApp();
        // EXTRA_APP_PACKAGE names this app, so the system page shows this app's notification
        // settings rather than a general list.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, AppUtils.getAppPackageName());
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
