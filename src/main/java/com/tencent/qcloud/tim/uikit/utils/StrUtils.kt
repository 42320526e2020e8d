/*
 * Tells whether a string parses as an Int: "-5" passes, while "", "1.5" and "3000000000" fail.
 */
package com.tencent.qcloud.tim.uikit.utils

object StrUtils {
    fun isNumeric(str: String): Boolean {
        return try {
            str.toInt()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }
}
