/*
 * Centred popup that shows `message` in tvMsg. The message is read only in onCreate, so set it
 * first. dismiss also sets popupStatus to Dismiss right after the base dismissal.
 */
package com.zy.gamapp.dialogs

import android.content.Context
import android.widget.TextView
import com.cy.yuetian.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupStatus

class ToastCenterDialog(context: Context) : CenterPopupView(context) {

    private var messageView: TextView? = null
    var message: String? = null

    override fun dismiss() {
        super.dismiss()
        popupStatus= PopupStatus.Dismiss

    }
    override fun onCreate() {
        super.onCreate()
        messageView = findViewById(R.id.tvMsg)
        // Leaves the layout's text unchanged when no message was set or the view is missing.
        if (message != null && messageView != null) {
            messageView?.text = message
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_toast
    }
}
