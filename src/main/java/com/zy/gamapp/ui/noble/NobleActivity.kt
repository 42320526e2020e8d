package com.zy.gamapp.ui.noble

import android.app.AlertDialog
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.BaseMvvmActivity
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.business.AlipayOrderEntity
import com.zy.gamapp.business.BusinessViewModel
import com.zy.gamapp.business.NobleCard
import com.zy.gamapp.business.NobleRightCard
import com.zy.gamapp.business.WechatOrderEntity
import com.zy.gamapp.databinding.ActivityNobleBinding
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import pay.PayManager
import pay.WxPayRequest

/**
 * The noble page (banners open it by class name): my title and until when, and the titles on
 * offer; a title is bought through Alipay or WeChat Pay (ac 173 open-noble).
 */
class NobleActivity : BaseMvvmActivity<ActivityNobleBinding, BusinessViewModel>() {

    override val viewModel: BusinessViewModel by lazy { ViewModelProvider(this).get(BusinessViewModel::class.java) }

    private val cardAdapter = NobleCardAdapter()

    override fun initView() {
        binding.nobleBack.setOnClickListener { finish() }
        binding.nobleCardRcv.layoutManager = LinearLayoutManager(this)
        binding.nobleCardRcv.adapter = cardAdapter
        cardAdapter.addChildClickViewIds(R.id.nobleCardOpen)
        cardAdapter.setOnItemChildClickListener { _, _, position -> choosePay(cardAdapter.getItem(position)) }
    }

    override fun initData() {
        loadNoble()
    }

    private fun loadNoble() {
        viewModel.getMyNobleDetail(object : ResponseObserver<NobleRightCard>(this) {
            override fun onSuccessful(data: GamResponse<NobleRightCard>) {
                val card = data.data
                if (data.resultCode != 0 || card == null) {
                    ToastUtil.toastShortMessage(data.resultInfo)
                    return
                }
                val mine = card.cards.firstOrNull { it.cardId == card.cardId }
                binding.nobleMyState.text = if (mine != null) "当前贵族：${mine.name}（${card.expireTime} 到期）" else "尚未开通贵族"
                cardAdapter.setList(card.cards)
            }

            override fun onFailure(num: Int, msg: String) {
                ToastUtil.toastShortMessage(msg)
            }
        })
    }

    private fun choosePay(card: NobleCard) {
        AlertDialog.Builder(this)
            .setTitle("开通${card.name}（¥${card.price}）")
            .setItems(arrayOf("支付宝", "微信")) { _, which ->
                if (which == 0) payWithAlipay(card) else payWithWechat(card)
            }
            .show()
    }

    private fun payWithAlipay(card: NobleCard) {
        val userId = UserInfo.getInstance().userId
        viewModel.createNobleOrder(card.price, userId, card.priceConfigId.toString(), object : ResponseObserver<AlipayOrderEntity>(this) {
            override fun onSuccessful(data: GamResponse<AlipayOrderEntity>) {
                val order = data.data
                if (data.resultCode != 0 || order == null || TextUtils.isEmpty(order.orderInfo)) {
                    ToastUtil.toastShortMessage(data.resultInfo)
                    return
                }
                lifecycleScope.launch(Dispatchers.IO) {
                    val result = PayTask(this@NobleActivity).payV2(order.orderInfo, true)
                    val paid = result["resultStatus"] == "9000"
                    runOnUiThread {
                        ToastUtil.toastShortMessage(if (paid) "开通成功" else "支付未完成")
                        if (paid) loadNoble()
                    }
                }
            }

            override fun onFailure(num: Int, msg: String) {
                ToastUtil.toastShortMessage(msg)
            }
        })
    }

    private fun payWithWechat(card: NobleCard) {
        if (!PayManager.getInstance().isWechatInstalled) {
            ToastUtil.toastShortMessage("请安装微信")
            return
        }
        val userId = UserInfo.getInstance().userId
        viewModel.createWechatPayNobleOrder(card.price, userId, card.priceConfigId.toString(), object : ResponseObserver<WechatOrderEntity>(this) {
            override fun onSuccessful(data: GamResponse<WechatOrderEntity>) {
                val bean = data.data?.orderInfoBean
                if (data.resultCode != 0 || bean == null) {
                    ToastUtil.toastShortMessage(data.resultInfo)
                    return
                }
                val request = WxPayRequest()
                request.appId = bean.appid
                request.nonceStr = bean.nonceStr
                request.prepayId = bean.prepayId
                request.partnerId = bean.partnerid
                request.paySign = bean.paySign
                request.timeStamp = bean.timeStamp
                request.packageValue = bean.packageX
                val builder = WxPayRequest.WxPayRequestBuilder()
                builder.action = "buyNoble"
                request.extData = GsonUtils.toJson(builder)
                PayManager.getInstance().pay(request)
            }

            override fun onFailure(num: Int, msg: String) {
                ToastUtil.toastShortMessage(msg)
            }
        })
    }

    /** A title on offer: name, price for its days, and the open button. */
    class NobleCardAdapter : BaseQuickAdapter<NobleCard, BaseViewHolder>(R.layout.item_noble_card) {
        override fun convert(holder: BaseViewHolder, item: NobleCard) {
            holder.setText(R.id.nobleCardName, item.name)
            holder.setText(R.id.nobleCardPrice, "¥${item.price} / ${item.days}天")
        }
    }
}
