/*
 * Binds fan-group task rows with an icon, a name with optional progress, a status label and a
 * description with a highlighted reward. A status of 0 counts as unfinished and shows the server's
 * statusName at full opacity; any other status shows "已完成" at 0.4 alpha. Taps on the status label
 * reach the child-click listener.
 */
package adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils
import com.tencent.qcloud.tuicore.view.RadiusTextView
import com.zy.gamapp.model.responseBean.WelviLioTaskResponse
import com.zy.gamapp.utils.GlideImageLoader

/**
 * 粉丝团任务列表 Adapter
 *
 * 显示：
 * - 任务图标
 * - 任务名称（带进度：名称(完成数/总数)）
 * - 状态标签（未完成时显示状态名称，否则显示已完成）
 * - 任务描述（带奖励数值高亮）
 */
class WelviLioTaskAdapter : BaseQuickAdapter<WelviLioTaskResponse.TaskBean, BaseViewHolder>(R.layout.item_fans_group_task) {
    init {
        // 添加子View点击事件
        addChildClickViewIds(R.id.tvTaskStatus)
    }

    override fun convert(holder: BaseViewHolder, item: WelviLioTaskResponse.TaskBean) {
        // 加载任务图标
        GlideImageLoader.loadOriginalSize(
            context,
            item.taskIcon,
            holder.getView(R.id.ivIcon)
        )

        // 任务名称（带进度）
        val taskName = if (item.taskNum > 0) {
            "${item.taskName}(${item.finishNum}/${item.taskNum})"
        } else {
            item.taskName
        }
        // Example: taskName "签到" with finishNum 2 and taskNum 5 gives "签到(2/5)"; a taskNum of 0 or
        // less gives the bare name.
        holder.setText(R.id.tvTaskName, taskName)

        // 状态标签
        if (item.status == 0) {
            // 未完成状态，显示状态名称
            holder.setText(R.id.tvTaskStatus, item.statusName)
            // Alpha is reset to 1 here because a recycled view may still carry 0.4 from a finished
            // task.
            holder.getView<RadiusTextView>(R.id.tvTaskStatus).alpha = 1f
        } else {
            // 已完成状态，显示"已完成"
            holder.setText(R.id.tvTaskStatus, "已完成")
            // 设置透明度为 0.4
            val statusView = holder.getView<RadiusTextView>(R.id.tvTaskStatus)
            // Any status other than 0, including unknown values, counts as finished.
            statusView.alpha = 0.4f
        }

        // 任务描述（高亮 +奖励数值）
        val desc = ColorTextUtils.setSignalSpanClick(
            item.taskDsp,
            "+${item.rewardNum}",
            "#F64383",
            null
        )
        // The description, the reward string such as "+10" for rewardNum 10, and colour #F64383 go
        // to ColorTextUtils.setSignalSpanClick, with null as the last argument.
        holder.setText(R.id.tvTaskDes, desc)
    }
}
