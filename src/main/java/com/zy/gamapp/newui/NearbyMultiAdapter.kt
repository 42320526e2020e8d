/*
 * Binds the nearby list's rows in several layouts. A type delegate maps each entry's guide scene
 * to a view type, and init links each type to its layout. convert fills the plain user card (type
 * 5) field by field, or hands the banner list to a BannerView (type 4). Header and recommend rows
 * (types 1 to 3) get only the parent adapter's binding, and the parent's album view is always
 * hidden.
 */
package com.zy.gamapp.newui

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.zy.gamlib.base.utils.SvgaUtils
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.model.responseBean.UserBasesBean
import com.zy.gamapp.ui.home.homefragment.NearbyAdapter
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamapp.widgets.BannerView
import com.zy.gamapp.widgets.NearbyImageView
import com.zy.gamlib.base.ktx.imageUrlDp80Alias

class NearbyMultiAdapter : NearbyAdapter() {

    /**
     * Setting the delegate first lets the chained addItemType calls reach it; types 2 and 3 share
     * the recommend layout.
     */
    init {
        setMultiTypeDelegate(NearbyItemTypeDelegate())
        multiTypeDelegate
                ?.addItemType(5, R.layout.item_nearby_v2)
                ?.addItemType(1, R.layout.item_text_header)
                ?.addItemType(2, R.layout.item_nearby_recommend)
                ?.addItemType(3, R.layout.item_nearby_recommend)
                ?.addItemType(4, R.layout.item_nearby_banner_entry)

        // Registers the greeting area and the avatar as child click targets.
        this.addChildClickViewIds(R.id.ll_hi, R.id.iv_head)

    }

    class NearbyItemTypeDelegate : BaseMultiTypeDelegate<UserBasesBean>() {
        /**
         * A null entry yields header type 1. Scenes FAMILY, LIVE and BANNER yield 2, 3 and 4. Any
         * other scene, or no guide at all, yields the user card type 5.
         */
        override fun getItemType(list: List<UserBasesBean>, position: Int): Int {
            val entity: UserBasesBean? = list[position]
            if (entity == null) {
                return 1
            }
            val userGuide = entity.userGuide
            if (userGuide != null) {
                if ("FAMILY" == userGuide.scene) {
                    return 2
                }
                if ("LIVE" == userGuide.scene) {
                    return 3
                }
                if ("BANNER" == userGuide.scene) {
                    return 4
                }
            }
            return 5
        }
    }

    /**
     * Overrides the parent's album binding so this layout never shows the album view.
     */
    override fun bindAlbum(
        baseViewHolder: BaseViewHolder, bean: UserBasesBean, nearbyImageView: NearbyImageView
    ) {
        nearbyImageView.visibility = View.GONE
    }

    override fun convert(baseViewHolder: BaseViewHolder, bean: UserBasesBean?) {
        // The parent binding runs first for every type; the type-specific settings below come
        // after it.
        super.convert(baseViewHolder, bean)
        if (bean == null) {
            return
        }

        if (baseViewHolder.itemViewType == 5) {
            // The avatar placeholder shows the opposite gender of the signed-in user: a male user
            // sees the women placeholder, any other user the men one.
            if (UserInfo.getInstance().isMan) {
                GlideImageLoader.loadRoundedAll(
                    context,
                    imageUrlDp80Alias(bean.headImgUrl),
                    baseViewHolder.getView(R.id.iv_head),
                    R.mipmap.select_women
                )
            } else {
                GlideImageLoader.loadRoundedAll(
                    context,
                    imageUrlDp80Alias(bean.headImgUrl),
                    baseViewHolder.getView(R.id.iv_head),
                    R.mipmap.select_man
                )
            }

            // VIP rows get the badge and a red name; others get a near-black name.
            baseViewHolder.setVisible(R.id.iv_vip, bean.isVipChecked)
            baseViewHolder.setTextColor(
                R.id.tv_name,
                Color.parseColor(
                    if (bean.isVipChecked) "#DB1E44" else "#181818"
                )
            )
            baseViewHolder.setText(R.id.tv_name, bean.nickName)
            //set home_signature
            if (TextUtils.isEmpty(bean.declaration)) {
                // A null or empty declaration shows a fixed placeholder text instead.
                baseViewHolder.setText(R.id.tv_signature, "TA还没有签名哦~")
            } else {
                baseViewHolder.setText(R.id.tv_signature, bean.declaration)
            }
            if (bean.activeLevel > 0) {
                baseViewHolder.setVisible(R.id.goddess_iv, true)
            } else {
                baseViewHolder.setVisible(R.id.goddess_iv, false)
            }
            // The online dot is hidden for live users, whose status appears in the living overlay
            // instead.
            baseViewHolder.setVisible(R.id.online_iv, bean.online == 1 && !bean.isLiving)

            val clLike: ViewGroup? = baseViewHolder.getViewOrNull<ConstraintLayout>(R.id.cl_like)
            // firstSendMsg 1 selects the chat style (icon, text, color, border); any other value
            // selects the say-hi style.
            if (bean.firstSendMsg == 1) {
                baseViewHolder.setImageResource(R.id.iv_like, R.mipmap.ic_like_nor_v2)
                baseViewHolder.setText(
                    R.id.tv_lke,
                    context.resources.getString(R.string.home_say_chat)
                )
                baseViewHolder.setTextColor(
                    R.id.tv_lke,
                    context.resources.getColor(R.color.home_say_chat)
                )
                clLike?.setBackgroundResource(R.drawable.bg_storke_like2_radius20)
            } else {
                baseViewHolder.setImageResource(R.id.iv_like, R.mipmap.ic_like_nor_v3)
                baseViewHolder.setText(
                    R.id.tv_lke,
                    context.resources.getString(R.string.home_say_hi)
                )
                baseViewHolder.setTextColor(
                    R.id.tv_lke,
                    context.resources.getColor(R.color.home_say_hi)
                )
                clLike?.setBackgroundResource(R.drawable.bg_storke_like_radius20)
            }

            //set age
            baseViewHolder.setText(R.id.ageTv, "·" + bean.age + "岁")
            //set height
            baseViewHolder.setText(R.id.tvHeight, bean.height ?: "")
            // Height text is set to empty when null, and the view is gone whenever the height is
            // blank.
            baseViewHolder.setGone(R.id.tvHeight, bean.height.isNullOrBlank())

            //set sex
            if (UserInfo.getInstance().isMan) {
                baseViewHolder.setImageResource(R.id.genderIv, R.mipmap.icon_gender_female)
                baseViewHolder.setBackgroundResource(
                    R.id.gender_tv, R.drawable.bg_home_age_women
                )
                baseViewHolder.setTextColor(
                    R.id.ageTv, context.resources.getColor(R.color.home_age_women)
                )
            } else {
                baseViewHolder.setImageResource(R.id.genderIv, R.mipmap.icon_gender_male)
                baseViewHolder.setBackgroundResource(
                    R.id.gender_tv, R.drawable.bg_home_age_man
                )
                baseViewHolder.setTextColor(
                    R.id.ageTv, context.resources.getColor(R.color.home_age_man)
                )
            }
            //set job
            bean.job?.let {
                // Keeps only the part after the first dash, so IT-Engineer becomes Engineer; text
                // without a dash stays whole.
                var job = it
                if (job.contains("-")) {
                    job = job.substring(job.indexOf("-") + 1)
                }
                baseViewHolder.setText(R.id.tvJobTag, job)
            }
            // setVisible leaves a blank job tag invisible but still taking space, unlike the tags
            // hidden with setGone.
            baseViewHolder.setVisible(R.id.tvJobTag, !bean.job.isNullOrBlank())

            val tvAreaTag = baseViewHolder.getView<AppCompatTextView>(R.id.tvAreaTag)

            //set area 城市 优先于 距离
            tvAreaTag.setText("")
            // The text is cleared first because the recycled view is filled with append calls.
            // With city X市 and distance 1.2km the tag reads X·1.2km. With no city it shows only
            // the distance, and with neither it is gone.
            bean.city.let {
                if (it.isNullOrBlank()) {
                    bean.distance.let {
                        if (it.isNullOrBlank()) {
                            //隐藏城市
                            baseViewHolder.setGone(R.id.tvAreaTag, true)
                        } else {
                            //显示距离
                            tvAreaTag.append(bean.distance)
                            baseViewHolder.setGone(R.id.tvAreaTag, false)
                        }
                    }
                } else {
                    // A trailing 市 character is dropped from the city before display.
                    if (bean.city.endsWith("市")) {
                        tvAreaTag.append(bean.city.substring(0, bean.city.length - 1))
                    } else {
                        tvAreaTag.append(bean.city)
                    }
                    bean.distance.let {
                        if (it.isNullOrBlank()) {
                            return@let
                        }
                        tvAreaTag.append("·")
                        tvAreaTag.append(bean.distance)
                    }
                    baseViewHolder.setGone(R.id.tvAreaTag, false)
                }
                // This last call settles visibility: gone only when both distance and city are
                // blank, matching the branches above.
                baseViewHolder.setGone(
                    R.id.tvAreaTag,
                    bean.distance.isNullOrBlank() && bean.city.isNullOrBlank()
                )
            }
            baseViewHolder.setVisible(R.id.iv_real, bean.realityAuth == 1)
            // Runs after the earlier setVisible, so a non-VIP badge ends up gone rather than
            // invisible.
            baseViewHolder.setGone(R.id.iv_vip, !bean.isVipChecked)

            //set Living
            if (bean.isParting) {
                // Partying takes priority over living. Both show the overlay image, a label and an
                // SVGA animation loaded from assets.
                baseViewHolder.setGone(R.id.ivLiving, false)
                baseViewHolder.setGone(R.id.tvLiving, false)
                baseViewHolder.setGone(R.id.liveSvga, false)
                baseViewHolder.setText(R.id.tvLiving, "派对中")
                // The parting image is loaded with bottom-only rounding of 12, while the living
                // image is set directly as a resource.
                GlideImageLoader.loadBottomRounded(
                    context,
                    R.mipmap.ic_near_parting,
                    baseViewHolder.getView(R.id.ivLiving),
                    12
                )
                SvgaUtils.playAssetSvga("party.svga", baseViewHolder.getView(R.id.liveSvga))
            } else if (bean.isLiving) {
                baseViewHolder.setGone(R.id.ivLiving, false)
                baseViewHolder.setGone(R.id.tvLiving, false)
                baseViewHolder.setGone(R.id.liveSvga, false)
                baseViewHolder.setText(R.id.tvLiving, "直播中")
                baseViewHolder.setImageResource(R.id.ivLiving, R.mipmap.ic_near_living)
                SvgaUtils.playAssetSvga("live.svga", baseViewHolder.getView(R.id.liveSvga))
            } else {
                // Hiding all three matters because rows are recycled and could still show an
                // earlier overlay.
                baseViewHolder.setGone(R.id.ivLiving, true)
                baseViewHolder.setGone(R.id.tvLiving, true)
                baseViewHolder.setGone(R.id.liveSvga, true)
            }
        } else if (baseViewHolder.itemViewType == 4) {
            // The banner row's list comes from the entry built in
            // NearbyFragmentV2.insertBannerItem.
            val bannerView = baseViewHolder.getView<BannerView>(R.id.ivBanner)
            bannerView.setData(bean.appBannerList)
        }
    }
}
