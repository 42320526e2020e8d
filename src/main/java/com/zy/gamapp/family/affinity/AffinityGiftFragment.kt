package com.zy.gamapp.family.affinity

import android.os.Bundle
import android.view.View
import com.zy.gamapp.model.responseBean.GiftListBean
import com.zy.gamapp.ui.chat.chat.GiftFragment

/**
 * "关系" tab of the gift panel: the gifts that build an affinity relation; its send button opens
 * the host's affinity dialog.
 */
class AffinityGiftFragment : GiftFragment() {

    interface OnGiftClickListener {
        fun changeCloseNum(giftListBean: GiftListBean, lastGiftNumber: Int, discountRate: Double)
        fun showBanner(giftListBean: GiftListBean)
        fun dismiss()
        fun sendGift(giftListBean: GiftListBean?, lastGiftNumber: Int)
    }

    fun setOnGiftClickListener(listener: OnGiftClickListener) {
        setGiftActionListener(object : GiftActionListener {
            // This tab offers no asking for gifts: it has no ask button (onViewCreated).
            override fun requestGift(giftBean: GiftListBean?) {
                requestGiftButton?.visibility = View.GONE
            }

            override fun showBanner(giftBean: GiftListBean) = listener.showBanner(giftBean)
            override fun sendGift(giftBean: GiftListBean?, num: Int) = listener.sendGift(giftBean, num)
            override fun dismiss() = listener.dismiss()
            override fun changeCloseNum(giftBean: GiftListBean, num: Int, closeRate: Double) =
                listener.changeCloseNum(giftBean, num, closeRate)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestGiftButton?.visibility = View.GONE
    }

    companion object {
        /** bean is the gift to preselect; id is the chat's user or group id. */
        fun newInstance(bean: GiftListBean?, isGroup: Boolean, id: String): AffinityGiftFragment {
            val fragment = AffinityGiftFragment()
            val bundle = Bundle()
            // a group id in "bundle_data" makes the list request ask for the group scene
            bundle.putString("bundle_data", if (isGroup) id else null)
            bundle.putSerializable("gift", bean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
