/*
 * Caps typed numbers at maxValue: after each edit, text that parses as an integer above maxValue
 * is replaced whole by maxValue's digits, so "750" with maxValue 500 becomes "500".
 */
package com.zy.gamapp.redpackage

import android.text.Editable
import android.text.TextWatcher

class MaxValueTextWatcher(val maxValue: Int) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Blank or non-numeric input is left untouched.
            val enteredValue = s?.toString()?.toBigIntegerOrNull() ?: return

            // 如果输入的值大于最大值，将其替换为最大值
            if (enteredValue > maxValue.toBigInteger()) {
                // The replace fires afterTextChanged again, and that second pass stops because the
                // text now equals maxValue.
                s.replace(0, s.length, maxValue.toString())
            }
        }
}
