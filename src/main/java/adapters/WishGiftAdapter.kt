package adapters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse.LiveWishGiftRecordDto
import com.zy.gamapp.utils.GlideImageLoader

/**
 * The wish-gift slots of LiveWishGiftDialog. A slot with no gift (giftId 0) shows the add card
 * (pick a gift, write the thank-you text); a set one shows the gift, its progress and donors.
 * settingType 1 and 2 are the editing modes (delete button, editable text); in the others the
 * audience (not the anchor) gets the help button until the wish is reached.
 */
class WishGiftAdapter : BaseQuickAdapter<LiveWishGiftRecordDto, BaseViewHolder>(R.layout.item_wish_gift) {

    private var anchor = false
    private var settingType = 0

    init {
        addChildClickViewIds(R.id.tvAddTitle, R.id.flAdd, R.id.ivDelete, R.id.btnDonor, R.id.itemView, R.id.tvTitle)
    }

    fun setAnchor(anchor: Boolean) {
        this.anchor = anchor
    }

    fun setSettingType(settingType: Int) {
        this.settingType = settingType
    }

    override fun getDefItemViewType(position: Int): Int =
        if (getItem(position).giftId == 0) TYPE_ADD else TYPE_WISH

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, if (viewType == TYPE_ADD) R.layout.item_wish_gift_add else R.layout.item_wish_gift)

    override fun convert(holder: BaseViewHolder, item: LiveWishGiftRecordDto) {
        val editing = settingType == 1 || settingType == 2
        if (item.giftId == 0) {
            if (!item.thankContent.isNullOrEmpty()) holder.setText(R.id.tvAddTitle, item.thankContent)
            return
        }
        GlideImageLoader.loadNoTransform(context, item.giftStaticImgUrl, holder.getView<ImageView>(R.id.ivIcon))
        holder.setText(R.id.tvName, item.giftTitle)
        holder.setText(R.id.tvValue, item.giftDiamond.toString())
        holder.setText(R.id.tvNumber, "${item.usedNum}/${item.initNum}")
        holder.setText(R.id.tvTitle, item.thankContent)
        holder.setText(R.id.tvDonor, "${item.peopleCnt}人助力")
        val progressBar = holder.getView<ProgressBar>(R.id.progressbar)
        progressBar.max = item.initNum
        progressBar.progress = item.usedNum
        val reached = item.initNum > 0 && item.usedNum >= item.initNum
        holder.setGone(R.id.tvWishStatus, !reached)
        holder.setGone(R.id.ivDelete, !editing)
        holder.setGone(R.id.btnDonor, editing || anchor || reached)
    }

    companion object {
        private const val TYPE_ADD = 1
        private const val TYPE_WISH = 2
    }
}
