/*
 * Bottom-sheet themed dialog for the daily task rules, configured through its public properties
 * before it is shown, because onCreate reads them once. A header icon of 0 and margins or a height
 * of 0 or below keep the layout defaults, and a blank message hides the action button entirely.
 * The action button runs confirmCallback and then dismisses. The close icon only dismisses, and it
 * stays hidden unless closeVisible is set.
 */
package com.zy.gamapp.ui.daily

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.cy.yuetian.R
import com.zy.gamapp.databinding.DialogTaskDalyRuleBinding
import com.zy.gamlib.base.ktx.setThrottleClickListener

open class DailyTaskRuleDialog(private val activity: AppCompatActivity) :
    Dialog(activity, R.style.CommonAppBottomSheetDialogTheme) {
    lateinit var binding: DialogTaskDalyRuleBinding
    /**
     * Renames the JVM setter so it does not clash with Dialog.setTitle(CharSequence).
     */
    @set:JvmName("setTitleText")
    var title: CharSequence = ""

    open var headerIconRes: Int = 0
    var message: CharSequence = ""
    open var backgroundRes: Int = -1
    open var contentMarginTop: Int = -1
    open var buttonMarginTop: Int = -1
    open var buttonHeight: Int = -1
    var confirmCallback: (() -> Unit)? = null
    open var closeVisible: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTaskDalyRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (headerIconRes != 0) {
            binding.headerImg.setImageResource(headerIconRes)
        }
        binding.positiveBtn.text = message
        binding.positiveBtn.setThrottleClickListener {
            confirmCallback?.invoke()
            dismiss()
        }
        binding.positiveBtn.setVisibility(if (message.isBlank()) View.GONE else View.VISIBLE)
        binding.close.setThrottleClickListener {
            dismiss()
        }
        // Only the default -1 skips this; a value of 0 passes the check and, through
        // setBackgroundResource, clears the button background.
        if (backgroundRes >= 0) {
            binding.positiveBtn.setBackgroundResource(backgroundRes)
        }
        if (contentMarginTop > 0) {
            val layoutParams = binding.contentContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = contentMarginTop
            // The modified params are assigned back so the view picks up the new margin.
            binding.contentContainer.layoutParams = layoutParams
        }
        if (buttonMarginTop > 0) {
            val layoutParams = binding.positiveBtn.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = buttonMarginTop
            binding.positiveBtn.layoutParams = layoutParams
        }
        if (buttonHeight > 0) {
            val layoutParams = binding.positiveBtn.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = buttonHeight
            binding.positiveBtn.layoutParams = layoutParams
        }
        binding.close.visibility = if (closeVisible) View.VISIBLE else View.GONE
    }
}
