/*
 * A login screen that offers WeChat, phone-number and one-key (carrier) login. onCreate starts a
 * phone-number prefetch through LoginDialogHelper. When the init and prefetch callbacks both
 * report 1022, phoneInfoReady is set and checkGoToOnKeyLogin opens the one-key dialog, but only
 * while this activity is resumed and on top. The WeChat and phone buttons set loginType and go
 * through onLoginClick, which asks for the agreement before loginByType runs. A one-key token is
 * paired with a WatchMan result and handed to the presenter; the LoginView callbacks
 * onLoginSuccess, onAccountBanned and onLogout then store the user or block the app.
 */
package com.zy.gamapp.ui.login;

import config.LiveConfig;

import app.dialog.LoadingDialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import pay.PayManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import config.ApiConfig;
import constant.PaymentState;

import app.ui.login.LoginView;
import contract.PhotoFolderNames;

import app.callback.CallbackUtils;
import app.callback.TaskCallback;

import offline.OfflineMessageParser;

import stack.Tracker;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zentetec.signature.verification.NativeLib;
import com.zy.gamapp.App;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.LoginActivityDataBinding;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.manager.LoginDialogHelper;
import com.zy.gamapp.manager.YDWatchManManager;
import com.zy.gamapp.manager.KeyboardHelper;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.model.responseBean.LoginResponse;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.PermissionUtils2;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements CancelAdapt, the AutoSize marker interface, so this screen opts out of AutoSize
 * density adaptation.
 */
public class NewLoginActivity extends BaseActivity<LoginActivityDataBinding, PhotoFolderNames> implements LoginView, CancelAdapt {
    public static final String TAG = "NewLoginActivity";
    /**
     * Created in onCreate and shown only for WeChat login. onPause or a type 17 event dismisses
     * it, and onDestroy drops the reference without dismissing it.
     */
    public LoadingDialog loadingDialog;
    /**
     * On success it reruns loginByType with whatever loginType is current. Both denial and failure
     * store sp_denied = true in SharedPreferences.
     */
    public PermissionUtils2.PermissionCallback permissionCallback = new PermissionUtils2.PermissionCallback() {
        @Override
        public void onRequestSuccess() {
            LogUtils.e("权限申请成功");
            loginByType();
        }

        @Override
        public void onExplainResult(List<String> list) {
            LogUtils.e("权限申请被拒绝");
            SPUtils.getInstance().put("sp_denied", true);
        }

        @Override
        public void onForwardToSettings(List<String> list) {
            LogUtils.e("权限申请不再提醒");
            // Each permission in the list gets its own confirm popup, so two matching entries
            // stack two popups. Permissions other than these three are skipped silently.
            for (String str : list) {
                if (str.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    new XPopup.Builder(NewLoginActivity.this)
                            .asConfirm("权限说明", "为了保证您正常安全地使用，需获取存储空间权限。", "", "去设置", () -> {
                                openStorageSettings();
                            }, null, true, R.layout.base_confim_popup)
                            .show();
                } else if (str.equals("android.permission.ACCESS_FINE_LOCATION")) {
                    new XPopup.Builder(NewLoginActivity.this)
                            .asConfirm("权限说明", "为了准确的找到附近的人，需要获取定位权限。", "", "去设置", () -> {
                                openLocationSettings();
                            }, null, true, R.layout.base_confim_popup)
                            .show();
                } else if (str.equals("android.permission.READ_PHONE_STATE")) {
                    new XPopup.Builder(NewLoginActivity.this)
                            .asConfirm("权限说明", "为了保证您正常安全的使用，需要获取设备信息权限。", "", "去设置", () -> {
                                openPhoneStateSettings();
                            }, null, true, R.layout.base_confim_popup)
                            .show();
                }
            }
        }


        // The three openers are identical: each opens the system app-details page and then
        // finishes this activity, so the login screen is gone when the user returns.
        private void openStorageSettings() {
            PermissionUtils.launchAppDetailsSettings();
            finish();
        }

        private void openLocationSettings() {
            PermissionUtils.launchAppDetailsSettings();
            finish();
        }

        private void openPhoneStateSettings() {
            PermissionUtils.launchAppDetailsSettings();
            finish();
        }


        @Override
        public void onRequestFail() {
            SPUtils.getInstance().put("sp_denied", true);
            LogUtils.e("权限申请失败");
        }

    };
    //1 微信登录  2 手机登录
    public int loginType = 0;

    //协议框是否已经选择
    public boolean agreePrivacy = false;
    /**
     * Fallback height; the keyboard listener only ever replaces it with a larger value.
     */
    public int keyboardHeight = 375;

    /**
     * Set to true only by a 1022 prefetch result and never reset here. Once it is set, every later
     * checkGoToOnKeyLogin call can reopen the one-key dialog.
     */
    public boolean phoneInfoReady = false;
    //是否拒绝了隐私协议
    public boolean protocolCancelled = false;
    /**
     * Set in onPause and cleared in onResume, so the one-key dialog opens only while this screen
     * is in the foreground.
     */
    public boolean paused = false;

    @Override
    public void initPresenter() {
        // Keeps one presenter per activity instance, attached to this view only once.
        if (presenter == null) {
            presenter = new PhotoFolderNames();
            presenter.onAttach(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the status bar transparent with dark icons and lets the layout draw underneath it.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        // Registration also delivers any pending sticky MessageEvent to onMessageEvent right away,
        // before the prefetch starts.
        EventBus.getDefault().register(this);
        prefetchPhoneInfo();
        loadingDialog = new LoadingDialog(this);
        // The text the WeChat login shows (loginByType); onPause or a type 17 event dismisses it.
        loadingDialog.setMessage("登录中");
        // Paired with detach in both onStop and onDestroy.
        KeyboardHelper.getInstance().attach(this);
        initData();
        // The box starts unchecked, and agreePrivacy also starts false, so the privacy dialog
        // appears before the first login.
        binding.cbAgree.setOnCheckedChangeListener((e, b) -> onAgreeChanged(e, b));
        binding.cbAgree.setChecked(false);
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // The span callback receives the clicked label text, and onLinkClick compares it with
        // these same two strings, so the labels must stay identical in both places.
        binding.tvPrivacy.setText(ColorTextUtils.setSpanClick(
                "登录即同意《隐私政策》和《用户协议》",
                R.color.login_text,
                agreement -> onLinkClick(agreement),
                new String[]{"《隐私政策》", "《用户协议》"}
        ));
        binding.tvPhone.setOnClickListener(v -> onPhoneTextClick(v));
        binding.include.ivPhone.setOnClickListener(v -> onPhoneIconClick(v));
        binding.include.ivWechat.setOnClickListener(v -> onWechatClick(v));

        // SPUtils.getInt returns -1 when the key is missing, so a first launch shows neither "last
        // used" badge.
        int lastLogin = SPUtils.getInstance().getInt("sp_last_login");
        if (lastLogin == PaymentState.PHONE_LOGIN) {
            binding.include.ivPhoneLast.setVisibility(View.VISIBLE);
        } else if (lastLogin == PaymentState.WECHAT_LOGIN) {
            binding.include.ivWechatLast.setVisibility(View.VISIBLE);
        }

        KeyboardHelper.getInstance().setListener(this, new KeyboardHelper.HeightListener() {
            @Override
            public void onHeightChanged() {
                // Index 0 of getScreenSize is taken as the height. Values under 100 count as
                // unreadable, and only values above 375 are stored; for example, 300 is ignored
                // and 812 replaces 375.
                int height = KeyboardHelper.getScreenSize(NewLoginActivity.this)[0];
                //获取不到高度
                if (height < 100) {
                    return;
                }
                if (height > 375) {
                    keyboardHeight = height;
                }
            }
        });

        // Defers the native signature check by 50 ms on the main looper, so it runs after onCreate
        // has finished.
        new Handler(Looper.getMainLooper()).postDelayed(() -> checkSignatures2(), 50);
    }


    private void checkSignatures2() {
        new NativeLib().checkSignatures(this);
    }


    public final void initData() {

    }

    /**
     * 预取号
     */
    public final void prefetchPhoneInfo() {
        // Uses the application context, so the init request does not hold this activity. The
        // result goes to onInitResult.
        LoginDialogHelper.getInstance().sendVerifyCode(App.getContext(), (code, result) -> onInitResult(code, result));
    }

    /**
     * init回调
     *
     * @param code   返回码
     * @param result 结果
     */
    private void onInitResult(int code, String result) {
        LogUtils.d(TAG, "初始化： code==" + code + "   result==" + result);
        // Only 1022 registers the prefetch listener; any other code is just logged, which leaves
        // phoneInfoReady false. The missing break falls into default, which only breaks.
        switch (code) {
            case 1022:
                LoginDialogHelper.getInstance().setLoginListener((prefetchCode, prefetchResult) -> onPrefetchResult(prefetchCode, prefetchResult));
            default:
                break;
        }
    }

    private void onPrefetchResult(int code, String result) {
        try {
            Log.d(TAG, "预取号1： code==" + code + "   result1==" + result);
            switch (code) {
                case 1022:
                    // Sets both the global prefetch flag and this screen's flag, then tries to
                    // open the one-key dialog straight away.
                    ApiConfig.prefetchSuccess = true;
                    phoneInfoReady = true;
                    checkGoToOnKeyLogin("getPhoneInfoSucc");
                    break;
                default:
                    Log.d(TAG, "fk:预取号1： code==" + code + "   result1==" + result);
                    break;
            }
        } catch (Exception e) {
            LogUtils.d(TAG, "getPhoneInfo： error=" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Called after prefetch, on resume, after the privacy dialog closes and after a failed WeChat
     * attempt. The from argument is only logged.
     */
    public final void checkGoToOnKeyLogin(String from) {
        Log.d(TAG, "fk:checkGoToOnKeyLogin: " + from);
        if (!phoneInfoReady) {
            Log.d(TAG, "fk:isGetPhoneInfofail");
            return;
        }
        if (paused) {
            Log.d(TAG, "fk:isPaused");
            return;
        }
        // Compares the tracked top activity's name with this class's simple name. If another
        // screen, such as PhoneLoginActivity, is on top, the dialog is not opened.
        Tracker.TopActivity top = Tracker.instance;
        if (!top.getTopName().equals(NewLoginActivity.class.getSimpleName())) {
            Log.d(TAG, "fk:current:" + top.getTopName());
            return;
        }
        // Clears the agreement state before each new dialog, so it is never carried over from an
        // earlier one.
        LoginDialogHelper.getInstance().setAgreed(false);
        LoginDialogHelper.getInstance().showDialog(LoginDialogHelper.getInstance().buildLoginDialog(App.getContext()));
        openOneKeyLogin();
    }

    public void openOneKeyLogin() {
        LogUtils.d(TAG, "openLoginActivity");
        // The first callback reports whether the auth page opened; the second reports the login
        // itself.
        LoginDialogHelper.getInstance().requestAuth((code, result) -> onOpenLoginAuthResult(code, result), (code, result) -> onOneKeyLoginResult(code, result));
    }

    private void onOpenLoginAuthResult(int code, String result) {
        LogUtils.d(TAG, String.format("openLoginAuth code=%s, result=%s", code, result));
        try {
            // Any code other than 1000 only logs innerDesc. A result that is not JSON throws, and
            // the catch below logs it.
            if (code != 1000) {
                JSONObject jsonObject = new JSONObject(result);
                String resultCode = jsonObject.optString("innerDesc");
                LogUtils.d(TAG, " result!=1000" + resultCode);
            } else {
                // If the box on this screen is already ticked, login is enabled on the one-key
                // page right away.
                if (agreePrivacy) {
                    Log.d(TAG, "fk:set select");
                    LoginDialogHelper.getInstance().setLoginEnabled(true);
                }
                Log.d(TAG, "fk:openLoginAuth succ");
                JSONObject jsonObject1 = new JSONObject(result);
                String resultCode1 = jsonObject1.optString("innerDesc");
                LogUtils.d(TAG, " result==1000" + resultCode1);
                LoginDialogHelper.getInstance().registerLoginCallback();
                LoginDialogHelper.getInstance().requestLogin(App.getContext());
            }
        } catch (Exception e) {
            LogUtils.d(TAG, " openLoginActivity getOpenLoginAuthStatus error=" + e.toString());
            e.printStackTrace();
        }
    }

    private void onOneKeyLoginResult(int code, String result) {
        try {
            switch (code) {
                // On 1000, optString returns an empty string when "token" is absent, and that
                // empty token still goes on to WatchMan.
                case 1000:
                    //登录成功,返回当前Token
                    JSONObject jsonObject = new JSONObject(result);
                    String token = jsonObject.optString("token");
                    fetchWatchManInfo(token);
                    LogUtils.d(TAG, " result==1000");
                    break;
                // On 1011, the helper is reset, event 124 is posted and the activity closes with
                // no animation. finish() does not stop this method, so the log lines below still
                // run.
                case 1011:
                    LoginDialogHelper.getInstance().reset();
                    EventBus.getDefault().post(new MessageEvent(124));
                    finish();
                    overridePendingTransition(0, 0);
                    JSONObject jsonObject1 = new JSONObject(result);
                    String resultCode1 = jsonObject1.optString("innerDesc");
                    LogUtils.d(TAG, " result==1011" + resultCode1);
                    break;
                // Any other code only logs and disables the WeChat option on the dialog.
                default:
                    JSONObject jsonObject2 = new JSONObject(result);
                    String resultCode2 = jsonObject2.optString("innerDesc");
                    LogUtils.d(TAG, " result===" + code + resultCode2);
                    LoginDialogHelper.getInstance().setWechatEnabled(false);
                    break;
            }

        } catch (Exception e) {
            LogUtils.d(TAG, " openLoginActivity  OneKeyLoginListener error" + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onLogout() {
        LoginDialogHelper.getInstance().setWechatEnabled(false);
        UserInfo.getInstance().resetUserInfo();
    }

    @Override
    public void onAccountBanned(BannedRecord bannedRecord) {
        // Falls back to the first tracked activity when there is no top activity. topActivity
        // stays null if the list is empty.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            if (!ActivityUtils.getActivityList().isEmpty()) {
                topActivity = ActivityUtils.getActivityList().get(0);
            }
        }
        LoginDialogHelper.getInstance().setWechatEnabled(false);
        DialogHelper.getInstance().showBannedDialog(topActivity, bannedRecord, new TaskCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError() {
            }

            // Closing the ban dialog closes all activities and ends the process.
            @Override
            public void cancel() {
                ActivityUtils.finishAllActivities();
                System.exit(0);
            }
        });
    }

    public void fetchWatchManInfo(String token) {
        // The lambda captures the carrier token, so each WatchMan result is paired with the token
        // that started it.
        YDWatchManManager.startSceneA(result -> handleWatchManResult(token, result));
    }

    /**
     * 获取 WatchMan 信息回调
     */
    private void handleWatchManResult(String token, String ydWatchmanToken) {
        presenter.handleResult(NewLoginActivity.this, token, ydWatchmanToken);
    }

    /**
     * Sticky delivery on the main thread, so events posted before registration still arrive.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 17 dismisses the WeChat loading dialog and toasts the event text, but only while
        // the dialog exists. Type 52 retries one-key login.
        if (event.getType() == 17) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                ToastUtil.toastShortMessage(event.getStringValue());
            }
        }else if (event.getType() == 52){
            handleSpecialEvent();
        }
        // Every handled type is removed, so the same sticky event is not delivered again on the
        // next registration.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * WeChat sign-up was refused (1003): this screen is back on top, so the one-key page opens
     * again when it can.
     */
    private void handleSpecialEvent() {
        checkGoToOnKeyLogin("wechat_fail");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing hides the WeChat loading dialog and blocks checkGoToOnKeyLogin until onResume.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Each return to this screen tries the one-key dialog again, once the prefetch has
        // succeeded.
        checkGoToOnKeyLogin("onResume");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        // The dialog is only dereferenced here, not dismissed; onPause has already dismissed it.
        if(loadingDialog != null )
        {
            loadingDialog = null;
        }
        super.onDestroy();
        KeyboardHelper.getInstance().detach();
    }

    @Override
    public void onStop() {
        super.onStop();
        KeyboardHelper.getInstance().detach();
    }

    @Override
    public void enterHome() {
        // If the launch intent carries an offline push message, that message is handled and this
        // screen finishes instead of opening home. Otherwise HomeActivity starts and this activity
        // stays in the stack.
        UserInfo.getInstance().setAutoLogin(true);

        OfflineMessageBean offlineParserIntent = OfflineMessageParser.parseIntent(getIntent());
        if (offlineParserIntent != null) {
            OfflineMessageParser.handleOfflineMessage(offlineParserIntent);
            finish();
            return;
        }

        ActivityUtils.startActivity(HomeActivity.class);
    }

    private void onAgreeChanged(CompoundButton buttonView, boolean isChecked) {
        // This listener is the only place agreePrivacy changes, including when the dialog code
        // ticks or unticks the box.
        agreePrivacy = isChecked;
    }

    private void onLinkClick(String type) {
        if (type.equals("《隐私政策》")) {
            // Both pages open in WebActivity with the common query parameters added to the URL.
            WebActivity.launchWithTitle(NewLoginActivity.this, H5Urls.withCommonParams(H5Urls.privacyProtocolUrl), "隐私政策");
        } else if (type.equals("《用户协议》")) {
            WebActivity.launchWithTitle(NewLoginActivity.this, H5Urls.withCommonParams(H5Urls.agreementProtocolUrl), "用户协议");
        }
    }

    private void onWechatClick(View v) {
        loginType = 1;
        onLoginClick();
    }

    /**
     * The phone icon and the phone text both select type 2.
     */
    private void onPhoneIconClick(View v) {
        loginType = 2;
        onLoginClick();
    }

    private void onPhoneTextClick(View v) {
        loginType = 2;
        onLoginClick();
    }

    /**
     * 判断是否同意用户协议，选择登录方式之前先判断
     */
    public final void onLoginClick() {
        // Without the agreement, the privacy dialog decides whether loginByType runs; with it,
        // login starts at once.
        if (!agreePrivacy) {
            showPrivacyDialog2();
        } else {
            loginByType();
        }
    }

    public final void loginByType() {
        // Type 1 logs the channel event, shows the loading dialog and resets PayManager. The
        // dialog stays until pause or a type 17 event. Type 2 opens PhoneLoginActivity, and 0 does
        // nothing.
        if (loginType == 1) {
            ChannelHelper.getInstance().onLoginStart(this, "wx_login_btn");
            loadingDialog.show();
            PayManager.getInstance().reset();
        } else if (loginType == 2) {
            ChannelHelper.getInstance().onLoginStart(this, "phone_btn");
            ActivityUtils.startActivity(PhoneLoginActivity.class);

        }

    }

    public void showPrivacyDialog2() {
        // Quick repeat taps are dropped, so the dialog opens only once.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        DialogHelper.getInstance().showPrivacyDialog(NewLoginActivity.this, getString(R.string.dialog_protocol_text1), true, new TaskCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                ChannelHelper.getInstance().onLoginStart(NewLoginActivity.this, "agree_protocol");
                // Ticking the box sets agreePrivacy through onAgreeChanged before loginByType
                // runs.
                binding.cbAgree.setChecked(true);
                loginByType();

                Log.d(TAG, "fk:define");
            }

            @Override
            public void onError() {
                CallbackUtils.invokeError(this);
                Log.d(TAG, "fk:dialogDismiss: loginType:" + loginType + " isCancel:" + protocolCancelled);
                // Reopens the one-key page after a phone attempt, or after a WeChat attempt whose
                // agreement was refused. protocolCancelled is consumed here, so it acts only once.
                if (loginType == 2 || (loginType == 1 && protocolCancelled)) {
                    protocolCancelled = false;
                    checkGoToOnKeyLogin("dismiss");
                }
            }

            @Override
            public void cancel() {
                // Marks the refusal for the next onError and unticks the box, which keeps
                // agreePrivacy false.
                protocolCancelled = true;
                binding.cbAgree.setChecked(false);
                ChannelHelper.getInstance().onLoginStart(NewLoginActivity.this, "refuse_protocol");
                Log.d(TAG, "fk:cancel");
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of closing the login screen.
        moveTaskToBack(true);
    }


    @Override
    public void onLoginSuccess(String content, LoginResponse entity) {
        LoginDialogHelper.getInstance().setWechatEnabled(false);
        // Nothing is stored until the dialog's onSuccess runs; closing the dialog any other way
        // leaves UserInfo unchanged.
        DialogHelper.getInstance().showLoggingOutDialog(ActivityUtils.getTopActivity(), content, new TaskCallback() {
            @Override
            public void onSuccess(Object o) {
                UserInfo.getInstance().setUserId(String.valueOf(entity.getUserId()));
                UserInfo.getInstance().setUserSig(entity.getSinVal());
                UserInfo.getInstance().setToken(entity.getToken());
                UserInfo.getInstance().setRegData(entity.getRegDate());
                UserInfo.getInstance().setNewUserFlag(entity.getNewUserFlag());
                SPUtils.getInstance().put("sp_is_real_name", entity.isRealNameAuthPassed());
                // Saves ONE_KEY_LOGIN no matter which method produced this response.
                SPUtils.getInstance().put("sp_last_login", PaymentState.ONE_KEY_LOGIN);
                SPUtils.getInstance().put("sp_url_cos_head", entity.getCosFileHost());
                SPUtils.getInstance().put("sp_url_cos_source_head", entity.getGetSourceHost());
                // Gender 0 leaves the stored value as it is; 1 maps to "man", and any other
                // non-zero value maps to "women".
                if (entity.getUserGender() != 0) {
                    UserInfo.getInstance().setGender(entity.getUserGender() == 1 ? "man" : "women");
                }
                LiveConfig.liveOpenState = entity.isLiveOpenState();
                // Runs only after all user fields and preferences are written, so the home screen
                // reads complete data.
                enterHome();
            }

            @Override
            public void onError() {
                CallbackUtils.invokeError(this);
            }

            @Override
            public void cancel() {
                CallbackUtils.invokeSuccess(this);
            }
        });

    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, NewLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
