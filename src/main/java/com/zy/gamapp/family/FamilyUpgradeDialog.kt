package com.zy.gamapp.family

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cy.yuetian.R
import com.bumptech.glide.Glide
import com.zy.gamlib.base.ktx.setThrottleClickListener

/**
 * Told to the members when their family reaches a new level: its level icon, the level and the
 * member limit it brings. The clan elder is thanked for leading the family there. Call setUp
 * before show().
 */
class FamilyUpgradeDialog(val activity: AppCompatActivity) : Dialog(activity, R.style.dialogStyle) {
    private var positionLevel = 0
    private var level = 0
    private var icon: String? = null
    private var memberNum = 0

    fun setUp(positionLevel: Int, level: Int, icon: String?, memberNum: Int) {
        this.positionLevel = positionLevel
        this.level = level
        this.icon = icon
        this.memberNum = memberNum
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_family_upgrade)
        Glide.with(activity).load(icon).into(findViewById<ImageView>(R.id.ivFamilyLevelIcon)!!)
        findViewById<TextView>(R.id.tvFamilyUpgradeTitle)!!.text =
            if (Family.isClanElder(positionLevel)) "在你的带领下，家族升到了Lv.$level" else "家族升到了Lv.$level"
        findViewById<TextView>(R.id.tvFamilyUpgradeContent)!!.text = "家族成员上限提升至${memberNum}人"
        findViewById<TextView>(R.id.tvFamilyUpgradeConfirm)!!.setThrottleClickListener { dismiss() }
    }
}
