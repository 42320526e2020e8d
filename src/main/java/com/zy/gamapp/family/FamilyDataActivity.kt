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
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.utils.GlideImageLoader

/**
 * A family's page ("extraCommon" the family id; "extraCommon2" and "extraCommon3" the inviter and
 * the invite's expiry in ms when opened from an invite card): cover, name, level, declaration,
 * boxes and members. A member enters the family chat from here; anyone else applies to join.
 */
class FamilyDataActivity : BaseMvvmActivity<ActivityFamilyDataBinding, FamilyViewModel>() {

    override val viewModel: FamilyViewModel by ViewModelLazy(
        FamilyViewModel::class,
        FamilyDataViewModels2(this),
        FamilyDataViewModels1(this),
        FamilyDataViewModels3(null, this)
    )

    /** The family shown, once loaded. */
    var family: Family? = null

    private var familyWrap: FamilyWrap? = null

    private var familyId = 0

    private val memberAdapter = object :
        BaseQuickAdapter<FamilyMemberListItem, BaseViewHolder>(R.layout.item_family_data_member) {
        override fun convert(holder: BaseViewHolder, item: FamilyMemberListItem) {
            holder.setText(R.id.memberName, item.userBase.nickName)
            holder.setText(
                R.id.memberPosition, when {
                    Family.isClanElder(item.positionLevel) -> "族长"
                    Family.isDeputy(item.positionLevel) -> "副族长"
                    else -> ""
                }
            )
            GlideImageLoader.loadCircle(context, item.userBase.headImgUrl, holder.getView<ImageView>(R.id.memberAvatar))
        }
    }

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
    }

    override fun initData() {
        if (familyId <= 0) {
            ToastUtils.showShort("家族不存在")
            finish()
            return
        }
        viewModel.fetchFamilyById(familyId, object : ResponseObserver<FamilyWrap>(this) {
            override fun onSuccessful(data: GamResponse<FamilyWrap>) {
                val wrap = data.data
                if (data.resultCode != 0 || wrap == null) {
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
                val members = data.data?.members ?: return
                binding.memberTitle.text = "家族成员（${members.size}人）"
                memberAdapter.setList(members)
            }
        })
    }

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
        if (binding.memberTitle.text.isNullOrEmpty()) {
            binding.memberTitle.text = "家族成员（${family.memberNum}人）"
        }
        // A member of this family sees their own family: that is the cached current family.
        if (isMember()) {
            FamilyCache.familyWrap = wrap
            FamilyCache.myFamily = family
        }
        bindBoxes(wrap.familyBox?.boxList)
        bindApplyButton()
    }

    private fun bindApplyButton() {
        val family = family ?: return
        binding.apply.isEnabled = true
        binding.apply.text = when {
            isMember() -> "进入家族群聊"
            family.apply -> "已申请"
            family.directJoin == true -> "立即加入"
            else -> "申请加入"
        }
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
        for (index in 0 until minOf(list.size, clicks.size)) {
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
        viewModel.fetchMyFamilyFromServer(FamilyDataClickApplySuccessful1(this, family))
    }

    /** Applies to join family; a family that takes members directly opens its chat at once. */
    fun join(family: Family) {
        val inviteUserId = intent.getStringExtra("extraCommon2") ?: ""
        val expire = intent.getLongExtra("extraCommon3", 0)
        binding.apply.isEnabled = false
        viewModel.applyJoin(family.id, inviteUserId, expire, object : ResponseObserver<JoinWays>(this) {
            override fun onSuccessful(data: GamResponse<JoinWays>) {
                if (data.data?.joined == true) {
                    ToastUtils.showShort("加入家族成功")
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
                binding.apply.isEnabled = true
                if (msg.isNotBlank()) ToastUtils.showShort(msg)
            }
        })
    }
}
