/*
 * Supplies the pages of a red-packet cover banner: onCreateHolder inflates the item binding and
 * onBindView fills it in for each CoverItem. Every page shows the avatar and name from the
 * UserInfo singleton, so only the background and cover name change from page to page. An id of -1
 * selects bundled default images and hides the star effect. Any other id shows the star effect and
 * loads the item's display URL into the background view.
 */
package com.zy.gamapp.redpackage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.widget.banner.adapter.BannerBaseAdapter
import com.cy.yuetian.R
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.base.loadAvatar
import com.zy.gamapp.databinding.ItemRedPacketCoverBannerBinding
import com.zy.gamapp.family.CoverItem
import com.zy.gamapp.utils.GlideImageLoader

class CoverBannerAdapter(coverItems: MutableList<CoverItem>) :
    BannerBaseAdapter<CoverItem, CoverBannerAdapter.CoverViewHolder>(coverItems) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): CoverViewHolder {
        // Passing false leaves attaching the inflated root to the banner's RecyclerView.
        val itemBinding = ItemRedPacketCoverBannerBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false
        )
        return CoverViewHolder(itemBinding)
    }

    override fun onBindView(holder: CoverViewHolder, data: CoverItem, position: Int, pageSize: Int) {
        holder.binding.run {
            avatar.loadAvatar(UserInfo.getInstance().avatar)
            converFrameLayout.visibility = View.VISIBLE
            nameSnatchRedPacket.text = "${UserInfo.getInstance().name}发的红包"
            // Only the id -1 counts as the default cover; every other id is treated as a family
            // cover whose decorateResource must be present.
            if (data.id == -1) {
                //默认的封面
                redPacketStarEffect.visibility = View.GONE
                redPacketBgIv.setImageResource(R.drawable.red_packet_bg)
                redPacketBgBottomIv.setImageResource(R.mipmap.red_packet_default_down)
                coverName.text = data.name
            } else {
                //家族封面
                redPacketStarEffect.visibility = View.VISIBLE
                redPacketBgIv.setImageResource(R.mipmap.red_packet_banner_cover)
                redPacketBgBottomIv.setImageResource(R.mipmap.red_redpacket_bottom_bg)
                // The bundled cover image is set first, then loadNoTransform targets the same view
                // with the display URL.
                GlideImageLoader.loadNoTransform(
                    redPacketBgIv.context, data.decorateResource.displayUrl, redPacketBgIv
                )
                coverName.text = data.name
            }
        }
    }


    class CoverViewHolder(val binding: ItemRedPacketCoverBannerBinding) :
        RecyclerView.ViewHolder(binding.root)


}
