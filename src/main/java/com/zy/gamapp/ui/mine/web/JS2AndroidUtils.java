/*
 * Lets a WebView's page script call native app features: methods marked @JavascriptInterface read
 * preferences and user data, open screens and dialogs, post EventBus MessageEvents with numeric
 * codes, and call the backend through NetUtils. Backend results go back to the page by evaluating
 * global JavaScript functions such as lotteryInfo, detailResult or compressSuccess in the same
 * webView. The static fields selectedPhotos, photoLimit, titleBarHidden and titleBarStates are
 * shared by every bridge instance, so photo selections and title-bar settings outlive a single
 * page. Bridge calls arrive off the UI thread, so dialog and WebView work is posted to the main
 * thread first. Generated images are decoded in a background task, written as PNG to app storage,
 * then copied into the public Pictures album; release detaches the bridge and drops its
 * references.
 */
package com.zy.gamapp.ui.mine.web;

import recharge.RechargeConfig;

import camera.StoragePaths;
import camera.MediaHelper;

import cache.FamilyCache;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import pay.PayManager;


import org.greenrobot.eventbus.EventBus;

import app.live.LiveNavigator;

import config.ApiConfig;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.download.library.Extra;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatSquareMemoryCache;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuikit.tuigift.model.MessageGiftEvent;
import com.zy.gamapp.App;
import com.zy.gamapp.base.FamilyViewKt;
import com.zy.gamapp.business.TaskItem;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.CashierDialog;
import com.zy.gamapp.dialogs.ShareLinkDialog;
import com.zy.gamapp.dialogs.SharePosterAndLinkDialog;
import com.zy.gamapp.dialogs.SharePosterDialog;
import com.zy.gamapp.dialogs.UpdateAppDialog;
import com.zy.gamapp.family.FamilyDataActivity;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.CallHelper2;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.model.responseBean.CustomServerResponse;
import com.zy.gamapp.model.responseBean.LotteryResponse;
import com.zy.gamapp.model.responseBean.PositionGiftBean;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpManager;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.network.model.requestBean.BaseBean;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.service.ChatUtils;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.chat.chat.ChatSquareActivity;
import com.zy.gamapp.ui.dynamic.DynamicDetailActivity;
import com.zy.gamapp.ui.dynamic.dynamic.DynamicVideoDetailsActivity;
import com.zy.gamapp.ui.dynamic.topic.TopicDetailsActivity;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.live.ShowLiveAudienceActivity;
import com.zy.gamapp.ui.live.dialog.ShareLiveDialog;
import com.zy.gamapp.ui.mine.certification.CertificationActivity;
import com.zy.gamapp.ui.mine.certification.VerifiedActivity;
import com.zy.gamapp.ui.mine.invite.InviteCodeActivity;
import com.zy.gamapp.ui.mine.recharge.RechargeActivity;
import com.zy.gamapp.ui.mine.report.SuggestActivity;
import com.zy.gamapp.ui.mine.setting.BeautySettingActivity;
import com.zy.gamapp.ui.mine.setting.XXBeautySettingActivity;
import com.zy.gamapp.ui.photo.NewDynamicPublishActivity;
import com.zy.gamapp.utils.CryptoUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.utils.LogUtils2;
import com.zy.gamapp.utils.UrlTypeUtils;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamlib.base.BaseApplication;
import com.zy.gamlib.base.constant.AppRuntimeKt;
import com.zy.gamlib.base.ktx.CoroutineKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * JS与Web交互
 **/
public class JS2AndroidUtils {
    /**
     * Host for dialogs, activity starts and network calls; several methods cast it to
     * LifecycleOwner, Activity or FragmentActivity, so it is expected to be an activity. It is set
     * to null by release.
     */
    public Context context;
    /**
     * Target for every evaluateJavascript callback and for loadUrl; set to null by release, and
     * loadUrlOnWebView skips loading once it is null.
     */
    public WebView webView;
    /**
     * Static, so shared by all bridge instances and pages: it stays null until createList
     * allocates it, photosToNull drops it again, and compressPhotos hands it to ChatUtils as is.
     */
    public static ArrayList<Photo> selectedPhotos;
    /**
     * Set by createList and reset to 1 by resetPhotos; this class only stores it for getPhotoLimit
     * and does not check the list size against it.
     */
    public static int photoLimit = 1;
    /**
     * Created on the first showOrUpdateProgress call and reused for later progress updates and for
     * notifyDownloadComplete.
     */
    public UpdateAppDialog updateAppDialog;
    /**
     * Written by both isHideTitleBar overloads, so it holds the latest value from any page,
     * whatever its URL.
     */
    public static boolean titleBarHidden;
    // 存储每个URL的标题栏状态
    public static HashMap<String, Boolean> titleBarStates = new HashMap<>();

    /**
     * Only keeps the two references; the web view must expose this object to script before any
     * bridge method can be called.
     */
    public JS2AndroidUtils(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * The page's host is gone: the bridge leaves the web view (which may be reused) and drops its
     * references, so it keeps neither the page nor the screen alive.
     */
    public void release() {
        // The null check lets release run a second time, when it only sets the already-null fields
        // again.
        if (webView != null) {
            webView.removeJavascriptInterface("js2AndroidUtils");
        }
        webView = null;
        context = null;
    }

    /**
     * Returns the shared static list, which may be null if createList has not run or photosToNull
     * cleared it.
     */
    public ArrayList<Photo> getSelectedPhotos() {
        return selectedPhotos;
    }

    public int getPhotoLimit() {
        return photoLimit;
    }

    /**
     * 清空已选图片并重置数量上限
     */
    public void resetPhotos() {
        // Clearing in place keeps the same list object, so anyone holding it sees it empty; a null
        // list is left null and only the limit is reset.
        if (selectedPhotos != null) {
            selectedPhotos.clear();
        }
        photoLimit = 1;
    }

    //隐藏或展示标题栏
    @JavascriptInterface
    public void isHideTitleBar(boolean b) {
        // Sets only the global flag and records nothing in titleBarStates.
        titleBarHidden = b;
    }

    //隐藏或展示标题栏
    @JavascriptInterface
    public void isHideTitleBar(boolean b, String url) {
        // Updates the global flag and also remembers the value for this URL; a later call with the
        // same URL overwrites the entry, and HashMap also accepts a null URL as a key.
        titleBarHidden = b;
        titleBarStates.put(url, b);
    }

    /**
     * 清空各URL的标题栏状态
     */
    public void resetTitleBarState() {
        // Clears only the per-URL entries; titleBarHidden keeps its last value.
        titleBarStates.clear();
    }

    //分享
    @JavascriptInterface
    public void shareLink(String link) {
        // Dialogs must be built on the UI thread, so the bridge call is posted to the main thread
        // rather than run on the calling thread.
        ThreadUtils.runOnMain(() -> showShareLinkDialog(link));
    }

    //分享海报
    @JavascriptInterface
    public void sharePoster(String code, String imageUrl) {
        // The poster code and image URL are passed unchanged to SharePosterDialog on the main
        // thread.
        ThreadUtils.runOnMain(() -> showPosterDialog(code, imageUrl));
    }

    //分享海报和链接
    @JavascriptInterface
    public void sharePosterAndLink(String code, String imageUrl) {
        // Same main-thread hop as sharePoster, but it builds the dialog that combines poster and
        // link.
        ThreadUtils.runOnMain(() -> showPosterAndLinkDialog(code, imageUrl));
    }

    //分享到微信
    @JavascriptInterface
    public void shareLiveToWeChat(String imageUrl, String title, String subject, String shareUrl) {
        // Glide loads the image on its own, and the WeChat share starts only when the bitmap is
        // ready; a failed load leaves onLoadFailed at its default, so nothing is shared.
        Glide.with(context).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                PayManager.getInstance().shareWeChat(title, subject, shareUrl, resource);
            }
        });
    }

    /**
     * 在web中发起通话
     */
    @JavascriptInterface
    public void call(String callIds, int callType) {
        // 在主线程中发起通话
        ThreadUtils.getMainHandler().post(() -> {
            // startAudioCall uses the top activity, not this bridge's context, so the call starts
            // from whatever screen is in front.
            startAudioCall(callIds, callType);
        });
    }

    /**
     * 返回当前用户id
     */
    @JavascriptInterface
    public String getUserId() {
        // Read from the UserInfo singleton on each call, so the page always gets the current
        // login.
        return UserInfo.getInstance().getUserId();
    }

    /**
     * 绑定支付宝
     */
    @JavascriptInterface
    public void bindAli(String zfbNo) {
        // The request body holds the current userId and the account text from the page; 30 is the
        // request code passed through to NetUtils.
        ArrayMap<Object, Object> map = new ArrayMap<>();
        map.put("userId", UserInfo.getInstance().getUserId());
        map.put("payAccount", zfbNo);
        // The context is cast to LifecycleOwner for the request; success shows a toast and then
        // calls the page's global bindAliSuccess function.
        NetUtils.postApiResponse((LifecycleOwner) context, 30, "userAuthInfo", map, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.toastShortMessage("绑定成功！");
                JS2AndroidUtils.this.webView.evaluateJavascript("javascript:bindAliSuccess()", null);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });

    }

    /**
     * 绑定微信
     */
    @JavascriptInterface
    public void bindWx() {
        // Hands the whole binding flow to PayManager; the page gets no result through this bridge.
        PayManager.getInstance().bindWeChat();
    }

    /**
     * 提现成功后发送事件
     */
    @JavascriptInterface
    public void cashVipSuccess() {
        // Only posts a MessageEvent with code 12; the subscribers that react to it are elsewhere.
        EventBus.getDefault().post(new MessageEvent(12));
    }

    /**
     * 获取客服地址并在当前页面加载
     */
    @JavascriptInterface
    public void customServer() {
         // Asks the backend (request 159) for the customer-service URL; both outcomes load a page
         // in this same web view rather than opening a new screen.
         NetUtils.postApiData((LifecycleOwner) context, 159, "", "", CustomServerResponse.class, new HttpCallback<CustomServerResponse>() {
             @Override
             public void onSuccess(CustomServerResponse customServerResponse) {
                 String url = H5Urls.getChatServiceUrl();
                 // The server URL replaces the default only when the response, its bean and its
                 // customerUrl are all present and non-empty; otherwise H5Urls.getChatServiceUrl()
                 // is used.
                 if(customServerResponse != null && customServerResponse.getResponseBean() != null && !TextUtils.isEmpty(customServerResponse.getResponseBean().getCustomerUrl())){
                     url = customServerResponse.getResponseBean().getCustomerUrl();
                     // Extra parameters are appended only when the server URL contains
                     // H5Urls.customerServiceUrl; any other server URL is loaded exactly as
                     // returned.
                     if(url.contains(H5Urls.customerServiceUrl)){
                         url = H5Urls.appendCustomerServiceParams(url);
                     }
                 }

                 // loadUrl moves to the main thread, because this callback's thread is not
                 // guaranteed to be the UI thread.
                 loadUrl(url);
             }

             @Override
             public void onFailure(int code, String msg) {
                 // 失败时也加载默认客服地址
                 loadUrl(H5Urls.getChatServiceUrl());
             }
         });
    }

    /**
     * 礼物电视是否默认匿名
     */
    @JavascriptInterface
    public boolean defaultOnTV() {
        // Reads the default SPUtils store, not the per-user store used by getBooleanSPValue;
        // isOnTV writes this same key after the server accepts it.
        return SPUtils.getInstance().getBoolean("sp_anonymous_in_gift_tv");
    }

    /**
     * 进入客服
     */
    @JavascriptInterface
    public void enterCustomService() {
        // Opens a new WebActivity titled with the customer-service text instead of loading into
        // the current page as customServer does.
        WebActivity.launchWithTitle(context, H5Urls.getChatServiceUrl(), "客服");
    }
    /**
     * 关闭小游戏
     */
    @JavascriptInterface
    public void closeMiniGame() {
        // Posts code 161 only; closing the game is left to the subscriber.
        EventBus.getDefault().post(new MessageEvent(161));
    }

    /**
     * 调用关闭Activity
     */
    @JavascriptInterface
    public void finish() {
        // Finishes every open instance of both web activity classes, not just the one hosting this
        // page.
        ActivityUtils.finishActivity(WebActivity.class);
        ActivityUtils.finishActivity(TranslucentWebActivity.class);
    }

    /**
     * 关闭当前的Web页面
     */
    @JavascriptInterface
    public void finishCurrentPage() {
        // Only closes the top activity when it is a web page, so a native screen in front is never
        // finished by mistake.
        if (ActivityUtils.getTopActivity() instanceof WebActivity || ActivityUtils.getTopActivity() instanceof TranslucentWebActivity) {
            ActivityUtils.getTopActivity().finish();
        }
    }

    /**
     * 关闭直播观看页
     */
    @JavascriptInterface
    public void finishLiveActivity() {
        // Finishes every ShowLiveAudienceActivity instance.
        ActivityUtils.finishActivity(ShowLiveAudienceActivity.class);
    }

    /**
     * 返回接口地址
     */
    @JavascriptInterface
    public String getAppHost() {
        return ApiConfig.HOST;
    }

    /**
     * 返回app名称
     */
    @JavascriptInterface
    public String getAppName() {
        return AppUtils.getAppName();
    }

    /**
     * 获取APP 布尔类型的SharedPreferences值
     */
    @JavascriptInterface
    public boolean getBooleanSPValue(String key) {
        // SPUtils is opened with the user id as its store name, so each logged-in user has
        // separate values; putBooleanSPValue writes to the same store.
        return SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean(key);
    }

    /**
     * 获取品牌
     */
    @JavascriptInterface
    public String getBrand() {
        return DeviceUtils.getManufacturer();
    }

    /**
     * 返回渠道 channelId
     */
    @JavascriptInterface
    public String getChannel() {
        // Uses the application context, so it works even when this bridge has been released.
        return ChannelHelper.getChannel(App.getContext());
    }

    /**
     * 返回cos地址
     */
    @JavascriptInterface
    public String getCosHost() {
        // Reads the stored COS prefix; SPUtils returns its default when the key was never saved.
        return SPUtils.getInstance().getString("sp_url_cos_head");
    }

    /**
     * 返回cos资源地址
     */
    @JavascriptInterface
    public String getCosSourceHost() {
        return SPUtils.getInstance().getString("sp_url_cos_source_head");
    }

    /**
     * 解密
     */
    @JavascriptInterface
    public String getDecrypt(String json) {
        // Uses the same ApiConfig.KEY as getEncrypt, so the page and the app share one key for
        // both directions.
        return CryptoUtils.decrypt(json, ApiConfig.KEY);
    }

    /**
     * 加密
     */
    @JavascriptInterface
    public String getEncrypt(String json) {
        return CryptoUtils.encrypt(json, ApiConfig.KEY);
    }

    /**
     * 返回状态栏高度
     */
    @JavascriptInterface
    public int getStateTopHeight() {
        // Height in pixels, taken from BarUtils for the current window.
        return BarUtils.getStatusBarHeight();
    }

    /**
     * 返回用户信息
     */
    @JavascriptInterface
    public String getUserInfo() {
        // Serializes the whole UserInfo singleton with Gson, so every field Gson can see is sent
        // to the page.
        return GsonUtils.toJson(UserInfo.getInstance());
    }

    /**
     * 绑定邀请码
     */
    @JavascriptInterface
    public void goBindInviteCode() {
        InviteCodeActivity.start(context);
    }

    /**
     * 调用跳转到私聊界面
     */
    @JavascriptInterface
    public void goChatActivity(String userId, String mark) {
        // Chat type 1 is passed for the one-to-one chat, while goGroupChatActivity passes 2 for a
        // group.
        ChatActivity.startChatSimple(context, 1, userId, mark);
    }

    /**
     * 调用跳转到群聊界面
     */
    @JavascriptInterface
    public void goGroupChatActivity(String groupId, String groupName) {
        // Checks run in a fixed order and the first failure shows its toast and stops: empty id,
        // no cached family group, then a different group. Example: the page asks for "g1" while
        // the cached family group is "g2", so the third check shows the other-group toast.
        if (TextUtils.isEmpty(groupId)) {
            ToastUtil.toastShortMessage("群不存在");
            return;
        }
        if (FamilyCache.getFamilyWrap() == null || FamilyCache.getFamilyWrap().getFamily() == null || TextUtils.isEmpty(FamilyCache.getFamilyWrap().getFamily().getGroupId())) {
            ToastUtil.toastShortMessage("您目前没有加入群聊");
            return;
        }
        if (!FamilyCache.getFamilyWrap().getFamily().getGroupId().equals(groupId)) {
            ToastUtil.toastShortMessage("您已经加入其他群");
            return;
        }
        // Reached only when the requested id equals the cached family group id.
        ChatActivity.startChatSimple(context, 2, groupId, groupName);
    }

    // 按类名跳转页面
    @JavascriptInterface
    public void goClass(String classCanonicalName) {
        // The class name string goes straight to TimeFormatUtils.startActivityByUrl, which decides
        // how to resolve it.
        TimeFormatUtils.startActivityByUrl(context, classCanonicalName);
    }

    // 按类名跳转页面并携带参数
    @JavascriptInterface
    public void goClass(String classCanonicalName, String jsonAttributions) {
        // Invalid JSON or a launch failure is caught and ignored, so the page gets no error and no
        // screen opens.
        try {
            // 将JSON字符串转换为Map集合
            JSONObject jsonObject = new JSONObject(jsonAttributions);
            // Nested JSON values keep their org.json types, because jsonToMap copies values
            // without converting them.
            Map<String, Object> attributions = jsonToMap(jsonObject);

            TimeFormatUtils.startActivityWithExtras(context, classCanonicalName, attributions);
        } catch (Exception e) {
        }
    }

    /**
     * 跳转直播间
     */
    @JavascriptInterface
    public void goLive(String liveId) {
        // Shares DoubleClickUtils' global guard, so a second tap soon after any guarded action is
        // dropped.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        //进入直播间
        LiveNavigator.enterLiveRoomById(context, liveId);
    }

    /**
     * 进入直播间
     */
    @JavascriptInterface
    public void goLive(String liveId, int roomSource) {
        // Same guard as the one-argument overload; roomSource is passed on to LiveNavigator
        // unchanged.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        // 进入直播间
        LiveNavigator.enterLiveRoomWithSource(context, liveId, roomSource);
    }

    /**
     * 跳转充值页
     */
    @JavascriptInterface
    public void goRecharge() {
        //关闭 WebActivity 和 RechargeActivity
        ActivityUtils.finishActivity(RechargeActivity.class);
        // Finishing the existing recharge and web screens first leaves the new RechargeActivity as
        // the only one; it is started from this bridge's context.
        ActivityUtils.finishActivity(WebActivity.class);
        context.startActivity(RechargeActivity.newIntent(context));
    }

    /**
     * 发送事件并关闭充值页和Web页
     */
    @JavascriptInterface
    public void goVideoChat() {
        // Posts SELECT_MESSAGE before the screens close, so subscribers still alive receive it.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.SELECT_MESSAGE));
        ActivityUtils.finishActivity(RechargeActivity.class);
        ActivityUtils.finishActivity(WebActivity.class);
    }

    //发送事件并回到首页
    @JavascriptInterface
    public void goConversation() {
        EventBus.getDefault().post(new MessageEvent(MessageEvent.SELECT_MESSAGE));
        // Finishes every activity except HomeActivity, so the user lands on the home screen that
        // handles the posted event.
        ActivityUtils.finishOtherActivities(HomeActivity.class);
    }

    /**
     * 位置礼物
     */
    @JavascriptInterface
    public void locationGift(String GiftName, String GiftImg, String sendImg, int sendType, int combo, int amount) {
        //顶部是 WebActivity 或 TranslucentWebActivity 时关闭
        if (ActivityUtils.getTopActivity() instanceof WebActivity || ActivityUtils.getTopActivity() instanceof TranslucentWebActivity) {
            // A web page on top is finished first; the check below then reads the top activity
            // again and goes on only for a chat or square screen.
            ActivityUtils.getTopActivity().finish();
        }
        // 不是聊天或者广场页面，不处理
        if (!(ActivityUtils.getTopActivity() instanceof ChatActivity || ActivityUtils.getTopActivity() instanceof ChatSquareActivity)) {
            return;
        }
        // 延迟2秒发送位置礼物事件
        ThreadUtils.getMainHandler().postDelayed(() -> {
            // The 2000 ms delay gives the screen time to settle; combo and amount become
            // postPositionGift's drawCount and sendCount.
            postPositionGift(GiftName, GiftImg, sendImg, sendType, combo, amount);
        }, 2 * 1000L);
    }

    /**
     * 查询抽奖信息
     */
    @JavascriptInterface
    public String lotteryData() {
        // lotteryData returns the app version name at once; the lottery data reaches the page
        // later through its lotteryInfo function.
        ArrayMap<Object, Object> map = new ArrayMap<>();
        map.put("userId", UserInfo.getInstance().getUserId());
        NetUtils.postApiData((LifecycleOwner) context, 102, "userPrize", map, LotteryResponse.class, new HttpCallback<LotteryResponse>() {
            @Override
            public void onSuccess(LotteryResponse getLottery) {
                // The prize list is read from the response bean.
                List<LotteryResponse.PrizeConfig> prize = getLottery.getResponseBean().getPrizeConfigList();
                LotteryResponse lotteryResponse = getLottery.getResponseBean();

                // Each prize's active flag is set to false before sending; set(i, v) puts back the
                // same object, so the list's order and size stay the same.
                for (int i = 0; i < prize.size(); i++) {
                    LotteryResponse.PrizeConfig v = prize.get(i);
                    v.setActive(false);
                    prize.set(i, v);
                }
                lotteryResponse.setPrizeConfigList(prize);

                String json = GsonUtils.toJson(lotteryResponse);
                // The JSON is placed directly into the script as an object literal argument to
                // lotteryInfo.
                JS2AndroidUtils.this.webView.evaluateJavascript("javascript:lotteryInfo(" + json + ")", null);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
        // This value is the only synchronous result the page gets, whatever the request later
        // returns.
        return AppUtils.getAppVersionName();
    }

    /**
     * 查询抽奖详情
     */
    @JavascriptInterface
    public String lotteryDetails() {
        ArrayMap<Object, Object> map = new ArrayMap<>();
        map.put("userId", UserInfo.getInstance().getUserId());
        // Request 104 with the same body as lotteryData; a failure is ignored without any message.
        NetUtils.postApiResponse((LifecycleOwner) context, 104, "userPrize", map, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse getLottery) {
                // getData() is concatenated raw into the script, so it must already be valid
                // JavaScript for detailResult to receive it.
                JS2AndroidUtils.this.webView.evaluateJavascript("javascript:detailResult(" + getLottery.getData() + ")", null);
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
        return AppUtils.getAppVersionName();
    }

    /**
     * 打开分享弹窗
     */
    @JavascriptInterface
    public void openShare(String mediaFile) {
        // Returns without action unless the context is an Activity that is neither finishing nor
        // destroyed; showShareLiveDialog checks this again on the UI thread.
        Activity activity = getActivity(context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        activity.runOnUiThread(() -> {
            // The media path comes from the page or from base64ToBitmap's saved file.
            showShareLiveDialog(activity, mediaFile);
        });
    }

    /**
     * 发送事件
     */
    @JavascriptInterface
    public void postEvent(String event) {
        // The string goes to TimeFormatUtils.parseIntOrZero, and whatever int it returns becomes
        // the MessageEvent code.
        int eventType = TimeFormatUtils.parseIntOrZero(event);
        EventBus.getDefault().post(new MessageEvent(eventType));
    }

    /**
     * 发送事件并关闭Web页
     */
    @JavascriptInterface
    public void postEventBus(String event) {
        int eventType = TimeFormatUtils.parseIntOrZero(event);
        EventBus.getDefault().post(new MessageEvent(eventType));
        // Unlike postEvent, this also finishes every WebActivity after posting.
        ActivityUtils.finishActivity(WebActivity.class);
    }

    /**
     * 移除相册对象
     */
    @JavascriptInterface
    public void removeByName(String name) {
        // A null list means nothing is selected, so there is nothing to remove.
        if (selectedPhotos == null) {
            return;
        }
        // The iterator's remove is needed to delete during the loop. Each photo whose name ends
        // with the given text is removed: for "1.jpg", both "1.jpg" and "11.jpg" go.
        Iterator<Photo> iterator = selectedPhotos.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().name.endsWith(name)) {
                iterator.remove();
            }
        }
    }

    // 按下标移除已选图片
    @JavascriptInterface
    public void removePhoto(String index) {
        // The page must send a decimal integer string, because parseInt throws on anything else.
        int position = Integer.parseInt(index);
        // Positions at or past the end are ignored; with three photos, "3" changes nothing and "2"
        // removes the last one.
        if (selectedPhotos != null && selectedPhotos.size() > position) {
            selectedPhotos.remove(position);
        }
    }

    /**
     * 保存网络图片到系统
     */
    @JavascriptInterface
    public void saveWebImage(String url) {
        // The target name is the last path part of the URL, saved under
        // StoragePaths.getFilesPath().
        String fileName = FileUtils.getFileName(url);
        String path = StoragePaths.getFilesPath() + fileName;
        // The download runs in the library's queue with its indicator off.
        DownloadImpl.getInstance(BaseApplication.instance).with(url).setEnableIndicator(false).target(path).enqueue(new DownloadListener() {
            @Override
            public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {

            }

            @Override
            public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                // Only success shows a toast, on the main thread; a failed download shows nothing.
                if (throwable == null) {
                    ThreadUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.toastShortMessage("保存成功");
                        }
                    });
                }
                return true;
            }
        });
    }

    /**
     * 送家族礼物
     */
    @JavascriptInterface
    public void sendFamilyGift(int amount) {
        // The amount travels in the event; the translucent overlay is closed 50 ms later, after
        // the event has been posted.
        EventBus.getDefault().post(new MessageEvent(116, amount));
        ThreadUtils.getMainHandler().postDelayed(() -> {
            //关闭 TranslucentWebActivity
            ActivityUtils.finishActivity(TranslucentWebActivity.class);
        }, 50);
    }

    /**
     * 发送家族消息
     */
    @JavascriptInterface
    public void sendFamilyMessage() {
        // Same pattern as sendFamilyGift: post code 113, then close the translucent overlay after
        // 50 ms.
        EventBus.getDefault().post(new MessageEvent(113));
        ThreadUtils.getMainHandler().postDelayed(() -> {
            //关闭 TranslucentWebActivity
            ActivityUtils.finishActivity(TranslucentWebActivity.class);
        }, 50);
    }

    /**
     * 送礼物
     */
    @JavascriptInterface
    public void sendGift(int giftId, int giftNumber, String[] receiversIds, int type) {
        // Arrays.asList wraps the receiver array in a fixed-size list, so the subscriber cannot
        // add or remove receivers.
        EventBus.getDefault().post(new MessageEvent(140, new MessageGiftEvent(giftId, giftNumber, Arrays.asList(receiversIds), type)));
        ThreadUtils.getMainHandler().postDelayed(() -> {
            //关闭 TranslucentWebActivity
            ActivityUtils.finishActivity(TranslucentWebActivity.class);
        }, 50);
    }

    /**
     * 送出红包
     */
    @JavascriptInterface
    public void sendRedPacket() {
        // Same pattern: post code 117, then close the translucent overlay after 50 ms.
        EventBus.getDefault().post(new MessageEvent(117));
        ThreadUtils.getMainHandler().postDelayed(() -> {
            //关闭 TranslucentWebActivity
            ActivityUtils.finishActivity(TranslucentWebActivity.class);
        }, 50);
    }

    /**
     * 返回礼券id
     */
    @JavascriptInterface
    public void sendSelectedVoucherId(int voucherId, int voucherNum) {
        // Both ids travel in one map under fixed keys; this call closes no screen.
        Map<String, Integer> map = new HashMap<>();
        map.put("voucherId", voucherId);
        map.put("voucherNum", voucherNum);
        EventBus.getDefault().post(new MessageEvent(124, map));
    }

    /**
     * 打开现金收银台
     */
    @JavascriptInterface
    public void showCashierDialog(String money, int rechargeConfigId) {
        // The double-click guard runs before the main-thread hop, so a quick second call opens no
        // second cashier.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        ThreadUtils.runOnMain(() -> openCashierDialog(money, rechargeConfigId));
    }

    @JavascriptInterface
    public void showGiftPanel(int index) {
        // The index is sent as a string by concatenating it with "".
        EventBus.getDefault().post(new MessageEvent(133, index + ""));
        ThreadUtils.getMainHandler().postDelayed(() -> {
            //关闭 TranslucentWebActivity
            ActivityUtils.finishActivity(TranslucentWebActivity.class);
        }, 50);
    }

    @JavascriptInterface
    public void showGiftPanelV2(int index, int index2, String[] users, int type) {
        //关闭所有的 webActivity 、TranslucentWebActivity
        ActivityUtils.finishActivity(WebActivity.class);
        ActivityUtils.finishActivity(TranslucentWebActivity.class);
        com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(() -> {
            EventBus.getDefault().post(new MessageEvent(146, new MessageGiftEvent(index, index2, Arrays.asList(users), type)));
        }, 800);
    }

    @JavascriptInterface
    public String startLottery(int drawCount) {
        // The draw count is sent as usedCnt; the result reaches the page's lotteryResult function,
        // and the version name is returned at once.
        ArrayMap<Object, Object> map = new ArrayMap<>();
        map.put("userId", UserInfo.getInstance().getUserId());
        map.put("usedCnt", drawCount);
        NetUtils.postApiResponse((LifecycleOwner) context, 103, "userPrize", map, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse getLottery) {
                // getData() is concatenated raw, so it must be a valid JavaScript argument.
                JS2AndroidUtils.this.webView.evaluateJavascript("javascript:lotteryResult(" + getLottery.getData() + ")", null);
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
        return AppUtils.getAppVersionName();
    }

    @JavascriptInterface
    public void isOnTV(boolean privacyInGiftTv) {
        /**
         *         "hideLevel": boolean, // 隐藏等级
         *         "hideFans": boolean, // 隐藏粉丝数量
         *         "disableAutoSayHi": boolean, // 关闭自动打招呼
         *         "synAutoSayHi": boolean, // 同步自动打招呼
         *         "hideLocation": boolean, // 隐藏城市
         *         "noDisturb": boolean, // 勿扰请求
         *         "coverVideo": boolean, //封面视频
         *         "anonymousOnGiftTv": boolean // 礼物电视匿名
         */
        boolean hideLevel = SPUtils.getInstance().getBoolean("sp_level_hide");
        // Every other privacy flag is read from local preferences, so the server receives a full
        // configuration in which only the gift-TV flag comes from the page.
        boolean hideFans = SPUtils.getInstance().getBoolean("sp_fans_hide");
        boolean disableAutoSayHi = SPUtils.getInstance().getBoolean("sp_auto_say_hi");
        boolean synAutoSayHi = SPUtils.getInstance().getBoolean("sp_sync_say_hi");
        boolean hideLocation = SPUtils.getInstance().getBoolean("sp_location_hide");
        boolean noDisturb = SPUtils.getInstance().getBoolean("sp_auto_play_signature");
        boolean anonymousOnGiftTv = SPUtils.getInstance().getBoolean("sp_anonymous_in_gift_tv");
        boolean coverVideo = SPUtils.getInstance().getBoolean("sp_today_fate");
        boolean fateTodayPush = SPUtils.getInstance().getBoolean("sp_matcher_aides");
        boolean matcherAides = SPUtils.getInstance().getBoolean("sp_match_video");

        ArrayMap<Object, Object> map = new ArrayMap<>();
        map.put("hideLevel", hideLevel);
        map.put("hideFans", hideFans);
        map.put("disableAutoSayHi", disableAutoSayHi);
        map.put("synAutoSayHi", synAutoSayHi);
        map.put("hideLocation", hideLocation);
        map.put("autoPlaySignature", noDisturb);
        // Only this value comes from the page; it is stored locally only after the server accepts
        // it.
        map.put("anonymousOnGiftTv", privacyInGiftTv);
        map.put("fateTodayPush", coverVideo);
        map.put("noDisturb", fateTodayPush);
        map.put("coverVideo", matcherAides);
        // 隐私设置
        NetUtils.postApiResponse((LifecycleOwner) context, 62, "privacyConf", map, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Writing after success keeps defaultOnTV showing the old value if the request
                // fails.
                SPUtils.getInstance().put("sp_anonymous_in_gift_tv", privacyInGiftTv);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    @JavascriptInterface
    public String aboutUs() {
         // Request 79; the response data goes raw into customServerInfo, and the version name is
         // returned at once.
         NetUtils.postApiBase((LifecycleOwner) context, 79, new HttpCallback<BaseResponse>() {
             @Override
             public void onSuccess(BaseResponse customServerBean) {
                 JS2AndroidUtils.this.webView.evaluateJavascript("javascript:customServerInfo(" + customServerBean.getData() + ")", null);
             }

             @Override
             public void onFailure(int code, String msg) {

             }
         });
        return AppUtils.getAppVersionName();
    }

    @JavascriptInterface
    public void updateApp(String downloadUrl, String updateContent) {
        // An empty URL means no update is available; otherwise the update dialog opens.
        if (StringUtils.isEmpty(downloadUrl)) {
            // 当前已经是最新版本
            ToastUtil.toastShortMessage("当前已经是最新版本");
        } else {
            showUpdateDialog(downloadUrl, updateContent);
        }
    }

    @JavascriptInterface
    public void vibrate() {
        // A 100 ms vibration; a missing vibrator service is skipped without error.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(100);
        }
    }

    /**
     * Men always get false here, whatever the stored flag says.
     */
    @JavascriptInterface
    public boolean isRestricted() {
        //非男性用户且被限制时返回true

            return !(UserInfo.getInstance().isMan()) && SPUtils.getInstance().getBoolean("sp_is_restricted");

    }
    @JavascriptInterface
    public void showRechargeDialog(int dialogNo) {
        // Positive dialog numbers pick the recharge configuration before the double-click guard,
        // so the selection changes even when the dialog is suppressed.
        if (dialogNo > 0) {
            RechargeConfig.instance.setSelectedId(dialogNo);
        }
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        // Runs on the main thread, because openRechargeDialogOther shows a dialog.
        ThreadUtils.runOnMain(() -> openRechargeDialogOther());
    }

    @JavascriptInterface
    public void showCertificationDialog() {
        ThreadUtils.runOnMain(() -> openCertificationDialog());
    }

    @JavascriptInterface
    public void showRealNameDialog() {
        ThreadUtils.runOnMain(() -> openRealNameDialog());
    }

    @JavascriptInterface
    public void showToast(String str) {
        ToastUtil.toastShortMessage(str);
    }

    @JavascriptInterface
    public void photosToNull() {
        // Unlike clearPhotos, this drops the shared list, so removeByName and removePhoto do
        // nothing until createList makes a new one.
        selectedPhotos = null;
    }

    @JavascriptInterface
    public void clearPhotos() {
        // Empties the list but keeps the object and leaves photoLimit unchanged.
        if (selectedPhotos != null) {
            selectedPhotos.clear();
        }
    }

    @JavascriptInterface
    public void createList(String limit) {
        // The limit must be a decimal integer string; an existing list is kept, so earlier
        // selections remain under the new limit.
        photoLimit = Integer.parseInt(limit);
        if (selectedPhotos == null) {
            selectedPhotos = new ArrayList<>();
        }
    }

    /**
     * 压缩并上传已选图片
     */
    @JavascriptInterface
    public void uploadPhotos() {
        // Compression is started from the main thread; results come back through the listener set
        // in compressPhotos.
        ThreadUtils.runOnMain(() -> compressPhotos());
    }

    @JavascriptInterface
    public void showRechargeDialog() {
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        // This overload keeps the current recharge selection; the dialogNo overload can change it
        // first.
        ThreadUtils.runOnMain(() -> openRechargeDialog());
    }

    /**
     * 跳转实名认证
     */
    @JavascriptInterface
    public void realName() {
        context.startActivity(VerifiedActivity.newIntent(context));
    }

    /**
     * 反馈举报页面
     */
    @JavascriptInterface
    public void reportSuggest() {
        context.startActivity(SuggestActivity.newIntent(context));
    }

    /**
     * 美颜设置
     */
    @JavascriptInterface
    public void goBeautySetting() {
        // Users who are not men get XXBeautySettingActivity, men get BeautySettingActivity.
        if (!UserInfo.getInstance().isMan()) {
            context.startActivity(XXBeautySettingActivity.newIntent(context));
        } else {
            context.startActivity(BeautySettingActivity.newIntent(context));
        }
    }

    /**
     * 打开等级页面
     */
    @JavascriptInterface
    public void goLevel() {
        WebActivity.launchWithTitle(context, H5Urls.withCommonParams(H5Urls.charmLevelUrl), "");
    }

    /**
     * 打开用户详情
     */
    @JavascriptInterface
    public void goUserDetail(String userId) {
        // The id must parse as a long, otherwise parseLong throws.
        NewUserDetailActivity.start(context, Long.parseLong(userId), false);
    }

    /**
     * 资料认证
     */
    @JavascriptInterface
    public void goVerify() {
        ThreadUtils.runOnMain(() -> openCertification());
    }

    @JavascriptInterface
    public String commonParam() {
        BaseBean baseBean = new BaseBean();
        // Builds the same device fields the app sends with its own requests, so page requests look
        // like native ones.
        baseBean.setDeviceProperties(new BaseBean.DevicePropertiesBean()
                .setModel(DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel())
                .setOsVersion(DeviceUtils.getSDKVersionName())
                .setChannelId(ChannelHelper.getChannel(App.getContext()))
                .setAppVersion(AppUtils.getAppVersionName())
                .setDeviceParams(TimeFormatUtils.getUniqueDeviceId())
                .setAppId("YOUR_WECHAT_APP_ID")
                .setOuId(TimeFormatUtils.getOaid())
                .setIpAddr(App.ipAddress)
                .setVersionCode(AppUtils.getAppVersionCode() + "")
                .setVersion(TimeFormatUtils.getVersionName()));
        // The user id is added only when logged in; otherwise the JSON has no user id value.
        if (!StringUtils.isEmpty(UserInfo.getInstance().getUserId())) {
            baseBean.setUserId(UserInfo.getInstance().getUserId());
        }
        return GsonUtils.toJson(baseBean);
    }

    /**
     * 是否已手机认证
     */
    @JavascriptInterface
    public static boolean hasPhoneCertification() {
        // Reads the default store, not the per-user store used by getBooleanSPValue.
        return SPUtils.getInstance().getBoolean("sp_is_phone_verify");
    }

    /**
     * 是否已真人认证
     */
    @JavascriptInterface
    public boolean hasManRealCertification() {
        // Returns the stored flag for any user; hasRealCertification returns true for men without
        // reading it.
        return SPUtils.getInstance().getBoolean("sp_has_real_certification");
    }

    /**
     * 是否已真人认证，男性用户始终返回true
     */
    @JavascriptInterface
    public static boolean hasRealCertification() {
        // Men get true; for anyone else the inner isMan check is false, so the stored flag
        // decides.
        return UserInfo.getInstance().isMan() ? true : (UserInfo.getInstance().isMan() ? false : SPUtils.getInstance().getBoolean("sp_has_real_certification"));
    }


    @JavascriptInterface
    public boolean isMan() {
        return UserInfo.getInstance().isMan();
    }

    @JavascriptInterface
    public boolean isManRealName() {
        // Returns the stored flag for any user, while isRealName gives men true without reading
        // it.
        return SPUtils.getInstance().getBoolean("sp_is_real_name");
    }


    /**
     * 是否已实名，男性用户始终返回true
     */
    @JavascriptInterface
    public static boolean isRealName() {
        // Men get true; other users get the stored real-name flag.
        return UserInfo.getInstance().isMan() ? true : SPUtils.getInstance().getBoolean("sp_is_real_name");
    }

    /**
     * 设置APP 布尔类型的SharedPreferences值
     */
    @JavascriptInterface
    public void putBooleanSPValue(String key, boolean b) {
        // Writes to the per-user store opened by user id, the same store getBooleanSPValue reads.
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put(key, b);
    }

    /**
     * 打开拨打电话页面
     */
    @JavascriptInterface
    public void callTel(String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        // The number is joined to the tel: scheme; ACTION_DIAL opens the dialer with the number
        // filled in and places no call.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
       context.startActivity(intent);
    }

    /**
     * 打开家族资料页
     */
    @JavascriptInterface
    public void gotoFamilyDataActivity(int index) {
        Intent intent = new Intent(context, FamilyDataActivity.class);
        // The index is passed under the "extraCommon" extra for FamilyDataActivity to read.
        intent.putExtra("extraCommon", index);
       context.startActivity(intent);
    }

    /**
     * 邀请用户加入家族
     */
    @JavascriptInterface
    public void inviteUserJoinFamily() {
        // Posts code 114, then closes the translucent overlay 50 ms later through the static
        // helper.
        EventBus.getDefault().post(new MessageEvent(114));
        ThreadUtils.getMainHandler().postDelayed(() -> {
            JS2AndroidUtils.closeTranslucentWebForInviteJoin();
        }, 50);
    }

    /**
     * 打开话题详情
     */
    @JavascriptInterface
    public void jumpTopicDetail(String json) {
        try {
            // A parse error or failed launch is caught, so nothing opens and the page is not told.
            TopicBean bean = GsonUtils.fromJson(json, TopicBean.class);
            TopicDetailsActivity.start(context, bean);
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 跳转App 动态详情
     */
    @JavascriptInterface
    public void jumpDynamic(String dataJson, int index, String scene) {
        try {
            MomentData data = GsonUtils.fromJson(dataJson, MomentData.class);
            // Type "2" opens the video detail page from the top activity; any other type opens the
            // normal detail page from this context. A null type throws and is caught, so nothing
            // opens.
            if (data.getMomentType().equals("2")) {//视频动态
                DynamicVideoDetailsActivity.start(ActivityUtils.getTopActivity(), data, index, scene);
            }else{
                // 动态详情页
                context.startActivity(DynamicDetailActivity.newIntent(context, data));
            }
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 发布动态
     */
    @JavascriptInterface
    public void jumpPublishDynamic(String json) {
        try {
            // Missing or invalid JSON is caught; the topic bean is handed to the publish screen.
            TopicBean bean = GsonUtils.fromJson(json, TopicBean.class);

            NewDynamicPublishActivity.launchWithTopic(context, bean);
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 跳转家族资料页
     */
    @JavascriptInterface
    public void jumpToFamilyDataPage(int index) {
        // The index travels in event 115; the overlay closes 50 ms later.
        EventBus.getDefault().post(new MessageEvent(115, index));
        ThreadUtils.getMainHandler().postDelayed(() -> {
            JS2AndroidUtils.closeTranslucentWebForJumpFamilyData();
        }, 50);
    }

    /**
     * 进入我的家族群聊
     */
    @JavascriptInterface
    public void jumpToMyFamilyChatting() {
        // Each link of the cached family chain must exist and have a group id, otherwise only a
        // toast is shown.
        if (FamilyCache.getFamilyWrap() == null || FamilyCache.getFamilyWrap().getFamily() == null || TextUtils.isEmpty(FamilyCache.getFamilyWrap().getFamily().getGroupId())) {
            ToastUtil.toastShortMessage("您目前没有加入家族");
            return;
        }
        FamilyViewKt.openFamilyGroupChat(FamilyCache.getFamilyWrap().getFamily());
    }

    /**
     * 按任务跳转
     *
     * @param task 任务参数
     */
    @JavascriptInterface
    public void routeByTask(String task) {
        try {
            // If parsing or the jump throws, the overlay is not closed, because the delayed close
            // is posted only after the jump returns.
            TaskItem item = GsonUtils.fromJson(task, TaskItem.class);
            Router.INSTANCE.taskItemJump(item);
            ThreadUtils.getMainHandler().postDelayed(() -> {
                JS2AndroidUtils.closeTranslucentWebForRouteTask();
            }, 50);
        } catch (Throwable t) {
        }
    }

    /**
     * 打开广场详情
     */
    @JavascriptInterface
    public void goChatSquareActivity(String tgsId) {
        // Opens the square only for a non-empty id that ChatSquareMemoryCache.isNegativeTgsId
        // accepts; anything else shows the group-missing toast.
        if (!TextUtils.isEmpty(tgsId) && ChatSquareMemoryCache.INSTANCE.isNegativeTgsId(tgsId)) {
            ChatSquareActivity.Companion.start(context, tgsId);
            return;
        }
        ToastUtil.toastShortMessage("群不存在");
    }

    @JavascriptInterface
    public void reportEventClick(String event, String Properties) {
        // Properties must be a JSON object string; any parse or report error is caught and
        // ignored.
        try {
            // 将JSON字符串转换为Map集合
            JSONObject jsonObject = new JSONObject(Properties);
            Map<String, Object> p = jsonToMap(jsonObject);
            // This clicks-with-properties overload calls recordEventDup, while the one-argument
            // click overload calls recordEvent.
            PointReporter.INSTANCE.recordEventDup(event, p);
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void reportEventExposure(String event, String Properties) {
        try {
            // 将JSON字符串转换为Map集合
            JSONObject jsonObject = new JSONObject(Properties);
            Map<String, Object> p = jsonToMap(jsonObject);
            // This exposure-with-properties overload calls recordEvent, while the one-argument
            // exposure overload calls recordEventDup.
            PointReporter.INSTANCE.recordEvent(event, p);
        } catch (Exception e) {
        }
    }

    /**
     * 上报点位String event
     */
    @JavascriptInterface
    public void reportEventClick(String event) {
        // Name-only overload without properties.
        PointReporter.INSTANCE.recordEvent(event);
    }

    /**
     * 上报点位String event
     */
    @JavascriptInterface
    public void reportEventExposure(String event) {
        // Name-only overload that goes to recordEventDup.
        PointReporter.INSTANCE.recordEventDup(event);
    }

    // 将JSONObject的键值复制到Map
    private static Map<String, Object> jsonToMap(JSONObject jsonObject) {
        // Copies only the top-level keys, using opt, so values keep their org.json types: for
        // {"a":1,"b":{"c":2}}, "a" maps to an Integer and "b" stays a JSONObject.
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, jsonObject.opt(key));
        }
        return map;
    }

    public final void loadUrl(final String url) {
        // WebView methods must run on the UI thread, so loading is always posted there, even when
        // called from a background callback.
        ThreadUtils.runOnMain(() -> loadUrlOnWebView(url));
    }

    private void loadUrlOnWebView(String url) {
        // Empty URLs and calls after release are skipped.
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    // 保存
    @JavascriptInterface
    public void base64ToBitmap(String base64, String fileName) {
        // The two-argument form always asks for the share dialog after a successful save.
        base64ToBitmap(base64, fileName, true);
    }

    // 保存
    @JavascriptInterface
    public void base64ToBitmap(String base64, String fileName, boolean isShare) {
        // Returns at once unless the context is a live Activity, because toasts, saving and
        // sharing all depend on it.
        Activity activity = getActivity(context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // 在UI线程显示加载提示
        activity.runOnUiThread(() -> {
            showGeneratingToast();
        });
        // 使用ThreadUtils异步处理图片生成和保存
        ThreadUtils.executeAsync(new ThreadUtils.BackgroundTask<File>() {
            @Override
            public File doInBackground() {
                try {
                    // 处理Base64字符串（移除可能的前缀如"data:image/png;base64,"）
                    String base64Data = base64;
                    // A data-URL prefix is removed by keeping the part after the first comma:
                    // "data:image/png;base64,AAAA" becomes "AAAA". With more commas, only the text
                    // between the first and second is kept.
                    if (base64Data.contains(",")) {
                        base64Data = base64Data.split(",")[1];
                    }

                    // 将Base64解码为字节数组
                    byte[] imageBytes = Base64.decode(base64Data, Base64.DEFAULT);

                    // 创建BitmapFactory.Options来控制解码
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // ARGB_8888 keeps full colour and alpha when the bytes are decoded.
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888; // 确保高质量

                    // 将字节数组转换为Bitmap
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);

                    // Bytes that do not decode to an image give null, which onSuccess shows as the
                    // failure toast.
                    if (bitmap == null) {
                        return null;
                    }

                    // 输出调试信息
                    LogUtils2.log("ImageInfo", "分辨率: " + bitmap.getWidth() + "x" + bitmap.getHeight());
                    LogUtils2.log("ImageInfo", "内存大小: " + bitmap.getByteCount() / 1024 + " KB");

                    // 确保文件名有正确的扩展名
                    String finalFileName = fileName;
                    // ".png" is added unless already present: "poster" becomes "poster.png", but
                    // "a.jpg" becomes "a.jpg.png".
                    if (!fileName.endsWith(".png")) {
                        finalFileName = fileName + ".png";
                    }
                    // 保存Bitmap到相册
                    File tempFile = new File(StoragePaths.getFilesPath() + finalFileName);
                    // A failure in either the PNG write or the album copy returns null, so the
                    // page gets the failure toast.
                    if (!ImageUtils.save(bitmap, tempFile, Bitmap.CompressFormat.PNG, true) || !saveToAlbum(tempFile)) {
                        return null;
                    }
                    return new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppUtils.getAppName()), finalFileName);
                } catch (Exception e) {
                    // Any exception is turned into a null result, so no exception escapes into the
                    // background task.
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public void onSuccess(File result) {
                // The activity is checked again, because it may have closed while the image was
                // being made.
                Activity activity2 = getActivity(context);
                if (activity2 == null || activity2.isFinishing() || activity2.isDestroyed()) {
                    return;
                }
                // 回到UI线程显示结果
                activity2.runOnUiThread(() -> {
                    // The file must exist on disk to count as success.
                    if (result != null && result.exists()) {
                        // 输出文件信息
                        LogUtils2.log("ImageInfo", "文件大小: " + result.length() / 1024 + " KB");
                        ToastUtil.toastShortMessage("生成图片成功");
                        if (isShare) {
                            // Passes the saved path to the same share flow the page can call
                            // directly.
                            openShare(result.getPath());
                        }
                    } else {
                        ToastUtil.toastShortMessage("生成图片失败");
                    }
                });
            }
        });
    }

    public final Activity getActivity(Context context) {
        // Only Activity contexts qualify; any other context, or null, gives null, which stops the
        // callers.
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    // 辅助方法：复制文件内容
    public final boolean copyFile(File source, File dest) {
        // try-with-resources closes both streams even on error; dest is overwritten, and 8 KB
        // chunks are copied until read returns -1.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {

            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 保存图片文件到相册
     */
    public final boolean saveToAlbum(File imageFile) {
        Activity activity = getActivity(context);
        // A missing activity or source file returns false before anything is written.
        if (activity == null || imageFile == null || !imageFile.exists()) {
            return false;
        }

        // Android 10+ 使用 MediaStore
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            return saveToMediaStore(activity, imageFile);
        }

        // The app-named album folder is created on first use; if it cannot be created, the save
        // fails.
        File albumDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppUtils.getAppName());
        if (!albumDir.exists()) {
            if (!albumDir.mkdirs()) {
                return false;
            }
        }

        File albumFile = new File(albumDir, imageFile.getName());
        boolean copySuccess = copyFile(imageFile, albumFile);
        if (copySuccess) {
            // On success the copy is shown through MediaHelper and the temporary source is
            // deleted; on failure the source is kept.
            MediaHelper.getInstance().previewPhoto(activity, albumFile.getPath());
            deleteFile(imageFile);
            return true;
        }
        return false;
    }

    public final boolean saveToMediaStore(Activity activity, File imageFile) {
        ContentResolver resolver = activity.getContentResolver();
        ContentValues values = new ContentValues();
        // The display name and the relative path Pictures/<app name> decide where the system
        // stores the image.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + AppUtils.getAppName());

        // A null URI means the system refused the insert, so nothing was created and false is
        // returned.
        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        if (imageUri != null) {
            try (InputStream in = new FileInputStream(imageFile); OutputStream out = resolver.openOutputStream(imageUri)) {

                if (out == null) {
                    // A stream that cannot be opened has its new row deleted, so no empty entry
                    // stays in the gallery.
                    resolver.delete(imageUri, null, null);
                    return false;
                }

                // 复制文件内容到MediaStore
                byte[] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, bytesRead);
                }
                out.flush();

                // The temporary file is removed only after a full copy; the catch branch keeps it
                // and deletes the media row.
                deleteFile(imageFile);
                return true;
            } catch (Exception e) {
                resolver.delete(imageUri, null, null);
                e.printStackTrace();
            }
        }
        return false;
    }

    public final void deleteFile(File file) {
        if (file != null && file.exists()) {
            // Missing or null files are ignored, and the result of delete is not checked.
            file.delete();
        }
    }


    /**
     * 展示版本更新弹窗
     *
     * @param downloadUrl   下载链接
     * @param updateContent 更新内容
     */
    public void showUpdateDialog(String downloadUrl, String updateContent) {
        // Nothing is shown for an empty URL; updateApp already handles that case with a toast.
        if (!StringUtils.isEmpty(downloadUrl)) {
            BaseXpopup baseXpopup = new BaseXpopup(context);
            baseXpopup.setContent(updateContent);
            baseXpopup.setTitle("版本更新");
            baseXpopup.setCancelText("取消");
            baseXpopup.setConfirmText("更新");
            baseXpopup.initPanel();
            baseXpopup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
                @Override
                public void cancel() {
                }

                @Override
                public void confirm() {
                    // Confirming starts downloadAndSaveImage with the update URL; cancelling does
                    // nothing.
                    downloadAndSaveImage(downloadUrl);
                }
            });
            new XPopup.Builder(context).navigationBarColor(com.cy.yuetian.R.color.black).asCustom(baseXpopup).show();
        }
    }

    /**
     * 下载文件，图片保存到相册
     */
    public void downloadAndSaveImage(String imageUrl) {
        // 生成目标文件名
        String package_ = AppUtils.getAppName(); // APP名称
        // The name joins the app name, the current millisecond time and the URL's file name, for
        // example App_1234_x.png, so repeated downloads of one URL do not collide.
        String s = package_ + "_" + System.currentTimeMillis() + "_" + FileUtils.getFileName(imageUrl);
        // The top activity is cast to AppCompatActivity for the download; the callback returns
        // null as its result.
        HttpManager.INSTANCE.downloadWithProgress((AppCompatActivity) ActivityUtils.getTopActivity(), imageUrl, StoragePaths.getZenteTecDir() + "/", s, ((aBoolean, progress, outFile) -> {
            if (aBoolean) {
                if (outFile != null) {
                    // Image files go to the album through saveToAlbum, and the result toast is
                    // posted only while the top activity is alive; other files are only previewed
                    // from the download folder.
                    if (UrlTypeUtils.isImageUrl(outFile.getPath())) {
                        boolean isSuccess = saveImage(this, outFile);
                        CoroutineKt.postIfAlive((LifecycleOwner) ActivityUtils.getTopActivity(), () -> showSaveResult(isSuccess));
                    } else {
                        CoroutineKt.postIfAlive((LifecycleOwner) ActivityUtils.getTopActivity(), () -> {
                            ToastUtil.toastShortMessage("保存成功");
                            MediaHelper.getInstance().previewPhoto(context, outFile.getPath());
                        });
                    }
                }
            }
            return null;
        }));
    }

    private void showSaveResult(boolean isSuccess) {
        ToastUtil.toastShortMessage(isSuccess ? "保存成功" : "保存失败");
    }

    /**
     * 启动apk下载
     *
     * @param downloadUrl 下载链接
     */
    public void downloadApk(String downloadUrl) {
        // The APK is saved as <app name>.apk in the top activity's private files folder, replacing
        // an earlier one with the same name.
        String path = ActivityUtils.getTopActivity().getFilesDir().getPath();
        String package_ = AppUtils.getAppName();
        String s = package_ + ".apk";
        // Every progress callback goes through onDownloadResult, which moves the work onto the top
        // activity's lifecycle.
        HttpManager.INSTANCE.downloadWithProgress((AppCompatActivity) ActivityUtils.getTopActivity(), downloadUrl, path, s, ((aBoolean, progress, outFile) -> onDownloadResult(aBoolean, progress, outFile)));
    }

    /**
     * 展示或更新进度
     *
     * @param progress 进度
     */
    public void showOrUpdateProgress(int progress) {
        // The first call only creates and shows the dialog, so its progress value is not
        // displayed; later calls update the existing dialog.
        if (updateAppDialog == null && !((Activity) context).isFinishing()) {
            updateAppDialog = new UpdateAppDialog((FragmentActivity) context);
            new XPopup.Builder(context).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false).navigationBarColor(com.cy.yuetian.R.color.black).asCustom(updateAppDialog).show();
        } else if (updateAppDialog != null) {
            updateAppDialog.setContent(progress);
        }
    }

    /**
     * 下载完成，通知更新弹窗
     *
     * @param outPath 下载文件地址
     */
    public void notifyDownloadComplete(String outPath) {
        if (updateAppDialog != null) {
            // Without a progress dialog, the finished path is ignored.
            updateAppDialog.onDownloadComplete(outPath);
        }
    }

    /**
     * 播放mp4动画
     */
    @JavascriptInterface
    public void playMp4Gift(String url, String cosId) {
        // The URL and cosId travel as one string joined by "#", for the subscriber to split.
        EventBus.getDefault().post(new MessageEvent(123, url + "#" + cosId));
    }

    /**
     * 返回包名
     */
    @JavascriptInterface
    public String getPackageName()  {
        try {
            // Uses the application context from AppRuntimeKt, not this bridge's context, and
            // returns an empty string if that lookup throws.
            Context appContext = AppRuntimeKt.getApplicationContext();
            return appContext.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void compressPhotos() {
        // The listener is set on the shared ChatUtils singleton before compressing, so it replaces
        // any listener set earlier.
        ChatUtils.getInstance().setCompressListener(new ChatUtils.CompressListener() {
            private void notifyCompressSuccess(List list) {
                String json = GsonUtils.toJson(list);
                // The JSON list is wrapped in single quotes, so the page receives a string to
                // parse, not an object.
                JS2AndroidUtils.this.webView.evaluateJavascript("javascript:compressSuccess('" + json + "')", null);
            }

            @Override
            public void onCompressSuccess(List<String> list) {
                // Success may arrive off the UI thread, so the script call is posted to the main
                // thread.
                ThreadUtils.runOnMain(() -> notifyCompressSuccess(list));
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastShortMessage(msg);
            }

            @Override
            public void success(String s) {
            }
        });
        // Compresses the shared selectedPhotos list as it stands, including null if createList
        // never ran.
        ChatUtils.getInstance().compressPhotos(context, "blingBox", selectedPhotos);
    }

    private void openCertificationDialog() {
        DialogHelper.getInstance().showGeneralCertificationDialog(context);
    }

    private void openRealNameDialog() {
        DialogHelper.getInstance().showRealNameDialog(context);
    }

    private void openRechargeDialog() {
        // Uses the "OTHER" source and the current RechargeConfig, the same as
        // openRechargeDialogOther.
        DialogHelper.getInstance().showRechargeDialog(context, "OTHER", RechargeConfig.instance.getRechargeConfig());
    }

    private void openCashierDialog(String money, int rechargeConfigId) {
        CashierDialog cashierDialog = new CashierDialog(context);
        cashierDialog.setMoney(money);
        cashierDialog.setRechargeConfigId(rechargeConfigId);
        // The money string and config id go straight to the dialog; payment is handled there.
        new XPopup.Builder(context).navigationBarColor(Color.BLACK).asCustom(cashierDialog).show();
    }

    private void openRechargeDialogOther() {
        DialogHelper.getInstance().showRechargeDialog(context, "OTHER", RechargeConfig.instance.getRechargeConfig());
    }

    private void openCertification() {
        context.startActivity(CertificationActivity.newIntent(context));
    }

    private void showShareLiveDialog(Activity activity, String mediaFile) {
        // Checked again on the UI thread, because the activity may have closed after openShare
        // posted this.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ShareLiveDialog shareDialog = new ShareLiveDialog(context);
        shareDialog.setSubtitle("今日份收获！一条大鱼~");
        shareDialog.setShowMessages(true);
        shareDialog.setPicture(mediaFile);
        // 添加菜单项
        shareDialog.addMenu(com.cy.yuetian.R.mipmap.ic_share_friend, "私信好友", "friend_item");
        shareDialog.addMenu(com.cy.yuetian.R.mipmap.ic_share_family, "我的家族", "family_item");
        shareDialog.addMenu(com.cy.yuetian.R.mipmap.ic_share_dynamic, "动态广场", "dynamic_item");
        shareDialog.show();
    }

    private void showPosterAndLinkDialog(String code, String imageUrl) {
        SharePosterAndLinkDialog posterDialog = new SharePosterAndLinkDialog(context, code, imageUrl);
        new XPopup.Builder(context).navigationBarColor(com.cy.yuetian.R.color.black).asCustom(posterDialog).show();
    }

    private void showShareLinkDialog(String link) {
        ShareLinkDialog dialog = new ShareLinkDialog(context, link);
        new XPopup.Builder(context).navigationBarColor(com.cy.yuetian.R.color.black).asCustom(dialog).show();
    }

    private void showPosterDialog(String code, String imageUrl) {
        SharePosterDialog posterDialog = new SharePosterDialog(context, code, imageUrl);
        new XPopup.Builder(context).navigationBarColor(com.cy.yuetian.R.color.black).asCustom(posterDialog).show();
    }

    public static void postGiftEvent(int index, int index2, String[] users, int type) {
        // Posts the same 146 event as showGiftPanelV2, without closing web pages or waiting.
        EventBus.getDefault().post(new MessageEvent(146, new MessageGiftEvent(index, index2, Arrays.asList(users), type)));
    }

    public static void postPositionGift(String giftName, String giftImg, String sendImg, int type, int drawCount, int sendCount) {
        // The six values are packed into a PositionGiftBean in the order the constructor takes
        // them and sent as event 149.
        EventBus.getDefault().post(new MessageEvent(149, new PositionGiftBean(giftName, giftImg, sendImg, type, drawCount, sendCount)));
    }

    public static void startAudioCall(String ids, int type) {
        // Only a FragmentActivity on top can start the call; otherwise the request is dropped
        // without notice.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || !(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) activity;

        // 发起通话
        CallHelper2.getInstance().startCallWithoutKnapsack(
                fragmentActivity,
                ids,
                type
        );
    }

    public static void closeTranslucentWebForFamilyMessage() {
        ActivityUtils.finishActivity(TranslucentWebActivity.class);
    }

    private Unit onDownloadResult(Boolean outFile, Integer progress, File outPath) {
        // The download callback's done flag, progress and file go to handleDownloadResult only
        // while the top activity is alive; null stands for Kotlin's Unit result.
        CoroutineKt.postIfAlive((LifecycleOwner) ActivityUtils.getTopActivity(), () -> handleDownloadResult(progress, outFile, outPath));
        return null;
    }

    public static void closeTranslucentWebForShowGift() {
        ActivityUtils.finishActivity(TranslucentWebActivity.class);
    }

    public static void closeTranslucentWebForRouteTask() {
        ActivityUtils.finishActivity(TranslucentWebActivity.class);
    }

    /**
     * Static helper that calls getActivity on the given instance.
     */
    public static Activity resolveActivity(JS2AndroidUtils jS2AndroidUtils, Context context) {
        return jS2AndroidUtils.getActivity(context);
    }

    private void handleDownloadResult(Integer progress, Boolean outFile, File outPath) {
        // Progress is always passed on; completion is reported only when the done flag is true and
        // a file exists.
        showOrUpdateProgress(progress);
        if (!outFile || outPath == null) {
            return;
        }
        notifyDownloadComplete(outPath.getPath());
    }

    public static void showGeneratingToast() {
        ToastUtil.toastShortMessage("正在生成图片...");
    }

    public static void closeTranslucentWebForJumpFamilyData() {
        ActivityUtils.finishActivity(TranslucentWebActivity.class);
    }

    /**
     * Static helper that posts the URL load to the main thread of the given bridge.
     */
    public static void loadUrlStatic(JS2AndroidUtils jS2AndroidUtils, String loadUrl) {
        jS2AndroidUtils.loadUrl(loadUrl);
    }

    public static void closeTranslucentWebForGift() {
        ActivityUtils.finishActivity(TranslucentWebActivity.class);
    }

    public static void closeTranslucentWebForFamilyGift() {
        ActivityUtils.finishActivity(TranslucentWebActivity.class);
    }

    public static void closeTranslucentWebForRedPacket() {
        ActivityUtils.finishActivity(TranslucentWebActivity.class);
    }

    public static void closeTranslucentWebForInviteJoin() {
        ActivityUtils.finishActivity(TranslucentWebActivity.class);
    }

    /**
     * Static helper that calls saveToAlbum on the given instance and returns its result.
     */
    public static boolean saveImage(JS2AndroidUtils jS2AndroidUtils, File outFile) {
        return jS2AndroidUtils.saveToAlbum(outFile);
    }

    /**
     * Returns the instance's current web view, which is null after release.
     */
    public static WebView getWebView(JS2AndroidUtils jS2AndroidUtils) {
        return jS2AndroidUtils.webView;
    }

    /**
     * Returns the instance's context, which is null after release.
     */
    public static Context contextOf(JS2AndroidUtils jS2AndroidUtils) {
        return jS2AndroidUtils.context;
    }
}
