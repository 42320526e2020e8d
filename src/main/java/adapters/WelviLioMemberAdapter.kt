/*
 * Binds fan-group member rows: avatar, position-based rank, shortened nickname, companion-days
 * text, presence status, gender/age badge and an optional medal. Two flags, rankVisible and
 * romanticMode, are set through setters and read on every bind. In romantic mode the romantic
 * value moves into the tvDes text, tvStatus shows and tvRomantic hides. The medal takes its
 * gradient colours and level from the item, and its icon is loaded by Glide through loadMedalIcon
 * into the left compound drawable. Every styled view is reset on each bind, because recycled views
 * keep shaders, alpha, icons and visibility from earlier rows.
 */
package adapters

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.tencent.qcloud.tuicore.view.RadiusTextView
import com.zy.gamapp.model.responseBean.WelviLioMemberResponse
import com.zy.gamapp.utils.GlideImageLoader
import me.jessyan.autosize.utils.AutoSizeUtils
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 粉丝团成员列表 Adapter
 *
 * 显示：
 * - 排名（前3名带专属渐变色）
 * - 头像
 * - 昵称（超过4个字截断加...）
 * - 性别、年龄
 * - 状态标签（在房间/邀请进房/不在线）
 * - 粉丝团等级勋章
 */
class WelviLioMemberAdapter : BaseQuickAdapter<WelviLioMemberResponse.MemberBean, BaseViewHolder>(R.layout.item_fans_group_member), LoadMoreModule {
    // 显示相关开关
    private var romanticMode = false
    /**
     * Read on each bind to set the visibility of tvRankNum; changed only through setRankVisible.
     */
    private var rankVisible = false

    init {
        // 添加点击事件
        addChildClickViewIds(R.id.tvStatus, R.id.ivIcon)
    }

    override fun convert(holder: BaseViewHolder, item: WelviLioMemberResponse.MemberBean) {
        // 加载头像
        GlideImageLoader.loadCircleSmall(
            context,
            item.headImg,
            holder.getView(R.id.ivIcon)
        )

        // 排名（前3名需要特殊显示）
        val rankTextView = holder.getView<TextView>(R.id.tvRankNum)
        if (!rankVisible) {
            holder.setGone(R.id.tvRankNum, false)
        } else {
            holder.setGone(R.id.tvRankNum, true)
        }
        val position = holder.absoluteAdapterPosition
        // The rank is derived from the position, not from the item, so the first row shows 1 and
        // the fourth shows 4.
        rankTextView.text = (position + 1).toString()
        when (position) {
            0 -> {
                rankTextView.textSize = 16f
                applyGradient(rankTextView, "#FFBE18", "#FFDE89")
            }

            1 -> {
                rankTextView.textSize = 16f
                applyGradient(rankTextView, "#C3CFD3", "#DEE4E6")
            }

            2 -> {
                rankTextView.textSize = 16f
                applyGradient(rankTextView, "#F2B081", "#FFD0B6")
            }

            else -> {
                // Sets a size and a shader for every row past the top three, so a view recycled
                // from a top row loses its larger text and gradient.
                rankTextView.textSize = 14f
                applyGradient(rankTextView, "#CECECE", "#CECECE")
            }
        }

        // 昵称（超过4个字截断加...）
        item.nickName?.let {
            var displayName = it
            // For example, "ABCDEFG" becomes "ABCD..."; names of four characters or fewer are
            // shown unchanged.
            if (displayName.length > 4) {
                displayName = displayName.substring(0, 4) + "..."
            }
            holder.setText(R.id.tvName, displayName)
        }

        // Example: joinDays 12 and romantic 300 give "陪伴12天  浪漫值300" in romantic mode and "陪伴12天"
        // otherwise.
        val spanText = if (romanticMode) {
            "陪伴${item.joinDays}天  浪漫值${item.romantic}"
        } else {
            "陪伴${item.joinDays}天"
        }
        holder.setText(R.id.tvDes, spanText)
        // Outside romantic mode, tvStatus is hidden and tvRomantic is shown; romantic mode swaps
        // them.
        if (!romanticMode) {
            holder.setGone(R.id.tvStatus, true)
            holder.setGone(R.id.tvRomantic, false)
        } else {
            holder.setGone(R.id.tvStatus, false)
            holder.setGone(R.id.tvRomantic, true)
        }

        val statusTextView = holder.getView<RadiusTextView>(R.id.tvStatus)
        // Status 1 and status 2 each have their own label, and any other value, including unknown
        // ones, falls through to "不在线".
        if (item.status == 1) {
            holder.setText(R.id.tvStatus, "在房间")
            // These are #AARRGGBB strings, so status 1 uses the status 2 hues at 0x66 alpha, about
            // 40% opacity.
            statusTextView.setStartColor(Color.parseColor("#66FF63B7"))
            statusTextView.setEndColor(Color.parseColor("#66FF5693"))
        } else if (item.status == 2) {
            holder.setText(R.id.tvStatus, "邀请进房")
            statusTextView.setStartColor(Color.parseColor("#FF63B7"))
            statusTextView.setEndColor(Color.parseColor("#FF5693"))
        } else {
            holder.setText(R.id.tvStatus, "不在线")
            statusTextView.setStartColor(Color.parseColor("#66E1E1E1"))
            statusTextView.setEndColor(Color.parseColor("#66E1E1E1"))
        }
        // tvRomantic is filled even when hidden, so switching mode only needs a rebind.
        holder.setText(R.id.tvRomantic, item.romantic.toString())

        // 性别、年龄
        val tvAge = holder.getView<RadiusTextView>(R.id.tvAge)
        // Gender 1 picks the man icon; every other value picks the woman icon and the other
        // background colour.
        if (item.gender == 1) {
            // 男性
            tvAge.setCompoundDrawablesWithIntrinsicBounds(
                context.getDrawable(R.mipmap.ic_man_small),
                null,
                null,
                null
            )
            tvAge.setBackgroundColor(Color.parseColor("#86B1FF"))
        } else {
            // 女性
            tvAge.setCompoundDrawablesWithIntrinsicBounds(
                context.getDrawable(R.mipmap.ic_women_small),
                null,
                null,
                null
            )
            tvAge.setBackgroundColor(Color.parseColor("#FF86B1"))
        }
        // An age of 0 shows "未知" instead of a number.
        if (item.age == 0) {
            tvAge.text = "未知"
        } else {
            tvAge.text = item.age.toString()
        }

        // 粉丝团勋章（等级、渐变色和图标）
        val fansMedalIcon = holder.getView<View>(R.id.tvFansMedal)
        // Visibility is set on every bind, so a recycled view from a member with a medal is hidden
        // again when fansStyle is null.
        fansMedalIcon.visibility = if (item.fansStyle == null) View.GONE else View.VISIBLE
        // With no fansStyle the medal view is hidden on this bind. Otherwise tvFansMedal must
        // be a RadiusTextView for the cast.
        item.fansStyle?.let { fansStyle ->
            // 使用RadiusTextView显示渐变色背景
            val medalView = fansMedalIcon as RadiusTextView

            // 设置文本内容
            medalView.text = item.level.toString()

            // 设置渐变背景色
            val startColor = Color.parseColor(fansStyle.medalStartColor)
            // Color.parseColor throws IllegalArgumentException if either medal colour string is
            // malformed.
            val endColor = Color.parseColor(fansStyle.medalEndColor)
            medalView.setStartColor(startColor)
            medalView.setEndColor(endColor)

            // Cancels any Glide request still bound to this recycled view and removes its old icon
            // before a new one may load, so a late result for an earlier URL cannot land here;
            // with no fansMedalUrl the medal stays without an icon.
            Glide.with(medalView).clear(medalView)
            medalView.setCompoundDrawables(null, null, null, null)
            // 如果有 fansMedalUrl，使用 Glide 加载自定义图标并设置到 drawableLeft
            fansStyle.fansMedalUrl?.let { iconUrl ->
                loadMedalIcon(medalView, iconUrl)
            }
        }
    }

    /**
     * 加载徽章图标并设置到 TextView 的 drawableLeft
     */
    fun loadMedalIcon(textView: RadiusTextView, iconUrl: String) {
        // CustomViewTarget ties the request to the view, which is what lets
        // Glide.with(view).clear(view) in convert cancel it.
        Glide.with(textView)
            .load(iconUrl)
            .into(object : CustomViewTarget<RadiusTextView, Drawable>(textView) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                // Removes the icon when Glide releases the drawable, so the view does not keep a
                // drawable Glide no longer holds.
                override fun onResourceCleared(placeholder: Drawable?) {
                    textView.setCompoundDrawables(null, null, null, null)
                }
                // setCompoundDrawables uses the drawable's own bounds, unlike the
                // WithIntrinsicBounds variant, so bounds must be set first; every icon is forced
                // to 13.3 × 9.2 dp whatever its source size.
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // 设置固定大小
                    resource.setBounds(0, 0, AutoSizeUtils.dp2px(context, 13.3f), AutoSizeUtils.dp2px(context, 9.2f))
                    // 设置到 TextView 的左侧
                    textView.setCompoundDrawables(resource, null, null, null)
                }
            })
    }

    /**
     * 应用渐变色到TextView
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
        // Start colour at the bottom and end colour at the top: for a view 30px high, centerY is
        // 15 and gradientVectorY is -15, so startY is 30 and endY is 0.
        val startY = centerY - gradientVectorY
        val endX = centerX + gradientVectorX
        val endY = centerY + gradientVectorY

        val gradient = LinearGradient(
            startX, startY, endX, endY,
            Color.parseColor(start), Color.parseColor(end),
            Shader.TileMode.CLAMP
        )
        // Replacing the shader on each bind is what clears a recycled view's previous gradient.
        textView.getPaint().shader = gradient
        textView.invalidate()
    }

    /**
     * Takes effect on the next bind; rows already shown are unchanged until they are rebound.
     */
    fun setRankVisible(rankVisible: Boolean) {
        this.rankVisible = rankVisible
    }

    /**
     * Supplies the default load-more module that LoadMoreModule requires.
     */
    override fun addLoadMoreModule(adapter: BaseQuickAdapter<*, *>) = BaseLoadMoreModule(adapter)

    /**
     * Like setRankVisible, the mode is read only in convert, so a mode change needs a rebind to
     * show.
     */
    fun setRomanticMode(boolean: Boolean) {
        romanticMode = boolean
    }
}
