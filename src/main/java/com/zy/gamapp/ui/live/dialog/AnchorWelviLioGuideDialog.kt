/*
 * Shows a positioned popup that loads three remote guide images, closes on its cancel button and
 * passes guide-button taps to a caller-supplied listener. Creating it also stores a per-user
 * preference flag.
 */
package com.zy.gamapp.ui.live.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.SPUtils
import com.cy.yuetian.R
import com.lxj.xpopup.core.PositionPopupView
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.App
import com.zy.gamapp.databinding.DialogAnchorWelviLioGuideBinding
import com.zy.gamapp.helper.ImageLoader2
import me.jessyan.autosize.utils.AutoSizeUtils

class AnchorWelviLioGuideDialog(context: Context) : PositionPopupView(context) {
    private lateinit var binding: DialogAnchorWelviLioGuideBinding
    /**
     * 100dp converted to pixels, applied as imageView's start margin; change it before onCreate
     * for it to take effect.
     */
    var offsetX = AutoSizeUtils.dp2px(App.getAppInstance(), 100f)
    lateinit var clickListener: View.OnClickListener

    override fun onCreate() {
        super.onCreate()
        binding = DialogAnchorWelviLioGuideBinding.bind(popupImplView)
        val imageUrl = "https://files.example/resource/"
        ImageLoader2.loadImage(
            binding.imageView,
            imageUrl + "ic_anchor_fans_group_guide2.webp"
        )
        ImageLoader2.loadImage(binding.ivGuideContent, imageUrl + "ic_anchor_fans_group_guide.webp")
        ImageLoader2.loadImage(
            binding.ivGuideBtn,
            imageUrl + "ic_anchor_fans_group_guide_btn.webp"
        )
        binding.cancelBtn.setOnClickListener { dismiss() }
        // setListener must be called before the popup is created, or reading the lateinit listener
        // throws.
        binding.ivGuideBtn.setOnClickListener(clickListener)
        // Works only while imageView sits in a LinearLayout; reassigning layoutParams applies the
        // new margin.
        val layoutParams = binding.imageView.layoutParams as LinearLayout.LayoutParams
        layoutParams.marginStart = offsetX
        binding.imageView.layoutParams = layoutParams
        // Written as soon as the popup is created, not on a button tap, in a preference file keyed
        // by the current user id.
        SPUtils.getInstance(UserInfo.getInstance().getUserId())
            .put("sp_live_anchor_fans_group_guide", true)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_anchor_fans_group_guide
    }

    fun setListener(clickListener: View.OnClickListener) {
        this.clickListener = clickListener
    }

}
