/*
 * Shows one gift's image, name, diamond value and source text in a dialog inside a chat, and lets
 * the current user send that gift on. newInstance stores the arguments in a bundle. initView reads
 * them back, labels the button by the current user's role, observes the view model's result code
 * and gift detail, then requests the detail. A button click sends through either the family path
 * or the personal path of the view model. The result code then either closes the dialog or opens a
 * recharge, VIP, limit or certification prompt.
 */
package com.zy.gamapp.ui.mine.giftwall

import recharge.RechargeConfig

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import util.UserHelper

import com.faceunity.nama.dialog.BaseDialogFragment
import com.lxj.xpopup.XPopup
import com.tencent.liteav.login.UserInfo
import com.cy.yuetian.R
import com.zy.gamapp.databinding.DialogGiftDetailInChatBinding
import com.zy.gamapp.dialogs.DeleteDialog
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamlib.base.ktx.getFragmentViewModel
import com.zy.gamlib.base.ktx.setThrottleClickListener

class GiftDetailInChatDialogFragment :
    BaseDialogFragment<DialogGiftDetailInChatBinding>() {

    private var giftId = 0
    private var sendUserId: String = "0" //送礼人ID
    private var isFamily = false
    private var familyId = "" //家族ID
    private var toUserId = "0" //接收礼物人ID
    private var scene: String = "" //场景
    /**
     * Created on first use, which is inside initView, and shared by the send calls, both observers
     * and the detail request.
     */
    private val mViewModel by lazy { this.getFragmentViewModel<HomeView>() }

    override fun createDialogView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        myBinding = DialogGiftDetailInChatBinding.inflate(inflater, viewGroup, false)
        return myBinding.root
    }

    override fun initView(view: View) {
        // Keys must match those written in newInstance. A missing bundle or key leaves giftId at
        // 0, both user ids at "0" and the other strings empty.
        giftId = arguments?.getInt("giftId") ?: 0
        sendUserId = arguments?.getString("sendUserId") ?: "0"
        isFamily = arguments?.getBoolean("isFamily") ?: false
        familyId = arguments?.getString("familyId") ?: ""
        toUserId = arguments?.getString("toUserId") ?: "0"
        scene = arguments?.getString("scene") ?: ""
        val ivGift = view.findViewById<ImageView>(R.id.ivGift)!!
        val tvGiftName = view.findViewById<TextView>(R.id.tvGiftName)!!
        val tvGiftValue = view.findViewById<TextView>(R.id.tvGiftValue)!!
        val tvDescription = view.findViewById<TextView>(R.id.tvDescription)!!
        val tvButton = view.findViewById<TextView>(R.id.tvButton)!!

        // The recipient check runs first. If both ids equal the current user, the label is the
        // return-gift text.
        if (toUserId == UserInfo.getInstance().userId) {
            tvButton.text = "回赠礼物"
        } else if (sendUserId == UserInfo.getInstance().userId) {
            tvButton.text = "继续送礼"
        } else {
            tvButton.text = "赠送礼物"
        }
        tvButton.setThrottleClickListener {
            // A current user who received the gift sends back to the original sender; anyone else
            // sends to the recipient. Both ids go through UserHelper.toIntOrDefault with a default
            // of 0.
            val finalSendUserId: Int =
                if (toUserId == UserInfo.getInstance().userId) {
                    UserHelper.toIntOrDefault(sendUserId, 0)
                } else {
                    UserHelper.toIntOrDefault(toUserId, 0)
                }
            if (isFamily) {
                mViewModel.familySendGift(familyId, giftId, finalSendUserId)
            } else {
                mViewModel.sendGift(finalSendUserId, giftId)
            }
        }

        // Observed with the fragment itself as lifecycle owner. Code 0 closes the dialog, and
        // codes not matched below are ignored, so the dialog stays open. For example, 120213 falls
        // in the range and shows the limit tip with that number.
        mViewModel.getResultCode().observe(this) {
            when (it) {
                0 -> {
                    dismiss()
                }

                9 -> {
                    // Uses the "FAMILY" label even when the failed send was a personal one.
                    DialogHelper.getInstance().showRechargeDialog(
                        context,
                        "FAMILY",
                        RechargeConfig.getRechargeParams()
                    )
                }

                16 -> {
                    //VIP级别不够
                    showVipRequiredDialog(requireContext())
                }

                in 120210..120217 -> {
                    DialogHelper.getInstance().showTipMessageDialog(context, "已限额:${it}")
                }

                120009 -> {
                    DialogHelper.getInstance().showGeneralCertificationDialog(context)
                }
            }

        }


        // Views update only when giftWallDetail is non-null. Null fields become empty text, and a
        // null image url is passed as an empty string.
        mViewModel.giftWallDetail.observe(this) {
            // 使用 run 避免大量 ?. 调用
            it.giftWallDetail?.run {
                GlideImageLoader.loadNoTransform(requireContext(), staticImgUrl ?: "", ivGift)
                tvGiftName.text = title ?: ""
                tvGiftValue.text = diamond?.toString() ?: ""
                tvDescription.text = source ?: ""
            }
        }
        // The response reaches the giftWallDetail observer registered above.
        mViewModel.loadGiftWallDetail(giftId, scene)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private val TAG: String = GiftDetailInChatDialogFragment::class.java.simpleName
        fun getTag(): String {
            return TAG
        }

        /**
         * A null sendUserId or toUserId is stored as null, which initView turns into "0".
         */
        fun newInstance(
            giftId: Int,
            sendUserId: String?,
            isFamily: Boolean,
            familyId: String,
            toUserId: String?,
            scene: String
        ): GiftDetailInChatDialogFragment {
            val bundle = Bundle().apply {
                putInt("giftId", giftId)
                putString("sendUserId", sendUserId)
                putBoolean("isFamily", isFamily)
                putString("familyId", familyId)
                putString("toUserId", toUserId)
                putString("scene", scene)
            }
            val f = GiftDetailInChatDialogFragment()
            f.arguments = bundle
            return f
        }
    }

    /**
     * Confirming this prompt opens the VIP purchase dialog through openVipPurchase; cancelling
     * does nothing further.
     */
    private fun showVipRequiredDialog(mContext: Context) {
        val dialog = DeleteDialog(mContext)
        dialog.setContent("开通会员才能赠送VIP礼物哦")
        dialog.setTitle("温馨提示")
        dialog.setCancelTxt("取消")
        dialog.setSureTxt("去开通")
        dialog.setCallBack { openVipPurchase(mContext) }

        XPopup.Builder(mContext)
            .navigationBarColor(Color.BLACK)
            .asCustom(dialog)
            .show()
    }

    //购买VIP
    private fun openVipPurchase(mContext: Context) {
        DialogHelper.getInstance().showBuyVipDialog(
            mContext,
            ""
        )
    }


}
