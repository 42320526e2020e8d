/*
 * Feeds a voice-party list that mixes party cards with banner rows. The nested delegate picks the
 * view type from the data alone: a non-null appBannerList means a banner (type 1) and anything
 * else a card (type 0). init registers one layout per type, and convert branches on the holder's
 * type. Card binding reads the public color fields on every bind, so new values reach only rows
 * bound afterwards. LoadMoreModule adds the library's load-more support to the adapter.
 */
package app.lantaren.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.tencent.qcloud.tuicore.model.LiveCoreConstants
import com.tencent.qcloud.tuicore.view.MarginRightImageListView
import com.tencent.qcloud.tuicore.view.RadiusTextView
import com.zy.gamapp.ui.lantaren.bean.VoicePartyList
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamapp.widgets.BannerView
import com.chad.library.adapter.base.module.LoadMoreModule
import me.jessyan.autosize.utils.AutoSizeUtils

class VoicePartyListAdapter :
    BaseDelegateMultiAdapter<VoicePartyList, BaseViewHolder>(), LoadMoreModule {
    val tag = "VoiceListAdapter"

    /**
     * Two hex digits inserted after '#' in each gradient color to form #AARRGGBB; the default
     * keeps the colors fully opaque.
     */
    var alphaHex="FF"
    var titleColor="#000000"
        var subTextColor="#666666"
    init {
        // 1. 初始化代理对象
        setMultiTypeDelegate(VoicePartyItemTypeDelegate())

        // 2. 注册布局
        getMultiTypeDelegate()?.addItemType(0, R.layout.item_voice_list_adapter)
            ?.addItemType(1, R.layout.item_banner_view)
    }
    /**
     * 2. 核心渲染方法：每条数据如何显示
     */
    override fun convert(holder: BaseViewHolder, item: VoicePartyList) {
        if(holder.itemViewType == 0) {
            // 加载封面
            GlideImageLoader.loadCircleSmall(context, item.partyAvatar, holder.getView<ImageView>(R.id.ivHead))

            holder.setTextColor(R.id.tvName, Color.parseColor(titleColor));
            holder.setTextColor(R.id.tvFamilyName, Color.parseColor(subTextColor));
            holder.setTextColor(R.id.tvHotValue, Color.parseColor(subTextColor));

            // A null or empty label hides the tag image; otherwise the image is shown and loaded.
            // Setting both states keeps recycled rows correct.
            if (item.partyLabel.isNullOrEmpty()) {
                holder.setGone(R.id.ivTag, true)
            } else {
                holder.setGone(R.id.ivTag, false)

                GlideImageLoader.loadCroppedThumbnail(
                    context,
                    item.partyLabel,
                    holder.getView<ImageView>(R.id.ivTag)
                )
            }

            holder.setText(R.id.tvName, item.partyTitle)
            // A null familyName and an empty one both take the first branch, because null != false
            // is true.
            if (item.familyName?.isEmpty() != false) {
                holder.setText(R.id.tvFamilyName, "一起来唠嗑")
            } else {
                holder.setText(R.id.tvFamilyName, "家族：" + item.familyName)
            }
            holder.setText(R.id.tvHotValue, item.partyValue.toString())
            val view = holder.getView<MarginRightImageListView>(R.id.imgListView)
            view.setCornerRadius(AutoSizeUtils.dp2px(context, 11.5f).toFloat())
            view.setItemWidth(AutoSizeUtils.dp2px(context, 23f))
            view.setMargin(AutoSizeUtils.dp2px(context, 5.5f).toFloat())
            val micUsers = item.micUsers
            // Every avatar URL is passed on, while setMaxItem limits how many are drawn. With 7
            // users the view draws 4 and the counter shows 7; with 5 users it draws 5 and hides
            // the counter.
            if (micUsers != null) {
                val imgList: MutableList<String?> = ArrayList()
                for (user in micUsers) {
                    imgList.add(user.headImgUrl)
                }
                //如果多于5个头像，则只显示4个头像和麦上人数
                if (micUsers.size > 5) {
                    holder.setGone(R.id.tvHoldMicNumber, false)
                    holder.setText(R.id.tvHoldMicNumber, micUsers.size.toString())
                    view.setMaxItem(4)
                } else {
                    view.setMaxItem(5)
                    holder.setGone(R.id.tvHoldMicNumber, true)
                }
                view.setData(imgList)
            }

            // This check runs after the block above and overrides it: an empty or null user list
            // hides both the avatars and the counter, even though setData was still called for an
            // empty list.
            if (item.micUsers.isNullOrEmpty()) {
                holder.setGone(R.id.imgListView, true)
                holder.setGone(R.id.tvHoldMicNumber, true)
            } else {
                holder.setGone(R.id.imgListView, false)
            }
            // 背景渐变色：按位置循环取色，并加上透明度前缀
            val view1 = holder.getView<RadiusTextView>(R.id.bgView)
            val position = holder.getBindingAdapterPosition() % 4
            var startColor = LiveCoreConstants.getPartyItemColor(position, "startColor")
            var endColor = LiveCoreConstants.getPartyItemColor(position, "endColor")
            // Every '#' is replaced, turning #RRGGBB into #FFRRGGBB with the default alphaHex.
            startColor = startColor.replace("#", "#" + alphaHex, false)
            endColor = endColor.replace("#", "#" + alphaHex, false)
            view1.setStartColor(Color.parseColor(startColor))
            view1.setEndColor(Color.parseColor(endColor))
        } else if (holder.itemViewType == 1) {
            // getViewOrNull tolerates a banner layout without bannerView, and each of the
            // following calls is then skipped.
            val bannerView = holder.getViewOrNull<BannerView>(R.id.bannerView)

            // reset is called before padding and data are applied, because holders are reused
            // between banner rows.
            bannerView?.reset()
            bannerView?.setPadding(
                AutoSizeUtils.dp2px(context, 5f),0, AutoSizeUtils.dp2px(context, 5f),AutoSizeUtils.dp2px(context, 4f)
            )
            bannerView?.setData(item.appBannerList)
        }
    }

    class VoicePartyItemTypeDelegate : BaseMultiTypeDelegate<VoicePartyList>() {
        override fun getItemType(data: List<VoicePartyList>, position: Int): Int {
            // 1. 获取当前位置的数据对象
            val item = data[position]
            // An item carrying a banner list, even an empty one, is typed as a banner row.
            if (item.appBannerList != null) {
                // 核心判断：appBannerList 不是null
                return 1 // 返回类型：轮播图
            } else {
                return 0 // 返回类型：普通卡片
            }

            // 0 代表普通卡片
            // 1 代表Banner轮播图
        }
    }
}
