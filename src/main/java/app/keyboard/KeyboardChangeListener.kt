package app.keyboard

/**
 * 1、键盘展示状态变化的回调
 * 2、键盘展示高度变化的回调
 */
interface KeyboardChangeListener {
    /**
     * 键盘展示状态变化的回调
     */
    fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int)
}
