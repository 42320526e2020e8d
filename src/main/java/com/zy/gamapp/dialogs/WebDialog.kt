package com.zy.gamapp.dialogs

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.cy.yuetian.R
import com.lxj.xpopup.core.CenterPopupView
import com.zy.gamapp.network.H5Urls

/**
 * Shows the family agreement page; the positive button closes the box and runs the listener, so a
 * family is created only after the user has agreed.
 */
class WebDialog(context: Context) : CenterPopupView(context) {

    private var positiveBtnClickListener: (() -> Unit)? = null

    fun setPositiveBtnClickListener(listener: () -> Unit) {
        positiveBtnClickListener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_web

    override fun onCreate() {
        super.onCreate()
        findViewById<WebView>(R.id.web_view)!!.loadUrl(H5Urls.withCommonParams(H5Urls.familyUserProtocolUrl))
        findViewById<View>(R.id.tv_positive)!!.setOnClickListener {
            dismiss()
            positiveBtnClickListener?.invoke()
        }
    }
}
