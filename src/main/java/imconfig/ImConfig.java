package imconfig;

/**
 * IM settings. The SDK app id the IM SDK and the chat kit are started with is a setting
 * ("yuetian.im.sdkappid"); by default the id the app sends with its IM requests.
 */
public class ImConfig {
    public static final int DEFAULT_SDK_APP_ID = 1400430558;

    public static int getSdkAppId() {
        return Integer.getInteger("yuetian.im.sdkappid", DEFAULT_SDK_APP_ID);
    }
}
