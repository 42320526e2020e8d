/*
 * Wraps one WeChat OpenSDK handle, created and registered on the first getInstance, and turns each
 * call into a request sent through it. Pay requests go through unchanged, sign-in builds an auth
 * request whose state is STATE_LOGIN or STATE_BIND, and sharing builds a media message for the
 * chat or Moments scene. Each send returns the SDK's boolean for the send itself; the outcome
 * comes back later, when the callback activities pass their intent to handleIntent. Many public
 * methods are aliases that forward to the same private path.
 */
package pay;

import android.content.Intent;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.Utils;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat pay, sign-in and sharing through the WeChat OpenSDK. The results come back to
 * wxapi.WXPayEntryActivity (pay) and wxapi.WXEntryActivity (sign-in, share); the auth state tells
 * a sign-in from binding WeChat to the account.
 */
public class PayManager {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /** Auth states that BaseWXEntryActivity tells apart. */
    public static final String STATE_LOGIN = "my_app_wx_login";
    public static final String STATE_BIND = "app_wx_bind_auth";

    /**
     * The single instance, built lazily by getInstance and held in a static field for the rest of
     * the process.
     */
    private static PayManager instance;

    private final IWXAPI api;

    private PayManager() {
        // Built with the application context, so the singleton keeps no activity; registerApp
        // tells WeChat this app id before any request is sent.
        api = WXAPIFactory.createWXAPI(Utils.getApp(), APP_ID, false);
        api.registerApp(APP_ID);
    }

    /**
     * Synchronized, so two threads calling it first at the same time cannot both build a
     * PayManager and register twice.
     */
    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public boolean isWechatInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * Asks the SDK the same question as isWechatInstalled.
     */
    public boolean isWxInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * The callback activities pass the intent they were started with; the SDK hands the request or
     * response it carries to handler, and the boolean says whether it could read the intent.
     */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return api.handleIntent(intent, handler);
    }

    // ---- pay ----

    public boolean pay(WxPayRequest request) {
        // Sent exactly as built: the appId, prepay fields and sign must already come from the
        // server's order. True only means WeChat took the request, not that the payment went
        // through.
        return api.sendReq(request);
    }

    /**
     * startWxPay, sendWxPayRequest, sendWxRequest, sendWxPay and sendRequest all just call pay.
     */
    public boolean startWxPay(WxPayRequest request) {
        return pay(request);
    }

    public boolean sendWxPayRequest(WxPayRequest request) {
        return pay(request);
    }

    public boolean sendWxRequest(WxPayRequest request) {
        return pay(request);
    }

    public boolean sendWxPay(WxPayRequest request) {
        return pay(request);
    }

    public boolean sendRequest(WxPayRequest request) {
        return pay(request);
    }

    // ---- sign-in ----

    private boolean auth(String state) {
        SendAuth.Req req = new SendAuth.Req();
        // The state goes out with the request and comes back with the auth response; that is how
        // the entry activity tells a sign-in from a bind.
        req.scope = "snsapi_userinfo";
        req.state = state;
        return api.sendReq(req);
    }

    /**
     * Unlike reset, this makes no install check and posts no event when WeChat is missing.
     */
    public boolean requestLogin() {
        return auth(STATE_LOGIN);
    }

    /**
     * Starts a new WeChat sign-in (the login screen's WeChat button). Without WeChat it says so
     * through event 17, which closes the login screen's "登录中" dialog.
     */
    public boolean reset() {
        // Checked before any auth request, so without WeChat nothing is sent and false is
        // returned.
        if (!isWechatInstalled()) {
            EventBus.getDefault().post(new MessageEvent(17, "请安装微信"));
            return false;
        }
        return auth(STATE_LOGIN);
    }

    /**
     * Also makes no install check.
     */
    public boolean bindWeChat() {
        return auth(STATE_BIND);
    }

    // ---- sharing ----

    private boolean send(WXMediaMessage.IMediaObject object, String title, String description,
                         Bitmap thumb, int scene) {
        WXMediaMessage message = new WXMediaMessage(object);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            // The thumbnail is scaled to 120 px wide with its height kept in proportion; a 600x400
            // bitmap gives 120*400/600 = 80, so 120x80. Math.max keeps the division away from a
            // zero width.
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120 * thumb.getHeight() / Math.max(1, thumb.getWidth()), true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with the time it was sent.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        return api.sendReq(req);
    }

    private boolean shareLink(String title, String description, String url, Bitmap thumb, int scene) {
        // Both link shares send a web page object; the scene picks a single chat (WXSceneSession)
        // or Moments (WXSceneTimeline).
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        return send(page, title, description, thumb, scene);
    }

    private boolean shareImage(Bitmap image, int scene) {
        // The image is both the content and, scaled in send, its own thumbnail; title and
        // description stay null.
        return send(new WXImageObject(image), null, null, image, scene);
    }

    public boolean shareLinkToFriend(String title, String description, String url) {
        // The versions without thumb send the link with no thumbnail image.
        return shareLink(title, description, url, null, SendMessageToWX.Req.WXSceneSession);
    }

    public boolean shareLinkToFriendWithThumb(String title, String description, String url, Bitmap thumb) {
        return shareLink(title, description, url, thumb, SendMessageToWX.Req.WXSceneSession);
    }

    public boolean shareLinkToMoments(String title, String description, String url) {
        return shareLink(title, description, url, null, SendMessageToWX.Req.WXSceneTimeline);
    }

    public boolean shareLinkToMomentsWithThumb(String title, String description, String url, Bitmap thumb) {
        return shareLink(title, description, url, thumb, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * shareWechat, shareWeChat and shareWechatWithImage send the link with its thumb to a chat;
     * shareWechatLink and shareWechatWithLink send it without a thumb.
     */
    public boolean shareWechat(String title, String description, String url, Bitmap thumb) {
        return shareLinkToFriendWithThumb(title, description, url, thumb);
    }

    public boolean shareWeChat(String title, String description, String url, Bitmap thumb) {
        return shareLinkToFriendWithThumb(title, description, url, thumb);
    }

    public boolean shareWechatWithImage(String title, String description, String url, Bitmap thumb) {
        return shareLinkToFriendWithThumb(title, description, url, thumb);
    }

    public boolean shareWechatLink(String title, String description, String url) {
        return shareLinkToFriend(title, description, url);
    }

    public boolean shareWechatWithLink(String title, String description, String url) {
        return shareLinkToFriend(title, description, url);
    }

    /**
     * shareWechatMoments and shareMomentsWithImage send the link with its thumb to Moments; the
     * two after them send it without a thumb.
     */
    public boolean shareWechatMoments(String title, String description, String url, Bitmap thumb) {
        return shareLinkToMomentsWithThumb(title, description, url, thumb);
    }

    public boolean shareMomentsWithImage(String title, String description, String url, Bitmap thumb) {
        return shareLinkToMomentsWithThumb(title, description, url, thumb);
    }

    public boolean shareWechatMomentsLink(String title, String description, String url) {
        return shareLinkToMoments(title, description, url);
    }

    public boolean shareMomentsWithLink(String title, String description, String url) {
        return shareLinkToMoments(title, description, url);
    }

    public boolean shareImageToFriend(Bitmap image) {
        return shareImage(image, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Same request as shareImageToFriend.
     */
    public boolean shareToWechat(Bitmap image) {
        return shareImage(image, SendMessageToWX.Req.WXSceneSession);
    }

    public boolean shareImageToMoments(Bitmap image) {
        return shareImage(image, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Sends the image to the WeChat Moments scene, the same as shareImageToMoments.
     */
    public boolean shareToQzone(Bitmap image) {
        return shareImage(image, SendMessageToWX.Req.WXSceneTimeline);
    }
}
