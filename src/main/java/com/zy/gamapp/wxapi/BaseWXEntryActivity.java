/*
 * Receives WeChat SDK callbacks for sign-in and sharing, and turns a sign-in code into either a
 * WeChat binding or an app login. onCreate and onNewIntent hand the launching intent to wxApi,
 * which calls back into onResp. An auth response is routed by its state string either to
 * bindWxAccount or to requestTokenAndLogin, which fetches an anti-cheat token before loginWithWx
 * runs. Both network paths show a loading dialog and report results through EventBus events and
 * toasts. A successful login fills the UserInfo singleton and preferences, then opens the
 * bind-phone, profile or home screen.
 */
package com.zy.gamapp.wxapi;

import app.callback.TaskCallback;

import config.LiveConfig;

import app.dialog.LoadingDialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.WindowManager;

import org.greenrobot.eventbus.EventBus;

import constant.PaymentState;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.liteav.login.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zentetec.signature.verification.NativeLib;
import com.zy.gamapp.App;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.manager.LoginDialogHelper;
import com.zy.gamapp.manager.YDWatchManManager;
import com.zy.gamapp.manager.TrackingManager;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.model.responseBean.LoginResponse;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.login.PerfectPersonDataActivity;
import com.zy.gamapp.ui.mine.bindphone.LoginBindPhoneActivity;
import com.zy.gamapp.utils.AppLogger;

public class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static String logTag = "WXEntryActivity";
    /**
     * Created in onCreate; onNewIntent calls it without a null check, so it relies on onCreate
     * having run first.
     */
    public IWXAPI wxApi;
    /**
     * Holds the code from the most recent successful auth response; the same value is also passed
     * straight to the login or bind call.
     */
    public String wxCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppLogger.logInfo(logTag + "/onCreate");

        // The false argument turns off the SDK's signature check for this API instance.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // Any exception thrown while parsing the intent is printed and swallowed, so onCreate
        // still completes without a callback.
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Calling setIntent first keeps getIntent in step with the newest delivery before the SDK
        // parses it.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        AppLogger.logInfo(logTag + "/onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {

        int requestType = baseResp.getType();

        // In the SDK's command types, 1 is the sign-in (SendAuth) response and 2 is the
        // message-share response.
        if (requestType == 1) { //授权返回
            // Any non-zero errCode, such as a user cancel or a denial, posts event 17 with a
            // cancel message and closes the screen.
            if (baseResp.errCode != 0) {
                EventBus.getDefault().post(new MessageEvent(17, "取消登录"));
                finish();
            } else {
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                wxCode = resp.code;
                String wxState = resp.state;
                AppLogger.logInfo(logTag + "/code received");
                // The state echoes the value sent with the auth request and picks the flow:
                // "my_app_wx_login" logs in once an anti-cheat token is fetched, and
                // "app_wx_bind_auth" binds WeChat to the current account.
                if (wxState.equals("my_app_wx_login")) {
                    requestTokenAndLogin(wxCode);
                } else if (wxState.equals("app_wx_bind_auth")) {
                    bindWxAccount(wxCode);
                }
            }
        } else if (requestType == 2) {
            // Every share response posts event 106 and shows a success toast, whatever its errCode
            // is.
            EventBus.getDefault().post(new MessageEvent(106));
            ToastUtils.showShort("分享成功");
            finish();
        }

    }

    private void loginWithToken(String wxCode, String yunDunToken) {
        loginWithWx(wxCode, yunDunToken);
    }

    /**
     * The login waits for YDWatchManManager to return its token through a callback. The captured
     * wxCode is then forwarded through loginWithToken to loginWithWx.
     */
    public void requestTokenAndLogin(String wxCode) {

        YDWatchManManager.startSceneA(new YDWatchManManager.IResultCallback() {
            @Override
            public void onCallback(String yunDunToken) {

                loginWithToken(wxCode, yunDunToken);
            }
        });

    }

    /**
     * The code is sent as the only parameter to API 82 under the key "userInfo". Success posts
     * event 72, and every outcome dismisses the dialog and finishes the activity.
     */
    public void bindWxAccount(String wxCode) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("绑定中...");
        loadingDialog.show();

        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("code", wxCode);

        NetUtils.postApiData(this, 82, "userInfo", param, LoginResponse.class,
                new HttpCallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        ToastUtil.toastShortMessage("绑定成功");
                        EventBus.getDefault().post(new MessageEvent(72));
                        loadingDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        loadingDialog.dismiss();
                        ToastUtil.toastShortMessage("绑定失败");
                        finish();
                    }

                    @Override
                    public void onServerFailure(int httpCode, String msg) {
                        loadingDialog.dismiss();
                        super.onServerFailure(httpCode, msg);
                        ToastUtil.toastShortMessage("绑定失败");
                        finish();
                    }
                });
    }

    /**
     * The request body nests the code inside a "userInfo" map and sends the anti-cheat token, the
     * root flag and the app signature hash beside it.
     */
    public void loginWithWx(String code, String yunDunToken) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("登录中");
        loadingDialog.show();

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("code", code);

        ArrayMap<String, Object> body = new ArrayMap<>();
        body.put("userInfo", params);
        body.put("ydAntiCheatToken", yunDunToken);
        // If isDeviceRooted throws, signaturesSha1 is skipped as well, and the request still goes
        // out with only the keys added before the exception.
        try {
            body.put("isDeviceRooted", DeviceUtils.isDeviceRooted());
            body.put("signaturesSha1", new NativeLib().getSignaturesSha1(App.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetUtils.postApiData(this, 3, "", body, LoginResponse.class,
                new HttpCallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        loadingDialog.dismiss();
                        LoginResponse responseBean = response.getResponseBean();
                        // This is stored before the ban check, so it is updated even for a banned
                        // account.
                        LiveConfig.liveOpenState = responseBean.isLiveOpenState();

                        // A ban record shows the blocking dialog and returns here without
                        // finishing, so the activity stays open under the dialog.
                        if (responseBean.getBannedRecord() != null) {
                            showBannedDialog2(responseBean.getBannedRecord());
                            return;
                        }
                        // This branch never sets the user ID, so the per-user preference below is
                        // keyed on the ID from this response rather than the one UserInfo holds.
                        if (!TextUtils.isEmpty(responseBean.getClosedDate())) {
                            EventBus.getDefault().post(new MessageEvent(108, responseBean));

                            SPUtils.getInstance(String.valueOf(responseBean.getUserId())).put("sp_new_user", false);


                        } else {
                            // setUserId must run before the per-user SPUtils calls below, because
                            // they open the preference file named by getUserId().
                            UserInfo.getInstance().setUserId(String.valueOf(responseBean.getUserId()));
                            UserInfo.getInstance().setUserSig(responseBean.getSinVal());
                            UserInfo.getInstance().setToken(responseBean.getToken());
                            UserInfo.getInstance().setRegData(responseBean.getRegDate());

                            UserInfo.getInstance().setNewUserFlag(responseBean.getNewUserFlag());

                            SPUtils.getInstance().put("sp_is_real_name", responseBean.isRealNameAuthPassed());
                            SPUtils.getInstance().put("sp_last_login", PaymentState.WECHAT_LOGIN);
                            SPUtils.getInstance().put("sp_url_cos_head", responseBean.getCosFileHost());
                            SPUtils.getInstance().put("sp_url_cos_source_head", response.getGetSourceHost());
                            SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_bind_phone", responseBean.getBindPhone());
                            SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_moment_enter_status", responseBean.isMomentShow());
                            LoginDialogHelper.getInstance().reset();
                            // A gender of 0 leaves the stored gender unchanged; 1 maps to "man"
                            // and any other value maps to "women".
                            if (responseBean.getUserGender() != 0) {
                                UserInfo.getInstance().setGender(responseBean.getUserGender() == 1 ? "man" : "women");
                            }


                            // Routing example: a newUserFlag other than 2 counts as a first
                            // authorization and goes to bind-phone when bindPhone is 1, otherwise
                            // to profile completion. With newUserFlag 2, bindPhone 2 goes to
                            // bind-phone, and any other value, such as 1, sets sp_new_user to
                            // false and opens HomeActivity.
                            if (responseBean.getNewUserFlag() != 2) {
                                //第一次授权成功
                                SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_new_user", true);

                                TrackingManager.getInstance().setUserId("" + responseBean.getUserId());

                                SPUtils.getInstance().put("sp_wx_head", responseBean.getWechatHeadUrl());

                                SPUtils.getInstance().put("sp_wx_name", responseBean.getWechatNickName());

                                ChannelHelper.getInstance().onLoginStart(BaseWXEntryActivity.this, "wx_register_success");

                                if (responseBean.getBindPhone() == 1) {
                                    LoginBindPhoneActivity.Companion.start(BaseWXEntryActivity.this);
                                } else {
                                    PerfectPersonDataActivity.startWithInfo(BaseWXEntryActivity.this,
                                            responseBean.getWechatNickName(),
                                            responseBean.getWechatHeadUrl(),
                                            responseBean.getBindPhone());
                                }
                            } else {
                                if (responseBean.getBindPhone() == 2) {
                                    LoginBindPhoneActivity.Companion.start(BaseWXEntryActivity.this);
                                } else {
                                    SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_new_user", false);
                                    ActivityUtils.startActivity(HomeActivity.class);
                                }
                            }
                            // Every path of this branch reaches this line after the next screen
                            // has been started.
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        loadingDialog.dismiss();
                        // Code 1003 posts event 52; 1001 shows a toast and posts event 17 for a
                        // deregistered account; any other code shows the server message in a
                        // toast. All of them then report the error to ChannelHelper and finish.
                        if (code == 1003) {
                            finish();
                            EventBus.getDefault().post(new MessageEvent(52));
                        } else if (code == 1001) {
                            ToastUtils.showShort("该账号已经注销");
                            EventBus.getDefault().post(new MessageEvent(17, "该账号已经注销"));
                        } else {
                            ToastUtils.showShort(msg);
                        }
                        ChannelHelper.getInstance().onLoginError(BaseWXEntryActivity.this, "wx_register_fail", msg);
                        finish();
                    }

                    @Override
                    public void onServerFailure(int httpCode, String msg) {
                        // Transport-level failures report the error to ChannelHelper and post
                        // event 17 with a generic login-failed message instead of the server text.
                        super.onServerFailure(httpCode, msg);
                        loadingDialog.dismiss();
                        ChannelHelper.getInstance().onLoginError(BaseWXEntryActivity.this, "wx_register_fail", msg);
                        EventBus.getDefault().post(new MessageEvent(17, "登录失败"));
                        finish();
                    }
                });

    }

    /**
     * Used only for the banned-account case of loginWithWx. Cancelling the dialog closes every
     * activity and ends the process, while the success and error callbacks do nothing.
     */
    public void showBannedDialog2(BannedRecord record) {
        DialogHelper.getInstance().showBannedDialog(BaseWXEntryActivity.this, record, new TaskCallback<Object>() {
            @Override
            public void cancel() {
                ActivityUtils.finishAllActivities();
                System.exit(0);
            }

            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError() {

            }
        });

    }

}
