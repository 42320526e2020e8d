/*
 * Wraps the ShareTrace SDK as a shared instance that turns on install tracing and fetches the
 * channel and parameters attached to the current install. initShareTrace disables clipboard
 * reading and then initializes the SDK with the application. getInstallTrace asks the SDK
 * asynchronously and passes channel and parameter data to the caller.
 */
package com.zy.gamapp.manager;

import android.app.Application;
import android.util.Log;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

public class ShareTraceManager {

    public void initShareTrace(Application application) {
        // Clipboard reading is disabled before init.
        ShareTrace.disableClipboard();//禁用剪切板
        ShareTrace.init(application);//初始化参数
    }

    public interface InstallTraceCallback {
        void onInstallTrace(String channel, String params);
    }

    public static ShareTraceManager getInstance() {
        return ShareTraceManager.ShareTraceHolder.getInstance();
    }

    public ShareTraceManager() {
    }

    public static class ShareTraceHolder {
        public static final ShareTraceManager INSTANCE = new ShareTraceManager();

        public static ShareTraceManager getInstance() {
            return ShareTraceManager.ShareTraceHolder.INSTANCE;
        }

    }

    /**
     * 获取应用唤醒参数
     */
    public void getInstallTrace(final InstallTraceCallback callback) {

        //获取渠道号和参数
        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
            @Override
            public void onInstall(AppData appData) {
                Log.i("ShareTrace", "appData=" + appData.toString());
                String channel = appData.getChannel();
                String params = appData.getParamsData();
                if (callback != null) {
                    callback.onInstallTrace(channel, params);
                }
            }

            @Override
            public void onError(int i, String s) {
                Log.e("ShareTrace", "Get install trace info error. code=" + i + ",msg=" + s);
            }
        });
    }
}
