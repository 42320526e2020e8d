/*
 * Keeps its own copy of the checked-change listener, so a silent change can detach it, set the
 * state and put it back.
 */
package com.tencent.qcloud.tuikit.tuibarrage.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * The barrage switch of an input bar; setChecked(checked, false) changes it without telling the
 * listener.
 */
class SwitchDanButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    private var listener: OnCheckedChangeListener? = null

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
        super.setOnCheckedChangeListener(listener)
    }

    fun setChecked(checked: Boolean, notify: Boolean) {
        if (notify) {
            isChecked = checked
        } else {
            // Detaching first means the state change fires no callback; the saved listener is
            // reattached right after.
            super.setOnCheckedChangeListener(null)
            isChecked = checked
            super.setOnCheckedChangeListener(listener)
        }
    }
}
