package com.zy.gamapp.family

import android.os.Bundle
import android.view.View
import com.zy.gamapp.model.responseBean.GiftListBean
import com.zy.gamapp.ui.chat.chat.GiftFragment

/**
 * Gift tab of the family group chat's gift panel: the group scene's gift list (showPositions "3");
 * a send goes to the members chosen in the panel, through the host.
 */
class FamilyGiftFragment : GiftFragment() {

    interface OnGiftClickListener {
        fun changeCloseNum(giftListBean: GiftListBean, lastGiftNumber: Int, discountRate: Double)
        fun showBanner(giftListBean: GiftListBean)
        fun dismiss()
        fun sendGift(giftListBean: GiftListBean?, lastGiftNumber: Int)
    }

    fun setOnGiftClickListener(listener: OnGiftClickListener) {
        setGiftActionListener(object : GiftActionListener {
            // Gifts are not asked for in a family group: the tab has no ask button (onViewCreated).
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
        /** bean is the gift to preselect, or null for the first one. */
        fun newInstance(bean: GiftListBean?): FamilyGiftFragment {
            val fragment = FamilyGiftFragment()
            val bundle = Bundle()
            // a non-empty "bundle_data" makes the list request ask for the group scene
            bundle.putString("bundle_data", "family")
            bundle.putSerializable("gift", bean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
