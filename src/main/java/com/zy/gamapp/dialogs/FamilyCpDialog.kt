/*
 * An attach popup that only supplies its layout; all behaviour comes from AttachPopupView.
 */
package com.zy.gamapp.dialogs

import android.content.Context

import com.cy.yuetian.R
import com.lxj.xpopup.core.AttachPopupView

class FamilyCpDialog(context: Context) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_family_cp
    }
}
