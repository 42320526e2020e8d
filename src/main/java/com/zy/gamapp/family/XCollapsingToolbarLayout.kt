package com.zy.gamapp.family

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * A CollapsingToolbarLayout that tells a listener when its scrim shows or hides, so the toolbar
 * can switch its colours as the header collapses.
 */
class XCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    interface OnScrimsListener {
        fun onScrimsStateChange(shown: Boolean)
    }

    private var scrimsShown = false

    var onScrimsListener: OnScrimsListener? = null

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)
        // Only a change is reported, not every layout pass.
        if (scrimsShown != shown) {
            scrimsShown = shown
            onScrimsListener?.onScrimsStateChange(shown)
        }
    }
}
