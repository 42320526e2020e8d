package com.zy.gamapp.family

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cy.yuetian.R
import com.zy.gamapp.model.responseBean.GetLuckyBagResponse
import com.zy.gamlib.base.ktx.setThrottleClickListener

/**
 * What a lucky bag opened in the chat gave: the bag's name and the coins now in the wallet.
 * luckyBagEvent is read in onCreate, so set it before show().
 */
class LuckyBagDialog(val activity: AppCompatActivity) : Dialog(activity, R.style.dialogStyle) {
    @JvmField
    var luckyBagEvent: GetLuckyBagResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_lucky_bag)
        val bag = luckyBagEvent
        findViewById<TextView>(R.id.tvLuckyBagTitle)!!.text = "恭喜你打开了${bag?.name ?: "福袋"}"
        findViewById<TextView>(R.id.tvLuckyBagAmount)!!.text = "${bag?.amount ?: 0}绵币"
        findViewById<TextView>(R.id.tvLuckyBagConfirm)!!.setThrottleClickListener { dismiss() }
    }
}
