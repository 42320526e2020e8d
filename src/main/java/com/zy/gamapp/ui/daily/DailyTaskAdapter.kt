/*
 * Binds each TaskItem to a row of the daily task list, filling the title, description and reward
 * text and styling the confirm button by task status. Taps on the confirm button are reported as
 * child clicks to whatever listener the owning fragment installs. Rows are recycled, so each bind
 * rewrites the title text before any progress suffix is appended.
 */
package com.zy.gamapp.ui.daily

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.tencent.qcloud.tuicore.view.RadiusTextView
import com.zy.gamapp.base.dp2px
import com.zy.gamapp.business.TaskItem

class DailyTaskAdapter(val dailyTaskActivity: DailyTaskFragment) :
    BaseQuickAdapter<TaskItem, BaseViewHolder>(
        R.layout.item_daily_task_category_item
    ) {
    private var selectedPosition = -1
    init {
        // Registers the confirm button so BaseQuickAdapter reports its taps through the
        // child-click listener instead of as row clicks.
        addChildClickViewIds(R.id.confirmBtn)
    }

    override fun convert(holder: BaseViewHolder, item: TaskItem) {
        holder.setText(R.id.title, item.taskName.trim())
        holder.setText(R.id.content, item.taskDsp)
        holder.setText(R.id.subTitle, item.rewardName)
        val text = holder.getView<RadiusTextView>(R.id.confirmBtn)
        // Statuses 0 and 4 get the full-opacity purple gradient, status 1 gets an outlined white
        // button with purple text, and any other status gets the gradient dimmed to 60% alpha.
        when (item.status) {
            0 -> {
                holder.setTextColor(R.id.confirmBtn,Color.WHITE)
                text.setBorderWidth(0f)
                text.setStartColor(Color.parseColor("#CC91FF"))
                text.setEndColor(Color.parseColor("#8963FF"))
                text.setAlpha(1f)
            }

            4 -> {
                holder.setTextColor(R.id.confirmBtn,Color.WHITE)
                text.setBorderWidth(0f)
                text.setStartColor(Color.parseColor("#CC91FF"))
                text.setEndColor(Color.parseColor("#8963FF"))
                text.setAlpha(1f)
            }

            1 -> {
                holder.setTextColor(R.id.confirmBtn,Color.WHITE)
                text.setBorderColor(Color.parseColor("#A177FE"))
                text.setBorderWidth(dp2px(1).toFloat())
                text.setStartColor(Color.WHITE)
                text.setEndColor(Color.WHITE)
                text.setBackgroundColor(Color.parseColor("#FFFFFF"))
                // This runs after the holder-level white text color, so this purple is the color
                // that shows.
                text.setTextColor(Color.parseColor("#A177FE"))
                text.setAlpha(1f)
            }

            else -> {
                holder.setTextColor(R.id.confirmBtn,Color.WHITE)
                text.setBorderWidth(0f)
                text.setStartColor(Color.parseColor("#CC91FF"))
                text.setEndColor(Color.parseColor("#8963FF"))
                text.setAlpha(0.6f)
            }
        }
        holder.setText(R.id.confirmBtn, item.statusName)
        holder.getView<View>(R.id.confirmBtn)
        val title = holder.getView<AppCompatTextView>(R.id.title)
        // Only status 1 tasks with more than one step show progress; for example, completeNum 1
        // and taskNum 3 turn Title into Title(1/3).
        if (item.status == 1 && item.taskNum > 1){
            title.append("(${item.completeNum}/${item.taskNum})")
        }


    }
}
