package com.tencent.qcloud.tuikit.tuibarrage.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/**
 * The send bar of a room's barrage: the text field and the barrage (paid bullet) switch.
 */
class TUIBarrageSendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val switchDanButton: SwitchDanButton = SwitchDanButton(context)
    val mEditText: EditText = EditText(context)

    init {
        orientation = HORIZONTAL
        addView(switchDanButton)
        addView(mEditText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
