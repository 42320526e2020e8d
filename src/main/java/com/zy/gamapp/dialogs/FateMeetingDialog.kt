/*
 * Shows a dialog pinned to the top of the screen that introduces a matched user from a
 * FateMeeting. It plays an SVGA background loaded through Glide, then fills in the avatar,
 * nickname, a gender icon, an age·city·distance line and either the user's declaration or default
 * text, and offers buttons to open the profile or a chat. The caller must set fateMeeting before
 * the dialog is created, because onCreate dismisses at once when it is unset or has no userBase.
 * appendSeparator reads binding, so it only works after onCreate has inflated the layout.
 */
package com.zy.gamapp.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.cy.yuetian.R
import com.opensource.svgaplayer.SVGACallback2
import com.dallenix.glide.SVGAImageViewDrawableTarget
import com.tencent.qcloud.tim.uikit.modules.bean.FateMeeting
import com.zy.gamapp.databinding.DialogFateMeetingBinding
import com.zy.gamapp.family.Router
import com.zy.gamlib.base.glide.GlideRequests
import com.zy.gamlib.base.ktx.setThrottleClickListener

class FateMeetingDialog(
    private val activity:AppCompatActivity,
) : Dialog(activity, R.style.CommonAppBottomSheetDialogTheme) {



    /**
     * Logs the start of playback, tagged with the URL so it pairs with the line printed before
     * loading.
     */
    private class SvgaPlayCallback(private val url:String) : SVGACallback2 {
        override fun onStart() {
            super.onStart()
            println("startPlay:$url onStart")
        }
    }

    lateinit var binding: DialogFateMeetingBinding

    lateinit var fateMeeting: FateMeeting

    // Appends a '·' separator when the base info already has text not ending in one
    fun appendSeparator() {
        // With text "25", a "·" is added before the city. With empty text (age 0), nothing is
        // added, so the line starts with the city rather than a stray separator.
        if (!binding.baseInfo.text.isNullOrBlank()&&binding.baseInfo.text.last()!='·'){
            binding.baseInfo.append("·")
        }
    }

    private var preventDismiss = false
    /**
     * Calls are ignored while preventDismiss is true; it starts as false.
     */
    override fun dismiss() {
        if (preventDismiss) return
        super.dismiss()
    }

    override fun show() {
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This check runs before binding is inflated, so on this path binding stays uninitialized
        // and nothing may touch it.
        if (!::fateMeeting.isInitialized || fateMeeting.userBase==null){
            dismiss()
            return
        }

        // The ?. calls skip window styling when no window is present.
        window?.setGravity(Gravity.TOP)

        window?.setWindowAnimations(R.style.TopDialogAnimation)

        binding = DialogFateMeetingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val url = "https://file-cos.cdn.example/effect/fate_dialog_bg.svga"

        // skipMemoryCache(true) stops Glide reusing a decoded copy from memory, and the URL is
        // also the cache key.
        println("startPlay:$url")

        (Glide.with(activity) as GlideRequests)
            .asSvgaResource()
            .load(url)
            .cacheKey(url)
            .skipMemoryCache(true)
            .into(
                SVGAImageViewDrawableTarget(
                    binding.bgSvagImageView,
                    callback = SvgaPlayCallback(url),
                )
            )

        // A null avatar URL is passed to Glide as an empty string.
        Glide.with(activity)
            .load(fateMeeting.userBase.headImgUrl ?: "")
            .placeholder(R.drawable.bg_placeholder_f1f1f1)
            .placeholder(R.drawable.bg_placeholder_f1f1f1)
            .into(binding.avatar)
        binding.title.text = fateMeeting.userBase.nickName ?: ""

        val userBase = fateMeeting.userBase
        userBase.run {
            binding.baseInfo.run {
                // Only gender 1 gets the male icon; every other value, including 0, gets the
                // female one.
                if (gender == 1) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.icon_gender_male,
                        0,
                        0,
                        0
                    )
                } else {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.icon_gender_female,
                        0,
                        0,
                        0
                    )
                }
                // An age of 0 or below is left out of the line.
                if (age > 0) {
                    append(age.toString())
                }
                if (!city.isNullOrBlank()) {
                    appendSeparator()
                    append(userBase.city)
                }

                if (!distance.isNullOrBlank()) {
                    appendSeparator()
                    append(userBase.distance)
                }
            }
            binding.content.text =  "你们距离很近哦~".let {
                // Whitespace-only declarations are not empty, so they replace the default text.
                if (fateMeeting.userBase.declaration.isNullOrEmpty()) {
                    it
                } else {
                    fateMeeting.userBase.declaration
                }
            }

        }
        // Each button routes by userId as a string, then closes the dialog.
        binding.rightText.setThrottleClickListener {
            Router.jumpToUserProfile(userBase.userId.toString())
            dismiss()
        }
        binding.positiveBtn.setThrottleClickListener {
            Router.routeToC2CChatting(userBase.userId.toString())
            dismiss()
        }

        binding.navBtn.setThrottleClickListener {
            dismiss()
        }

    }
}
