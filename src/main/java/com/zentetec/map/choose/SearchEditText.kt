/*
 * Edit text that shows a clear icon in its right compound-drawable slot only while it has focus
 * and holds text, and empties itself when a tap is released on that icon. init registers the view
 * as its own focus listener and text watcher, so both focus and typing update the icon. A focus
 * listener set by callers is kept in listener and called after the icon update.
 */
package com.zentetec.map.choose

import com.zentetec.map.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

open class SearchEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(
    context,
    attrs,
    defStyleAttr
), View.OnFocusChangeListener, TextWatcher  {
    private var clearIcon: Drawable? = null
    var listener: View.OnFocusChangeListener? = null
    /**
     * Mirrors focus, so onTextChanged shows the icon only while focused and text set without focus
     * leaves it hidden.
     */
    private var focused = false

    init {
        init()
    }

    /**
     * Keeps the left, top and bottom drawables and swaps only the right one, which onTouchEvent
     * uses as the hit target.
     */
    private fun setClearIconVisible(visible: Boolean) {
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            if (visible) clearIcon else null,
            compoundDrawables[3]
        )
    }

    fun init() {
        // Bounds must be set because setCompoundDrawables draws each drawable with its own bounds.
        clearIcon = resources.getDrawable(R.drawable.map_lib_search_clear)
        clearIcon!!.setBounds(
            0,
            0,
            clearIcon!!.intrinsicWidth,
            clearIcon!!.intrinsicHeight
        )
        setClearIconVisible(false)
        // Passing this takes the super branch of the override below, so the internal handler is
        // installed during construction.
        setOnFocusChangeListener(this)
        addTextChangedListener(this)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        focused = hasFocus
        if (hasFocus) {
            setClearIconVisible(text!!.length > 0)
        } else {
            setClearIconVisible(false)
        }
        if (listener != null) listener!!.onFocusChange(v, hasFocus)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (focused) {
            setClearIconVisible(s.length > 0)
        }
    }

    override fun afterTextChanged(s: Editable) {}
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> if (compoundDrawables[2] != null) {
                val x = event.x.toInt()
                val y = event.y.toInt()
                val rect = compoundDrawables[2].bounds
                val height = rect.height()
                // The icon is vertically centered. For example, a view height of 48 and an icon
                // height of 24 give distance 12, so y must lie between 12 and 36. x must lie
                // between width - totalPaddingRight and width - paddingRight.
                val distance = (this.height - height) / 2
                val descendTopLimit = y > distance
                val descendBottomLimit: Boolean = y < distance + height
                val rightLimit = x < width - paddingRight
                val leftLimit = x > width - totalPaddingRight
                if (rightLimit && leftLimit && descendTopLimit && descendBottomLimit) {
                    setText("")
                }
            }
        }
        // super still handles the event, so cursor placement and focus continue after the text is
        // cleared.
        return super.onTouchEvent(event)
    }

    // 自身作为焦点监听交给父类，其他监听器单独保存并转发
    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        // Any listener other than this view is stored and forwarded by onFocusChange instead of
        // replacing the internal one. Passing null clears only the stored listener.
        if (listener != this) {
            this.listener = listener
        } else {
            super.setOnFocusChangeListener(listener)
        }
    }
}
