/*
 * Shows a centered popup that offers to end the PK, end the live session, or cancel. The first two
 * dismiss the popup and then notify the listener, while cancel only dismisses it.
 */
package com.tencent.liteav.showlive.ui.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.liteav.showlive.R

class PkCloseDialog(context: Context) : CenterPopupView(context) {

    var listener: PKCloseDialogClickListener? = null

    override fun onCreate() {
        super.onCreate()
        // The listener is optional. If none was set, the popup still closes and nothing else
        // happens.
        findViewById<TextView>(R.id.tvEndPk)!!.setOnClickListener {
            dismiss()
            listener?.endPk()
        }

        findViewById<TextView>(R.id.tvEndLive)!!.setOnClickListener {
            dismiss()
            listener?.endLive()
        }

        findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pk_close
    }


    fun setPKCloseDialogClickListener(listener: PKCloseDialogClickListener){
        this.listener = listener
    }

    interface PKCloseDialogClickListener {
        fun endPk()
        fun endLive()
    }
}
