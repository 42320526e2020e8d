/*
 * Bottom popup for managing link users. Two title tabs switch one multi-type adapter between
 * `applyList` and `micList`, and a settings panel holds three switches. Assigning `data` runs
 * `linkUser`, which rebuilds both lists with header rows, so `data` must be set before `onCreate`
 * reads the lists and switch states. Mute taps toggle a user's mic state and go to
 * `linkClickCallBack`; other row taps go to `clickCallBack` and close the popup. Switch changes
 * send all three flags at once.
 */
package com.zy.gamapp.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cy.yuetian.R
import com.zy.gamapp.databinding.DialogLinkUserBinding
import com.zy.gamapp.ui.live.bean.LinkUser
import com.zy.gamapp.ui.live.bean.LinkUserResponse

class LinkUserDialog(context: Context) : BaseBottomPopWindow<DialogLinkUserBinding, LinkUser>(context) {
    /**
     * The setter stores the response unchanged, but as a side effect it replaces `applyList` and
     * `micList`. A null value leaves both lists empty.
     */
    var data: LinkUserResponse? = null
        set(value) {
            field = linkUser(value)
        }
    var linkClickCallBack: LinkStateListener? = null

    var micList: MutableList<LinkUser>? = null
    var applyList: MutableList<LinkUser>? = null
    /**
     * When true, `onCreate` opens on the mic tab.
     */
    var link: Boolean = false

    var linkUserAdapter: LinkUserMultiAdapter? = null

    private val selectedTextSize = 16f
    private val unselectedTextSize = 14f
    private val selectedTextColor = Color.parseColor("#000000")
    /**
     * An eight-digit hex is read as ARGB, so this colour is partly transparent.
     */
    private val unselectedTextColor = Color.parseColor("#99333333")
    override fun onCreate() {
        super.onCreate()
        dataBinding.tvTitle1.setOnClickListener {
            updateTitleStyle(dataBinding.tvTitle1, dataBinding.tvTitle2)
            linkUserAdapter?.setList(applyList)
        }
        dataBinding.tvTitle2.setOnClickListener {
            updateTitleStyle(dataBinding.tvTitle2, dataBinding.tvTitle1)
            linkUserAdapter?.setList(micList)
        }
        dataBinding.ivSetting.setOnClickListener {
            dataBinding.groupSetting.visibility = View.VISIBLE
            dataBinding.groupLink.visibility = View.GONE
        }
        dataBinding.ivBack.setOnClickListener {
            dataBinding.groupSetting.visibility = View.GONE
            dataBinding.groupLink.visibility = View.VISIBLE
        }

        dataBinding.rcvLink.layoutManager = LinearLayoutManager(context)
        linkUserAdapter = LinkUserMultiAdapter()
        dataBinding.rcvLink.adapter = linkUserAdapter
        // The popup always starts on the applicant list. Tab styling is applied only once a title
        // is clicked.
        linkUserAdapter?.setList(applyList)
        // Only `ivLinkMute` toggles. Every other child id, including taps on header rows, falls to
        // the else branch, which passes the item to `clickCallBack` and dismisses.
        linkUserAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val linkUser: LinkUser? = linkUserAdapter?.getItem(position)
            if (view.id == R.id.ivLinkMute && linkUser != null) {
                // Toggle between mic state 1 and 3
                if (linkUser.getMicState() == 1) {
                    linkUser.setMicState(3)
                } else {
                    linkUser.setMicState(1)
                }
                // The entry is changed in place, so the whole list is redrawn to show its new
                // state.
                linkClickCallBack?.onLinkUserUpdated(!linkUser.isMicEnabled(), linkUser)
                adapter.notifyDataSetChanged()
            } else {
                clickCallBack?.onSuccess(linkUser)
                dismiss()
            }

        }

        // Missing data or anchor info leaves a switch unchecked. States are set before the
        // listeners are attached, so this initial setup does not call `saveLinkSettings`.
        dataBinding.swFansLink.isChecked = data?.userAnchorInfo?.micOnlyFans == 1
        dataBinding.swInviteLink.isChecked = data?.userAnchorInfo?.micOnlyInvite == 1
        dataBinding.swLink.isChecked = data?.userAnchorInfo?.micViewDisable == 1

        dataBinding.swFansLink.setOnCheckedChangeListener { _, isChecked ->
            saveLinkSettings()
        }
        dataBinding.swInviteLink.setOnCheckedChangeListener { _, isChecked ->
            saveLinkSettings()
        }
        dataBinding.swLink.setOnCheckedChangeListener { _, isChecked ->
            saveLinkSettings()

        }

        // `performClick` runs `tvTitle2`'s listener, which styles the tab and swaps the adapter to
        // `micList`.
        if (link) {
            dataBinding.tvTitle2.performClick()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_link_user
    }

    fun saveLinkSettings() {
        // Arguments go in the order fans-only, invite-only, view-disable, each as 1 when checked
        // and 0 otherwise.
        linkClickCallBack?.onCountChanged(
            if (dataBinding.swFansLink.isChecked) 1 else 0,
            if (dataBinding.swInviteLink.isChecked) 1 else 0,
            if (dataBinding.swLink.isChecked) 1 else 0,
        )
    }

    /**
     * The `textSize` setter uses sp. `setTypeface(null, …)` derives bold or normal from the
     * default typeface.
     */
    fun updateTitleStyle(selectedTextView: TextView, unselectedTextView: TextView) {
        selectedTextView.textSize = selectedTextSize
        unselectedTextView.textSize = unselectedTextSize

        selectedTextView.setTypeface(null, Typeface.BOLD)
        unselectedTextView.setTypeface(null, Typeface.NORMAL)

        // 设置颜色
        selectedTextView.setTextColor(selectedTextColor)
        unselectedTextView.setTextColor(unselectedTextColor)
    }

    /**
     * Example: 2 applicants, 1 mic user and 3 invitable users. `applyList` becomes header, two
     * type-2 rows, header and three type-3 rows, 7 in all. `micList` becomes header, one type-4
     * row, header and the same three, 6 in all. Both lists share the same invitable header and
     * user instances. Previous lists are replaced, not appended to.
     */
    fun linkUser(data: LinkUserResponse?) : LinkUserResponse? {
        val linkUserA = data?.applyUserList
        val linkUserI = data?.inviteUserList
        val linkUserM = data?.micUserList

        applyList = mutableListOf()
        micList = mutableListOf()

        if(!linkUserA.isNullOrEmpty()) {
            val topPanel = LinkUser()
            topPanel.setType(1)
            topPanel.setShowContent("已申请的观众(" + linkUserA.size + ")")
            // The list is new and empty here, so inserting at index 0 is the same as appending.
            applyList!!.add(0, topPanel)
            for(a in linkUserA) {
                a.setType(2)
                applyList!!.add(a)
            }
        }

        if(!linkUserM.isNullOrEmpty()) {
            val topPanel = LinkUser()
            topPanel.setType(1)
            topPanel.setShowContent("连麦观众")
            micList!!.add(0, topPanel)
            for(a in linkUserM) {
                a.setType(4)
                micList!!.add(a)
            }
        }

        // The invitable section is added after each tab's own section, so it always appears last.
        if(!linkUserI.isNullOrEmpty()) {
            val topPanel2 = LinkUser()
            topPanel2.setType(1)
            topPanel2.setShowContent("可邀请观众(" + linkUserI.size + ")")
            applyList!!.add(topPanel2)
            micList!!.add(topPanel2)
            for(a in linkUserI) {
                a.setType(3)
                applyList!!.add(a)
                micList!!.add(a)
            }
        }
        // The response is returned unchanged so the `data` setter stores it.
        return data
    }

}
