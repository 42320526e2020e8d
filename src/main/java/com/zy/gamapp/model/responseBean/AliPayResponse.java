/*
 * Typed through BaseResponse with itself as the type argument, it carries the order info string
 * and the out trade number of a payment reply as plain getter and setter pairs.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class AliPayResponse extends BaseResponse<AliPayResponse> {
    private String orderInfo;
    private String outTradeNo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
