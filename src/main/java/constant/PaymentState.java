package constant;

/**
 * How the user last logged in, kept in SP "sp_last_login" so the login screen marks that way.
 */
public class PaymentState {
    public static final int WECHAT_LOGIN = 1;
    public static final int PHONE_LOGIN = 2;
    public static final int ONE_KEY_LOGIN = 3;
}
