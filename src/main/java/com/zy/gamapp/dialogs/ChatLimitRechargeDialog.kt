/*
 * Shows a full-width centered popup that offers a time-limited gift bag and takes the user through
 * paying for it with Alipay or WeChat Pay. The caller passes the offer through setData and a
 * completion callback through setListener before the popup is created. onCreate then fills in the
 * gift list, price and buy label, starts the countdown to the offer's end and picks the default
 * pay channel. Tapping buy posts a recharge record to the server, and the reply is parsed as an
 * Alipay or WeChat order depending on the chosen channel. The order number, channel and amount are
 * kept in PaymentState so the Alipay success path can report them to TrackingManager.
 */
package com.zy.gamapp.dialogs

import app.adapter.GiftBagAdapter
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.cy.yuetian.R
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.databinding.DialogLimitRechargeBinding
import com.zy.gamapp.helper.CountDownTimerHelper
import com.zy.gamapp.helper.ImageLoader2
import com.zy.gamapp.manager.TrackingManager
import com.zy.gamapp.model.responseBean.AliPayResponse
import com.zy.gamapp.model.responseBean.PayResult
import com.zy.gamapp.model.responseBean.RechargeResponse
import com.zy.gamapp.model.responseBean.WxPayResponse
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.utils.BackgroundExecutor
import com.zy.gamapp.utils.ThreadUtils
import app.view.getLifecycleOwner
import app.dialog.LoadingDialog
import pay.PayManager
import pay.WxPayRequest
import payment.PaymentState

// 倒计时充值弹窗
class ChatLimitRechargeDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: DialogLimitRechargeBinding
    private var loadingDialog: LoadingDialog? = null
    var adapter: GiftBagAdapter? = null
    /**
     * 1 selects Alipay and 2 selects WeChat Pay; it starts at 1, and onBuyClick treats 0 as no
     * channel chosen.
     */
    private var payType = 1
    /**
     * Price text from the offer's recharge config; it is sent to the server as is and parsed into
     * PaymentState.amount on buy.
     */
    private var price: String? = null
    private var rechargeResponse: RechargeResponse? = null
    private var rechargeConfigId: Int = 0
    /**
     * Invoked only after an Alipay result of "9000"; it is lateinit, so setListener must run
     * before that point or the invoke throws.
     */
    private lateinit var listener: () -> Unit

    /**
     * Must be called before the popup is created, because onCreate reads the response only once;
     * without it the list, price and countdown stay unset.
     */
    fun setData(rechargeResponse: RechargeResponse) {
        this.rechargeResponse = rechargeResponse
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onCreate() {
        super.onCreate()
        // Binds to the view inflated from getImplLayoutId, so every later binding access depends
        // on onCreate having run.
        binding = DialogLimitRechargeBinding.bind(getPopupImplView())
        ImageLoader2.loadImage(binding.imageView1, "https://files.example/resource/ic_countdown_recharge1.webp")
        binding.bagRcv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = GiftBagAdapter()
        binding.bagRcv.adapter = adapter
        // startCountdown dereferences rechargeResponse with !!, so it is only started inside this
        // non-null block.
        rechargeResponse?.let {
            adapter?.setList(it.giftBag.giftBagMembers)
            price = it.rechargeConfig.rechargePrice
            rechargeConfigId = it.rechargeConfig.rechargeConfigId
            binding.tvBuy.text = "${price}元抢购"
            startCountdown()
            // Each entry with isDefault 1 is selected in turn, so the last such entry wins; if
            // none is marked, payType stays 1 but neither icon is shown as checked.
            for (bean in it.rechargeTypeList) {
                if (bean.isDefault == 1) {
                    selectPayType(bean.id)
                }
            }
        }
        binding.aliPayLayout.setOnClickListener { onAliPayClick(it) }
        binding.wxPayLayout.setOnClickListener { onWxPayClick(it) }
        binding.btnBuy.setOnClickListener { onBuyClick(it) }
        binding.ivClose.setOnClickListener { onCloseClick(it) }
    }

    private fun onAliPayClick(view: View) {
        selectPayType(1)
    }

    private fun onWxPayClick(v: View) {
        selectPayType(2)
    }

    private fun onBuyClick(v: View) {
        // A payType of 0 can only come from a rechargeTypeList entry whose id is 0.
        if (payType == 0) {
            ToastUtil.toastShortMessage("没有选择支付方式")
        } else {
            // The WeChat check runs before the loading dialog is shown, so returning here leaves
            // no dialog open.
            if (payType == 2) {
                if (!PayManager.getInstance().isWechatInstalled()) {
                    ToastUtils.showShort("请安装微信")
                    return
                }
            }
            // The loading dialog is shown before the price check, so the empty-price branch hides
            // it itself; every other path hides it in the network callback.
            showLoading()
            if (TextUtils.isEmpty(price)) {
                hideLoading()
                ToastUtil.toastShortMessage("请选择金额")
                return
            } else {
                // Stored before the request so the Alipay success report can read it later, e.g. a
                // price of "6.00" becomes 6.0f.
                PaymentState.amount = price!!.toFloat()
                submitRechargeRecord(rechargeConfigId, payType)
            }
        }
    }

    /**
     * time is the remaining milliseconds passed in by the countdown helper on each tick.
     */
    private fun updateCountdown(time: Long) {
        binding.tvCountdown.text = "活动倒计时：${DateTimeUtil.getDatePoor(time)}"
    }

    private fun showCountdownEnded() {
        binding.tvCountdown.text = "活动已结束"
    }

    /**
     * Only 1 and 2 change the check icons; any other id from rechargeTypeList is stored in payType
     * but leaves the icons as they were.
     */
    private fun selectPayType(type: Int) {
        payType = type
        if (type == 1) {
            binding.aliPayIv.setImageResource(R.mipmap.ic_charge_bag_checked)
            binding.wxPayIv.setImageResource(R.mipmap.ic_charge_bag_uncheck)
        } else if (type == 2) {
            binding.aliPayIv.setImageResource(R.mipmap.ic_charge_bag_uncheck)
            binding.wxPayIv.setImageResource(R.mipmap.ic_charge_bag_checked)
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_limit_recharge
    }

    /**
     * Posts the user id, config id, channel and price. On success the response data string is
     * parsed into the channel's response type, and only a parsed object with resultCode 0 goes on
     * to payment. A channel other than 1 or 2 leaves the object null and ends in a toast of the
     * outer resultInfo.
     */
    private fun submitRechargeRecord(rechargeConfigId: Int, type: Int) {
        val params: MutableMap<String, Any?> = ArrayMap()
        params["userId"] = UserInfo.getInstance().userId
        params["rechargeConfigId"] = rechargeConfigId
        params["rechargeType"] = type
        params["rechargePrice"] = price
        NetUtils.postApiResponse(this, 26, "userRechargeRecord", params, object : HttpCallback<BaseResponse<*>?>() {
            override fun onSuccess(response: BaseResponse<*>?) {
                hideLoading()
                var `object`: BaseResponse<*>? = null
                val data: String? = response?.data
                if (type == 1) {
                    `object` = GsonUtils.fromJson(data, AliPayResponse::class.java)
                    PaymentState.payChannel = "alipay"
                }
                if (type == 2) {
                    `object` = GsonUtils.fromJson(data, WxPayResponse::class.java)
                    PaymentState.payChannel = "weixinpay"
                }
                if (`object` != null && `object`.resultCode == 0) {
                    // userReport is read from the same data string and switches TrackingManager on
                    // or off before payment starts, so the later success report follows it.
                    val trackEnable: Boolean = JsonUtils.getBoolean(data, "userReport")
                    TrackingManager.getInstance().enabled = trackEnable
                    handlePayResponse(`object`, type)
                } else {
                    ToastUtil.toastShortMessage(response?.resultInfo)
                }
            }

            override fun onFailure(code: Int, msg: String) {
                hideLoading()
                ToastUtil.toastShortMessage("发布失败：$msg")
            }
        })
    }

    /**
     * Copies the order fields into a WxPayRequest and hands it to PayManager. The popup is
     * dismissed right after sending, so the completion listener is not invoked on this path.
     */
    private fun payWithWeixin(bean: WxPayResponse.OrderInfoBean) {
        val request = WxPayRequest()
        request.setAppId(bean.appid)
        request.setNonceStr(bean.nonceStr)
        request.setPrepayId(bean.prepayId)
        request.setPartnerId(bean.partnerid)
        request.setPaySign(bean.paySign)
        request.setTimeStamp(bean.timeStamp)
        request.setPackageValue(bean.packageX)
        val header = WxPayRequest.WxPayRequestBuilder()
        header.setType(2)
        header.setSource("limit_recharge")
        PayManager.getInstance().sendWxPay(request)
        dismiss()
    }

    /**
     * Dismisses any previous dialog first so at most one is tracked; context must be an Activity
     * or the cast throws.
     */
    private fun showLoading() {
        hideLoading()
        loadingDialog = LoadingDialog(context as Activity)
        loadingDialog!!.setMessage("正在获取订单信息")
        loadingDialog?.show()
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Returns the text after the first startStr up to the first endStr, or an empty string if
     * either is absent; e.g. ("xAByyCD", "AB", "CD") gives substring(1+2, 5), which is "yy".
     */
    private fun extractBetween(str: String, startStr: String, endStr: String): String {
        if (str.indexOf(startStr) < 0) {
            return ""
        }
        if (str.indexOf(endStr) < 0) {
            return ""
        }
        return str.substring(str.indexOf(startStr) + startStr.length, str.indexOf(endStr))
    }

    /**
     * payV2 blocks until the user finishes in the Alipay flow, so it runs on the background
     * executor rather than the UI thread.
     */
    private fun payInBackground(payInfo: String) {
        BackgroundExecutor.execute {
            payWithAlipay(payInfo)
        }
    }

    /**
     * A resultStatus of "9000" reports the purchase in CNY with the PaymentState values, then
     * returns to the UI thread for the callback and dismiss, since dismiss touches views. "6001"
     * toasts a cancellation, and any other status toasts the whole PayResult.
     */
    private fun payWithAlipay(payInfo: String) {
        val alipay = PayTask(context as Activity)
        val result = alipay.payV2(payInfo, true)
        val payResult = PayResult(result)
        val resultStatus = payResult.resultStatus
        if (TextUtils.equals(resultStatus, "9000")) {
            TrackingManager.getInstance().reportEvent(
                PaymentState.outTradeNo,
                PaymentState.payChannel,
                "CNY",
                PaymentState.amount
            )
            ThreadUtils.runOnUiThread {
                onPaymentComplete()
            }
        } else if (TextUtils.equals(resultStatus, "6001")) {
            ToastUtil.toastShortMessage("取消支付，支付未完成")
        } else {
            ToastUtil.toastShortMessage("支付失败:$payResult")
        }
    }

    private fun onPaymentComplete() {
        listener.invoke()
        dismiss()
    }

    /**
     * The casts match submitRechargeRecord, which parsed the data by the same type. For Alipay,
     * the order number is cut from the orderInfo string between two markers and is empty when
     * either marker is missing; WeChat supplies it as a field.
     */
    private fun handlePayResponse(response: BaseResponse<*>?, type: Int) {
        if (type == 1) {
            val aliPayResponse = response as AliPayResponse
            val aliPayData = aliPayResponse.orderInfo
            PaymentState.outTradeNo = extractBetween(aliPayData, "out_trade_no%22%3A%22", "%22%2C%22subject")
            payInBackground(aliPayResponse.orderInfo)
        } else if (type == 2) {
            val wxPayResponse = response as WxPayResponse
            PaymentState.outTradeNo = wxPayResponse.orderInfoBean.outTradeNo
            payWithWeixin(wxPayResponse.orderInfoBean)
        }
    }

    /**
     * Runs for rechargeEndTime minus the current time, ticking every 1000 ms; e.g. an end 90,000
     * ms away gives about 90 updates before showCountdownEnded. The timer is bound to the
     * countdown view's lifecycle owner.
     */
    private fun startCountdown() {
        CountDownTimerHelper
            .create()
            .bindLifecycle(binding.tvCountdown.getLifecycleOwner())
            .setInterval(1000)
            .setTotalMillis(rechargeResponse!!.rechargeEndTime - System.currentTimeMillis())
            .setOnTickListener { millis -> updateCountdown(millis) }
            .setOnFinishListener { showCountdownEnded() }
            .start()
    }
}
