/*
 * In onCreate, a DrillViewModel is obtained, its drillData is observed and fetchDrillData is
 * called once. Every value drillData emits redraws the whole page through showDrill: the level
 * badge and name, the progress bar and its tip, and one row per privilege card. The rows are
 * rebuilt from scratch each time.
 */
package com.zy.gamapp.ui.mine.drill

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.cy.yuetian.R
import com.tencent.qcloud.tim.uikit.utils.DrillResUtils
import com.zy.gamapp.dialogs.DrillViewModel
import com.zy.gamapp.model.responseBean.DrillDataResponse

/**
 * The crystal-drill page opened from the gift panel's level badge: the current level, the progress
 * to the next one, and what each of the seven levels takes.
 */
class DrillActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drill)
        val viewModel = ViewModelProvider(this).get(DrillViewModel::class.java)
        viewModel.drillData.observe(this) { showDrill(it) }
        viewModel.fetchDrillData()
    }

    private fun showDrill(data: DrillDataResponse?) {
        // Without a privilegeRecord the page is left exactly as it was.
        val record = data?.privilegeRecord ?: return
        val cards = data.privilegeCardList ?: emptyList()
        // Clamping keeps both lookups in range. Level 0 uses the first badge image and the unlit
        // name; level n uses badge n and name n - 1.
        val level = record.level.coerceIn(0, DrillResUtils.maxLevel)
        requireViewById<ImageView>(R.id.ivDrillLevel).setImageResource(DrillResUtils.giftDrillLevelRes[level])
        requireViewById<TextView>(R.id.tvDrillLevelName).text =
            if (level == 0) "未点亮" else DrillResUtils.giftDrillLevelName[level - 1]
        val progress = requireViewById<ProgressBar>(R.id.progressBarDrill)
        val tips = requireViewById<TextView>(R.id.tvDrillTips)
        // Below the top level the bar runs to the next level's price; at the top, to the amount
        // that keeps it.
        val target = if (level < cards.size) cards[level].price else cards.lastOrNull()?.retainExp ?: 0
        // For example, at level 2 the target is cards[2].price. At a level equal to cards.size it
        // is the last card's retainExp, and with no cards the target is 0.
        progress.max = target
        progress.progress = record.expInt
        // For example, a target of 500 with expInt 300 leaves 200. At the top level, a remaining
        // value of 0 or less shows the kept-level message.
        val remaining = target - record.expInt
        tips.text = when {
            level < cards.size -> "升级还需${remaining}晶钻值"
            remaining > 0 -> "还需${remaining}晶钻值"
            else -> "金钻已保级"
        }
        val list = requireViewById<LinearLayout>(R.id.llDrillCards)
        // Clearing the layout first keeps a second emission from adding duplicate rows.
        list.removeAllViews()
        cards.forEachIndexed { i, card ->
            val row = TextView(this)
            // Colour and name are picked by card position, so the card at index i is labelled as
            // level i + 1.
            row.setTextColor(Color.parseColor(DrillResUtils.colorLevel[i]))
            row.text = "${DrillResUtils.giftDrillLevelName[i]}：${card.price}晶钻值"
            row.setPadding(0, 12, 0, 12)
            list.addView(row)
        }
    }

    companion object {
        fun start(context: Context?) {
            // A null context opens nothing.
            val ctx = context ?: return
            val intent = Intent(ctx, DrillActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (ctx !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }
    }
}
