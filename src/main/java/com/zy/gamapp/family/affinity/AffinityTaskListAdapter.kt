package com.zy.gamapp.family.affinity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.zy.gamapp.databinding.ItemAffinityTaskBinding
import com.zy.gamapp.model.responseBean.AffinitySpaceResponse
import com.zy.gamlib.base.ktx.setThrottleClickListener

/**
 * Today's tasks of a relation: each row shows both heads (fromUserId on the left, the viewer, and
 * toUserId on the right) with a tick on the side that has done it. "去完成" shows while the viewer
 * has not, and runs goFinish.
 */
class AffinityTaskListAdapter(
    private val headLeftUrl: String,
    private val headRightUrl: String,
    private val fromUserId: Long,
    private val toUserId: Long,
    private val goFinish: () -> Unit
) : BaseQuickAdapter<AffinitySpaceResponse.Task, BaseViewHolder>(R.layout.item_affinity_task) {

    override fun convert(holder: BaseViewHolder, item: AffinitySpaceResponse.Task) {
        val binding = ItemAffinityTaskBinding.bind(holder.itemView)
        val finished = item.finishUserIds ?: emptyList()
        binding.headLeft.loadAvatar(headLeftUrl)
        binding.headRight.loadAvatar(headRightUrl)
        binding.tvTaskName.text = item.taskName ?: ""
        binding.tvTaskDesc.text = item.taskDesc ?: ""
        binding.ivTickLeft.visibility = if (finished.contains(fromUserId)) View.VISIBLE else View.GONE
        binding.ivTickRight.visibility = if (finished.contains(toUserId)) View.VISIBLE else View.GONE
        binding.tvGotoFinish.visibility = if (finished.contains(fromUserId)) View.GONE else View.VISIBLE
        binding.tvGotoFinish.setThrottleClickListener { goFinish() }
    }
}
