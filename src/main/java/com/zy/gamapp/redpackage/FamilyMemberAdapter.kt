/*
 * Binds a family member list in which each item is either a header row or a member row, each with
 * its own layout. convert first checks isHeader, then fills the member row from the item and its
 * userBase. A negative familyId marks an item whose row shows the family name and hides the charm,
 * wealth and join duration blocks. Every visibility and margin is set in each branch because
 * recycled rows keep what an earlier item set. selectMode is read during binding, so a change only
 * shows on rows that are bound again.
 */
package com.zy.gamapp.redpackage

import com.chad.library.adapter.base.module.LoadMoreModule
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.updateLayoutParams
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel
import com.zy.gamapp.base.dp2px
import com.zy.gamlib.base.ktx.dpToPx
import com.zy.gamapp.family.FamilyMemberListItem
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.ktx.setVisible
import com.zy.gamlib.base.ktx.setGone

class FamilyMemberAdapter : BaseMultiItemQuickAdapter<FamilyMemberListItem, BaseViewHolder>(),
    LoadMoreModule {

    @JvmField
    var selectMode = 1

    /**
     * Type 1 uses the header layout and type 2 the member layout. The three ids are routed to the
     * adapter's child click listener rather than the whole-row click.
     */
    init {
        addItemType(1, R.layout.recyclerview_member_list_head_item)
        addItemType(2, R.layout.recyclerview_member_list_item)
        addChildClickViewIds(
            R.id.moreAppCompatImageView,
            R.id.avatar,
            R.id.memberItemContainer,
        )
    }


    /**
     * Only stores the value; rows already on screen keep their selector visibility until they are
     * bound again.
     */
    fun setSelectMode(selectMode: Int) {
        this.selectMode = selectMode
    }

    fun getSelectMode() = selectMode

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: FamilyMemberListItem) {
        // A negative familyId turns on the family name label and turns off the charm, wealth and
        // duration blocks further down.
        val showMember = item.familyId < 0
        if (item.isHeader) {
            holder.getView<AppCompatTextView>(R.id.title).text = item.type ?: ""
        } else {
            // Mode 1 hides the check selector, and any other value shows it. Its image always
            // tracks item.isSelected, even when it is hidden.
            holder.getView<View>(R.id.selector).visibility =
                if (selectMode != 1) View.VISIBLE else View.GONE
            if (item.isSelected) {
                holder.getView<AppCompatImageView>(R.id.selector)
                    .setImageResource(R.drawable.ic_member_selector)
            } else {
                holder.getView<AppCompatImageView>(R.id.selector)
                    .setImageResource(R.drawable.ic_member_unselect)
            }
            holder.getView<View>(R.id.moreAppCompatImageView).visibility = View.GONE
            // 神秘人
            if (item.isMystery) {
                holder.getView<AvatarPanel>(R.id.avatarPanel).loadAvatar(R.drawable.ic_mystery)
                holder.getView<AppCompatTextView>(R.id.title).text = "神秘人"
                //params是title的
                holder.getView<View>(R.id.title)
                    .updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = dp2px(15)
                    }
                // These blocks are hidden here and shown again in the branches below, so a
                // recycled row does not carry them over to the next item.
                holder.getView<View>(R.id.ageContainer).setGone()
                holder.getView<View>(R.id.durationContainer).setGone()
                holder.getView<View>(R.id.famleCharmContainer).setGone()
                holder.getView<View>(R.id.maleContainer).setGone()
                holder.getView<View>(R.id.totalExpContainer).setGone()
                holder.getView<View>(R.id.tv_family).setGone()
                holder.getView<View>(R.id.stateLabel).visibility = View.GONE
                return
            } else {
                holder.getView<View>(R.id.ageContainer).setVisible()
                // The family name is shown only for rows with a negative familyId and a non-empty
                // name. Otherwise it is hidden so a recycled row does not keep an old name.
                if (item.familyName != null && item.familyName!!.isNotEmpty() && showMember) {
                    holder.getView<TextView>(R.id.tv_family).text = item.familyName
                    holder.getView<View>(R.id.tv_family).setVisible()
                } else {
                    holder.getView<View>(R.id.tv_family).setGone()
                }
                holder.getView<AppCompatTextView>(R.id.title).text = item.userBase.nickName
                holder.getView<View>(R.id.title)
                    .updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = dp2px(5)
                    }
            }

            holder.getView<AppCompatTextView>(R.id.age).text = item.userBase.age.toString()

            val famleCharmContainer = holder.getView<View>(R.id.famleCharmContainer)
            val maleContainer = holder.getView<View>(R.id.maleContainer)
            // Gender 0 shows the charm block and gender 1 shows the wealth block. Each block needs
            // its level to be non-null and the row not to be in family-name mode. Any other gender
            // shows neither.
            if (item.userBase.gender == 0 && item.userBase.charmLevel != null && !showMember) {
                famleCharmContainer.setVisible()
            } else {
                famleCharmContainer.setGone()
            }
            if (item.userBase.gender == 1 && item.userBase.richLevel != null && !showMember) {
                maleContainer.setVisible()
            } else {
                maleContainer.setGone()
            }

            // 性别 用户状态
            if (item.userBase.gender == 1) {
                // Gender 1 gets the male icon, and any other value gets the female icon. Only
                // gender 1 with age 0 replaces the number with the fixed unknown text, so other
                // genders with age 0 still show 0.
                holder.getView<AppCompatTextView>(R.id.age).setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.icon_gender_male, 0, 0, 0
                )
                if (item.userBase.age == 0) {
                    holder.getView<AppCompatTextView>(R.id.age).text = "未知"
                }
            } else {
                holder.getView<AppCompatTextView>(R.id.age).setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.icon_gender_female, 0, 0, 0
                )
            }

            // The level text is written only when it is non-null. A stale value in a recycled row
            // stays hidden, because the matching container is gone whenever the level is null.
            item.userBase.richLevel?.let {
                holder.getView<AppCompatTextView>(R.id.maleValue)
                    .text = "${item.userBase.richLevel}"
            }

            item.userBase.charmLevel?.let {
                holder.getView<AppCompatTextView>(R.id.famaleValue)
                    .text = "${item.userBase.charmLevel}"
            }

            // The label shows for a non-zero account status or a ban. When both apply, the account
            // status text wins because it is checked first below.
            if (item.userBase.accountStatus != 0 || item.userBase.banned) {
                holder.getView<View>(R.id.stateLabel).visibility = View.VISIBLE
            } else {
                holder.getView<View>(R.id.stateLabel).visibility = View.GONE
            }

            // A non-zero status also swaps in a gender-based placeholder avatar and overwrites the
            // nickname title set earlier.
            if (item.userBase.accountStatus != 0) {
                holder.getView<AppCompatTextView>(R.id.stateLabel).text = "已注销"
                holder.getView<AppCompatImageView>(R.id.avatar).setImageResource(
                    if (item.userBase.gender == 1) R.mipmap.ic_new_person_loading_man else R.mipmap.ic_new_person_loading_women
                )
                holder.getView<AppCompatTextView>(R.id.title).text = "用户已注销"
            } else if (item.userBase.banned) {
                holder.getView<AppCompatTextView>(R.id.stateLabel).text = "已封号"
            }

            // The avatar URL is loaded with 8dp rounded corners only for status 0, so it never
            // replaces the placeholder set above for closed accounts.
            if (item.userBase.accountStatus == 0) {
                BaseApplication.appContext.also { context ->
                    GlideImageLoader.loadRoundedRes(
                        context,
                        item.userBase.headImgUrl,
                        holder.getView<ImageView>(R.id.avatar),
                        8.dpToPx()
                    )
                }
            }

            // For a positive or zero familyId, the row shows the number of days since the member
            // joined.
            if (showMember) {
                holder.getView<View>(R.id.durationContainer).setGone()
            } else {
                holder.getView<View>(R.id.durationContainer).setVisible()
                holder.getView<AppCompatTextView>(R.id.duration).text =
                    "加入家族·${item.joinDays}天"
            }
        }
    }

    companion object
}
