/*
 * Lists recharge gift-bag items in a grid inside a centred popup. setData fills dataList in place,
 * and the adapter reads that same list. onCreate installs a grid layout manager and calls
 * updateGiftLayout, which picks the column count and side margins from the item count. It then
 * refreshes the adapter and, once layout is done, pads the grid vertically. setData alone never
 * redraws; after creation, follow it with updateGiftLayout.
 */
package com.zy.gamapp.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GiftBagAdapter2
import com.cy.yuetian.R
import com.lxj.xpopup.core.CenterPopupView
import com.zy.gamapp.base.ViewUtils
import com.zy.gamapp.databinding.DialogRechargeSuccessBinding
import com.zy.gamapp.model.responseBean.RechargeResponse

class RechargeSuccessDialog(
    context: Context,
) : CenterPopupView(context) {

    private val binding: DialogRechargeSuccessBinding by lazy {
        DialogRechargeSuccessBinding.bind(popupImplView)
    }

    /**
     * Lazy, so it captures dataList on first use even though dataList is declared below it.
     * setData mutates this same list rather than replacing it.
     */
    private val giftAdapter by lazy { GiftBagAdapter2(dataList, true) }
    val dataList: MutableList<RechargeResponse.GiftBagMember> = arrayListOf()

    /**
     * Works in step with getSpanCount. For example, 4 items get 2 columns with 48dp sides, and 7
     * items get 4 columns with no margin. Zero items or more than 8 fall back to 48dp.
     */
    private fun getRecyclerHorizontalMargin(): Int = when (dataList.size) {
        1 -> ViewUtils.dp2px(60)
        2 -> ViewUtils.dp2px(25)
        4 -> ViewUtils.dp2px(48)
        3,5, 6 -> ViewUtils.dp2px(20)
        7, 8 -> 0
        else -> ViewUtils.dp2px(48)
    }

    fun updateGiftLayout() {
        val margin = getRecyclerHorizontalMargin()

        // Vertical margins are forced to 0. Reassigning layoutParams makes the view lay itself out
        // again with the new margins.
        val lp = binding.rvGift.layoutParams as ViewGroup.MarginLayoutParams
        lp.leftMargin = margin
        lp.topMargin = 0
        lp.rightMargin = margin
        lp.bottomMargin = 0
        binding.rvGift.layoutParams = lp

        (binding.rvGift.layoutManager as? GridLayoutManager)?.apply {
            spanCount = getSpanCount()
        }
        giftAdapter.notifyDataSetChanged()

        // Posting waits until the grid has laid out its new children, so their top and bottom
        // values are real.
        binding.rvGift.post {
            adjustGiftPadding(binding.rvGift)
        }
    }

    private fun adjustGiftPadding(recyclerView: RecyclerView) {
        val first = recyclerView.getChildAt(0)
        val last = recyclerView.getChildAt(recyclerView.childCount - 1)

        if (first != null && last != null) {
            // Example: a 600px grid whose children span 300px leaves 300px, giving 100px of top
            // and bottom padding. Content taller than the grid clamps to 0. With no children,
            // padding is reset to 0.
            val totalContentHeight = last.bottom - first.top
            val recyclerHeight = recyclerView.height
            val totalPadding = (recyclerHeight - totalContentHeight).coerceAtLeast(0)
            // 剩余高度的三分之一作为上下内边距
            val eachSidePadding = totalPadding / 3
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                eachSidePadding,
                recyclerView.paddingRight,
                eachSidePadding
            )
        } else {
            recyclerView.setPadding(recyclerView.paddingLeft, 0, recyclerView.paddingRight, 0)
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvConfirm.setOnClickListener {
            dismiss()
        }

        binding.rvGift.layoutManager = GridLayoutManager(binding.rvGift.context, getSpanCount())
        binding.rvGift.adapter = giftAdapter
        binding.rvGift.isNestedScrollingEnabled = false
        updateGiftLayout()
    }

    /**
     * Neither notifies the adapter nor recomputes the layout. Call it before showing, or call
     * updateGiftLayout afterwards.
     */
    fun setData(giftBagMembers: List<RechargeResponse.GiftBagMember>) {
        this.dataList.clear()
        this.dataList.addAll(giftBagMembers)
    }


    /**
     * 1 item gives 1 column, 3, 5 or 6 give 3, and 7 or 8 give 4. Every other count, including 0,
     * 2, 4 and more than 8, gives 2.
     */
    private fun getSpanCount(): Int = when (dataList.size) {
        1 -> 1
        3,5, 6 -> 3
        7, 8 -> 4
        else -> 2
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_recharge_success
    }
}
