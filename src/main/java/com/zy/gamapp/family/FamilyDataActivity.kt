/*
 * Shows one family's page and runs its actions. initView reads the family id and wires the views.
 * initData then sends two independent requests: one for the family, which bindData turns into the
 * header, the boxes and the apply button, and one for the member list. familyWrap and family hold
 * the loaded family, and isMember, both menus and the button read them, so those actions do
 * nothing until the family has arrived. Management actions answer through done, which shows a
 * toast and on success reloads with initData or leaves through leaveFamily.
 */
package com.zy.gamapp.family

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import cache.FamilyCache
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.zy.gamapp.base.BaseMvvmActivity
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.base.bindFamilyLevelLabel
import com.zy.gamapp.base.openFamilyGroupChat
import com.zy.gamapp.databinding.ActivityFamilyDataBinding
import com.zy.gamapp.dialogs.BaseXpopup
import com.zy.gamapp.dialogs.TransOwnerPop
import com.zy.gamapp.network.model.Empty
import com.lxj.xpopup.XPopup
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.TUIKitImpl
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.utils.GlideImageLoader

/**
 * A family's page ("extraCommon" the family id; "extraCommon2" and "extraCommon3" the inviter and
 * the invite's expiry in ms when opened from an invite card): cover, name, level, declaration,
 * boxes and members. A member enters the family chat from here; anyone else applies to join. The
 * more menu and the member rows hold the ranks, quitting and the managers' actions.
 */
class FamilyDataActivity : BaseMvvmActivity<ActivityFamilyDataBinding, FamilyViewModel>() {

    /**
     * ViewModelLazy takes the store, factory and creation-extras producers in that order and
     * builds the model on first access.
     */
    override val viewModel: FamilyViewModel by ViewModelLazy(
        FamilyViewModel::class,
        FamilyDataViewModels2(this),
        FamilyDataViewModels1(this),
        FamilyDataViewModels3(null, this)
    )

    /** The family shown, once loaded. */
    var family: Family? = null

    /**
     * Holds the caller's own membership (mine) as well as the family, so every permission check
     * here reads it.
     */
    private var familyWrap: FamilyWrap? = null

    /**
     * Stays 0 when the intent has no "extraCommon", and initData rejects that.
     */
    private var familyId = 0

    /**
     * Each row shows the nickname, a circular avatar and a position label: "族长" for the clan
     * elder, "副族长" for a deputy, and blank for everyone else.
     */
    private val memberAdapter = object :
        BaseQuickAdapter<FamilyMemberListItem, BaseViewHolder>(R.layout.item_family_data_member) {
        override fun convert(holder: BaseViewHolder, item: FamilyMemberListItem) {
            holder.setText(R.id.memberName, item.userBase.nickName)
            holder.setText(
                R.id.memberPosition, when {
                    // The clan elder is checked first, so a level that passes both tests is
                    // labelled as elder.
                    Family.isClanElder(item.positionLevel) -> "族长"
                    Family.isDeputy(item.positionLevel) -> "副族长"
                    else -> ""
                }
            )
            GlideImageLoader.loadCircle(context, item.userBase.headImgUrl, holder.getView<ImageView>(R.id.memberAvatar))
        }
    }

    /**
     * This sets familyId, so it must run before initData checks it.
     */
    override fun initView() {
        familyId = intent.getIntExtra("extraCommon", 0)
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.collapsingToolbar.onScrimsListener = FamilyDataInitViewScrims(binding.toolbar, this)
        binding.cover.setOnClickListener(FamilyDataInitView1)
        binding.upgradeLink.setOnClickListener(FamilyDataBannerOnBindView2(this))
        binding.memberList.layoutManager = LinearLayoutManager(this)
        binding.memberList.adapter = memberAdapter
        binding.apply.setOnClickListener { clickApply() }
        binding.more.setOnClickListener { showMoreMenu() }
        // Every row is tappable, but manageMember drops taps from non-managers and taps on the
        // user's own row.
        memberAdapter.setOnItemClickListener { _, _, position -> manageMember(memberAdapter.getItem(position)) }
    }

    /**
     * This also runs again after management actions as the refresh. The two requests are
     * independent and may land in either order.
     */
    override fun initData() {
        if (familyId <= 0) {
            ToastUtils.showShort("家族不存在")
            finish()
            return
        }
        // When the code is not success or there is no data, the server message is shown if there
        // is one, and the page stays unbound.
        viewModel.fetchFamilyById(familyId, object : ResponseObserver<FamilyWrap>(this) {
            override fun onSuccessful(data: GamResponse<FamilyWrap>) {
                val wrap = data.data
                if (data.resultCode != GamResponse.STATUS_SUCCESS || wrap == null) {
                    if (!data.resultInfo.isNullOrBlank()) ToastUtils.showShort(data.resultInfo)
                    return
                }
                bindData(wrap)
            }

            override fun onFailure(num: Int, msg: String) {
                if (msg.isNotBlank()) ToastUtils.showShort(msg)
            }
        })
        viewModel.loadAllFamilyMembers(familyId, object : ResponseObserver<FamilyMembers>(this) {
            override fun onSuccessful(data: GamResponse<FamilyMembers>) {
                // Missing member data leaves the current list and title as they are.
                val members = data.data?.members ?: return
                // The count comes from the list itself. bindData only falls back to memberNum
                // while this title is still empty.
                binding.memberTitle.text = "家族成员（${members.size}人）"
                memberAdapter.setList(members)
            }
        })
    }

    /**
     * A missing mine or position level counts as -1, so for example someone who is not in the
     * family gets false.
     */
    private fun isMember(): Boolean = (familyWrap?.mine?.positionLevel ?: -1) > 0

    private fun bindData(wrap: FamilyWrap) {
        familyWrap = wrap
        val family = wrap.family
        this.family = family
        binding.familyName.text = family.familyName
        binding.familyIdText.text = "ID：${family.id}"
        binding.declaration.text = family.declaration ?: ""
        family.bindFamilyLevelLabel(binding.level)
        GlideImageLoader.loadNoTransform(this, family.coverImage, binding.cover)
        // The member list's own count wins whatever order the two answers arrive in. On a reload
        // the title is already set, so memberNum is never used then.
        if (binding.memberTitle.text.isNullOrEmpty()) {
            binding.memberTitle.text = "家族成员（${family.memberNum}人）"
        }
        // A member of this family sees their own family: that is the cached current family.
        if (isMember()) {
            // FamilyRankFragment reads its family id from FamilyCache.familyWrap, so the rank
            // sheet shows whichever family is cached here.
            FamilyCache.familyWrap = wrap
            FamilyCache.myFamily = family
        }
        // A null or empty box list hides the box row.
        bindBoxes(wrap.familyBox?.boxList)
        bindApplyButton()
    }

    private fun bindApplyButton() {
        val family = family ?: return
        binding.apply.isEnabled = true
        // Membership is checked before the applied flag, so a member always sees the chat entry. A
        // non-member who has applied sees "已申请"; otherwise directJoin picks "立即加入" or "申请加入".
        binding.apply.text = when {
            isMember() -> "进入家族群聊"
            family.apply -> "已申请"
            family.directJoin == true -> "立即加入"
            else -> "申请加入"
        }
        // Enabled for members and for non-members who have not applied yet; a non-member with
        // apply true gets a disabled button.
        binding.apply.isEnabled = isMember() || !family.apply
    }

    /** The family's reward boxes, one tap target each (the first four). */
    private fun bindBoxes(list: ArrayList<FamilyBoxItem>?) {
        binding.boxContainer.removeAllViews()
        if (list.isNullOrEmpty()) {
            binding.boxContainer.visibility = View.GONE
            return
        }
        binding.boxContainer.visibility = View.VISIBLE
        val clicks = listOf(
            FamilyDataBannerOnBindView4(this, list), FamilyDataBannerOnBindView6(this, list),
            FamilyDataBannerOnBindView8(this, list), FamilyDataBannerOnBindView10(this, list)
        )
        // At most four boxes get a view. For example, a list of six shows indexes 0 to 3, each
        // with its own listener from clicks.
        for (index in 0 until minOf(list.size, clicks.size)) {
            // Each box is a 56dp square.
            val size = ConvertUtils.dp2px(56f)
            val image = ImageView(this)
            image.layoutParams = LinearLayout.LayoutParams(size, size)
            GlideImageLoader.loadNoTransform(this, list[index].imgUrl, image)
            image.setOnClickListener(clicks[index])
            binding.boxContainer.addView(image)
        }
    }

    /** A box's reward and what it takes; someone outside the family may apply from it. */
    fun showAlertDialog(item: FamilyBoxItem) {
        val dialog = BusinessDialog(this)
        // For example, a box named A needing 100 activity with 3 rewards reads
        // "A：家族活跃达到100可开启，获得3个奖励".
        dialog.content = "${item.name}：家族活跃达到${item.familyActiveNum}可开启，获得${item.rewardNum}个奖励"
        if (isMember()) {
            dialog.btnText = "知道了"
            dialog.block = FamilyDataBindDataOnOpen1(dialog)
        } else {
            dialog.btnText = "申请加入"
            dialog.block = FamilyDataShowAlertDialog1(dialog, this)
        }
        dialog.show()
    }

    /**
     * A member opens the family chat. Anyone else has their own family state refreshed first (it
     * may have changed elsewhere) and then applies to this family.
     */
    fun clickApply() {
        val family = family ?: return
        if (isMember()) {
            family.openFamilyGroupChat()
            return
        }
        // A non-member's tap goes through a fresh server lookup of their own family before this
        // family's answer is handled.
        viewModel.fetchMyFamilyFromServer(FamilyDataClickApplySuccessful1(this, family))
    }

    /**
     * 更多: the family's ranks; a member quits, the clan elder dismisses the family, the elder and
     * the deputies clear the members inactive for 7 days.
     */
    private fun showMoreMenu() {
        val family = family ?: return
        // With no loaded membership the level is 0, so the menu holds only the rank entry.
        val level = familyWrap?.mine?.positionLevel ?: 0
        val items = arrayListOf<CharSequence>("家族榜单")
        if (Family.isClanElder(level) || Family.isDeputy(level)) items.add("清理不活跃成员")
        // The clan elder gets dismissal instead of quitting; any other member gets quitting.
        if (Family.isClanElder(level)) items.add("解散家族") else if (isMember()) items.add("退出家族")
        val dialog = BottomSheetListDialog(this)
        dialog.setDatas(items)
        // Branches match the tapped label text, so each label must equal the string added above
        // exactly.
        dialog.setOnItemClickListener { _, text ->
            when (text) {
                "家族榜单" -> FamilyRankBottomSheetDialogFragment(this).show()
                "清理不活跃成员" -> viewModel.clearMember(family.id, done("已清理不活跃成员") { initData() })
                "解散家族" -> viewModel.dismissFamily(done("家族已解散") { leaveFamily() })
                "退出家族" -> viewModel.quitFamily(done("已退出家族") { leaveFamily() })
            }
        }
        // Clearing reloads the page, while dismissing and quitting leave it.
        dialog.show()
    }

    /**
     * A member's row, for the clan elder and the deputies: remove, mute for an hour, blacklist;
     * the elder also makes or unmakes a deputy and hands the family over.
     */
    private fun manageMember(item: FamilyMemberListItem) {
        val family = family ?: return
        val level = familyWrap?.mine?.positionLevel ?: 0
        // Only the clan elder or a deputy may act, and never on their own row.
        if (!(Family.isClanElder(level) || Family.isDeputy(level)) || item.userId == UserInfo.getInstance().userId) return
        val items = arrayListOf<CharSequence>("移出家族", "禁言1小时", "拉黑")
        if (Family.isClanElder(level)) {
            // The label follows the target's current position, so one entry either promotes or
            // demotes.
            items.add(if (Family.isDeputy(item.positionLevel)) "取消副族长" else "设为副族长")
            items.add("转让族长")
        }
        val dialog = BottomSheetListDialog(this)
        dialog.setDatas(items)
        dialog.setOnItemClickListener { _, text ->
            when (text) {
                "移出家族" -> viewModel.kickoff(item.userId, done("已移出家族") { initData() })
                "禁言1小时" -> viewModel.mute(3600, item.userId, done("已禁言1小时") {})
                "拉黑" -> viewModel.optionToBlacklist(family.id.toString(), item.userId, 1, done("已拉黑") { initData() })
                "设为副族长" -> viewModel.positionChange(item.userId, 2, done("已设为副族长") { initData() })
                "取消副族长" -> viewModel.positionChange(item.userId, 3, done("已取消副族长") { initData() })
                "转让族长" -> {
                    // Handing over the family only happens on confirm; cancel does nothing.
                    val pop = TransOwnerPop(this)
                    pop.avatarUrl = item.userBase.headImgUrl ?: ""
                    pop.subTitleText = item.userBase.nickName ?: ""
                    pop.title = "转让族长"
                    pop.content = "转让后你将成为普通成员"
                    pop.cancelText = "取消"
                    pop.confirmText = "确认转让"
                    pop.onBtnClickListener = object : BaseXpopup.OnBtnClickListener {
                        override fun cancel() {}
                        override fun confirm() {
                            viewModel.transOwner(item.userId, done("已转让族长") { initData() })
                        }
                    }
                    // The handover goes through done, so on success the page reloads and the
                    // caller's reduced rights show up.
                    XPopup.Builder(this).asCustom(pop).show()
                }
            }
        }
        dialog.show()
    }

    /** A management call's answer: code 0 shows ok and runs then, any other code its message. */
    private fun done(ok: String, then: () -> Unit) = object : ResponseObserver<Empty>(this) {
        override fun onSuccessful(data: GamResponse<Empty>) {
            // A non-success code shows the server message and skips then, so nothing is reloaded
            // or left.
            if (data.resultCode != GamResponse.STATUS_SUCCESS) {
                if (!data.resultInfo.isNullOrBlank()) ToastUtils.showShort(data.resultInfo)
                return
            }
            ToastUtils.showShort(ok)
            then()
        }

        // A transport failure only shows its message.
        override fun onFailure(num: Int, msg: String) {
            if (msg.isNotBlank()) ToastUtils.showShort(msg)
        }
    }

    /**
     * The user left (or dismissed) the family: "my family" is forgotten, the family's group is
     * left (its chat closes, its conversation goes) and the page closes.
     */
    private fun leaveFamily() {
        // The cache is cleared and the group left before finish, while familyWrap is still
        // readable. Without a loaded family no group is left.
        viewModel.clearMyFamilyCache()
        familyWrap?.family?.let { TUIKitImpl.postQuit(it.groupId) }
        finish()
    }

    /** Applies to join family; a family that takes members directly opens its chat at once. */
    fun join(family: Family) {
        // Without an invite card, the inviter is "" and the expiry 0.
        val inviteUserId = intent.getStringExtra("extraCommon2") ?: ""
        val expire = intent.getLongExtra("extraCommon3", 0)
        // The button stays disabled during the request and is re-enabled only on failure. A
        // pending application keeps it disabled as "已申请".
        binding.apply.isEnabled = false
        viewModel.applyJoin(family.id, inviteUserId, expire, object : ResponseObserver<JoinWays>(this) {
            override fun onSuccessful(data: GamResponse<JoinWays>) {
                // joined true means the family took the user at once; otherwise the application
                // waits for review.
                if (data.data?.joined == true) {
                    ToastUtils.showShort("加入家族成功")
                    // The family is fetched again so bindData sees the new membership: the button
                    // becomes the chat entry, the family is cached, and then the chat opens.
                    viewModel.fetchFamilyByIdNoCache(family.id, object : ResponseObserver<FamilyWrap>(this@FamilyDataActivity) {
                        override fun onSuccessful(data: GamResponse<FamilyWrap>) {
                            data.data?.let {
                                bindData(it)
                                it.family.openFamilyGroupChat()
                            }
                        }
                    })
                } else {
                    ToastUtils.showShort("申请已提交，请等待家族审核")
                    binding.apply.text = "已申请"
                }
            }

            override fun onFailure(num: Int, msg: String) {
                // Re-enabled so the user can try again.
                binding.apply.isEnabled = true
                if (msg.isNotBlank()) ToastUtils.showShort(msg)
            }
        })
    }
}
