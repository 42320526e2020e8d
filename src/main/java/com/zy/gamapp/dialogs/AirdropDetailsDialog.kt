/*
 * Shows a bottom pop-up with the details of one airdrop: the sender's avatar and nickname, a list
 * of receive records and a line of received-versus-total counts. airdropDetails must be set before
 * onCreate, which reads it once. Tapping a record passes that record's userId to clickCallBack,
 * and the back icon dismisses.
 */
package com.zy.gamapp.dialogs

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cy.yuetian.R
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.zy.gamapp.DialogAirdropDetailsBinding
import com.zy.gamapp.utils.GlideImageLoader

class AirdropDetailsDialog(context: Context) :
    BaseBottomPopWindow<DialogAirdropDetailsBinding, String>(context) {

    /**
     * Read only in onCreate. If it is null, the avatar, nickname and list get null and the summary
     * line is left unset.
     */
    var airdropDetails:AirdropDetails? = null

    override fun onCreate() {
        super.onCreate()

        val giftBag = airdropDetails?.giftBag
        GlideImageLoader.loadCircleSmall(
            context,
            giftBag?.userBase?.headImgUrl,
            dataBinding.ivHead
        )
        dataBinding.tvNickName.text = giftBag?.userBase?.nickName

        dataBinding.ivBack.setOnClickListener {
            onBackClick()
        }

        dataBinding.rcvAirdrop.layoutManager = LinearLayoutManager(context)
        val adapter = AirdropRecordAdapter().also { adapter ->
            adapter.setList(airdropDetails?.records)
            adapter.setOnItemClickListener { _adapter, view, position ->
                onRecordClick(adapter, _adapter, view, position)
            }
        }
        dataBinding.rcvAirdrop.adapter = adapter

        giftBag?.let {
            // Received amounts are totals minus what remains. For example, giftCount 10 with
            // giftBalanceCount 3 gives 7 received, and originalPrice 100 with balance 40 gives 60.
            val hasReceiveCount = it.giftCount - it.giftBalanceCount
            val hasReceiveSugar = it.originalPrice - it.balance

            dataBinding.tvDes.text = "已领取${hasReceiveCount}/${it.giftCount}，共${hasReceiveSugar}/${it.originalPrice}绵币"
        }

    }

    private fun onRecordClick(adapter: AirdropRecordAdapter, _adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's current data, so the userId comes from the tapped record.
        clickCallBack?.onSuccess(adapter.data[position].userId)
    }

    private fun onBackClick() {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_airdrop_details
    }

}
