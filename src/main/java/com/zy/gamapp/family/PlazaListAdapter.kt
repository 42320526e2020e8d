/*
 * Binds `Family` records to rows of a paged plaza list, with load-more support plugged in through
 * `BaseLoadMoreModule`. When a row holder is created, `isJoinFamily` decides whether the apply
 * controls or the detail button are shown. `convert` then fills in the cover image, name,
 * declaration and avatar decoration. Unless in join mode, it also shows the row's apply state.
 * `tabType` selects the background colours and text of the three tag views, so both flags must be
 * set before rows are created or bound.
 */
package com.zy.gamapp.family

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.base.bindFamilyAvatar
import com.zy.gamapp.base.bindFamilyLevelLabel
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.ktx.setGone
import com.chad.library.adapter.base.module.LoadMoreModule

import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.zy.gamlib.base.ktx.imageUrlDp80Alias

class PlazaListAdapter : BaseQuickAdapter<Family, BaseViewHolder>(R.layout.recyclerview_plaza_item_v2),LoadMoreModule {
    /**
     * Read on every bind, so changing it only affects rows that are bound again afterwards. Any
     * value other than `TAB_TYPE_AREA` or `TAB_TYPE_HOT`, including `TAB_TYPE_RANK`, uses the
     * `else` branch of `convert`.
     */
    var tabType = TAB_TYPE_AREA

    /**
     * Read both when holders are created and when they are bound. Holders created while this was
     * false keep their apply views visible even if it later becomes true.
     */
    var isJoinFamily = false


    /**
     * Registering these ids routes taps on the apply button and the whole item panel to the
     * adapter's child-click listener.
     */
    init {
        this.addChildClickViewIds(R.id.applyAddBtn)
        this.addChildClickViewIds(R.id.itemPanel)
    }

    public override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        // Runs once per holder, not per bind. `convert` skips its apply block in join mode, so
        // these visibilities persist for the holder's lifetime.
        if (isJoinFamily) {
            holder.getView<View>(R.id.apply).visibility = View.GONE
            holder.getView<View>(R.id.applyAddBtn).visibility = View.GONE
            holder.getView<View>(R.id.detailBtn).visibility = View.VISIBLE
        }
        return holder
    }

    public override fun convert(holder: BaseViewHolder, item: Family) {
        GlideImageLoader.loadNoTransform(
            BaseApplication.context,
            imageUrlDp80Alias(item.coverImage),
            holder.getView<ImageView>(
                R.id.avatar
            )
        )

        holder.getView<AppCompatTextView>(R.id.title).text = item.familyName
        holder.getView<AppCompatTextView>(R.id.content).also {
            it.text = item.declaration ?: ""
        }

        val applyView = holder.getView<AppCompatTextView>(R.id.apply)
        val applyAddBtnView = holder.getView<FrameLayout>(R.id.applyAddBtn)
        val tvTag1 = holder.getView<AppCompatTextView>(R.id.tvTag1)
        val tvTag2 = holder.getView<AppCompatTextView>(R.id.tvTag2)
        val tvTag3 = holder.getView<AppCompatTextView>(R.id.tvTag3)

        item.bindFamilyAvatar(holder.getView(R.id.avatarDecorate))

        // The three cases are exclusive and checked in order. An invalid application wins over an
        // existing one, and only rows with neither show the join button.
        if (!isJoinFamily) {
            if (item.applyInvalid){
                applyView.visibility = View.VISIBLE
                applyAddBtnView.visibility = View.GONE
                applyView.text = "已失效"
            }
            else if (item.apply) {
                applyView.visibility = View.VISIBLE
                applyAddBtnView.visibility = View.GONE
                applyView.text = "已申请"
            } else {
                applyView.visibility = View.GONE
                applyAddBtnView.visibility = View.VISIBLE
                // `directJoin` is compared with `true`, so a null value takes the apply-to-join
                // text. The plus icon is hidden in both branches; only the label differs.
                if (item.directJoin==true) {
                    holder.getView<View>(R.id.plusIconIv).isVisible = false
                    holder.getView<AppCompatTextView>(R.id.joinText).text = "立即加入"
                } else {
                    holder.getView<View>(R.id.plusIconIv).isVisible = false
                    holder.getView<AppCompatTextView>(R.id.joinText).text = "申请加入"
                }
            }
        }




        // The tag background casts use `as?`, so a tag whose background is not a
        // `GradientDrawable` keeps its own colour and only its text changes.
        when (tabType) {
            TAB_TYPE_AREA -> {
                holder.getView<View>(R.id.level).setGone()
                holder.getView<View>(R.id.levelSpace).setGone()
                (tvTag1.background as? GradientDrawable?)?.setColor(
                    ContextCompat.getColor(context, R.color.family_plaza_color_ccffe1bb)
                )
                (tvTag2.background as? GradientDrawable?)?.setColor(
                    ContextCompat.getColor(context, R.color.family_plaza_color_ab8bcfc)
                )
                (tvTag3.background as? GradientDrawable?)?.setColor(
                    ContextCompat.getColor(context, R.color.family_plaza_color_eef3ff)
                )

                // 设置文本
                tvTag1.text = "${item.sameProvinceRatio.toInt()}%${item.sameProvince}"
                // The second tag shows the share of members of the opposite sex to the signed-in
                // user. For example, a male user sees the female ratio.
                if (UserInfo.getInstance().isMan) {
                    tvTag2.text = "${item.oppositeSexRatio.toInt()}%女"
                } else {
                    tvTag2.text = "${item.oppositeSexRatio.toInt()}%男"
                }
                // In this branch and the others, a fractional ratio is cut by `toInt`, so 66.7
                // displays as 66.
                tvTag3.text = "${item.memberNum}人"
            }

            TAB_TYPE_HOT -> {
                holder.getView<View>(R.id.level).setGone()
                holder.getView<View>(R.id.levelSpace).setGone()
                (tvTag1.background as? GradientDrawable?)?.setColor(
                    ContextCompat.getColor(context, R.color.family_plaza_color_ab8bcfc)
                )
                (tvTag2.background as? GradientDrawable?)?.setColor(
                    ContextCompat.getColor(context, R.color.family_plaza_color_ffebf9)
                )
                (tvTag3.background as? GradientDrawable?)?.setColor(
                    ContextCompat.getColor(context, R.color.family_plaza_color_eef3ff)
                )
                if (UserInfo.getInstance().isMan) {
                    tvTag1.text = "${item.oppositeSexRatio.toInt()}%女"
                } else {
                    tvTag1.text = "${item.oppositeSexRatio.toInt()}%男"
                }
                // Values above 1000 are shown in thousands with one decimal, so 2400 becomes
                // 2400/1000f = 2.4 and displays as "2.4k". Exactly 1000 is shown raw.
                // `String.format` uses the default locale, so the decimal separator can differ.
                if (item.weekExp > 1000) {
                    val numberFormat = String.format("%.1f", item.weekExp / 1000f) + "k"
                    tvTag2.text = "周贡献值" + "·" + numberFormat
                } else {
                    tvTag2.text = "周贡献值" + "·" + item.weekExp
                }
                tvTag3.text = "${item.memberNum}人"
            }

            else -> {
                // The level view is hidden before the level label is bound to it, so the label is
                // filled in but stays gone.
                holder.getView<View>(R.id.level).setGone()
                holder.getView<View>(R.id.levelSpace).setGone()
                item.bindFamilyLevelLabel(holder.getView<View>(R.id.level))
                (tvTag1.background as? GradientDrawable?)?.setColor(
                    ContextCompat.getColor(context, R.color.family_plaza_color_ccffe1bb)
                )
                (tvTag2.background as? GradientDrawable?)?.setColor(
                    ContextCompat.getColor(context, R.color.family_plaza_color_ffebf9)
                )
                (tvTag3.background as? GradientDrawable?)?.setColor(
                    ContextCompat.getColor(context, R.color.family_plaza_color_eef3ff)
                )

                // 设置文本
                tvTag1.text = "${item.sameProvinceRatio.toInt()}%${item.sameProvince}"
                // The first tag gets its text but is then hidden in this branch. Nothing in this
                // adapter makes it visible again on a recycled row.
                tvTag1.setGone()
                // Same thousands formatting as the weekly value above, applied to total `exp`.
                if (item.exp > 1000) {
                    val numberFormat = String.format("%.1f", item.exp / 1000f) + "k"
                    tvTag2.text = "总贡献值" + "·" + numberFormat
                } else {
                    tvTag2.text = "总贡献值" + "·" + item.exp
                }
                tvTag3.text = "${item.memberNum}人"
            }
        }
    }


    /**
     * Supplies the standard load-more module, which the `LoadMoreModule` interface requires the
     * adapter to provide.
     */
    override fun addLoadMoreModule(adapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(adapter)
    }

    companion object {
        const val TAB_TYPE_AREA = 1
        const val TAB_TYPE_HOT = 2
        const val TAB_TYPE_RANK = 3
    }
}
