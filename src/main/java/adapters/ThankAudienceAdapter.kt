package adapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.zy.gamapp.ui.live.bean.LiveThankResponse
import com.zy.gamapp.utils.GlideImageLoader

/**
 * The viewers of the after-live thank list: avatar, name, gift value and the check box (taps on
 * the avatar and the check box go to the dialog). A "check" payload redraws the box only.
 */
class ThankAudienceAdapter : BaseQuickAdapter<LiveThankResponse.Audience, BaseViewHolder>(R.layout.item_live_thank_audience) {

    init {
        addChildClickViewIds(R.id.ivCheck, R.id.ivHead)
    }

    override fun convert(holder: BaseViewHolder, item: LiveThankResponse.Audience) {
        GlideImageLoader.loadCircleSmall(context, item.headImgUrl, holder.getView<ImageView>(R.id.ivHead))
        holder.setText(R.id.tvThankName, if (item.isHideMyself) "神秘人" else item.nickName)
        holder.setText(R.id.tvThankGift, if (item.isSend) "今日已感谢" else "送礼 ${item.giftValue}")
        setCheck(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: LiveThankResponse.Audience, payloads: List<Any>) {
        setCheck(holder, item)
    }

    private fun setCheck(holder: BaseViewHolder, item: LiveThankResponse.Audience) {
        holder.setImageResource(R.id.ivCheck, if (item.isCheck) R.mipmap.ic_hobby_selected else R.mipmap.ic_hobby_unselected)
    }
}
