/*
 * Fills a relation's task page from the AffinitySpaceResponse values that the AffinityViewModel
 * emits: two reward slots, a claim button and a task list. Arguments are copied into fields in
 * initView before the lazy list adapter is first touched, so the adapter is built with the real
 * URLs and user IDs. The claim button sends operation 2 on the same relation, and a claim result
 * of 0 locks the button. The adapter's item callback and the go-to-task button both dismiss the
 * two enclosing dialogs by tag. Only the adapter's callback then runs the callback given to
 * setClick.
 */
package com.zy.gamapp.family.affinity

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cy.yuetian.R
import com.zy.gamlib.base.ktx.getFragmentViewModel
import com.zy.gamapp.base.BaseMvvmFragment
import com.zy.gamapp.databinding.FragmentAffinityTaskBinding
import com.zy.gamapp.model.responseBean.AffinitySpaceResponse
import com.zy.gamapp.ui.chat.chat.ChatActivity
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamlib.base.ktx.setThrottleClickListener

class AffinityTaskFragment : BaseMvvmFragment<FragmentAffinityTaskBinding, AffinityViewModel>() {
    override val viewModel: AffinityViewModel by lazy {
        getFragmentViewModel<AffinityViewModel>()
    }

    /**
     * Assigned from the arguments in initView; these defaults remain only if the bundle is
     * missing.
     */
    private var relationId = 0L
    private var fromUserId = 0L
    private var toUserId = 0L
    private var headLeftUrl = ""
    private var headRightUrl = ""

    /**
     * Created on first access and captures the URL and user ID fields as they are at that moment,
     * so it must not be touched before initView assigns them.
     */
    private val adapter by lazy {
        AffinityTaskListAdapter(headLeftUrl, headRightUrl, fromUserId, toUserId) {
            // Closes both enclosing dialogs, skipping any tag that is absent or not a
            // DialogFragment, then runs the callback given to setClick.
            listOf("AffinityRelationSpaceDialogFragment", "MyAffinityAndPlaymateDialogFragment").forEach { fragmentTag ->
                val fragment = requireActivity().supportFragmentManager.findFragmentByTag(fragmentTag)
                (fragment as? DialogFragment)?.dismissAllowingStateLoss()
            }
            click?.invoke()
        }
    }

    override fun initData() {
        super.initData()
        // Operation 1 is sent once on load. Operation 2 is sent only from the claim button in
        // setRewardView.
        viewModel.affinitySpaceOperations(relationId, 1)
    }

    override fun initObserve() {
        // Each emission refreshes the rewards and the task list. It also forwards relationRecord
        // to the space dialog's progress bar, but only when a fragment with that tag is currently
        // attached.
        viewModel.affinitySpaceResponseLiveData.observe(viewLifecycleOwner) {
            setRewardView(it)
            setTaskView(it)
            (requireActivity().supportFragmentManager.findFragmentByTag("AffinityRelationSpaceDialogFragment") as? AffinityRelationSpaceDialogFragment)?.setProgressBar(
                it.relationRecord
            )
        }

        viewModel.affinityTaskGetRewardLiveData.observe(viewLifecycleOwner) {
            // A value of 0 puts the claim button in the same inactive state as rewardStatus 2. Any
            // other value leaves the button as setRewardView last set it.
            if (it == 0) {
                binding.ivGetReward.setBackgroundResource(R.drawable.affinity_button_bg3)
                binding.ivGetReward.text = "明日再来"
                binding.ivGetReward.setOnClickListener(null)
            }
        }
    }

    override fun initView() {
        relationId = arguments?.getLong("relationId") ?: 0
        headLeftUrl = arguments?.getString("headLeftUrl") ?: ""
        headRightUrl = arguments?.getString("headRightUrl") ?: ""
        fromUserId = arguments?.getLong("fromUserId") ?: 0L
        toUserId = arguments?.getLong("toUserId") ?: 0L
        binding.rvTask.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTask.adapter = adapter

    }

    fun setRewardView(affinitySpaceResponse: AffinitySpaceResponse?) {
        val taskRewardList = affinitySpaceResponse?.taskRewardList
        // With no response or fewer than two rewards, both slots and the claim button stay
        // unchanged. Entries after the second are ignored.
        if (taskRewardList == null || taskRewardList.size < 2) {
            return
        }
        val reward1 = taskRewardList[0]
        val reward2 = taskRewardList[1]

        GlideImageLoader.loadNoTransform(context, reward1.imgUrl ?: "", binding.ivGift1)
        binding.tvGift1.text = reward1.title ?: ""
        val diamond1 = reward1.diamond
        // A non-zero diamond count is shown with the ic_drill icon on the right. A null or 0 count
        // shows the duration followed by 天 with no icon, so a duration of 7 gives 7天.
        if (diamond1 != null && diamond1 != 0) {
            binding.tvCorner1.text = diamond1.toString()
            binding.tvCorner1.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_drill, 0
            )
        } else {
            binding.tvCorner1.text = "${reward1.duration}天"
            binding.tvCorner1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        GlideImageLoader.loadNoTransform(context, reward2.imgUrl ?: "", binding.ivGift2)
        binding.tvGift2.text = reward2.title ?: ""
        val diamond2 = reward2.diamond
        // Same rule as the first slot, applied to the second reward.
        if (diamond2 != null && diamond2 != 0) {
            binding.tvCorner2.text = diamond2.toString()
            binding.tvCorner2.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_drill, 0
            )
        } else {
            binding.tvCorner2.text =  "${reward2.duration}天"
            binding.tvCorner2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        // Status 1 makes the button claimable and sends operation 2 for this relation. Status 2
        // and every other value, null included, clear the listener; they differ only in the label
        // shown.
        when(affinitySpaceResponse?.rewardStatus) {
            1 -> {
                binding.ivGetReward.setBackgroundResource(R.drawable.affinity_button_bg2)
                binding.ivGetReward.text = "领取奖励"
                binding.ivGetReward.setThrottleClickListener {
                    viewModel.affinitySpaceOperations(relationId, 2)
                }
            }

            2 -> {
                binding.ivGetReward.setBackgroundResource(R.drawable.affinity_button_bg3)
                binding.ivGetReward.text = "明日再来"
                binding.ivGetReward.setOnClickListener(null)
            }

            else -> {
                binding.ivGetReward.setBackgroundResource(R.drawable.affinity_button_bg3)
                binding.ivGetReward.text = "完成任务领奖励"
                binding.ivGetReward.setOnClickListener(null)
            }
        }
    }

    fun setTaskView(affinitySpaceResponse: AffinitySpaceResponse?) {
        // This listener is replaced on each response. It closes both enclosing dialogs by tag and
        // then opens a chat with toUserId, without calling the setClick callback.
        binding.tvGotoTask.setThrottleClickListener {
            listOf("AffinityRelationSpaceDialogFragment", "MyAffinityAndPlaymateDialogFragment")
                .forEach { fragmentTag ->
                val fragment =
                    requireActivity().supportFragmentManager.findFragmentByTag(fragmentTag)
                (fragment as? DialogFragment)?.dismissAllowingStateLoss()
            }
            ChatActivity.startChatSimple(activity, 1, toUserId.toString(), "")
        }
        // A null task list keeps the adapter's current items.
        affinitySpaceResponse?.taskList?.let { adapter.setList(it) }
    }

    /**
     * Set by the pager adapter right after the fragment is created. While it is null, the item
     * callback only dismisses the dialogs.
     */
    private var click: (() -> Unit)? = null

    fun setClick(click: () -> Unit) {
        this.click = click
    }

    companion object {
        fun newInstance(
            relationId: Long,
            headLeftUrl: String,
            headRightUrl: String,
            fromUserId: Long,
            toUserId: Long
        ): AffinityTaskFragment {
            val fragment = AffinityTaskFragment()
            val args = Bundle()
            // These keys must match the ones read in initView.
            args.putLong("relationId", relationId)
            args.putString("headLeftUrl", headLeftUrl)
            args.putString("headRightUrl", headRightUrl)
            args.putLong("fromUserId", fromUserId)
            args.putLong("toUserId", toUserId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
