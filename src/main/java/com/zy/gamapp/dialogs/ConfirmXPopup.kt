/*
 * A BaseXpopup built with a null argument whose only behaviour is supplying its layout resource.
 */
package com.zy.gamapp.dialogs

import androidx.appcompat.app.AppCompatActivity

import com.cy.yuetian.R

class ConfirmXPopup protected constructor() : BaseXpopup(null) {
    val activity: AppCompatActivity?=null
    override fun getImplLayoutId(): Int {
        return R.layout.base_confim_one_popup
    }
}
