/*
 * A bottom-anchored dialog where the user picks one of seven relation types and a keepsake gift,
 * then invites another user into that relation. initView reads the arguments stored by
 * newInstance, maps the seven relation views, sets up the gift grid, registers observers and asks
 * the view model to load data for the target user. When the load response arrives, the first gift
 * is preselected, the current user's avatar and nickname are shown, and the relation views get
 * click handlers, with disabled ones greyed out. The invite button sends the current selections;
 * result 0 opens the apply dialog and closes this one, and 9 shows the recharge dialog.
 */
package com.zy.gamapp.family.affinity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import recharge.RechargeConfig
import com.cy.yuetian.R
import com.faceunity.nama.dialog.BaseDialogFragment
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.base.ViewUtils
import com.zy.gamapp.databinding.DialogBuildAffinityBinding
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.model.responseBean.GiftListBean
import com.zy.gamapp.utils.GlideImageLoader

class AffinityBuildRelationDialogFragment : BaseDialogFragment<DialogBuildAffinityBinding>() {
    private val viewModel: AffinityViewModel by lazy {
        ViewModelProvider(this)[AffinityViewModel::class.java]
    }
    /**
     * Maps relation values 1 to 7 to their views. It is assigned in initView before initObserve,
     * so it must exist before the load response calls setDisableRelation.
     */
    private lateinit var relationViewMap: Map<Int, View>

    /**
     * The relation value sent with the invite. It stays 1 until a relation view is clicked.
     */
    private var selectRelation = 1
    /**
     * Set either from the first gift of the load response or by a tap in the grid; selectGiftId
     * stays 0 if no gift list ever arrives.
     */
    private var selectGift = GiftListBean()
    private var selectGiftId = 0
    private val adapter: AffinityKeepsakeAdapter by lazy {
        // On a gift tap, the dialog records the gift, redraws every row, shows its image and
        // rebuilds the label; a gift with level 3 makes the label end in "lv.3".
        AffinityKeepsakeAdapter {
            selectGiftId = it.id
            selectGift = it
            adapter.notifyDataSetChanged()
            GlideImageLoader.loadNoTransform(context, it.staticImgUrl ?: "", myBinding.ivGift)
            myBinding.tvRelation.text = "${AffinityUtils.getAffinityText(selectRelation)}lv.${it.level}"
        }
    }
    private var toUserId: Long = 0
    private var myUserHeadUrl = ""
    private var toUserName = ""
    private var toUserHeadUrl = ""
    /**
     * Relation values that can still be selected. setDisableRelation removes the disabled ones,
     * which also narrows clearSelected and the auto-selection.
     */
    private val ableList = mutableListOf(1, 2, 3, 4, 5, 6, 7)
    private var relationId: Long = 0 //相守值Id
    /**
     * Resets every selectable relation view to the unselected drawable before the clicked one gets
     * its own background.
     */
    private fun clearSelected() {
        ableList.forEach {
            val view = relationViewMap[it]
            view?.setBackgroundResource(R.drawable.shape_select_affinity)
        }
    }

    /**
     * The dialog fills the screen width, wraps its content height and sits at the bottom.
     */
    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    private fun initObserve() {
        viewModel.buildRelationResponseLiveData.observe(viewLifecycleOwner) {
            val giftList = it.giftList
            if (!giftList.isNullOrEmpty()) {
                // The first gift is flagged before setList so the grid shows it highlighted. It is
                // also stored in selectGiftId and selectGift, so an invite sent without any gift
                // tap uses it.
                giftList[0].isSelected = true
                selectGiftId = giftList[0].id
                selectGift = giftList[0]
                GlideImageLoader.loadNoTransform(context, giftList[0].staticImgUrl ?: "", myBinding.ivGift)
            }
            adapter.setList(giftList ?: emptyList())

            it.userBase?.let {
                myUserHeadUrl = it.headImgUrl ?: ""
                myBinding.headLeft.loadAvatar(it.headImgUrl ?: "")
                myBinding.tvLeftNickname.text = it.nickName ?: ""
            }
            // This runs after the gift is chosen, so the auto-click inside setDisableRelation
            // builds its label from that gift's level.
            setDisableRelation(it.disableInviteList)
        }
        // Only codes 0 and 9 are handled; any other result does nothing.
        viewModel.inviteAffinityResultLiveDate.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    // The apply dialog is shown on the activity's fragment manager, so it stays
                    // open after this dialog is dismissed below.
                    AffinityApplyDialogFragment.newInstance(
                        UserInfo.getInstance().name,
                        myUserHeadUrl,
                        toUserName,
                        toUserHeadUrl,
                        selectRelation,
                        selectGift.staticImgUrl,
                        selectGift.title,
                        selectGift.diamond,
                        0,
                        true,
                        0,
                        "",
                        ""
                    ).show(requireActivity().supportFragmentManager, "AffinityApplyDialogFragment")
                    dismiss()
                }

                9 -> {
                     DialogHelper.getInstance()
                         .showRechargeDialog(context, RechargeConfig.rechargeTitle(),
                             RechargeConfig.rechargeContent())
                }
            }
        }
        // The invite reads the selections at the moment of the tap, not at the moment the handler
        // was set.
        ViewUtils.setDebouncedClick(myBinding.ivPushInvite) {
            viewModel.inviteAffinity(
                toUserId = toUserId,
                relationValue = selectRelation,
                giftId = selectGiftId,
                relationId = relationId
            )
        }
    }

    /**
     * Click handlers are attached while ableList still holds all values, and the disabled ones are
     * removed afterwards. Example: disabled [6,7] leaves [1..5], disables views 6 and 7, and
     * clicks view 5. If every value is disabled, nothing is clicked; with a null or empty list,
     * relation 1 is clicked.
     */
    private fun setDisableRelation(disableInviteList: List<Int>?) {
        ableList.forEach { index ->
            relationViewMap[index]?.let { relationView ->
                ViewUtils.setDebouncedClick(relationView) {
                    clearSelected()
                    relationView.setBackgroundResource(
                        AffinityUtils.getAffinityTextBg(
                            index
                        )
                    )
                    selectRelation = index
                    myBinding.tvRelation.setBackgroundResource(
                        AffinityUtils.getAffinityTextBg(
                            index
                        )
                    )
                    myBinding.tvRelation.text = AffinityUtils.getAffinityText(index)
                    // The label becomes the relation text followed by "lv." and the selected
                    // gift's level, replacing the text set just above.
                    myBinding.tvRelation.text =
                        "${AffinityUtils.getAffinityText(selectRelation)}lv.${selectGift.level}"
                }
            }
        }


        if (!disableInviteList.isNullOrEmpty()) {
            ableList.removeAll(disableInviteList)
            disableInviteList.forEach {
                val view = relationViewMap[it]
                view?.isEnabled = false
                (view as? TextView)?.setBackgroundResource(R.drawable.shape_ffffff_100)
                (view as? TextView)?.setTextColor(Color.parseColor("#9B82FC"))

            }
            val view = ableList.lastOrNull()?.let { relationViewMap[it] }
            view?.performClick()
        } else {
            myBinding.tvAffinity1.performClick()
        }
    }

    override fun createDialogView(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): View {
        // This throws if the base class passes a null inflater.
        myBinding = DialogBuildAffinityBinding.inflate(inflater!!, container, false)
        return myBinding.root
    }

    override fun initView(view: View?) {
        // Missing arguments fall back to 0 or "", the same defaults newInstance stores.
        toUserId = arguments?.getLong("toUserId") ?: 0
        toUserName = arguments?.getString("toUserName") ?: ""
        toUserHeadUrl = arguments?.getString("toUserHeadUrl") ?: ""
        relationId = arguments?.getLong("relationId") ?: 0
        // The subtitle's selected state is set one second after the view is set up.
        mainHandler.postDelayed({
            myBinding?.tvSubtitle?.isSelected = true
        }, 1000)
        relationViewMap = mapOf(
            1 to myBinding.tvAffinity1,
            2 to myBinding.tvAffinity2,
            3 to myBinding.tvAffinity3,
            4 to myBinding.tvAffinity4,
            5 to myBinding.tvAffinity5,
            6 to myBinding.tvAffinity6,
            7 to myBinding.tvAffinity7
        )
        myBinding.tvRightNickname.text = toUserName
        myBinding.headRight.loadAvatar(toUserHeadUrl)
        ViewUtils.setDebouncedClick(myBinding.ivClose) {
            dismiss()
        }
        // The gift grid has four columns, with a bottom spacing decoration built from 22dp in
        // pixels and 4.
        myBinding.rvKeepsakeList.layoutManager = GridLayoutManager(context, 4)
        myBinding.rvKeepsakeList.adapter = adapter

        myBinding.rvKeepsakeList.addItemDecoration(
            BottomSpaceItemDecoration(
                ViewUtils.dp2px(
                    22
                ), 4
            )
        )
        // Observers are registered before the load request so that its response is received.
        initObserve()
        initData()
    }

    private fun initData() {
        viewModel.buildAffinity(toUserId)
    }
    companion object {

        /**
         * Null arguments become 0 or "", under the keys initView reads; id is stored as relationId
         * and sent unchanged with the invite.
         */
        fun newInstance(toUserId: Long?, toUserName: String?, toUserHeadUrl: String?, id: Long?): AffinityBuildRelationDialogFragment {
            val fragment = AffinityBuildRelationDialogFragment()
            val args = Bundle()
            args.putLong("toUserId", toUserId ?: 0)
            args.putString("toUserName", toUserName ?: "")
            args.putString("toUserHeadUrl", toUserHeadUrl ?: "")
            args.putLong("relationId", id ?: 0)
            fragment.arguments = args
            return fragment
        }
    }
}
