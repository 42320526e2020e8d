/*
 * Shows a pending affinity request between two users as a dialog, seen either by its sender
 * (isMyself) or by its receiver. newInstance packs the request into the fragment arguments, and
 * initView reads them back to fill the avatars, description and gift line and to start a
 * countdown. The countdown is kept in a field until onDestroyView cancels it. Receiver buttons
 * send accept or reject through the fragment-scoped view model; when its LiveData reports a
 * result, a result dialog opens and this one dismisses itself. Sender buttons only close the
 * dialog.
 */
package com.zy.gamapp.family.affinity

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.faceunity.nama.dialog.BaseDialogFragment
import com.zy.gamapp.databinding.DialogAffinityApplyBinding
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamlib.base.ktx.setThrottleClickListener

/**
 * 亲密关系申请中弹窗
 */
class AffinityApplyDialogFragment : BaseDialogFragment<DialogAffinityApplyBinding>() {

    /**
     * Scoped to this fragment, so the LiveData observed below only carries operations started from
     * this dialog's own view model instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AffinityViewModel::class.java)
    }

    /**
     * Holds the running countdown so onDestroyView can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        fun newInstance(
            fromUserName: String?,
            fromUserHeadUrl: String?,
            toUserName: String?,
            toUserHeadUrl: String?,
            subType: Int?,
            giftUrl: String?,
            giftName: String?,
            giftAmount: Int?,
            expireTimeStamp: Long?,
            isMyself: Boolean,
            recordId: Long,
            effectUrl: String?,
            md5Key: String?
        ): AffinityApplyDialogFragment {
            val fragment = AffinityApplyDialogFragment()
            // Null strings, counts and timestamps are stored as "", 0 and 0L, so initView never
            // sees null for them. An expireTimeStamp of 0 later selects the default countdown
            // length.
            val args = Bundle().apply {
                putString("fromUserName", fromUserName ?: "")
                putString("fromUserHeadUrl", fromUserHeadUrl ?: "")
                putString("toUserName", toUserName ?: "")
                putString("toUserHeadUrl", toUserHeadUrl ?: "")
                putInt("subType", subType ?: 0)
                putString("giftUrl", giftUrl ?: "")
                putString("giftName", giftName ?: "")
                putInt("giftAmount", giftAmount ?: 0)
                putLong("expireTimeStamp", expireTimeStamp ?: 0L)
                putBoolean("isMyself", isMyself)
                putLong("recordId", recordId)
                // effectUrl and md5Key are stored as given, possibly null; initView maps null to
                // "" when reading.
                putString("effectUrl", effectUrl)
                putString("md5Key", md5Key)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun createDialogView(inflater: LayoutInflater?, container: ViewGroup?): View {
        myBinding = DialogAffinityApplyBinding.inflate(inflater!!, container, false)
        return myBinding.root
    }

    override fun initView(view: View?) {
        // If arguments is null, every value falls back to its default, and isMyself becomes true,
        // so the sender layout is shown.
        val fromUserName = arguments?.getString("fromUserName") ?: ""
        val fromUserHeadUrl = arguments?.getString("fromUserHeadUrl") ?: ""
        val toUserName = arguments?.getString("toUserName") ?: ""
        val toUserHeadUrl = arguments?.getString("toUserHeadUrl") ?: ""
        val subType = arguments?.getInt("subType") ?: 0
        val giftUrl = arguments?.getString("giftUrl") ?: ""
        val giftName = arguments?.getString("giftName") ?: ""
        val giftAmount = arguments?.getInt("giftAmount") ?: 0
        val expireTimeStamp = arguments?.getLong("expireTimeStamp") ?: 0L
        val isMyself = arguments?.getBoolean("isMyself") ?: true
        val recordId = arguments?.getLong("recordId") ?: 0L
        val effectUrl = arguments?.getString("effectUrl") ?: ""
        val md5Key = arguments?.getString("md5Key") ?: ""

        // 设置头像
        myBinding.headLeft.loadAvatar(fromUserHeadUrl)
        myBinding.headRight.loadAvatar(toUserHeadUrl)
        // 设置描述
        if (isMyself) {
            // The sender sees the receiver's name and the receiver sees the sender's name; both
            // end with the relation text for subType.
            myBinding.tvDescription.text =
                "我想和“$toUserName”结为${AffinityUtils.getAffinityText(subType)}"
        } else {
            myBinding.tvDescription.text =
                "“$fromUserName”想和你结为${AffinityUtils.getAffinityText(subType)}"
        }
        // 设置礼物信息
        GlideImageLoader.loadNoTransform(context, giftUrl, myBinding.ivGift)
        myBinding.tvGiftName.text = giftName
        val text = "送你${giftAmount}钻的[$giftName]作为信物"
        // Only the "<amount>钻" part is coloured. For example, giftAmount 520 gives the text
        // "送你520钻的[...]作为信物", and "520钻" spans indices 2 to 6.
        highlightText(myBinding.tvGiftInfo, text, "${giftAmount}钻", Color.parseColor("#FF6BF5"))

        // 关闭按钮
        myBinding.ivClose.setThrottleClickListener {
            dismiss()
        }

        // 计算倒计时时间（秒）
        val delayMillis =
            if (expireTimeStamp == 0L) 86400L else (((expireTimeStamp - System.currentTimeMillis()) / 1000).takeIf { it > 0 }
                ?: 0L)
        // The remaining time is passed in seconds. A timestamp of 0 gives 86400. A timestamp 90 s
        // in the future gives 90. One already past is clamped to 0 rather than a negative value.
        // Each tick writes its text into tvTime; the finish callback does nothing.
        countDownTimer = AffinityUtils.startCountdown(delayMillis, {
            // 倒计时回调
            myBinding.tvTime.text = it
        }, {
            // 倒计时结束回调
        })
        // Only map entries under the key true are acted on; any other content is ignored.
        viewModel.taskOperationsLiveDate.observe(viewLifecycleOwner) {
            if (it.keys.contains(true)) {
                // A value of 2 opens the result dialog with type 1 and passes the effect URL and
                // md5Key. A value of 1 opens it with type 2 and empty effect data. In both cases
                // this dialog is then dismissed.
                if (it[true] == 2) {
                    AffinityApplyResultDialogFragment.newInstance(
                        fromUserHeadUrl,
                        toUserHeadUrl,
                        1,
                        subType,
                        effectUrl,
                        md5Key,
                        true
                    ).show(requireActivity().supportFragmentManager, "AffinityApplyResultDialogFragment")
                    dismiss()
                } else if (it[true] == 1) {
                    AffinityApplyResultDialogFragment.newInstance(
                        fromUserHeadUrl,
                        toUserHeadUrl,
                        2,
                        subType,
                        "",
                        "",
                        false
                    ).show(requireActivity().supportFragmentManager, "AffinityApplyResultDialogFragment")
                    dismiss()
                }
            }
        }
        // The sender only waits: every button closes the dialog, and the hint explains that the
        // diamonds are refunded.
        if (isMyself) {
            // 设置提示文案
            myBinding.tvWait.text = "等待回应"
            myBinding.tvHint.text = "对方拒绝/未回应，所消耗钻石将自动返还"
            // 设置点击事件
            myBinding.tvWait.setThrottleClickListener {
                dismiss()
            }
            myBinding.tvTime.setThrottleClickListener {
                dismiss()
            }
        } else {
            myBinding.tvWait.text = "接受"
            myBinding.tvHint.text = "残忍拒绝"
            // The receiver accepts with operation 2 from either tvWait or tvTime, and rejects with
            // operation 1 from tvHint. The dialog stays open until the LiveData above reports
            // back.
            myBinding.tvWait.setThrottleClickListener {
                viewModel.inviteOperations(recordId, 2)
            }
            myBinding.tvTime.setThrottleClickListener {
                viewModel.inviteOperations(recordId, 2)
            }
            myBinding.tvHint.setThrottleClickListener {
                viewModel.inviteOperations(recordId, 1)
            }
        }
    }
    private fun highlightText(textView: TextView, fullText: String, keyword: String, color: Int) {
        val spannable = SpannableString(fullText)
        // Only the first occurrence of keyword is coloured. If keyword is missing, the plain text
        // is set without a span.
        val start = fullText.indexOf(keyword)
        if (start >= 0) {
            val end = start + keyword.length
            spannable.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannable
    }

    /**
     * The timer is cancelled before super so that no further tick writes into the binding of a
     * destroyed view.
     */
    override fun onDestroyView() {
        // 取消倒计时
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }
}
