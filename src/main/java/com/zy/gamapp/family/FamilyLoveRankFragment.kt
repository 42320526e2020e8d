/*
 * Shows a family ranking of user pairs, where each Rank entry holds a user and a partner
 * (toUserBase), and draws both side by side with nickname, noble styling, avatar ring and a
 * formatted rank value. The base FamilyRankFragment supplies binding, list and the hook methods.
 * This subclass fills in bindMyRank for the pinned card of the current user, createAdapter for the
 * list rows, and clickItem for avatar taps. Rows and the pinned card repeat the same styling
 * rules, so a change to one usually belongs in both. Users with hideMyself set get a
 * mysterious-man label and an anonymous avatar, and tapping them shows a toast instead of opening
 * a profile.
 */
package com.zy.gamapp.family

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.tencent.qcloud.tim.uikit.modules.message.ext.anonymousOrNomarlAvatar
import com.tencent.qcloud.tim.uikit.modules.message.ext.bindMysteriousMan
import com.tencent.qcloud.tim.uikit.modules.message.ext.bindNobleIcon
import com.tencent.qcloud.tim.uikit.modules.message.ext.bindNobleTextColor
import com.cy.yuetian.R
import com.zy.gamapp.base.ViewUtils
import com.zy.gamapp.base.formatCount
import com.zy.gamapp.utils.GlideImageLoader

class FamilyLoveRankFragment : FamilyRankFragment() {


    /**
     * Fills the pinned card from myRank and does not read datas. The card uses the pair layout
     * myRankContainer1 and hides the single-user myRankContainer.
     */
    override fun bindMyRank(myRank: Rank, datas: java.util.ArrayList<Rank>) {

        // A rank of 0 or below, or a missing partner, leaves nothing to show as a pair, so the
        // whole card is hidden and nothing else is bound.
        if (myRank.toUserBase == null || myRank.rank <= 0) {
            binding.cardView.visibility = View.GONE
            return
        }

        binding.cardView.visibility = View.VISIBLE
        val viewBinding = binding.myRankContainer1
        viewBinding.container.visibility = View.VISIBLE
        binding.myRankContainer.container.visibility = View.GONE
        val userBase = myRank.userBase
        val toUserBase = myRank.toUserBase
        viewBinding.tvNickName.text = userBase.nickName
        viewBinding.tvNickName2.text = toUserBase.nickName
        // Visible users get a noble icon and text color from nobleCardLevel, with black333 passed
        // to bindNobleTextColor as its color argument. For hidden users, bindMysteriousMan is
        // applied to the name view instead.
        if (!userBase.hideMyself) {
            bindNobleIcon(viewBinding.tvNickName, myRank.userBase.nobleCardLevel)
            bindNobleTextColor(
                viewBinding.tvNickName,
                myRank.userBase.nobleCardLevel,
                ContextCompat.getColor(requireActivity(), R.color.black333)
            )
            viewBinding.tvNickName.text = userBase.nickName
        } else
            bindMysteriousMan(
                viewBinding.tvNickName, true, ContextCompat.getColor(
                    requireActivity(), R.color.black333
                )
            )

        if (!toUserBase.hideMyself) {
            bindNobleIcon(viewBinding.tvNickName2, toUserBase.nobleCardLevel)
            bindNobleTextColor(
                viewBinding.tvNickName2,
                toUserBase.nobleCardLevel,
                ContextCompat.getColor(requireActivity(), R.color.black333)
            )
            // The partner's nickName may be null, so it falls back to an empty string.
            viewBinding.tvNickName2.text = toUserBase.nickName ?: ""
        } else
            bindMysteriousMan(
                viewBinding.tvNickName2, true, ContextCompat.getColor(
                    requireActivity(), R.color.black333
                )
            )


        viewBinding.rank.text = myRank.rank.toString()
        val tvAge = viewBinding.tvAge
        val ivHead = viewBinding.ivHead
        // rankValue is shown through formatCount on the button view rather than as plain digits.
        viewBinding.btnMessage.text = formatCount(myRank.rankValue)
        // Gender 2 picks the women age badge, text color and ring color. Every other value,
        // including 0, gets the man styling.
        if (userBase.gender == 2) {
            tvAge.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.mipmap.ic_women_8), null, null, null
            )
            tvAge.setBackgroundResource(R.drawable.bg_age_women_radius12)
            tvAge.setTextColor(resources.getColor(R.color.sex_women))
            ivHead.strokeColor = ColorStateList.valueOf(Color.parseColor("#FFB0E4"))
        } else {
            tvAge.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.mipmap.ic_man_8), null, null, null
            )
            tvAge.setBackgroundResource(R.drawable.bg_age_man_radius12)
            tvAge.setTextColor(resources.getColor(R.color.sex_man))
            ivHead.strokeColor = ColorStateList.valueOf(Color.parseColor("#80CAFF"))
        }
        //第二个用户
        if (toUserBase.gender == 2) {
            // Only the partner's ring follows its gender, because the card has no age badge for
            // the partner.
            viewBinding.ivManHead.strokeColor = ColorStateList.valueOf(Color.parseColor("#FFB0E4"))
        } else {
            viewBinding.ivManHead.strokeColor = ColorStateList.valueOf(Color.parseColor("#80CAFF"))
        }

        // anonymousOrNomarlAvatar receives hideMyself, so the avatar shown depends on whether the
        // user hides themselves.
        GlideImageLoader.loadOriginalSize(
            context,
            anonymousOrNomarlAvatar(
                userBase.headImgUrl, userBase.hideMyself
            ),
            ivHead
        )
        //如果当前排名大于1，则显示距离上一名的距离
        if (myRank.rank > 1) {
            // The gap to the next rank up appears only past first place. For example, rank 3 with
            // a distanceValue of 120 shows the formatted 120 as the distance to rank 2.
            viewBinding.distance.visibility = View.VISIBLE
            viewBinding.distance.text = "距离上一名：" + formatCount(myRank.distanceValue)
        }
        //第二个用户
        GlideImageLoader.loadOriginalSize(
            context,
            anonymousOrNomarlAvatar(
                toUserBase.headImgUrl, toUserBase.hideMyself
            ),
            viewBinding.ivManHead
        )

        // On this card an age of 0 is shown as "未知" instead of a number.
        tvAge.text = if (userBase.age == 0) "未知" else userBase.age.toString()

        GlideImageLoader.loadOriginalSize(
            context,
            anonymousOrNomarlAvatar(
                userBase.headImgUrl, userBase.hideMyself
            ),
            viewBinding.ivHead
        )
        // Tapping either avatar opens that user's profile by userId. If that user hides
        // themselves, only a toast is shown.
        ViewUtils.setOnSafeClickListener(viewBinding.ivHead) {
            if (myRank.userBase.hideMyself) {
                ToastUtils.showShort("无法查看神秘人身份信息！")
                return@setOnSafeClickListener
            }
            Router.jumpToUserProfile(myRank.userId.toString())
        }
        ViewUtils.setOnSafeClickListener(viewBinding.ivManHead) {
            if (myRank.toUserBase.hideMyself) {
                ToastUtils.showShort("无法查看神秘人身份信息！")
                return@setOnSafeClickListener
            }
            // This relies on the non-null check of toUserBase at the top of bindMyRank, since the
            // !! would throw on null.
            Router.jumpToUserProfile(myRank.toUserBase!!.userId.toString())
        }

    }

    /**
     * Handles a child click on row i by view id. Only the two avatar ids registered in the
     * adapter's init are acted on, and other ids fall through with no effect.
     */
    override fun clickItem(view: View, i: Int) {
        //点击头像进入详情
        if (view.id == R.id.iv_head) {
            // Each list entry is cast to Rank, so a non-Rank item would throw ClassCastException.
            // Hidden users get the same toast as on the pinned card.
            if ((list[i] as Rank).userBase.hideMyself) {
                ToastUtils.showShort("无法查看神秘人身份信息！")
                return
            }
            Router.jumpToUserProfile((list[i] as Rank).userId.toString())
        } else if (view.id == R.id.iv_man_head) {
            // The partner is asserted non-null, so tapping the partner avatar on a row without
            // toUserBase throws here.
            val toUserBase = (list[i] as Rank).toUserBase!!
            if (toUserBase.hideMyself) {
                ToastUtils.showShort("无法查看神秘人身份信息！")
                return
            }
            Router.jumpToUserProfile((list[i] as Rank).toUserBase!!.userId.toString())
        }
    }

    companion object {
        /**
         * Builds the fragment, then assigns the parent dialog and the like type i as fields after
         * construction. It is returned typed as the base FamilyRankFragment.
         */
        fun create(
            familyRankBottomSheetDialogFragment: FamilyRankBottomSheetDialogFragment,
            i: Int
        ): FamilyRankFragment {
            val familyRankFragment = FamilyLoveRankFragment()
            familyRankFragment.familyRankBottomSheetDialogFragment =
                familyRankBottomSheetDialogFragment
            familyRankFragment.likeType = i
            return familyRankFragment
        }
    }

    /**
     * Supplies the pair-row adapter that the base class uses for its list.
     */
    override fun createAdapter(): BaseQuickAdapter<Rank, BaseViewHolder> {
        return FamilyLoveRankAdapter()
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Binds each Rank row in item_family_love_rank by the same rules bindMyRank applies to the
     * pinned card, reading context from the adapter.
     */
    inner class FamilyLoveRankAdapter :
        BaseQuickAdapter<Rank, BaseViewHolder>(R.layout.item_family_love_rank) {

        /**
         * Registering both avatar ids makes their taps report as child clicks, which clickItem
         * then tells apart by view id.
         */
        init {
            addChildClickViewIds(R.id.iv_head)
            addChildClickViewIds(R.id.iv_man_head)
        }

        override fun convert(helper: BaseViewHolder, item: Rank) {

            val userBase = item.userBase

            helper.setText(R.id.tv_nick_name, userBase.nickName)
            //设置排名
            helper.setText(R.id.rank, item.rank.toString())
            // Rows require a partner, so an entry with a null toUserBase throws here before any
            // partner field is bound.
            val toUserBase = item.toUserBase!!

            if (!userBase.hideMyself) {
                bindNobleIcon(
                    helper.getView(R.id.tv_nick_name), item.userBase.nobleCardLevel
                )
                bindNobleTextColor(
                    helper.getView(R.id.tv_nick_name),
                    item.userBase.nobleCardLevel,
                    ContextCompat.getColor(context, R.color.black333)
                )
                helper.setText(R.id.tv_nick_name, userBase.nickName)
            } else
                bindMysteriousMan(
                    helper.getView(R.id.tv_nick_name), true, ContextCompat.getColor(
                        context, R.color.black333
                    )
                )

            if (!toUserBase.hideMyself) {
                bindNobleIcon(
                    helper.getView(R.id.tv_nick_name2), toUserBase.nobleCardLevel
                )
                bindNobleTextColor(
                    helper.getView(R.id.tv_nick_name2),
                    toUserBase.nobleCardLevel,
                    ContextCompat.getColor(context, R.color.black333)
                )
                helper.setText(R.id.tv_nick_name2, toUserBase.nickName ?: "")
            } else
                bindMysteriousMan(
                    helper.getView(R.id.tv_nick_name2), true, ContextCompat.getColor(
                        context, R.color.black333
                    )
                )


            val tvAge = helper.getView<TextView>(R.id.tv_age)
            val ivHead = helper.getView<ShapeableImageView>(R.id.iv_head)
            helper.setText(R.id.btn_message, formatCount(item.rankValue))
            val ivManHead = helper.getView<ShapeableImageView>(R.id.iv_man_head)
            // The first user follows the same gender rule as the pinned card: 2 selects the women
            // styling, and anything else selects the man styling.
            if (userBase.gender == 2) {
                tvAge.setCompoundDrawablesWithIntrinsicBounds(
                    context.getDrawable(R.mipmap.ic_women_8), null, null, null
                )
                tvAge.setBackgroundResource(R.drawable.bg_age_women_radius12)
                tvAge.setTextColor(context.resources.getColor(R.color.sex_women))
                ivHead.strokeColor = ColorStateList.valueOf(Color.parseColor("#FFB0E4"))
            } else {
                tvAge.setCompoundDrawablesWithIntrinsicBounds(
                    context.getDrawable(R.mipmap.ic_man_8), null, null, null
                )
                tvAge.setBackgroundResource(R.drawable.bg_age_man_radius12)
                tvAge.setTextColor(context.resources.getColor(R.color.sex_man))
                ivHead.strokeColor = ColorStateList.valueOf(Color.parseColor("#80CAFF"))
            }

            if (toUserBase.gender == 2) {
                ivManHead.strokeColor = ColorStateList.valueOf(Color.parseColor("#FFB0E4"))
            } else {
                ivManHead.strokeColor = ColorStateList.valueOf(Color.parseColor("#80CAFF"))
            }

            //第二个用户的头像
            GlideImageLoader.loadOriginalSize(
                context,
                anonymousOrNomarlAvatar(
                    toUserBase.headImgUrl,
                    toUserBase.hideMyself
                ),
                ivManHead
            )

            // Unlike the pinned card, the row shows age as it is, so an age of 0 appears as "0".
            tvAge.text = userBase.age.toString()
            // The first user's avatar goes through the same hideMyself-aware lookup as the
            // partner's avatar above.
            GlideImageLoader.loadOriginalSize(
                context,
                anonymousOrNomarlAvatar(
                    userBase.headImgUrl, userBase.hideMyself
                ),
                helper.getView<ImageView>(R.id.iv_head)
            )
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
