/*
 * Shows a centered popup for guarding another user. It loads the target's avatar, shows the
 * current guardian's avatar or a placeholder, and sets up a bid button whose text and colors
 * depend on whether the signed-in user already holds the guard spot. setData and guardHeadUrl must
 * be set before the popup is created, because onCreate reads them only once. Both buttons forward
 * taps to the Callback and then dismiss the popup.
 */
package com.zy.gamapp.dialogs

import android.content.Context
import android.graphics.Color
import com.cy.yuetian.R
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.databinding.DialogGuardBidBinding
import com.zy.gamapp.model.responseBean.UserDetailResponse
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamlib.base.ktx.setThrottleClickListener

class GuardBidDialog(context: Context) : CenterPopupView(context) {

    private var guardian: UserDetailResponse.Guardian? = null
    var guardHeadUrl: String? = null
    private lateinit var binding: DialogGuardBidBinding
    private var callback: Callback? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogGuardBidBinding.bind(popupImplView)

        GlideImageLoader.loadCircleBorder(
            context,
            binding.ivGuardTargetHead,
            guardHeadUrl,
            1.5f,
            Color.WHITE
        )

        // A match means the signed-in user is already the guardian, so the button is shown in
        // grey.
        if (guardian?.toUserId == UserInfo.getInstance().userId){
            binding.tvOneClickGuard.text = "已是对方守护"
            binding.tvOneClickGuard.setBackgroundColor(Color.parseColor("#EFEFEF"))
            binding.tvOneClickGuard.setTextColor(Color.parseColor("#999999"))
        }else{
            binding.tvOneClickGuard.text = "一键取代Ta(${guardian?.diamond}绵币)"
            binding.tvOneClickGuard.setBackgroundColor(Color.parseColor("#FFE8EE"))
            binding.tvOneClickGuard.setTextColor(Color.parseColor("#FB517A"))
        }

        // With no guardian user base, the spot counts as empty: a placeholder avatar and tag are
        // shown, and the button label is replaced.
        if (guardian?.toUserBase != null) {
            GlideImageLoader.loadCircleSmall(context, guardian?.toUserBase?.headImgUrl, binding.ivGuardHead)
            binding.ivGuardTag.setImageResource(R.mipmap.ic_guard_cp8)
        } else {
            GlideImageLoader.loadCircle(context, R.mipmap.ic_guard_cp6, binding.ivGuardHead)
            binding.ivGuardTag.setImageResource(R.mipmap.ic_guard_cp7)
            binding.tvOneClickGuard.text = "一键守护Ta(${guardian?.diamond}绵币)"
        }

        // Uses throttled clicks so repeated taps don't call goChat several times before the
        // dismiss.
        binding.tvUpValue.setThrottleClickListener {
            callback?.goChat()
            dismiss()
        }

        // Checks the self-guard condition again at tap time, so the grey button does nothing
        // instead of calling guard().
        binding.tvOneClickGuard.setThrottleClickListener {
            if (guardian?.toUserId == UserInfo.getInstance().userId){
                return@setThrottleClickListener
            }else{
                callback?.guard()
                dismiss()
            }

        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_guard_bid
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Only stores the value and does not refresh views, so calling it after onCreate has no
     * visible effect.
     */
    fun setData(users: UserDetailResponse.Guardian?) {
        this.guardian = users
    }

    interface Callback {
        fun goChat()
        fun guard()
    }

}
