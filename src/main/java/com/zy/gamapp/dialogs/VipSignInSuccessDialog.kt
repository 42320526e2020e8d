/*
 * Shows a centered popup after a VIP sign-in and fills its reward slots from vipTaskResponse while
 * the popup is created. The caller must set vipTaskResponse before onCreate runs, because it is
 * read only there. A list of exactly one reward fills the third slot and hides the first two. Any
 * other non-null response fills up to two slots and hides the third. The title is then set as a
 * bold gradient span.
 */
package com.zy.gamapp.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.cy.yuetian.R
import com.zy.gamlib.base.ktx.setVisibleOrGone
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.qcloud.tuicore.util.TextSpanUtils
import com.tencent.qcloud.tuicore.util.TextViewUtils
import com.zy.gamapp.databinding.DialogVipSignInSuccessBinding
import com.zy.gamapp.model.responseBean.VipTaskResponse
import com.zy.gamapp.utils.GlideImageLoader

class VipSignInSuccessDialog(context: Context) : CenterPopupView(context) {
    private lateinit var binding: DialogVipSignInSuccessBinding
    /**
     * When this is null, no slot text or images are set, and every view keeps its layout default
     * visibility.
     */
    var vipTaskResponse: VipTaskResponse? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Binds to popupImplView, the content view inflated from the layout returned by
        // getImplLayoutId.
        binding = DialogVipSignInSuccessBinding.bind(popupImplView)

        TextViewUtils.setTextShader(
            binding.tvTitle,
            "#B74A01",
            "#512100"
        )

        val response = vipTaskResponse
        if (response != null) {
            val list = response.rewardStrategyList
            // For example, one reward fills slot three. Three rewards fill slots one and two, and
            // the third reward is not shown. An empty list falls through to the else branch.
            if (list != null && list.size == 1) {
                // A single reward uses the third slot only
                GlideImageLoader.loadOriginalSize(context, list[0].content?.iconUrl, binding.icon3)
                // Joins the name and the count with "*". For example, name "X" with propNum 2
                // gives "X*2".
                binding.tvName3.text = "${list[0].content?.name}*${list[0].content?.propNum}"
                binding.tvDes3.text = list[0].content?.name
                binding.tvExpired3.text = "${list[0].content?.expireDay}天"
                binding.text1.setVisibleOrGone(false)
                binding.view2.setVisibleOrGone(false)
                binding.tvExpired1.setVisibleOrGone(false)
                binding.tvDes1.setVisibleOrGone(false)
                binding.view3.setVisibleOrGone(false)
                binding.tvExpired2.setVisibleOrGone(false)
                binding.tvDes2.setVisibleOrGone(false)
                binding.view4.setVisibleOrGone(true)
                binding.tvExpired3.setVisibleOrGone(true)
                binding.tvDes3.setVisibleOrGone(true)

            } else {

                // The list can still be null or empty here, because the else branch also covers
                // those cases.
                if (!list.isNullOrEmpty()) {
                    GlideImageLoader.loadOriginalSize(context, list[0].content?.iconUrl, binding.icon1)
                    binding.tvDes1.text = "${list[0].content?.name}*${list[0].content?.propNum}"
                    binding.tvExpired1.text = "${list[0].content?.expireDay}天"
                }
                // Only the first two rewards are ever shown, and any later items are ignored.
                if (list != null && list.size > 1) {
                    GlideImageLoader.loadOriginalSize(context, list[1].content?.iconUrl, binding.icon2)
                    binding.tvDes2.text = "${list[1].content?.name}*${list[1].content?.propNum}"
                    binding.tvExpired2.text = "${list[1].content?.expireDay}天"
                }
                binding.text1.setVisibleOrGone(true)
                binding.view2.setVisibleOrGone(true)
                binding.tvExpired1.setVisibleOrGone(true)
                binding.tvDes1.setVisibleOrGone(true)
                binding.view3.setVisibleOrGone(true)
                binding.tvExpired2.setVisibleOrGone(true)
                binding.tvDes2.setVisibleOrGone(true)
                binding.view4.setVisibleOrGone(false)
                binding.tvExpired3.setVisibleOrGone(false)
                binding.tvDes3.setVisibleOrGone(false)
            }
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // Colors the title text with the same two colors that setTextShader used above.
        var span = TextSpanUtils.setGradientSpan(
            "恭喜VIP专属签到成功",
            Color.parseColor("#B74A01"),
            Color.parseColor("#512100"),
            true
        )

        // Bolds the whole string. The exclusive flags keep text inserted at either edge from
        // taking the bold style.
        span.setSpan(StyleSpan(Typeface.BOLD), 0, span.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTitle.setText(span, TextView.BufferType.SPANNABLE)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_vip_sign_in_success
    }

    override fun getMaxWidth(): Int {
        val screenWidth: Int = ScreenUtils.getScreenWidth()
        // Limits the popup to 84% of the screen width. For example, 1080 px × 0.84 = 907.2, which
        // truncates to 907.
        return (screenWidth * 0.84).toInt()
    }
}
