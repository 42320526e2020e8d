/*
 * A horizontal home-screen header that shows up to three entry tiles from a list of HomeTop items.
 * setData stores the list, and refreshItems then shows the slot views that match the item count.
 * refreshItems parses each item's extra JSON into a HomeItemBean and calls bindTopItem per index.
 * bindTopItem looks up slot views by the string tags that init assigns, then applies sizes,
 * colours, text, images and a throttled click handler. The view's own height is fixed in
 * onMeasure, while the background layout's height can follow the first item's config.
 */
package com.zy.gamapp.ui.home.topview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.cy.yuetian.R
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.family.Router
import com.zy.gamapp.helper.FateMatchHelper
import com.zy.gamapp.model.HomeItemBean
import com.zy.gamapp.model.HomeTop
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamapp.utils.PointReporter
import com.zy.gamapp.widgets.FateView
import com.zy.gamlib.base.ktx.setThrottleClickListener
import com.zy.gamlib.base.ktx.setVisibleOrGone
import com.zy.gamlib.base.utils.SvgaUtils
import com.blankj.utilcode.util.SizeUtils
import android.util.TypedValue

/**
 * 顶部真实布局
 */
class HomeTopViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), TopViewCallback {

    /**
     * Used as the tag for verbose logging in onLayout.
     */
    private val logTag = "HomeTopView"
    /**
     * Replaced wholesale by setData; refreshItems and bindTopItem read only this list.
     */
    private var topList = arrayListOf<HomeTop>()

    // 下列UI组件在初始化时查找并缓存

    // 根布局（内部迭代找View的根节点）
    private var rootView: View? = null

    // 背景布局，用于根据背景图高度改变总体占用高度
    private var backgroundLayout: ConstraintLayout? = null

    // 背景图
    private var imageBackground1: AppCompatImageView? = null
    /**
     * Slots 2 and 3 are shown or hidden by item count in refreshItems; slot 1 is never hidden
     * there.
     */
    private var imageBackground2: AppCompatImageView? = null
    private var imageBackground3: AppCompatImageView? = null

    // 主标题
    private var mainTextView1: TextView? = null
    private var mainTextView2: TextView? = null
    private var mainTextView3: TextView? = null

    // 副标题
    private var subTextView1: TextView? = null
    private var subTextView2: TextView? = null
    private var subTextView3: TextView? = null

    // 图标
    private var iconImage1: AppCompatImageView? = null
    private var iconImage2: AppCompatImageView? = null
    private var iconImage3: AppCompatImageView? = null

    // SVGA独立图标
    private var svgaImage1: SVGAImageView? = null
    private var svgaImage2: SVGAImageView? = null
    private var svgaImage3: SVGAImageView? = null
    
    // 视频匹配优惠券标签
    private var ivTag1: AppCompatImageView? = null

    /**
     * Each slot view gets a tag of the form name plus number, so bindTopItem can find the view for
     * index i with the tag suffix i + 1. Renaming a tag here breaks that lookup.
     */
    init {
        // Inflating with attachToRoot true returns this FrameLayout itself, so rootView is this
        // view and the finds search its whole subtree.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_home_top_v2, this, true).apply {
            backgroundLayout = findViewById(R.id.backgroundLayout1)
            imageBackground1 =
                findViewById<AppCompatImageView>(R.id.imageBackground1)?.apply { tag = "imageBackground1" }
            imageBackground2 =
                findViewById<AppCompatImageView>(R.id.imageBackground2)?.apply { tag = "imageBackground2" }
            imageBackground3 =
                findViewById<AppCompatImageView>(R.id.imageBackground3)?.apply { tag = "imageBackground3" }

            mainTextView1 = findViewById<TextView>(R.id.mainTextView1)?.apply { tag = "mainTextView1" }
            mainTextView2 = findViewById<TextView>(R.id.mainTextView2)?.apply { tag = "mainTextView2" }
            mainTextView3 = findViewById<TextView>(R.id.mainTextView3)?.apply { tag = "mainTextView3" }

            subTextView1 = findViewById<TextView>(R.id.subTextView1)?.apply { tag = "subTextView1" }
            subTextView2 = findViewById<TextView>(R.id.subTextView2)?.apply { tag = "subTextView2" }
            subTextView3 = findViewById<TextView>(R.id.subTextView3)?.apply { tag = "subTextView3" }

            iconImage1 = findViewById<AppCompatImageView>(R.id.iconImage1)?.apply { tag = "iconImage1" }
            iconImage2 = findViewById<AppCompatImageView>(R.id.iconImage2)?.apply { tag = "iconImage2" }
            iconImage3 = findViewById<AppCompatImageView>(R.id.iconImage3)?.apply { tag = "iconImage3" }

            svgaImage1 = findViewById<SVGAImageView>(R.id.svgaImage1)?.apply { tag = "svgaImage1" }
            svgaImage2 = findViewById<SVGAImageView>(R.id.svgaImage2)?.apply { tag = "svgaImage2" }
            svgaImage3 = findViewById<SVGAImageView>(R.id.svgaImage3)?.apply { tag = "svgaImage3" }
            
            // Only slot 1 has a tag view; refreshItems toggles it for the video-coupon badge.
            ivTag1 = findViewById<AppCompatImageView>(R.id.ivTag1)?.apply { tag = "ivTag1" }
        }
    }

    /**
     * Takes a span count but leaves the layout unchanged.
     */
    fun setSpanCount(spanCount: Int) {
    }

    /**
     * The children are still measured by super, but the reported height is always 118dp, whatever
     * the children or the background layout height want.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // dp becomes px by multiplying by screen density and truncating, e.g. 118dp at density
        // 2.75 gives 324.5 and so 324 px.
        val measuredHeight = dpToPx(118.0f)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        LogUtils.v(logTag, "height=${measuredHeight}")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * A null or empty list returns early, so the previous items, their bindings and the visibility
     * all stay as they were.
     */
    override fun setData(topList: ArrayList<HomeTop>?) {
        if (topList.isNullOrEmpty()) return
        this.topList = topList
        refreshItems()
    }

    /**
     * 根据数据刷新条目布局
     */
    private fun refreshItems() {
        // 0:都隐藏 1:单个 2:双个 3:三个
        visibility = View.VISIBLE
        // Only slots 2 and 3 are toggled here; bindTopItem may later hide or show views again
        // based on each item's width and height config, which overrides this pass.
        when (topList.size) {
            1 -> {
                // 根据顶部个数隐藏不需要展示的UI
                imageBackground2?.setVisibleOrGone(false)
                imageBackground3?.setVisibleOrGone(false)
                mainTextView2?.setVisibleOrGone(false)
                mainTextView3?.setVisibleOrGone(false)
                subTextView2?.setVisibleOrGone(false)
                subTextView3?.setVisibleOrGone(false)
                iconImage2?.setVisibleOrGone(false)
                iconImage3?.setVisibleOrGone(false)
                // 如果使用了SVGA图标
                svgaImage2?.setVisibleOrGone(false)
                svgaImage3?.setVisibleOrGone(false)
            }

            2 -> {
                // 根据顶部个数隐藏不需要展示的UI
                imageBackground2?.setVisibleOrGone(true)
                imageBackground3?.setVisibleOrGone(false)
                mainTextView2?.setVisibleOrGone(true)
                mainTextView3?.setVisibleOrGone(false)
                subTextView2?.setVisibleOrGone(true)
                subTextView3?.setVisibleOrGone(false)
                iconImage2?.setVisibleOrGone(true)
                iconImage3?.setVisibleOrGone(false)
                // 如果使用了SVGA图标
                svgaImage2?.setVisibleOrGone(true)
                svgaImage3?.setVisibleOrGone(false)
            }

            3 -> {
                // 根据顶部个数隐藏不需要展示的UI
                imageBackground2?.setVisibleOrGone(true)
                imageBackground3?.setVisibleOrGone(true)
                mainTextView2?.setVisibleOrGone(true)
                mainTextView3?.setVisibleOrGone(true)
                subTextView2?.setVisibleOrGone(true)
                subTextView3?.setVisibleOrGone(true)
                iconImage2?.setVisibleOrGone(true)
                iconImage3?.setVisibleOrGone(true)
                // 如果使用了SVGA图标
                svgaImage2?.setVisibleOrGone(true)
                svgaImage3?.setVisibleOrGone(true)
            }

            else -> {
                // 其他数量时隐藏整个控件
                visibility = View.GONE
            }
        }
        // 抽取每个item绑定数据的方法
        var hasVideoCoupon = false
        // A blank extra yields a null bean, and bindTopItem then skips all sizing, styling and
        // text for that slot, setting only images and the click handler.
        topList.forEachIndexed { index, top ->
            val homeItemBean =
                if (top.extra.isNullOrEmpty()) null else GsonUtils.fromJson(
                    top.extra,
                    HomeItemBean::class.java
                )
            // 检查是否有视频匹配优惠券
            if (top.key == "video_match") {
                // A missing fateData or coupon count counts as 0, so only a positive count turns
                // the badge on; any video_match item in the list can trigger it.
                if ((top.fateData?.videoCouponNum ?: 0) > 0) {
                    hasVideoCoupon = true
                }
            }
            bindTopItem(index, top, homeItemBean)
        }
        // 控制优惠券标签显示
        if (hasVideoCoupon && UserInfo.getInstance().isMan) {
            ivTag1?.setVisibleOrGone(true)
            // Alpha 0 rather than GONE keeps the subtitle's space in the layout while the badge is
            // drawn in its place; this always targets slot 1's subtitle, whichever index the
            // video_match item has.
            subTextView1?.alpha = 0f // 隐藏文字显示标签
        } else {
            ivTag1?.setVisibleOrGone(false)
            subTextView1?.alpha = 1f
        }
    }

    /**
     * 绑定每个item的数据
     *
     * @param index 序号
     * @param top 数据
     * @param homeItemBean extra埋点配置
     */
    private fun bindTopItem(index: Int, top: HomeTop, homeItemBean: HomeItemBean?) {
        // 获取各种UI
        val fateView = rootView?.findViewWithTag<FateView>("fateView")
        // The tag suffix is index + 1, so index 0 maps to the views tagged with 1; an index with
        // no tagged view gives null, and the ?. calls below turn into no-ops.
        val imageBackground = rootView?.findViewWithTag<AppCompatImageView>("imageBackground${index + 1}")
        val iconImage = rootView?.findViewWithTag<AppCompatImageView>("iconImage${index + 1}")
        val svgaImage = rootView?.findViewWithTag<SVGAImageView>("svgaImage${index + 1}")
        val mainTextView = rootView?.findViewWithTag<TextView>("mainTextView${index + 1}")
        val subTextView = rootView?.findViewWithTag<TextView>("subTextView${index + 1}")
        // 第一行背景，修正背景高度
        if (index == 0) {
            val backgroundLayhoutParams = backgroundLayout?.layoutParams
            if (homeItemBean != null) {
                if (homeItemBean.width > 0 && homeItemBean.height > 0) {
                    // 如果有宽高，使用服务端提供的宽高
                    val height = dpToPx(homeItemBean.height.toFloat())
                    backgroundLayhoutParams?.height = height
                    backgroundLayout?.requestLayout()
                }
            }
        }
        // 如果extra的埋点配置存在，代表当前配置有效
        if (homeItemBean != null) {
            // A missing or non-positive width or height hides the whole slot: background, icons
            // and both titles.
            if (homeItemBean.width > 0 && homeItemBean.height > 0) {
                //前景有独立宽高
                imageBackground?.setVisibleOrGone(true)
                iconImage?.setVisibleOrGone(true)
                svgaImage?.setVisibleOrGone(true)
                mainTextView?.setVisibleOrGone(true)
                subTextView?.setVisibleOrGone(true)
                // 如果有宽高，使用服务端提供的宽高（宽度计算后未使用，item宽度等比）
                val width = dpToPx(homeItemBean.width.toFloat())
                val height = dpToPx(homeItemBean.height.toFloat())
                //设置item的高度
                val imageBackgroundLayhoutParams = imageBackground?.layoutParams
                imageBackgroundLayhoutParams?.height = height
                imageBackground?.requestLayout()
            } else {
                //前景使用背景的宽高
                imageBackground?.setVisibleOrGone(false)
                iconImage?.setVisibleOrGone(false)
                svgaImage?.setVisibleOrGone(false)
                mainTextView?.setVisibleOrGone(false)
                subTextView?.setVisibleOrGone(false)
            }
            // 如果有图标宽高，使用服务端提供的宽高
            if (homeItemBean.iconWidth > 0 && homeItemBean.iconHeight > 0) {
                iconImage?.setVisibleOrGone(true)
                svgaImage?.setVisibleOrGone(true)
                val iconWidth = dpToPx(homeItemBean.iconWidth.toFloat())
                val iconHeight = dpToPx(homeItemBean.iconHeight.toFloat())
                val iconImageLayhoutParams = iconImage?.layoutParams
                iconImageLayhoutParams?.width = iconWidth
                iconImageLayhoutParams?.height = iconHeight
                iconImage?.requestLayout()
                val svgaImageLayhoutParams = svgaImage?.layoutParams
                svgaImageLayhoutParams?.width = iconWidth
                svgaImageLayhoutParams?.height = iconHeight
                svgaImage?.requestLayout()
            } else {
                iconImage?.setVisibleOrGone(false)
                svgaImage?.setVisibleOrGone(false)
            }

            // 主标题配置 - 如果JSON配置字段为空或null，使用默认配置
            if (homeItemBean.mainTextSize != null && homeItemBean.mainTextSize!! > 0) {
                mainTextView?.textSize = homeItemBean.mainTextSize!!
            } else {
                // mainTextSize为空或null，使用默认字体大小
                mainTextView?.textSize = 16f
            }
            // The colour string is passed unchecked to Color.parseColor, so it must be in a form
            // that method accepts, such as #RRGGBB or #AARRGGBB.
            if (!homeItemBean.mainColor.isNullOrBlank()) {
                mainTextView?.setTextColor(Color.parseColor(homeItemBean.mainColor))
            } else {
                // mainColor为空或null，使用默认白色
                mainTextView?.setTextColor(Color.WHITE)
            }
            if (!top.name.isNullOrBlank()) {
                mainTextView?.text = top.name
            } else {
                // name为空或null，使用空字符串
                mainTextView?.text = ""
            }

            // 副标题配置 - 如果JSON配置字段为空或null，使用默认配置
            if (homeItemBean.subTextSize != null && homeItemBean.subTextSize!! > 0) {
                subTextView?.textSize = homeItemBean.subTextSize!!
            } else {
                // subTextSize为空或null，使用默认字体大小
                subTextView?.textSize = 10f
            }
            if (!homeItemBean.subColor.isNullOrBlank()) {
                subTextView?.setTextColor(Color.parseColor(homeItemBean.subColor))
            } else {
                // subColor为空或null，使用默认白色
                subTextView?.setTextColor(Color.WHITE)
            }
            // 副标题文案
            if (top.key == "video_match" && top.fateData?.video == true) {
                // 视频匹配状态
                subTextView?.text = "匹配中..."
            } else if (!top.dsp.isNullOrBlank()) {
                subTextView?.text = top.dsp
            } else {
                // dsp为空或null，使用空字符串
                subTextView?.text = ""
            }

            // 显示埋点
            homeItemBean.showEventName?.let {
                // The duplicate-aware reporting call runs on every bind, so each setData call can
                // report the show event again.
                PointReporter.recordEventDup(it)
            }
        }
        // 背景图
        top.backImg?.let { backImg ->
            imageBackground?.let { GlideImageLoader.loadNoTransform(context, backImg, it) }
        }
        // 图标（SVGA或图片）
        top.icon?.let { icon ->
            if (icon.toString().contains("svga")) {
                // Any icon whose string contains "svga" anywhere goes to the SVGA player, and
                // every other icon is loaded as an image with Glide.
                SvgaUtils.playSvgaFromUrl(icon.toString(), svgaImage)
            } else {
                iconImage?.let {
                    GlideImageLoader.loadNoTransform(it.context, icon, it)
                }
            }
        }
        // 设置点击跳转
        imageBackground?.let {
            // Only the background image is clickable; a slot whose background view is not found
            // gets no handler.
            setClickListener(it, top, homeItemBean)
        }
    }

    /**
     * Converts with the device's display density, so all the server-given sizes are read as dp.
     */
    private fun dpToPx(dp: Float): Int {
        return SizeUtils.applyDimension(dp, TypedValue.COMPLEX_UNIT_DIP).toInt()
    }

    /**
     * 顶部每个item的点击事件
     *
     * @param imageBackground 事件要绑定的控件
     * @param top 数据
     * @param homeItemBean 埋点数据
     */
    private fun setClickListener(
        imageBackground: View, top: HomeTop, homeItemBean: HomeItemBean?
    ) {
        // The throttled listener reads top and homeItemBean from this bind call, so each setData
        // call replaces the handler with one for the new item.
        imageBackground.setThrottleClickListener {
            // 基础跳转
            val url = top.jumpUrl
            val jumpType = top.jumpType
            
            // video_match starts matching instead of routing; customer appends the current userId
            // straight onto the end of jumpUrl; every other key routes with jumpUrl unchanged.
            if (top.key == "video_match") {
                // 视频匹配
                FateMatchHelper.getInstance().tryStartMatch(context)
            } else if (top.key == "customer") {
                // 在线客服
                val userId = UserInfo.getInstance().userId
                Router.appJump(context, jumpType, url + userId)
            } else {
                Router.appJump(context, jumpType, url)
            }

            // 点击埋点
            homeItemBean?.clickEventName?.let {
                // The click event is reported after the navigation branch has run, and only when
                // the item's extra names a click event.
                PointReporter.recordEvent(it)
            }
        }
    }
}
