/*
 * Shows a bottom popup menu for sharing, chat, a mount-effect toggle and an optional task link,
 * and passes each action to a CallBack. setCallBack must be called before any button is tapped,
 * because callBack is lateinit and reading it unset throws. setTaskInfo and unReadVisible must be
 * set before the popup is created, because onCreate reads them only once. The effect button flips
 * the shared userAppSettings.effectDisabled flag, and doEffectSwitch redraws the button icon from
 * that flag.
 */
package com.tencent.liteav.showlive.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.constant.userAppSettings
import com.zy.gamlib.base.ktx.setGone
import com.zy.gamlib.base.ktx.setVisible
import com.zy.gamlib.base.ktx.setVisibleOrGone
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.liteav.showlive.R
import com.tencent.liteav.showlive.databinding.DialogAudienceMenuBinding
import com.zy.gamlib.base.ktx.setThrottleClickListener

@SuppressLint("ViewConstructor")
class MoreMenuDialog(context: Context) : BottomPopupView(context) {

    private lateinit var binding: DialogAudienceMenuBinding

    interface CallBack {
        fun share()
        fun goWeb(url: String)
        fun goChat()
        fun effectSwitch()
    }

    private lateinit var callBack: CallBack
    private var taskUrl = ""
    private var taskNum = 0
    var unReadVisible = false

    /**
     * Picks the top drawable from the current flag, so it has to run after every change to the
     * flag to keep the icon in step with it.
     */
    private fun doEffectSwitch() {
        if (userAppSettings.effectDisabled) {
            binding.effectSwitch.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                R.drawable.ic_live_effect_switch_btn_disable, 0, 0
            )
        } else {
            binding.effectSwitch.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                R.drawable.ic_live_effect_switch_btn, 0, 0
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogAudienceMenuBinding.bind(popupImplView)

        binding.ivShare.setOnClickListener {
            callBack.share()
            dismiss()
        }

        binding.effectSwitch.setOnClickListener {
            userAppSettings.effectDisabled = !userAppSettings.effectDisabled
            if (userAppSettings.effectDisabled) {
                ToastUtils.showShort("已关闭座驾动效")
            } else {
                ToastUtils.showShort("已开启座驾动效")
            }
            doEffectSwitch()
            dismiss()
        }
        // Sets the starting icon when the popup is built, before any tap happens.
        doEffectSwitch()

        // When taskUrl is empty, the task entry gets no visibility change and no click handler.
        if (taskUrl.isNotEmpty()) {
            binding.tvTask.setVisible()
            binding.tvTask.setOnClickListener {
                callBack.goWeb(taskUrl)
                // Hides the count badge once the task page has been requested. The popup stays
                // open.
                binding.tvNum.setGone()
            }
        }

        // A zero count leaves the badge untouched. Any other value, negative values included, is
        // shown as its number.
        if (taskNum != 0) {
            binding.tvNum.setVisible()
            binding.tvNum.text = "$taskNum"
        }

        binding.tvUnread.setVisibleOrGone(this.unReadVisible)
        binding.btnMsg.setThrottleClickListener {
            callBack.goChat()
            // Clears the badge locally after chat opens. The registry callback below can show it
            // again.
            binding.tvUnread.setVisibleOrGone(false)
        }
        // Keeps the unread badge in sync with the app-wide unread state
        BaseApplication.instance.createModuleRegistry()
                .getLoadModuleProxy {
                    binding.tvUnread.setVisibleOrGone(it)
                }
    }

    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }

    fun setTaskInfo(url: String, taskNum: Int) {
        this.taskUrl = url
        this.taskNum = taskNum
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_audience_menu
    }
}
