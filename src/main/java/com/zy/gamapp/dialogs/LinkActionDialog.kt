/*
 * Shows a bottom pop-up for a viewer who is on the link, with buttons to close the link, toggle
 * the camera, toggle the mic and open settings. Camera and mic states are kept in an SPUtils store
 * keyed by the logged-in user id. onCreate reads both states back so the icons match the last
 * saved choices. Each toggle flips the field, redraws its icon, saves the new value, reports it
 * through linkingClickCallBack and closes the dialog.
 */
package com.zy.gamapp.dialogs

import android.content.Context

import com.blankj.utilcode.util.SPUtils
import com.cy.yuetian.R
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.tencent.qcloud.tuicore.TUILogin
import com.zy.gamapp.databinding.DialogLinkActionBinding

/**
 * 显示当前连接的操作
 */
class LinkActionDialog(context: Context) : BaseBottomPopWindow<DialogLinkActionBinding, String>(context) {

    /**
     * Starts false, but onCreate replaces it with the stored value.
     */
    var openCamera = false
    /**
     * Starts true, but onCreate overwrites it with the stored value, which reads false when
     * nothing has been saved yet.
     */
    var openMic = true

    var linkingClickCallBack: LinkCallback? = null

    override fun getImplLayoutId() = R.layout.dialog_link_action

    override fun onCreate() {
        super.onCreate()

        dataBinding.tvClose.setOnClickListener {
            clickCallBack?.onSuccess("")
            dismiss()
        }

        dataBinding.tvCamera.setOnClickListener {
            openCamera = !openCamera
            updateCameraIcon(openCamera)

            // The store is keyed by the user id, so each account keeps its own camera state, and
            // onCreate reads this same key back.
            SPUtils.getInstance(TUILogin.getUserId())
                .put("sp_live_link_camera_status", openCamera)

            linkingClickCallBack?.linkCamera(openCamera)

            dismiss()
        }

        dataBinding.tvMute.setOnClickListener {
            // 禁麦权限限制
            val isCanLockMic =
                SPUtils.getInstance(TUILogin.getUserId()).getBoolean("sp_live_link_mic_anchor_status")
            // When the anchor flag is true, the mic state is left alone and the dialog stays open;
            // only the toast shows.
            if (isCanLockMic) {
                ToastUtil.toastShortMessage("无权限取消静音，请联系主播")
            } else {
                openMic = !openMic
                updateMuteIcon(openMic)

                SPUtils.getInstance(TUILogin.getUserId())
                    .put("sp_live_link_mic_status", openMic)

                linkingClickCallBack?.onLinkStateChanged(openMic)

                dismiss()
            }
        }

        // A tap on settings reports onDismissed to the link callback before the dialog closes.
        dataBinding.tvSetting.setOnClickListener {
            linkingClickCallBack?.onDismissed()
            dismiss()
        }

        // These reads come after the listeners are set, so the icons show the last saved toggles
        // instead of the field defaults.
        openMic =
            SPUtils.getInstance(TUILogin.getUserId()).getBoolean("sp_live_link_mic_status")
        openCamera =
            SPUtils.getInstance(TUILogin.getUserId()).getBoolean("sp_live_link_camera_status")

        updateMuteIcon(openMic)
        updateCameraIcon(openCamera)
    }

    /**
     * 更新摄像头开关icon
     */
    fun updateCameraIcon(open: Boolean) {
        // Also sets the field, so a caller can bring the state into line from outside; this method
        // saves nothing.
        openCamera = open
        dataBinding.tvCamera.setCompoundDrawablesWithIntrinsicBounds(
            0,
            if (openCamera) R.drawable.link_video_open else R.drawable.link_video_close,
            0,
            0
        )
    }

    /**
     * 更新麦克风开关icon
     */
    fun updateMuteIcon(open: Boolean) {
        this.openMic = open
        dataBinding.tvMute.setCompoundDrawablesWithIntrinsicBounds(
            0,
            if (openMic) R.drawable.link_mute_on else R.drawable.link_mute_off,
            0,
            0
        )
    }
}
