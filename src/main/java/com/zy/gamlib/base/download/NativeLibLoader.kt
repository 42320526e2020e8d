/*
 * Loads native libraries. The names libfuai and libCNamaSDK go through downloaded files under
 * DynamicFilesInfo paths; every other name goes through System.loadLibrary. If either of those two
 * files is missing or fails to link, a popup on the top Activity tells the user, and confirming it
 * ends the app. With no top Activity, or if the popup itself throws, the app exits right away.
 */
package com.zy.gamlib.base.download

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.faceunity.wrapper.faceunity
import com.zy.gamapp.dialogs.BaseXpopup
import com.lxj.xpopup.XPopup

/**
 * 美颜 so 加载器：美颜 so 缺失或加载失败时弹窗提示，并关闭应用。
 */
object NativeLibLoader {

    /** 缺失美颜 so：弹窗提示联网后重开 app，确认后关闭应用；弹窗失败时直接退出 */
    private fun showMissingComponentDialog(activity: Activity?, componentFile: String) {
        try {
            val popup = BaseXpopup(activity)
            popup.setContent("美颜组件${componentFile}缺失，请联网后重新打开app。")
            popup.setTitle("温馨提示")
            popup.setCancelText("")
            popup.setConfirmText("好的")
            popup.setOnBtnClickListener(object : BaseXpopup.OnBtnClickListener {
                override fun confirm() {
                    // 只关闭应用
                    closeApp(activity)
                }

                override fun cancel() {
                }
            })
            // Back press and outside touches are disabled, so confirm, which closes the app, is
            // the way out.
            XPopup.Builder(activity)
                .shadowBgColor(Color.BLACK)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(popup)
                .show()
        } catch (t: Throwable) {
            // Exits without finishing any Activity, through the delayed kill in exitApp.
            exitApp(null)
        }
    }

    /** 加载指定名称的 so；美颜 so 文件不存在或加载失败时提示并关闭应用 */
    fun loadNativeLibrary(name: String) {
        if (name != "libfuai" && name != "libCNamaSDK") {
            System.loadLibrary(name)
            return
        }
        val soFile = DynamicFilesInfo.soFile(name)
        if (!soFile.exists()) {
            Log.e("OkHttpDownloaderTag", "$name 文件不存在: ${soFile.absolutePath}")
            showLoadFailure(name)
            return
        }
        try {
            // Loads from the ABI library folder, not from the checked soFile path. Only
            // UnsatisfiedLinkError is caught here; other throwables reach the caller.
            faceunity.LoadConfig.loadLibrary(DynamicFilesInfo.abiLibDir())
            Log.d("OkHttpDownloaderTag", "$name 加载成功: ${soFile.absolutePath}")
        } catch (e: UnsatisfiedLinkError) {
            Log.e("OkHttpDownloaderTag", "$name 加载失败: ${e.message}", e)
            showLoadFailure(name)
        }
    }

    /** 加载失败：在前台 Activity 上弹窗提示；没有前台 Activity 时直接关闭应用 */
    private fun showLoadFailure(componentFile: String) {
        val activity = ActivityUtils.getTopActivity() as? Activity
        if (activity != null) {
            // The popup is built on the main thread through runOnUiThread.
            activity.runOnUiThread {
                showMissingComponentDialog(activity, componentFile)
            }
        } else {
            exitApp(null)
        }
    }

    @JvmStatic
    fun closeApp(activity: Activity?) {
        exitApp(activity)
    }

    /**
     * 关闭应用：先 finish，延迟 50ms 后杀进程并退出 VM。
     */
    private fun exitApp(activity: Activity?) {
        activity?.let {
            try {
                it.finishAffinity()
            } catch (t: Throwable) {
            }
        }
        // The 50 ms delay lets finishAffinity start before the process is killed. System.exit(0)
        // is a second attempt if killProcess returns, and every error is swallowed.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                android.os.Process.killProcess(android.os.Process.myPid())
            } catch (t: Throwable) {
            }
            try {
                System.exit(0)
            } catch (t: Throwable) {
            }
        }, 50)
    }

    /** 加载 libfuai */
    fun loadFaceAiLibrary() {
        loadNativeLibrary("libfuai")
    }
}
