/*
 * Carries the reply to a payment order: data holds one orderInfoBean with order ids, payment
 * parameters and a signature. getResponseBean() parses data with a default Gson, which matches
 * JSON keys to field names exactly. So the keys read are orderInfoBean and the field names below,
 * as written.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;

public class WxPayResponse extends BaseResponse<WxPayResponse> {
    /**
     * Null when data has no orderInfoBean key. When data is null or empty, getResponseBean()
     * returns null instead of an instance.
     */
    private OrderInfoBean orderInfoBean;

    public OrderInfoBean getOrderInfoBean() {
        return orderInfoBean;
    }

    public void setOrderInfoBean(OrderInfoBean orderInfoBean) {
        this.orderInfoBean = orderInfoBean;
    }

    public static class OrderInfoBean implements Serializable {
        private String id;
        private String appid;
        private String partnerid;
        private String prepayId;
        private String nonceStr;
        /**
         * Kept as text. Gson also accepts a bare JSON number here and stores its digits as a
         * string, so the value passes on unchanged.
         */
        private String timeStamp;
        /**
         * Named packageX because package is a Java keyword. With no rename annotation, the default
         * Gson reads the key packageX, not package.
         */
        private String packageX;
        private String paySign;
        private String outTradeNo;
        /**
         * An int, 0 when the key is missing.
         */
        private int isDefault;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getPaySign() {
            return paySign;
        }

        public void setPaySign(String paySign) {
            this.paySign = paySign;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
