/*
 * Receives WeChat Pay results: PayManager parses the launching intent and calls back into onResp,
 * which handles only pay-type responses. A success posts the order ID and reports the purchase to
 * tracking. Failure, cancellation and any other code show a toast, and every pay outcome finishes
 * the activity.
 */
package com.zy.gamapp.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import pay.PayManager;

import org.greenrobot.eventbus.EventBus;

import payment.PaymentState;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.zy.gamapp.manager.TrackingManager;
import com.zy.gamapp.utils.AppLogger;

public class BaseWXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayManager.getInstance().handleIntent(getIntent(), this);
        // Event 68 is posted on every creation, whatever the pay result turns out to be.
        EventBus.getDefault().post(new MessageEvent(68));

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        // In the SDK's error codes, 0 is success, -1 is a general error and -2 is a user
        // cancellation; responses of any other type are ignored here.
        if(ConstantsAPI.COMMAND_PAY_BY_WX == baseResp.getType()){
            switch (baseResp.errCode) {
                case 0:
                    AppLogger.logInfo("微信支付回调:支付成功！");
                    PayResp payResp = (PayResp) baseResp;
                    // The order ID posted to listeners comes from extData. Tracking instead
                    // reports the order, pay channel and amount held in PaymentState, with the
                    // currency fixed as CNY.
                    String orderId = payResp.extData;
                    EventBus.getDefault().post(new MessageEvent(1, orderId));
                    TrackingManager.getInstance().reportEvent(PaymentState.outTradeNo,
                            PaymentState.payChannel,
                            "CNY",
                            PaymentState.amount);
                    finish();
                    break;
                case -1:

                    Toast.makeText(this, "支付发生错误", Toast.LENGTH_LONG).show();
                    finish();

                    break;
                case -2:

                    Toast.makeText(this, "已取消", Toast.LENGTH_LONG).show();
                    finish();

                    break;
                default:

                    // Any unlisted error code is shown as a raw number in the toast.
                    Toast.makeText(this, "错误码：" + baseResp.errCode, Toast.LENGTH_LONG).show();
                    finish();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();


    }

}
