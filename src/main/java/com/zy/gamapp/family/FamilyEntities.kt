/*
 * Builds a banner header for an adapter-backed list from the receiver's appBannerList, and
 * converts between MyFamilyWrap and FamilyWrap. The banner helper inflates the layout, binds each
 * page's image, opens a web page with the clicked bean's redirectUrl and title, and only then adds
 * the view as the adapter's header. The conversions copy the shared fields, and toFamilyWrap fills
 * the sixth FamilyWrap value with null.
 */
package com.zy.gamapp.family

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.ActivityUtils
import com.widget.banner.adapter.ImageBannerAdapter
import com.widget.banner.holder.ImageBannerHolder
import com.zy.banner.indicator.CircleIndicator
import com.zy.gamapp.databinding.RecyclerviewPlazaItemBannerBinding
import com.zy.gamapp.model.responseBean.BannerBean
import com.zy.gamapp.ui.mine.web.WebActivity
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamlib.base.BaseApplication

fun Families.addHeaderBanner(adapter: BaseQuickAdapter<*, *>, layoutInflater: LayoutInflater, recyclerView: RecyclerView, topPadding: Int = 0) {
    // attachToRoot is false so the root gets layout params from the RecyclerView without being
    // added to it; the adapter adds it at the end.
    val binding = RecyclerviewPlazaItemBannerBinding.inflate(
        layoutInflater,
        recyclerView,
        false
    )
    binding.root.setPadding(0, topPadding, 0, 0)
    binding.banner.setAdapter(object : ImageBannerAdapter<BannerBean>(appBannerList) {
        override fun onBindView(
            holder: ImageBannerHolder,
            bean: BannerBean?,
            position: Int,
            size: Int
        ) {
            // The image URL is read from appBannerList by position, not from bean.
            GlideImageLoader.loadNoTransform(
                BaseApplication.context,
                appBannerList[position].coverImageUrl,
                holder.imageView
            )
        }
    })
    // Clicks whose item is not a BannerBean do nothing.
    binding.banner.setOnBannerListener { any, _, _ ->
        if (any is BannerBean) {
            WebActivity.launchWithTitle(
                ActivityUtils.getTopActivity(),
                any.redirectUrl,
                any.title
            )
        }
    }
    val indicator = CircleIndicator(recyclerView.context)
    binding.banner.setIndicator(indicator)
    adapter.addHeaderView(binding.root)
}

fun MyFamilyWrap.toFamilyWrap(): FamilyWrap {
    return FamilyWrap(myFamily, this.mine, familyAuditRecords, memberForm, familyBox, null)
}

fun FamilyWrap.toMyFamilyWrap(): MyFamilyWrap {
    return MyFamilyWrap(this.family, mine, familyAuditRecords, memberForm, familyBox)
}
