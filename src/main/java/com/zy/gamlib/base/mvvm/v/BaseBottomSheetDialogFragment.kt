/*
 * Base bottom-sheet dialog fragment that applies a fixed dialog style, then on each start sizes
 * the sheet container to getSheetHeight() and, in a posted step, fully expands it. onStart calls
 * scaleBottomSheet, which sets the height and posts setupBehavior on the fragment's root view.
 * setupBehavior takes the BottomSheetBehavior from the parent's CoordinatorLayout params and
 * stores it in behavior for subclasses.
 */
package com.zy.gamlib.base.mvvm.v

import com.gamlib.R
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Any messages still queued on this handler are dropped in onDestroyView.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    var behavior: BottomSheetBehavior<*>? = null
        private set

    companion object {
        private fun setupBehavior(
            view: View, fragment: BaseBottomSheetDialogFragment
        ) {
            // These casts throw if the root view's parent is not a View laid out with
            // CoordinatorLayout params holding a BottomSheetBehavior.
            view.parent.let { it as View }.let { parentView ->
                val layoutParams =
                    parentView.layoutParams.let { it as CoordinatorLayout.LayoutParams }

                layoutParams.behavior.let { it as BottomSheetBehavior<*> }.also { behavior ->
                    fragment.behavior = behavior
                    // Peek height takes the content's measured height, read inside the posted
                    // block rather than directly in onStart.
                    behavior.setPeekHeight(view.measuredHeight)
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }

            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL, R.style.bottomSheetDialogStyle
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()
        scaleBottomSheet()
    }

    fun scaleBottomSheet() {
        val bottomSheetDialog = dialog as BottomSheetDialog
        // Layout-param height is in pixels, so the default 300 means 300 px; the !! throws if the
        // dialog has no design_bottom_sheet view.
        val bottomSheet: View = bottomSheetDialog.delegate.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!

        //1.设置要显示的高度
        bottomSheet.layoutParams.height = getSheetHeight()

        //2.将bottomSheet 设置给Behavior 用于管理状态
        val view = this.view!!
        view.post { setupBehavior(view, this) }
    }


    open fun getSheetHeight(): Int = 300
}
