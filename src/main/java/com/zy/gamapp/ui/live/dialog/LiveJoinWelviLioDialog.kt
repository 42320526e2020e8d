/*
 * Shows a centered popup with two circular avatars, a title, an optional remark or styled level
 * line, and one action button. The public fields, spanStr and the click listener must be set
 * before the popup is created, because onCreate reads each of them once to fill the bound views.
 */
package com.zy.gamapp.ui.live.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import com.cy.yuetian.R
import com.lxj.xpopup.core.CenterPopupView
import com.zy.gamapp.databinding.DialogJoinWelviLioBinding
import com.zy.gamapp.utils.GlideImageLoader

class LiveJoinWelviLioDialog(context: Context) : CenterPopupView(context) {
    var anchorHeadUrl: String? = null
    var myHeadUrl: String? = null
    var title: String? = null
    var content: String? = null
    var btnText: String? = null
    private lateinit var binding: DialogJoinWelviLioBinding
    /**
     * Handed to the button as it is in onCreate, so if it is still null then, the button gets no
     * handler; calling setClickListener later does not reach the view.
     */
    private var clickListener: View.OnClickListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_join_fans_group
    }

    fun setClickListener(onClickListener: View.OnClickListener) {
        clickListener = onClickListener
    }

    /**
     * When non-null it takes precedence over content: the remark is hidden, the level line shows
     * this text and the title is set to 15sp.
     */
    var spanStr: SpannableStringBuilder? = null
    override fun onCreate() {
        super.onCreate()
        binding = DialogJoinWelviLioBinding.bind(popupImplView)

        title?.let { binding.tvTitle.text = it }
        content?.let { binding.tvRemark.text = it }
        btnText?.let { binding.tvJoinWelviLio.text = it }

        // An empty or null remark is hidden and the title enlarged to 18sp; the spanStr block
        // below runs afterward and resets the size to 15sp when both apply.
        if (content.isNullOrEmpty()) {
            binding.tvRemark.visibility = View.GONE
            binding.tvTitle.textSize = 18f
        }
        if (spanStr != null) {
            binding.tvLevel.visibility = View.VISIBLE
            binding.tvTitle.textSize = 15f
            binding.tvRemark.visibility = View.GONE
            binding.tvLevel.text = spanStr
        }


        binding.tvJoinWelviLio.setOnClickListener(clickListener)

        GlideImageLoader.loadCircleSmall(context, myHeadUrl, binding.ivMyHead)
        GlideImageLoader.loadCircleSmall(context, anchorHeadUrl, binding.ivAnchorHead)
    }
}
