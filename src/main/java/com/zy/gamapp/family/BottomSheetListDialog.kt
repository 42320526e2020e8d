/*
 * Builds the sheet's rows in code inside one vertical container. setDatas rebuilds every row, and
 * each item's click closes the sheet before passing its position and text on. The cancel row only
 * closes the sheet.
 */
package com.zy.gamapp.family

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet of menu rows (the texts given to setDatas) over a cancel row: tapping a row
 * dismisses the sheet and tells the listener the row's position and text.
 */
class BottomSheetListDialog(activity: AppCompatActivity) : BottomSheetDialog(activity) {

    /**
     * The single container set as the sheet's content, cleared and refilled by each setDatas call.
     */
    private val rows = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
    }
    private var datas: List<CharSequence> = emptyList()
    private var onItemClick: ((Int, CharSequence) -> Unit)? = null

    init {
        setContentView(rows)
    }

    /**
     * Each call clears and rebuilds the rows, so it can be called again. For ["A","B"] the sheet
     * shows A, a 1dp divider, B, a 1dp divider, an 8dp gap, then 取消. An empty list leaves only the
     * gap and 取消.
     */
    fun setDatas(datas: List<CharSequence>) {
        this.datas = datas
        rows.removeAllViews()
        datas.forEachIndexed { position, text ->
            rows.addView(row(text) {
                dismiss()
                // onItemClick is read at tap time, so the listener can be set before or after
                // setDatas.
                onItemClick?.invoke(position, text)
            })
            rows.addView(divider(1))
        }
        rows.addView(divider(8))
        // The cancel row dismisses without calling the item listener.
        rows.addView(row("取消") { dismiss() })
    }

    fun setOnItemClickListener(listener: (Int, CharSequence) -> Unit) {
        onItemClick = listener
    }

    /**
     * Each row is full width, 52dp high, with centered text.
     */
    private fun row(text: CharSequence, onClick: () -> Unit): TextView =
        TextView(context).apply {
            this.text = text
            textSize = 15f
            setTextColor(Color.parseColor("#222222"))
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(52f))
            setOnClickListener { onClick() }
        }

    private fun divider(heightDp: Int): View =
        View(context).apply {
            setBackgroundColor(Color.parseColor("#F2F2F2"))
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(heightDp.toFloat()))
        }
}
