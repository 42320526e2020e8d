/*
 * Shows a dialog with a bottom-sheet theme. It is configured through its public properties, which
 * must be set before the first show. onCreate reads them once, then inflates the layout and
 * applies each value only when it differs from its default (blank text, null view, -1 or 0), so
 * the layout defaults stay in place otherwise. The positive button runs block and then dismisses
 * the dialog, while the close button only dismisses it.
 */
package com.zy.gamapp.family

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.cy.yuetian.R
import com.zy.gamapp.databinding.DialogBusinessBinding
import com.zy.gamlib.base.ktx.setThrottleClickListener

class BusinessDialog(val activity: AppCompatActivity) : Dialog(
    activity, R.style.CommonAppBottomSheetDialogTheme
) {

    /**
     * Assigned only in onCreate, so reading it before the dialog is first created throws.
     */
    lateinit var binding: DialogBusinessBinding
    var content: CharSequence = ""
    var includeView: View? = null
    var btnText: CharSequence = ""
    var block: (() -> Unit)? = null
    var isShowClose: Boolean = true
    var positiveBtnRes: Int = -1
    /**
     * Sizes are in pixels; -1 means "keep the layout's value", because only values above zero are
     * applied.
     */
    var contentViewMaginTop: Int = -1
    var btnViewMaginTop: Int = -1
    var btnHeight: Int = -1
    var backgroundRes: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBusinessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (backgroundRes != 0) {
            binding.headerImg.setImageResource(backgroundRes)
        }
        if (content.isNotBlank()) {
            binding.content.text = content
            binding.content.visibility = View.VISIBLE

        } else {
            binding.content.visibility = View.GONE
        }
        // Fills the container at full size; the view must not already have a parent.
        includeView?.let {
            binding.contentView.addView(
                it, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            binding.contentView.visibility = View.VISIBLE
        }
        binding.positiveBtn.text = btnText
        // The callback runs before dismiss, so it still sees the dialog showing.
        binding.positiveBtn.setThrottleClickListener {
            block?.invoke()
            dismiss()
        }
        binding.positiveBtn.visibility =
            if (btnText.isNotBlank()) View.VISIBLE else View.GONE

        binding.close.setThrottleClickListener {
            dismiss()
        }
        if (positiveBtnRes >= 0) {
            binding.positiveBtn.setBackgroundResource(positiveBtnRes)
        }
        if (contentViewMaginTop > 0) {
            // The cast requires contentContainer's parent to be a ConstraintLayout; reassigning
            // the params triggers a relayout.
            val layoutParams =
                binding.contentContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = contentViewMaginTop
            binding.contentContainer.layoutParams = layoutParams
        }
        if (btnViewMaginTop > 0) {
            val layoutParams =
                binding.positiveBtn.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = btnViewMaginTop
            binding.positiveBtn.layoutParams = layoutParams
        }

        if (btnHeight > 0) {
            // Reuses the button's params, so a margin set above is kept along with the new height.
            val layoutParams =
                binding.positiveBtn.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = btnHeight
            binding.positiveBtn.layoutParams = layoutParams
        }

        binding.close.visibility = if (isShowClose) View.VISIBLE else View.GONE
    }

}
