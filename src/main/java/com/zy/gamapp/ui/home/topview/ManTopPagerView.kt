package com.zy.gamapp.ui.home.topview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.widget.banner.adapter.BannerBaseAdapter
import com.blankj.utilcode.util.LogUtils
import com.cy.yuetian.R
import com.widget.banner.Banner
import com.zy.banner.indicator.CircleIndicator
import com.zy.gamapp.model.HomeTopBean
import com.zy.gamapp.model.responseBean.FateMatchResponse
import com.zy.gamlib.base.ktx.setVisibleOrGone

class ManTopPagerView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null
) : FrameLayout(context, set) {

    private val logTag = "ManTopPagerView"

    private var banner: Banner<HomeTopBean, BannerAdapter>? = null
    private var indicator: CircleIndicator? = null


    // Debug hook, intentionally a no-op.
    infix fun trace(message: String) {
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        LogUtils.v(logTag, "onLayout")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    private var items: ArrayList<HomeTopBean> = arrayListOf()

    var fateData: FateMatchResponse? = null
        private set

    fun setData(data: ArrayList<HomeTopBean>) {
        // items now refers to the caller's list, and getData returns that same instance.
        items = data
        // With zero or one page there is nothing to page between, so the indicator is hidden.
        if (data.size <= 1) {
            indicator?.setVisibleOrGone(false)
        } else {
            indicator?.setVisibleOrGone(true)
        }
        trace("setData")
        banner?.setDatas(items)
        adapter?.notifyDataSetChanged()
    }

    fun getData(): ArrayList<HomeTopBean> {
        return items
    }

    private var adapter: BannerAdapter? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_home_top_v2, this, true)
        banner = view.findViewById(R.id.banner)
        val indicatorView = view.findViewById<CircleIndicator>(R.id.indicatorView)
        indicator = indicatorView
        banner?.setIndicator(indicatorView, false)
        // Sets 10000L as the banner's loop time between automatic page turns.
        banner?.setLoopTime(10000L)


        // The adapter is built around the list held at construction time, before any setData call.
        val bannerAdapter = BannerAdapter(items)
        adapter = bannerAdapter
        banner?.setAdapter(bannerAdapter)
        banner?.setCurrentItem(0)
    }

    /**
     * Mutates the existing beans in place. Only entries keyed "video_match" receive the response,
     * and items whose list is null are skipped.
     */
    fun updateFateData(response: FateMatchResponse) {
        fateData = response
        for (item in items) {
            val list = item.list
            list?.let {
                for (top in it) {
                    if (top.getKey() == "video_match") {
                        top.setFateData(response)
                    }
                }
            }
        }
        trace("notifyFateData")
        // Pushes the list back into the adapter so that rebinding shows the new fate data.
        adapter?.setDatas(items)
        adapter?.notifyDataSetChanged()
    }

    class BannerAdapter(list: ArrayList<HomeTopBean>) :
        BannerBaseAdapter<HomeTopBean, BannerViewHolder>(list) {
        override fun onCreateHolder(group: ViewGroup?, i: Int): BannerViewHolder {
            val view = LayoutInflater.from(group!!.context).inflate(R.layout.item_man_top_pager_v2, group, false)
            return BannerViewHolder(view)
        }

        override fun onBindView(
            holder: BannerViewHolder?,
            bean: HomeTopBean?,
            position: Int,
            size: Int
        ) {
            // Binding is skipped when the item layout has no homeTopView. A null bean passes a
            // null list to setData.
            if (holder?.homeTopView != null) {
                holder.homeTopView!!.setData(bean?.list)
            }
        }

    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var homeTopView: TopViewCallback? = itemView.findViewById(R.id.homeTopView)
    }

}
