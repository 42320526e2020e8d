package pay;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * A WeChat pay request: the signed prepay fields of the server's order (api 26/99 orderInfoBean),
 * sent by PayManager. WxPayRequestBuilder is what the purchase was (action, pay type, VIP days,
 * diamonds, name); it travels as JSON in extData and in the MessageEvent(1) posted once a payment
 * succeeds, and the screens read it back to show the right result.
 */
public class WxPayRequest extends PayReq {

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setPackage(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setPaySign(String sign) {
        this.sign = sign;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public void setExtra(String extData) {
        this.extData = extData;
    }

    /** What was bought, posted as JSON with the pay result. */
    public static class WxPayRequestBuilder {

        /** 1 Alipay, 2 WeChat. */
        private int type;
        /** "buyDiamond", "buyVip", "giveVip", "buyNoble", "limit_recharge"... */
        private String action;
        /** VIP days bought. */
        private String vipExpire;
        /** Diamonds bought or given with the VIP. */
        private String diamond;
        /** Name of the VIP package. */
        private String name;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setPayType(int type) {
            this.type = type;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setOperation(String action) {
            this.action = action;
        }

        public void setSource(String action) {
            this.action = action;
        }

        public String getPayType() {
            return action;
        }

        public String getProductType() {
            return action;
        }

        public String getDays() {
            return vipExpire;
        }

        public void setVipExpire(String vipExpire) {
            this.vipExpire = vipExpire;
        }

        public String getDiamond() {
            return diamond;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public void setDiamondNum(String diamond) {
            this.diamond = diamond;
        }

        public void setRewardDiamond(String diamond) {
            this.diamond = diamond;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTitle(String name) {
            this.name = name;
        }
    }
}
