/*
 * Shows one relation's space as a full-width sheet at the bottom of the screen, built from the
 * five arguments newInstance packs. The heads and the pager come from those arguments when the
 * view is created, and the tab labels switch the pager between its two pages. The relation's label
 * and progress are filled in later, by a caller of setProgressBar. Relieving goes through a
 * separate dialog, and this space closes itself when the activity-wide view model reports the same
 * relation.
 */
package com.zy.gamapp.family.affinity

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.cy.yuetian.R
import com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel
import com.zy.gamapp.model.responseBean.AffinitySpaceResponse
import com.zy.gamapp.ui.chat.chat.ChatActivity
import com.zy.gamlib.base.ktx.setThrottleClickListener

/**
 * The space of one affinity relation (shown under the tag "AffinityRelationSpaceDialogFragment"):
 * both heads, the relation with its level and guarding-value progress (setProgressBar, from the
 * task page's answer), the task and memory-record pages, and relieving the relation. fromUserId is
 * the viewer, toUserId the other one; a task's "去完成" opens the chat with the other one.
 */
class AffinityRelationSpaceDialogFragment : DialogFragment() {

    /** The activity's, shared with AffinityRelationRelieveDialog: its relieve closes this space. */
    private val viewModel by lazy {
        // Scoped to the activity rather than this fragment, so a value posted by another dialog of
        // the same activity reaches the observer below.
        ViewModelProvider(requireActivity())[AffinityViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_affinity_relation_space, container, false)

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to 0 and empty strings, so a fragment created without
        // newInstance still opens, with 0 as the relation id it matches against.
        val relationId = arguments?.getLong("relationId") ?: 0L
        val headLeftUrl = arguments?.getString("headLeftUrl") ?: ""
        val headRightUrl = arguments?.getString("headRightUrl") ?: ""
        val fromUserId = arguments?.getLong("fromUserId") ?: 0L
        val toUserId = arguments?.getLong("toUserId") ?: 0L
        val activity = requireActivity()
        view.requireViewById<AvatarPanel>(R.id.head_left).loadAvatar(headLeftUrl)
        view.requireViewById<AvatarPanel>(R.id.head_right).loadAvatar(headRightUrl)
        val pages = view.requireViewById<ViewPager2>(R.id.vp_space)
        // The last argument is the task rows' "去完成" action: it opens a chat with the other side,
        // toUserId, not with the viewer.
        pages.adapter = AffinityRelationSpaceAdapter(activity, relationId, headLeftUrl, headRightUrl, fromUserId, toUserId) {
            ChatActivity.startChatSimple(activity, 1, toUserId.toString(), "")
        }
        view.requireViewById<TextView>(R.id.tv_space_task).setThrottleClickListener { pages.currentItem = 0 }
        view.requireViewById<TextView>(R.id.tv_space_memory).setThrottleClickListener { pages.currentItem = 1 }
        view.requireViewById<TextView>(R.id.tv_space_relieve).setThrottleClickListener {
            AffinityRelationRelieveDialog.newInstance(relationId)
                .show(activity.supportFragmentManager, "AffinityRelationRelieveDialog")
        }
        // Tied to the view's lifecycle, so the observer goes away with the view. Ids of other
        // relations are ignored. dismissAllowingStateLoss still closes the sheet when the reply
        // lands after the activity saved its state.
        viewModel.affinityOperationsLiveData.observe(viewLifecycleOwner) {
            if (it == relationId) {
                dismissAllowingStateLoss()
            }
        }
    }

    /** The relation's name and level, and its guarding value against the next level's. */
    fun setProgressBar(record: AffinitySpaceResponse.RelationRecord?) {
        // Returns quietly when called before the view exists or after it is gone, and also on a
        // null record.
        val view = view ?: return
        if (record == null) {
            return
        }
        // For example, subType 5 at level 3 reads "恋人lv.3". A subType outside 1 to 7 falls back to
        // the first name and background.
        view.requireViewById<TextView>(R.id.tv_space_relation).text =
            "${AffinityUtils.getAffinityText(record.subType)}lv.${record.level}"
        view.requireViewById<TextView>(R.id.tv_space_relation).setBackgroundResource(AffinityUtils.getAffinityTextBg(record.subType))
        val bar = view.requireViewById<ProgressBar>(R.id.pb_space_relation)
        // Max is set before progress so the progress is not clamped to the old max. A
        // relationValue of 30 toward a nextLevelValue of 100 fills 30 of 100 and reads "30/100".
        bar.max = record.nextLevelValue
        bar.progress = record.relationValue
        view.requireViewById<TextView>(R.id.tv_space_progress).text = "${record.relationValue}/${record.nextLevelValue}"
    }

    companion object {
        /**
         * These argument keys must match the ones onViewCreated reads.
         */
        fun newInstance(relationId: Long, headLeftUrl: String, headRightUrl: String, fromUserId: Long, toUserId: Long) =
            AffinityRelationSpaceDialogFragment().apply {
                arguments = bundleOf(
                    "relationId" to relationId, "headLeftUrl" to headLeftUrl, "headRightUrl" to headRightUrl,
                    "fromUserId" to fromUserId, "toUserId" to toUserId
                )
            }
    }
}
