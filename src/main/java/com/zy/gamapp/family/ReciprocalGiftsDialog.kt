/*
 * Bottom-sheet dialog that shows a gift offer taken from a GiftEvent: gift image, title, HTML
 * discount text, source price and an avatar. Callers set giftEvent, and optionally avatar and
 * block, before calling show(). onCreate fills the views and records a show event. The positive
 * button only runs block.
 */
package com.zy.gamapp.family

import android.app.Dialog
import android.os.Bundle
import android.text.Html

import androidx.appcompat.app.AppCompatActivity

import com.cy.yuetian.R
import com.tencent.qcloud.tim.uikit.modules.message.GiftEvent
import com.zy.gamapp.databinding.DialogReciprocalGiftsBinding
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamapp.utils.PointReporter
import com.zy.gamlib.base.ktx.setThrottleClickListener

/**
 * giftEvent must be set before the dialog is shown, or show() returns without showing
 * anything; avatar and block may stay at defaults.
 */
class ReciprocalGiftsDialog(val activity: AppCompatActivity) :
    Dialog(activity, R.style.CommonAppBottomSheetDialogTheme) {
    /**
     * Assigned only in onCreate after the gift check passes, so reading it earlier throws.
     */
    lateinit var binding: DialogReciprocalGiftsBinding
    /**
     * Runs on each throttled tap of the positive button; the tap does not dismiss the dialog, and
     * a null block makes it do nothing.
     */
    var block: (() -> Unit)? = null
    lateinit var giftEvent: GiftEvent
    var avatar: String = ""

    override fun show() {
        if (!::giftEvent.isInitialized || giftEvent.gift == null) return
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a gift to show there is nothing to display
        if (!::giftEvent.isInitialized || giftEvent.gift == null) {
            this.dismiss()
            return
        }
        binding = DialogReciprocalGiftsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        GlideImageLoader.loadWithPlaceholder(activity, giftEvent.gift.staticImgUrl, binding.giftIv)
        binding.tvGiftName.text = giftEvent.gift.title
        // discountDesc is parsed as HTML so that markup in it shows as styled text.
        binding.tvDesc.text = Html.fromHtml(giftEvent.discountDesc)
        binding.diamondText.text = giftEvent.srcPrice
        binding.positiveBtn.setThrottleClickListener {
            block?.invoke()
        }
        GlideImageLoader.loadWithPlaceholder(
            activity,
            avatar,
            binding.avatar
        )

        // A Dialog runs onCreate on its first show, so this is recorded once per dialog instance.
        PointReporter.recordEventDup("reciprocal_gift_alert_show")
    }
}
