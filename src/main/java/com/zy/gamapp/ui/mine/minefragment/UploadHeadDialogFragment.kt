/*
 * Shows a bottom-anchored, full-width prompt asking the user to upload an avatar, with artwork
 * chosen by the user's gender flag, and reports show and click events. initView picks the images,
 * wires the two buttons and fills reportParams with a "source" value. onUploadClick then either
 * blocks with a toast while a live stream is being watched, or runs the storage permission flow,
 * which on success opens a square cropping picker. reportParams is shared by the show event and
 * every later click event, so initView has to run before a click can carry a source.
 */
package com.zy.gamapp.ui.mine.minefragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import camera.MediaHelper
import com.cy.yuetian.R
import com.faceunity.nama.dialog.BaseDialogFragment
import com.tencent.liteav.login.UserInfo
import com.tencent.liteav.showlive.ui.common.LiveConstants
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.databinding.DialogUploadHeadBinding
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.ui.home.HomeActivity
import com.zy.gamapp.utils.PermissionUtils2
import com.zy.gamapp.utils.PermissionUtils2.PermissionCallback
import com.zy.gamapp.utils.PointReporter
import me.jessyan.autosize.utils.AutoSizeUtils

class UploadHeadDialogFragment : BaseDialogFragment<DialogUploadHeadBinding>() {
    /**
     * Holds only the "source" key, written in initView and sent again with each upload click
     * report.
     */
    val reportParams = HashMap<String, String>()
    companion object {
        // The arguments bundle is empty; nothing in this class reads it.
        fun newInstance(): UploadHeadDialogFragment {
            val args = Bundle()
            val fragment = UploadHeadDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * The click event is recorded on both branches, including when the live-stream check blocks
     * the upload.
     */
    fun onUploadClick(view: View) {
        if (LiveConstants.isInLive) {
            ToastUtil.toastShortMessage("正在观看直播中，暂无法使用")
        } else {
            requestStoragePermission()
        }
        PointReporter.recordEventDup("avatarupload_popup_click",reportParams)
    }
    private fun requestStoragePermission() {
        val permissions = PermissionUtils2.storagePermissions
        // The explanation dialog is opened before the request is issued, so it is up when the
        // system permission prompt appears.
        DialogHelper.getInstance().showPermissionDesDialog(
            context, "存储权限说明",
            "需要手机存储权限，以保证您能正常的从手机选取和上传合适的照片。",permissions
        )
        PermissionUtils2.requestPermissions(requireActivity(), object : PermissionCallback {
            override fun onRequestSuccess() {
                openImagePicker()
            }

            override fun onExplainResult(deniedList: List<String>) {

            }

            // Reached for permissions that can now only be granted in system settings, so a dialog
            // sends the user there.
            override fun onForwardToSettings(deniedList: List<String>) {
                DialogHelper.getInstance().showPermissionDialog(context, "存储")
            }

            override fun onRequestFail() {
                // 权限请求失败
            }
        }, *permissions)
    }
    /**
     * Both output sizes come from the same 200dp value, which matches the 1:1 aspect passed as the
     * second and third arguments; at a density of 3 that is roughly 600 by 600 pixels.
     */
    private fun openImagePicker() {
        val screenWidth = AutoSizeUtils.dp2px(context,200f)
        val screenHeight = AutoSizeUtils.dp2px(context,200f)
        MediaHelper.getInstance().cropSinglePhoto(
            requireActivity(),
            1,
            1,
            screenWidth,
            screenHeight
        )
    }

    override fun createDialogView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The layout is inflated without attaching it to container, and the binding is kept in the
        // base class field myBinding.
        myBinding = DialogUploadHeadBinding.inflate(inflater, container, false)
        return (myBinding as DialogUploadHeadBinding).root
    }

    override fun initView(view: View) {
        val ivAvatar = view.findViewById<ImageView>(R.id.ivAvatar)
        val ivCharm = view.findViewById<ImageView>(R.id.ivCharm)!!
        // Without the avatar view, the dialog dismisses itself without saving state and skips the
        // button wiring and the show event.
        if (ivAvatar == null) {
            dismissAllowingStateLoss()
        } else {
            if (UserInfo.getInstance().isMan) {
                ivAvatar.setImageResource(R.drawable.ic_male_head)
                ivCharm.setImageResource(R.drawable.ic_male_charm)
            } else {
                ivAvatar.setImageResource(R.drawable.ic_female_head)
                ivCharm.setImageResource(R.drawable.ic_female_charm)
            }
            view.findViewById<TextView>(R.id.btnUploadAvatar)!!.setOnClickListener { view -> onUploadClick(view) }
            view.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener { view -> onCloseClick(view) }

            // The source is "mepage" when the host is HomeActivity and "theirprofile" for any
            // other host activity.
            if(requireActivity() is HomeActivity){
                reportParams.put("source","mepage")
            }else{
                reportParams.put("source","theirprofile")
            }
            PointReporter.recordEvent("avatarupload_popup_show",reportParams)
        }
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
