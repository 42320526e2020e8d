package payment;

/**
 * The payment in progress: its order number, pay channel and amount. The recharge screens set
 * them when the order is made and read them back to report the order once the pay result comes
 * back (including from the WeChat pay callback activity).
 */
public final class PaymentState {

    /** Order number of the order being paid (the server's out_trade_no). */
    public static String outTradeNo;

    /** "alipay" or "weixinpay". */
    public static String payChannel;

    /** Price of the order, in yuan. */
    public static float amount;

    private PaymentState() {
    }
}
