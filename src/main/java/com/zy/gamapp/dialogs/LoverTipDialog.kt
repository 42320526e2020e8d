/*
 * Anchored tip popup that copies `content` into tvLoverTip when it is created. If content is null,
 * the layout's own text stays. Set content before showing.
 */
package com.zy.gamapp.dialogs

import android.content.Context
import android.widget.TextView
import com.cy.yuetian.R
import com.lxj.xpopup.core.AttachPopupView

class LoverTipDialog(context: Context) : AttachPopupView(context) {
    var content: String? = null

    override fun onCreate() {
        super.onCreate()
        // `!!` throws if the layout has no tvLoverTip view.
        val tvLoverTip = findViewById<TextView>(R.id.tvLoverTip)!!
        content?.run { tvLoverTip.text = this }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_lover_tip
    }
}
