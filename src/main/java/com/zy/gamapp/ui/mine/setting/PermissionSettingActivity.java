/*
 * Shows a permission settings screen that marks location, notification, storage, phone, install,
 * overlay and battery-optimization access as set when granted, and sends the user to a system or
 * vendor settings page when they tap a row. onResume calls initView each time, so the marks are
 * re-checked after the user comes back from a settings screen. Taps arrive in onClick through the
 * ids registered in onCreate, and each permission's text, button and row ids share one handler.
 * The auto-start row goes through a confirmation dialog and then a manufacturer-specific Intent,
 * with the app details page as the fallback; the brand buttons open an explanatory web page
 * instead.
 */
package com.zy.gamapp.ui.mine.setting;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.lxj.xpopup.XPopup;
import com.wang.avi.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.databinding.PermissionSettingDataBinding;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.PermissionUtils2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 权限设置Activity
 */
public class PermissionSettingActivity extends BaseActivity<PermissionSettingDataBinding, BasePresenter> {

    @Override
    public int getLayoutId() {
        return com.cy.yuetian.R.layout.activity_permission_setting;
    }

    @Override
    public void initPresenter() {
        
    }

    /**
     * Runs on every resume. For each permission whose check passes, the button gets the "已设置" text
     * and the selected state. A failing check changes nothing, so the button keeps whatever text
     * and state the layout or an earlier pass gave it.
     */
    public void initView() {
        this.binding.toolBar.toolbarTitle.setText("交友权限设置");
        String appName = getResources().getString(R.string.app_name);
        // The "\n" in each description is a fixed line break inside the text, not a separator for
        // later parsing.
        this.binding.locationSettingDesTv.setText(appName+"App需要使用位置权限，以帮助你发现附\n近的人和动态");
        this.binding.storageSettingDesTv.setText(appName+"App需要使用存储权限，以便保存你在"+appName+"\nAPP中拍摄的照片、视频等内容");
        this.binding.phoneSettingDesTv.setText(appName+"App需要使用电话权限，以完成必要的账\n号安全检查");
        this.binding.installSettingDesTv.setText(appName+"App需要使用应用内安装权限，以便你更\n好体验我们产品");

        if(PermissionUtils2.isGranted(this, PermissionUtils2.LOCATION_PERMISSIONS)){
            this.binding.locationSettingBtn.setText("已设置");
            this.binding.locationSettingBtn.setSelected(true);
        }
        // This check takes no Context argument, unlike the PermissionUtils2 checks around it.
        if(NotificationUtils.areNotificationsEnabled()){
            this.binding.notifySettingBtn.setText("已设置");
            this.binding.notifySettingBtn.setSelected(true);
        }
        if(PermissionUtils2.isGranted(this, PermissionUtils2.STORAGE_PERMISSIONS)){
            this.binding.storageSettingBtn.setText("已设置");
            this.binding.storageSettingBtn.setSelected(true);
        }
        if(PermissionUtils2.isGranted(this, PermissionUtils2.PHONE_PERMISSIONS)){
            this.binding.phoneSettingBtn.setText("已设置");
            this.binding.phoneSettingBtn.setSelected(true);
        }
        // 悬浮窗权限
        if(isOverlayPermissionGranted()){
            this.binding.floatSettingBtn.setText("已设置");
            this.binding.floatSettingBtn.setSelected(true);
        }
        // 安装权限
        if(isInstallPermissionGranted()){
            this.binding.installSettingBtn.setText("已设置");
            this.binding.installSettingBtn.setSelected(true);
        }
        // 电池优化权限
        if (isBatteryOptimizationIgnored()) {
            this.binding.batterySettingBtn.setText("已设置");
            this.binding.batterySettingBtn.setSelected(true);
        }
    }

    /**
     * 检查应用是否已被忽略电池优化
     * @return true 表示已忽略电池优化；false 表示未忽略或系统版本低于6.0
     */
    public boolean isBatteryOptimizationIgnored() {
        // Starts as false, so a device below 6.0, or one where no PowerManager is returned,
        // reports that optimization is not ignored.
        boolean ignore = false;
        // 仅6.0及以上版本可查询
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                ignore = powerManager.isIgnoringBatteryOptimizations(getPackageName());
            }
        }
        return ignore;
    }

    /**
     * 检查并申请悬浮窗权限
     */
    public void requestOverlayPermission() {
        // 判断是否已经有悬浮窗权限
        if (!isOverlayPermissionGranted()) {
            // On 8.0 and above, the intent carries no package Uri, so the system opens its general
            // overlay list. On 6.0 to 7.x, the "package:" Uri points at this app. Below 6.0
            // neither branch matches, so a tap has no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8.0及以上版本，跳转到系统设置页
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                startActivity(intent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Android 6.0至8.0版本，跳转到本应用的悬浮窗权限设置页
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        }
    }

    /**
     * 检查悬浮窗权限是否已经授予
     * @return 悬浮窗权限授予情况
     */
    public boolean isOverlayPermissionGranted() {
        // The three version ranges are checked in order and each returns. Below 6.0 the check uses
        // reflection, on 8.0 and above it uses AppOpsManager directly, and only 6.0 to 7.x reaches
        // Settings.canDrawOverlays at the end.
        int currentVersion = Build.VERSION.SDK_INT;

        // 6.0以下通过反射调用AppOpsManager.checkOp判断
        if (currentVersion < Build.VERSION_CODES.M) {
            // All reflection here reads static fields, so the argument passed to field.get is
            // ignored. Any missing class, field or method, or any failed invoke or cast, lands in
            // the catch and yields false.
            try {
                Class<?> clazz = Class.forName("android.content.Context");
                Field field = clazz.getDeclaredField("APP_OPS_SERVICE");
                field.setAccessible(true);
                Object object = field.get(clazz);
                // If the service-name field is not a String, the method returns false before it
                // calls getSystemService with a value of the wrong type.
                if (!(object instanceof String)) {
                    return false;
                }
                String serviceName = (String) object;
                Method method = clazz.getMethod("getSystemService", String.class);
                Object service = method.invoke(this, serviceName);
                clazz = Class.forName("android.app.AppOpsManager");
                field = clazz.getDeclaredField("MODE_ALLOWED");
                field.setAccessible(true);
                Integer value = (Integer) field.get(clazz);
                method = clazz.getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                // Asks checkOp about op code 24 for the calling uid and this package. Outside an
                // incoming binder call, Binder.getCallingUid returns this process's own uid. The
                // result counts as granted only when it equals the MODE_ALLOWED value read above.
                Object propertyValue = method.invoke(service, new Object[]{Integer.valueOf(24), Integer.valueOf(Binder.getCallingUid()), getPackageName()});
                return ((Integer) propertyValue).intValue() == value.intValue();
            } catch (Exception e) {
                return false;
            }
        }

        // 8.0及以上版本通过AppOpsManager检查
        if (currentVersion >= Build.VERSION_CODES.O) {
            // A null AppOpsManager is treated as not granted rather than allowed to throw.
            AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager == null) {
                return false;
            }
            int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), getPackageName());
            // Only MODE_ALLOWED is reported as granted here, so the button shows "已设置" for that
            // mode alone.
            return mode == AppOpsManager.MODE_ALLOWED;
        }

        // 6.0至8.0版本直接使用系统API
        return Settings.canDrawOverlays(this);
    }

    /**
     * 显示白名单权限的提示对话框
     */
    public void showWhiteListDialog(){
        // The dialog text inserts the app name twice, sits left-aligned with 25 top and bottom
        // margins, and runs onWhiteListConfirm only when its callback fires. XPopup then shows it
        // with a black navigation bar.
        DeleteDialog dialog = new DeleteDialog(this);
        String appName = getResources().getString(R.string.app_name);
        String content = String.format("请「开启%s」，允许%s自启动，否则错过聊天消息", appName, appName);
        dialog.setContent(content);
        dialog.setContentMargins(0,25,0,25);
        dialog.setGravity(Gravity.LEFT);
        dialog.setCallBack(() -> {
            onWhiteListConfirm();
        });
        new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show();
    }

    /**
     * 确认白名单权限提示对话框后调用
     * 根据手机厂商跳转到对应的权限配置界面，未适配的厂商跳转到APP的应用信息详情界面，
     * 跳转异常时也跳转到APP的应用信息详情界面
     */
    private void onWhiteListConfirm(){
        openAutoStartSettings();
    }

    /**
     * 根据手机厂商，获取该厂商对应的权限设置页面的Intent
     * @param context 上下文
     * @return 权限设置Intent
     */
    public static Intent getVendorPermissionIntent(Context context) {
        // The method is static and accepts any Context, so FLAG_ACTIVITY_NEW_TASK is added up
        // front; it lets the intent start even from a Context that is not an Activity.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        String manufacturer = Build.MANUFACTURER;

        // The manufacturer string is lower-cased before matching, so a value with capital letters
        // still hits its lowercase case label. Any value with no label falls to the default
        // branch.
        switch (manufacturer.toLowerCase()) {
            case "xiaomi":
                intent.setComponent(new ComponentName("com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                break;
            case "samsung":
                intent.setComponent(new ComponentName("com.samsung.android.sm",
                        "com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity"));
                break;
            case "huawei":
                intent.setComponent(new ComponentName("com.huawei.systemmanager",
                        "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"));
                break;
            case "vivo":
                intent.setComponent(new ComponentName("com.iqoo.secure",
                        "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"));
                break;
            case "oppo":
                intent.setComponent(new ComponentName("com.coloros.oppoguardelf",
                        "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"));
                break;
            // Both labels fall through to the same component.
            case "yulong":
            case "360":
                intent.setComponent(new ComponentName("com.yulong.android.coolsafe",
                        "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity"));
                break;
            case "meizu":
                intent.setComponent(new ComponentName("com.meizu.safe",
                        "com.meizu.safe.permission.SmartBGActivity"));
                break;
            case "oneplus":
                intent.setComponent(new ComponentName("com.oneplus.security",
                        "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"));
                break;
            case "letv":
                // This case sets only an action with no component, so the system resolves which
                // screen opens.
                intent.setAction("com.letv.android.permissionautoboot");
                break;
            default:
                // The fallback opens the application details page for the given context's package,
                // built as a "package" scheme Uri.
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                break;
        }
        return intent;
    }

    /**
     * 打开自启动权限设置页面，打开异常则跳转应用详情页
     */
    public void openAutoStartSettings(){
        // startActivity throws ActivityNotFoundException when the vendor component or action does
        // not exist on the device. The catch then opens the app details page through utilcode, so
        // a tap on an unmatched device still leads somewhere.
        try {
            Intent intent = getVendorPermissionIntent(this);
            startActivity(intent);
        } catch (Exception e) {
            PermissionUtils.launchAppDetailsSettings();
            e.printStackTrace();
        }
    }

    /**
     * 请求忽略电池优化
     */
    public void requestIgnoreBatteryOptimization() {
        // From 6.0, the system request dialog is shown only while optimization is not yet ignored,
        // so a tap after it has been granted does nothing. Below 6.0, the app details page opens
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isBatteryOptimizationIgnored()) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The request action needs a "package:" Uri naming the app whose exemption is
                // being asked for.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        } else {
            PermissionUtils.launchAppDetailsSettings();
        }
    }

    /**
     * 检测应用是否已获得安装权限
     * @return true 表示已获得安装权限；false 表示未获得
     */
    public boolean isInstallPermissionGranted() {
        // canRequestPackageInstalls exists only from 8.0. Earlier versions report true, which
        // covers both the button state and openInstallSettings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }

    /**
     * 打开通知权限设置页
     */
    public void openNotificationSettings(){
        boolean enabled = NotificationUtils.areNotificationsEnabled();
        // The request goes out only while notifications are disabled. Once they are enabled, a tap
        // on this row does nothing.
        if(!enabled){
            PermissionUtils2.requestNotificationPermission();
        }
    }

    /**
     * 打开安装权限设置页
     */
    public void openInstallSettings() {
        if (!isInstallPermissionGranted()) {
            // Reached only on 8.0 and above, because below that the check above returns true. No
            // package Uri is attached, so the system decides which unknown-sources screen appears.
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            startActivity(intent);
        }
    }

    /**
     * 打开存储权限设置页
     */
    public void openStorageSettings(){
        // Storage, phone and location all behave the same way. No runtime permission request is
        // made; a tap opens the app details page only while the permission group is not fully
        // granted by PermissionUtils2.
        boolean isStorageEnabled = PermissionUtils2.isGranted(this, PermissionUtils2.STORAGE_PERMISSIONS);
        if(!isStorageEnabled){
            PermissionUtils.launchAppDetailsSettings();
        }
    }

    /**
     * 打开电话权限设置页
     */
    public void openPhoneSettings(){
        boolean isPhoneEnabled = PermissionUtils2.isGranted(this, PermissionUtils2.PHONE_PERMISSIONS);
        if(!isPhoneEnabled){
            PermissionUtils.launchAppDetailsSettings();
        }
    }

    /**
     * 打开定位权限设置页
     */
    public void openLocationSettings(){
        boolean isLocationEnabled = PermissionUtils2.isGranted(this, PermissionUtils2.LOCATION_PERMISSIONS);
        if(!isLocationEnabled){
            PermissionUtils.launchAppDetailsSettings();
        }
    }

    /**
     * Callers use this to open the screen; it carries no extras.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, PermissionSettingActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each id listed here needs a matching case in onClick, and each permission contributes
        // three ids (text, button and row). The six brand buttons are registered as single ids.
        setOnClickListeners(new int[]{com.cy.yuetian.R.id.toolbar_back_all,
                com.cy.yuetian.R.id.location_setting_tv,
                com.cy.yuetian.R.id.location_setting_btn,
                com.cy.yuetian.R.id.location_setting_rl,
                com.cy.yuetian.R.id.notify_setting_tv,
                com.cy.yuetian.R.id.notify_setting_btn,
                com.cy.yuetian.R.id.notify_setting_rl,
                com.cy.yuetian.R.id.storage_setting_tv,
                com.cy.yuetian.R.id.storage_setting_btn,
                com.cy.yuetian.R.id.storage_setting_rl,
                com.cy.yuetian.R.id.phone_setting_tv,
                com.cy.yuetian.R.id.phone_setting_btn,
                com.cy.yuetian.R.id.phone_setting_rl,
                com.cy.yuetian.R.id.install_setting_tv,
                com.cy.yuetian.R.id.install_setting_btn,
                com.cy.yuetian.R.id.install_setting_rl,
                com.cy.yuetian.R.id.float_setting_tv,
                com.cy.yuetian.R.id.float_setting_btn,
                com.cy.yuetian.R.id.float_setting_rl,
                com.cy.yuetian.R.id.battery_setting_tv,
                com.cy.yuetian.R.id.battery_setting_btn,
                com.cy.yuetian.R.id.battery_setting_rl,
                com.cy.yuetian.R.id.white_setting_tv,
                com.cy.yuetian.R.id.white_setting_btn,
                com.cy.yuetian.R.id.white_setting_rl,
                com.cy.yuetian.R.id.oppo_mobile_btn,
                com.cy.yuetian.R.id.vivo_mobile_btn,
                com.cy.yuetian.R.id.huawei_mobile_btn,
                com.cy.yuetian.R.id.xiaomi_mobile_btn,
                com.cy.yuetian.R.id.meizu_mobile_btn,
                com.cy.yuetian.R.id.other_mobile_btn});
    }

    @Override
    public void onClick(View v) {
        // Ids with no case reach default and are ignored.
        switch (v.getId()) {
            case com.cy.yuetian.R.id.toolbar_back_all:
                finish();
                break;
            case com.cy.yuetian.R.id.location_setting_tv:
            case com.cy.yuetian.R.id.location_setting_btn:
            case com.cy.yuetian.R.id.location_setting_rl:
                openLocationSettings();
                break;
            case com.cy.yuetian.R.id.notify_setting_tv:
            case com.cy.yuetian.R.id.notify_setting_btn:
            case com.cy.yuetian.R.id.notify_setting_rl:
                openNotificationSettings();
                break;
            case com.cy.yuetian.R.id.storage_setting_tv:
            case com.cy.yuetian.R.id.storage_setting_btn:
            case com.cy.yuetian.R.id.storage_setting_rl:
                openStorageSettings();
                break;
            case com.cy.yuetian.R.id.phone_setting_tv:
            case com.cy.yuetian.R.id.phone_setting_btn:
            case com.cy.yuetian.R.id.phone_setting_rl:
                openPhoneSettings();
                break;
            case com.cy.yuetian.R.id.install_setting_tv:
            case com.cy.yuetian.R.id.install_setting_btn:
            case com.cy.yuetian.R.id.install_setting_rl:
                openInstallSettings();
                break;
            case com.cy.yuetian.R.id.float_setting_tv:
            case com.cy.yuetian.R.id.float_setting_btn:
            case com.cy.yuetian.R.id.float_setting_rl:
                requestOverlayPermission();
                break;
            case com.cy.yuetian.R.id.battery_setting_tv:
            case com.cy.yuetian.R.id.battery_setting_btn:
            case com.cy.yuetian.R.id.battery_setting_rl:
                requestIgnoreBatteryOptimization();
                break;
            case com.cy.yuetian.R.id.white_setting_tv:
            case com.cy.yuetian.R.id.white_setting_btn:
            case com.cy.yuetian.R.id.white_setting_rl:
                showWhiteListDialog();
                break;
            case com.cy.yuetian.R.id.oppo_mobile_btn:
                // Each brand button passes its own brand string to H5Urls.withBrand along with the
                // same base URL and the same page title. Only the brand argument differs between
                // these cases.
                WebActivity.launchWithTitle(this,
                        H5Urls.withBrand(H5Urls.permissionBannerUrl,"oppo"),
                        "权限开启说明");
                break;
            case com.cy.yuetian.R.id.vivo_mobile_btn:
                WebActivity.launchWithTitle(this,
                        H5Urls.withBrand(H5Urls.permissionBannerUrl,"vivo"),
                        "权限开启说明");
                break;
            case com.cy.yuetian.R.id.huawei_mobile_btn:
                WebActivity.launchWithTitle(this,
                        H5Urls.withBrand(H5Urls.permissionBannerUrl,"huawei"),
                        "权限开启说明");
                break;
            case com.cy.yuetian.R.id.xiaomi_mobile_btn:
                WebActivity.launchWithTitle(this,
                        H5Urls.withBrand(H5Urls.permissionBannerUrl,"xiaomi"),
                        "权限开启说明");
                break;
            case com.cy.yuetian.R.id.meizu_mobile_btn:
                WebActivity.launchWithTitle(this,
                        H5Urls.withBrand(H5Urls.permissionBannerUrl,"meizu"),
                        "权限开启说明");
                break;
            case com.cy.yuetian.R.id.other_mobile_btn:
                // The catch-all button passes its own brand value rather than one of the named
                // ones.
                WebActivity.launchWithTitle(this,
                        H5Urls.withBrand(H5Urls.permissionBannerUrl,"qita"),
                        "权限开启说明");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calling initView here rather than only in onCreate means the marks are re-checked after
        // the user returns from any settings page this screen opened.
        initView();
    }
}
