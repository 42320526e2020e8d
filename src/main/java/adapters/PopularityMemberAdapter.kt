/*
 * Binds ranking rows of RankMember with an avatar, a rank number, a shortened nickname, a
 * formatted score and a gender/age badge. The rank text comes from item.rank, but its size and
 * colouring come from the adapter position. The first three rows get three distinct gradients at
 * 16sp, and all other rows get a single colour at 14sp. applyGradient paints the rank text with a
 * vertical LinearGradient shader. setRomanticColor sets the score colour used by later binds, taps
 * on the avatar go to the child-click listener, and a BaseLoadMoreModule handles paging.
 */
package adapters

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.tencent.qcloud.tuicore.view.RadiusTextView
import com.zy.gamapp.model.responseBean.RankMember
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamapp.utils.TimeFormatUtils
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule

class PopularityMemberAdapter : BaseQuickAdapter<RankMember, BaseViewHolder>(R.layout.item_popularity_member), LoadMoreModule {
    /**
     * Applied to tvRomantic on every bind, and black until setRomanticColor changes it.
     */
    private var romanticColor = Color.BLACK

    init {
        addChildClickViewIds(R.id.ivIcon)
    }

    /**
     * Draws a vertical gradient over the text: at 270° the cosine is about 0 and the sine is -1,
     * so the x offset almost vanishes. The line runs from the bottom edge with the start colour to
     * the top edge with the end colour. The sizes are read from the current layout, so a view that
     * has not been measured yet gives a zero-length line. Color.parseColor throws
     * IllegalArgumentException on a malformed string.
     */
    fun applyGradient(textView: TextView, start: String, end: String) {
        val height = textView.height
        val width = textView.width
        val centerX = textView.width / 2.0f
        val centerY = textView.height / 2.0f
        val angle = Math.toRadians(270.0).toFloat() // 渐变角度
        val gradientVectorX = (textView.width / 2 * Math.cos(angle.toDouble())).toFloat()
        val gradientVectorY = (textView.height / 2 * Math.sin(angle.toDouble())).toFloat()

        // 计算渐变的起始和结束位置
        val startX = centerX - gradientVectorX
        // Example: a 40px-high view gives centerY 20 and gradientVectorY -20, so startY is 40 and
        // endY is 0; height / 2 is integer division before the multiply.
        val startY = centerY - gradientVectorY
        val endX = centerX + gradientVectorX
        val endY = centerY + gradientVectorY

        val gradient = LinearGradient(
            startX, startY, endX, endY,
            Color.parseColor(start), Color.parseColor(end),
            Shader.TileMode.CLAMP
        )
        // The shader stays on the paint of a recycled view, so every bind has to set a new one;
        // invalidate() then redraws with it.
        textView.getPaint().shader = gradient
        textView.invalidate()
    }

    override fun convert(holder: BaseViewHolder, item: RankMember) {
        GlideImageLoader.loadCircleSmall(context, item.avatar, holder.getView<ImageView>(R.id.ivIcon))
        val rankView = holder.getView<TextView>(R.id.tvRankNum)
        // Position picks the styling whatever item.rank holds.
        val position = holder.absoluteAdapterPosition
        rankView.text = item.rank.toString()
        holder.setTextColor(R.id.tvRomantic, romanticColor)
        when (position) {
            0 -> {
                rankView.textSize = 16f
                applyGradient(rankView, "#FFBE18", "#FFDE89")
            }

            1 -> {
                rankView.textSize = 16f
                applyGradient(rankView, "#C3CFD3", "#DEE4E6")
            }

            2 -> {
                rankView.textSize = 16f
                applyGradient(rankView, "#F2B081", "#FFD0B6")
            }

            else -> {
                // This branch still sets a size and a shader so that a view recycled from a
                // top-three row does not keep the larger text or its gradient.
                rankView.textSize = 14f
                applyGradient(rankView, "#CECECE", "#CECECE")
            }
        }
        item.nick?.let {
            var displayName = it
            // A nickname longer than four characters keeps its first four plus "...", so "ABCDEFG"
            // becomes "ABCD..."; a nickname of exactly four characters stays whole.
            if (displayName.length > 4) {
                displayName = displayName.substring(0, 4) + "..."
            }
            holder.setText(R.id.tvName, displayName)
        }
        holder.setText(R.id.tvRomantic, TimeFormatUtils.formatCount(item.score))

        val tvAge = holder.getView<RadiusTextView>(R.id.tvAge)
        // Gender 1 gets the man icon and its own background colour; every other value gets the
        // woman icon and the other colour.
        if (item.gender == 1) {
            tvAge.setCompoundDrawablesWithIntrinsicBounds(
                context.getDrawable(R.mipmap.ic_man_small),
                null,
                null,
                null
            )
            tvAge.setBackgroundColor(Color.parseColor("#86B1FF"))
        } else {
            tvAge.setCompoundDrawablesWithIntrinsicBounds(
                context.getDrawable(R.mipmap.ic_women_small),
                null,
                null,
                null
            )
            tvAge.setBackgroundColor(Color.parseColor("#FF86B1"))
        }

        // An age of 0 is treated as unknown and shows "未知" instead of 0.
        if (item.age == 0) {
            tvAge.text = "未知"
        } else {
            tvAge.text = item.age.toString()
        }
    }

    /**
     * The colour is read only in convert, so rows already shown keep the old colour until they are
     * rebound.
     */
    fun setRomanticColor(color: Int) {
        romanticColor = color
    }

    /**
     * Supplies the default load-more module that LoadMoreModule requires.
     */
    override fun addLoadMoreModule(adapter: BaseQuickAdapter<*, *>) = BaseLoadMoreModule(adapter)
}
