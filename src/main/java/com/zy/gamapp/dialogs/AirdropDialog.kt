/*
 * Shows a bottom pop-up where the user picks one airdrop from a list and sends it. The pop-up also
 * offers a choice between sending now or later, an info overlay with two tabs, and a records list
 * that loads more pages. airdropList and airdropRecords must be set before onCreate, which binds
 * both lists and every click handler once. Selection lives in each Airdrop's select flag, which
 * the list setter and item taps write; sending passes the first selected airdrop to clickCallBack
 * and then dismisses. Further record pages are requested through loadMoreRecords, and the caller
 * answers with appendRecords.
 */
package com.zy.gamapp.dialogs

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cy.yuetian.R
import com.tencent.qcloud.tim.uikit.modules.message.Airdrop
import com.tencent.qcloud.tim.uikit.modules.message.AirdropRecord
import com.zy.gamapp.databinding.DialogAirdropBinding

class AirdropDialog(context: Context) : BaseBottomPopWindow<DialogAirdropBinding, Airdrop>(context) {

    // The first airdrop of a new list is selected by default
    var airdropList: ArrayList<Airdrop>? = null
        set(value) {
            // Every element's flag is rewritten, so a list of three ends up true, false, false
            // whatever it held before. A null list is stored without changes.
            value?.onEachIndexed { index, airdrop ->
                airdrop.select = index == 0
            }
            field = value
        }

    /**
     * Read only in onCreate. If it is still null there, the records list gets no adapter and
     * paging never starts.
     */
    var airdropRecords: ArrayList<AirdropRecord>? = null


    /**
     * Stays null unless airdropRecords was set before onCreate. In that case appendRecords does
     * nothing.
     */
    private var recordsAdapter: AirdropRecordAdapter? = null
    /**
     * onLoadMore forwards the adapter's load-more request here. The listener is expected to
     * deliver the next page through appendRecords.
     */
    var loadMoreRecords: LoadMoreListener? = null

    /**
     * Starts false, matching the "now" controls. Either delay control sets it to true, and either
     * now control sets it back to false. It is not read inside this class.
     */
    var delay = false

    override fun onCreate() {
        super.onCreate()



        dataBinding.rcvAirdrop.layoutManager = LinearLayoutManager(context)
        val airdropAdapter = AirdropItemAdapter().also { airdropAdapter ->
            dataBinding.rcvAirdrop.adapter = airdropAdapter
            airdropAdapter.setList(airdropList)
            airdropAdapter.setOnItemClickListener { _adapter, view, position ->
                onAirdropItemClick(airdropAdapter, _adapter, view, position)
            }
        }

        dataBinding.ivDelaySel.setOnClickListener {
            onDelaySelClick()
        }

        dataBinding.tvDelaySend.setOnClickListener {
            onDelaySendClick()
        }

        dataBinding.tvNowSend.setOnClickListener {
            onNowSendClick()
        }

        dataBinding.ivNowSel.setOnClickListener {
            onNowSelClick()
        }

        dataBinding.ivSendAirdrop.setOnClickListener {
            onSendAirdropClick()
        }

        dataBinding.ivDoubt.setOnClickListener {
            onDoubtClick()
        }

        dataBinding.ivClose.setOnClickListener {
            onCloseClick()
        }

        dataBinding.tvTitle1.setOnClickListener {
            onTitle1Click()
        }

        dataBinding.tvTitle2.setOnClickListener {
            onTitle2Click()
        }

        // Paging is wired only when an initial record list exists.
        airdropRecords?.let {
            dataBinding.rcvRecords.layoutManager = LinearLayoutManager(context)
            recordsAdapter = AirdropRecordAdapter().also { adapter ->
                dataBinding.rcvRecords.adapter = adapter
                adapter.setList(it)

                adapter.loadMoreModule?.setOnLoadMoreListener {
                    onLoadMore()
                }

                // A first page of fewer than 20 records is treated as the whole list, so no
                // further load is requested.
                if (it.size < 20) {
                    adapter.loadMoreModule?.loadMoreEnd(true)
                }
            }
        }

        // All overlay groups start hidden, so the dialog opens on the airdrop list.
        dataBinding.groupLeft.visibility = View.GONE
        dataBinding.groupRight.visibility = View.GONE
        dataBinding.groupAll.visibility = View.GONE
    }

    private fun onLoadMore() {
        loadMoreRecords?.loadMore()
    }

    /**
     * A page of fewer than 10 records ends paging. For example, 7 records end it, while 10 records
     * mark the load complete so the next scroll can request another page. The records are appended
     * in both cases.
     */
    fun appendRecords(records: ArrayList<AirdropRecord>) {
        if (records.size < 10) {
            recordsAdapter?.loadMoreModule?.loadMoreEnd()
        }else{
            recordsAdapter?.loadMoreModule?.loadMoreComplete()
        }
        recordsAdapter?.addData(records)
    }

    /**
     * Identical in effect to onNowSendClick, so the icon and the label act as one control. The
     * inactive option keeps the same color with a lower alpha prefix.
     */
    private fun onNowSelClick() {
        delay = false

        dataBinding.tvNowSend.setTextColor(Color.parseColor("#C13600"))
        dataBinding.ivNowSel.setImageResource(R.drawable.ic_airdrop_sel)

        dataBinding.tvDelaySend.setTextColor(Color.parseColor("#50C13600"))
        dataBinding.ivDelaySel.setImageResource(R.drawable.ic_airdrop_nor)
    }

    private fun onDelaySelClick() {
        delay = true

        dataBinding.tvNowSend.setTextColor(Color.parseColor("#50C13600"))
        dataBinding.ivNowSel.setImageResource(R.drawable.ic_airdrop_nor)

        dataBinding.tvDelaySend.setTextColor(Color.parseColor("#C13600"))
        dataBinding.ivDelaySel.setImageResource(R.drawable.ic_airdrop_sel)
    }

    /**
     * Shows the overlay on its left group and hides the right one. The active tab gets the
     * highlight drawable and white text, and the other tab loses its background.
     */
    private fun onTitle1Click() {
        dataBinding.groupAll.visibility = View.VISIBLE
        dataBinding.groupLeft.visibility = View.VISIBLE
        dataBinding.groupRight.visibility = View.GONE

        dataBinding.tvTitle1.setBackgroundResource(R.drawable.bg_airdrop_title_item)
        dataBinding.tvTitle1.setTextColor(Color.parseColor("#FFFFFF"))
        dataBinding.tvTitle2.background = null

        dataBinding.tvTitle2.setTextColor(Color.parseColor("#FFA75F"))


    }

    private fun onTitle2Click() {
        dataBinding.groupAll.visibility = View.VISIBLE
        dataBinding.groupLeft.visibility = View.GONE
        dataBinding.groupRight.visibility = View.VISIBLE

        dataBinding.tvTitle1.setTextColor(Color.parseColor("#FFA75F"))
        dataBinding.tvTitle1.background = null

        dataBinding.tvTitle2.setBackgroundResource(R.drawable.bg_airdrop_title_item)
        dataBinding.tvTitle2.setTextColor(Color.parseColor("#FFFFFF"))
    }

    /**
     * The first press while the overlay is open only closes it and restores the root background
     * that onDoubtClick removed. A press with the overlay hidden dismisses the dialog.
     */
    private fun onCloseClick() {
        if (dataBinding.groupAll.visibility == View.VISIBLE) {

            dataBinding.rootView.setBackgroundResource(R.drawable.bg_airdrop)
            dataBinding.groupAll.visibility = View.GONE
        } else {
            dismiss()
        }

    }

    /**
     * Opens the overlay on the left tab, the same as onTitle1Click. It also clears the root
     * background, which onCloseClick puts back.
     */
    private fun onDoubtClick() {
        dataBinding.groupAll.visibility = View.VISIBLE
        dataBinding.groupLeft.visibility = View.VISIBLE
        dataBinding.groupRight.visibility = View.GONE

        dataBinding.tvTitle1.setBackgroundResource(R.drawable.bg_airdrop_title_item)
        dataBinding.tvTitle1.setTextColor(Color.parseColor("#FFFFFF"))
        dataBinding.tvTitle2.background = null
        dataBinding.tvTitle2.setTextColor(Color.parseColor("#FFA75F"))

        dataBinding.rootView.background = null

    }

    private fun onNowSendClick() {
        delay = false

        dataBinding.tvNowSend.setTextColor(Color.parseColor("#C13600"))
        dataBinding.ivNowSel.setImageResource(R.drawable.ic_airdrop_sel)

        dataBinding.tvDelaySend.setTextColor(Color.parseColor("#50C13600"))
        dataBinding.ivDelaySel.setImageResource(R.drawable.ic_airdrop_nor)
    }

    private fun onDelaySendClick() {
        delay = true

        dataBinding.tvNowSend.setTextColor(Color.parseColor("#50C13600"))
        dataBinding.ivNowSel.setImageResource(R.drawable.ic_airdrop_nor)

        dataBinding.tvDelaySend.setTextColor(Color.parseColor("#C13600"))
        dataBinding.ivDelaySel.setImageResource(R.drawable.ic_airdrop_sel)
    }

    private fun onSendAirdropClick() {
        // Nothing happens when no airdrop is selected, for example when the list is null or empty.
        getSelectAirdrop()?.let {
            clickCallBack?.onSuccess(it)
            dismiss()
        }

    }

    private fun getSelectAirdrop(): Airdrop? {
        // Returns the first flagged item. If more than one is flagged, only the earliest is sent.
        return airdropList?.firstOrNull { it.select }
    }

    private fun onAirdropItemClick(airdropAdapter: AirdropItemAdapter, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // All flags in airdropList are cleared first, so only the tapped item stays selected. The
        // full refresh then redraws the indicator on every row.
        airdropList?.forEach {
            it.select = false
        }
        val item = airdropAdapter.getItem(position)
        item.select = true
        airdropAdapter.notifyDataSetChanged()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_airdrop
    }

}
