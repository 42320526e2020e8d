package adapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse
import com.zy.gamapp.utils.GlideImageLoader

/**
 * The donors of one wish gift (LiveRoomDonorListDialog): avatar, name and how many they gave.
 * Once the wish is complete each row offers the thank button (a child click).
 */
class DonorAdapter : BaseQuickAdapter<LiveWishGiftResponse.WishDonor, BaseViewHolder>(R.layout.item_wish_donor),
    LoadMoreModule {

    private var complete = false

    init {
        addChildClickViewIds(R.id.tvDonorThank)
    }

    fun setComplete(complete: Boolean) {
        this.complete = complete
    }

    override fun convert(holder: BaseViewHolder, item: LiveWishGiftResponse.WishDonor) {
        GlideImageLoader.loadCircleSmall(context, item.headImgUrl, holder.getView<ImageView>(R.id.ivDonorHead))
        holder.setText(R.id.tvDonorName, item.nickName)
        holder.setText(R.id.tvDonorNum, "助力${item.num}个")
        holder.setGone(R.id.tvDonorThank, !complete)
    }
}
