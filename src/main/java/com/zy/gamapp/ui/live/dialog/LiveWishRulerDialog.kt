/*
 * Bottom popup showing the wish rules layout; LiveRoomDonorListDialog opens it from its FAQ icon.
 */
package com.zy.gamapp.ui.live.dialog

import android.content.Context
import android.widget.ImageView
import com.cy.yuetian.R
import com.lxj.xpopup.core.BottomPopupView

class LiveWishRulerDialog(context: Context) : BottomPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_live_wish_ruler
    }

    override fun onCreate() {
        super.onCreate()
        // The close icon is the only control this popup wires up.
        findViewById<ImageView>(R.id.ivCloseFaq)!!.setOnClickListener {
            dismiss()
        }
    }

}
