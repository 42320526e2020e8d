/*
 * Builds and drives a one-tap login screen on top of an SDK reached through SdkFacade.
 * buildLoginDialog assembles the theme: a background, a logo, a row with WeChat and phone-number
 * entries, a loading view and an agreement dialog whose links open WebActivity. An entry click
 * records its method in loginType, then either proceeds or, while agreed is false, shows the
 * agreement dialog. Confirming that dialog sets agreed and resumes the recorded method. SDK events
 * routed through registerLoginCallback can show the dialog or update agreed, and reset quits the
 * auth page and clears the per-screen state.
 */
package com.zy.gamapp.manager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import callback.AuthOpenListener;
import callback.InitListener;
import callback.AuthResultListener;
import callback.TokenListener;

import app.sdk.core.SdkFacade;

import constant.PaymentState;

import config.AuthThemeConfig;

import pay.PayManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.login.PhoneLoginActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;

/**
 * 登录弹窗助手类
 */
public class LoginDialogHelper {
    // 静态内部类实现单例
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised; JVM class initialisation yields a
         * single instance without explicit locking.
         */
        public static final LoginDialogHelper INSTANCE = new LoginDialogHelper();

        public static LoginDialogHelper get() {
            return INSTANCE;
        }
    }

    public static LoginDialogHelper getInstance() {
        return LoginDialogHelper.InstanceHolder.get();
    }

    /**
     * 注册登录回调（SDK 回调）
     */
    public void registerLoginCallback() {
        // Until this is called, SDK events never reach onLoginEvent, so the SDK can neither show
        // the agreement dialog nor update agreed.
        SdkFacade.getInstance().setListener((msType, status, msg) -> {
            onLoginEvent(msType, status, msg);
        });
    }

    /**
     * 请求登录令牌
     */
    public void setLoginListener(TokenListener listener) {
        // Asks the SDK for a login token; the result goes to listener, not to this class.
        SdkFacade.getInstance().requestToken(listener);
    }

    /**
     * 设置授权页是否可登录
     */
    public void setLoginEnabled(boolean enabled) {
        SdkFacade.getInstance().setSmsEnabled(enabled);
    }

    /**
     * 设置授权页主题
     */
    public void showDialog(AuthThemeConfig authThemeConfig) {
        // Only forwards the theme config to the SDK, passing null as the second argument.
        SdkFacade.getInstance().setAuthTheme(authThemeConfig, null);
    }

    public void setWechatEnabled(boolean enabled) {
        SdkFacade.getInstance().setUnicomEnabled(enabled);
    }

    /**
     * 开启弹窗逻辑
     */
    public void requestAuth(AuthOpenListener authPageListener, AuthResultListener loginResultListener) {
        // Forwards both listeners to the SDK's requestAuth, with false as the first argument.
        SdkFacade.getInstance().requestAuth(false, authPageListener, loginResultListener);
    }

    /**
     * 协议弹框点击回调
     */
    public void requestLogin(Context context) {
        // Registers an SDK callback so that a tapped link opens its url in WebActivity, with
        // content as the page title; context stays captured until the callback is replaced.
        SdkFacade.getInstance().setCallback((url, content) -> {
            openWebPage(context, url, content);
        });
    }

    /**
     * 初始化 SDK
     */
    public void sendVerifyCode(Context context, InitListener loginCallback) {
        SdkFacade.getInstance().initSdk(context, "YOUR_APP_ID", loginCallback);
    }

    // 0 默认，1 微信登录，2 手机号登录
    public int loginType = 0;
    /**
     * Set by the confirm button and by SDK events of type 2, cleared by reset, and checked by each
     * entry click before it proceeds.
     */
    public boolean agreed = false;
    /**
     * Its view is a blank View, so the toast handed to the theme as the privacy toast has no text
     * of its own.
     */
    public Toast toast;


    /**
     * 设置协议勾选状态
     */
    public void setAgreed(boolean agreed) {
        // Both flags take the value here, but later only agreed changes; agreedFlag keeps this
        // value until the next call.
        this.agreedFlag = agreed;
        this.agreed = agreed;
    }

    /**
     * Read only by buildLoginDialog as the checkbox's initial state, so setAgreed must run before
     * the build to take effect; reset leaves it unchanged.
     */
    public boolean agreedFlag;


    /**
     * Null before buildLoginDialog and after reset, in which case show and hide do nothing.
     */
    public RelativeLayout dialogLayout;

    /**
     * Each call creates fresh views from context and replaces toast and dialogLayout, so show and
     * hide then act only on the newest dialog.
     */
    public AuthThemeConfig buildLoginDialog(Context context) {
        Drawable goPlay = context.getResources().getDrawable(R.drawable.app_launcher);
        Drawable agreement_check = context.getResources().getDrawable(R.mipmap.ic_agreement_check);
        Drawable agreement_uncheck = context.getResources().getDrawable(R.mipmap.ic_agreement_uncheck);
        Drawable custom_btn = context.getResources().getDrawable(R.drawable.bg_sure_btn);

        RelativeLayout.LayoutParams layoutParams = null;
        RelativeLayout.LayoutParams relLogoLayoutParams = null;
        RelativeLayout.LayoutParams imgLogoLayoutParams = null;

        ImageView head_bg = new ImageView(context);
        relLogoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relLogoLayoutParams.setMargins(0, 0, 0, 0);
        relLogoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        head_bg.setLayoutParams(relLogoLayoutParams);
        head_bg.setImageResource(R.drawable.logo_bg);
        head_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageView logoImageView = new ImageView(context);
        logoImageView.setImageResource(R.drawable.zentetec_login);
        imgLogoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The logo sits 118dp below the top, centred horizontally over the full-screen background.
        imgLogoLayoutParams.setMargins(0, ConvertUtils.dp2px(118), 0, 0);
        imgLogoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logoImageView.setLayoutParams(imgLogoLayoutParams);

        RelativeLayout otherLoginLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.login_other_login_item, null);
// 设置布局参数
        RelativeLayout.LayoutParams oherloginLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the parent's bottom, so the 200dp bottom margin keeps the row 200dp above the
        // bottom edge at any screen height.
        oherloginLayoutParams.setMargins(0, 0, 0, ConvertUtils.dp2px(200)); // 左、上、右、下的margin
        oherloginLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        oherloginLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        otherLoginLayout.setLayoutParams(oherloginLayoutParams);
        // The row's click handlers and last-used badges are set up before the row is added to the
        // theme as the last custom view.
        setupOtherLogin(otherLoginLayout);

        toast = new Toast(context);
        toast.setView(new View(context));

        ImageView wechat = new ImageView(context);
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, ConvertUtils.dp2px(190));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.width = 20;
        layoutParams.height = 20;
        wechat.setLayoutParams(layoutParams);

        // 加载授权界面中的loading布局
        RelativeLayout loadingLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_loading_layout, null);
        loadingLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tv_message = loadingLayout.findViewById(R.id.tv_message);
        tv_message.setText("登录中");

        dialogLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_protocol_login, null);
// 设置布局参数
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogLayout.setLayoutParams(dialogParams);

        // Cancel and confirm both hide the dialog, but only confirm sets agreed and resumes the
        // method recorded in loginType.
        dialogLayout.findViewById(R.id.login_privace_cancel).setOnClickListener(this::onPrivacyCancelClick);
        dialogLayout.findViewById(R.id.login_privacy_ensure).setOnClickListener(this::onPrivacyEnsureClick);
        TextView protocolTextView = dialogLayout.findViewById(R.id.protocol_tv);
        // Without LinkMovementMethod, the clickable spans set below would not receive taps.
        protocolTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // normalizePunctuation leaves the 《》 brackets untouched, so both bracketed titles can
        // still be found in the normalised text; a tap on either passes the matched title to
        // openAgreementPage.
        CharSequence agreement = ColorTextUtils.setSpanClick(
                normalizePunctuation(context.getString(R.string.dialog_protocol_text1)),
                R.color.main,
                s -> openAgreementPage(context, s),
                new String[]{"《隐私政策》", "《用户协议》"});
        protocolTextView.setText(agreement);

        // The checkbox's initial state comes from agreedFlag at build time; the alternative login
        // row is added after the background and logo views.
        return new AuthThemeConfig.Builder()
                .setProtocolDialogView(dialogLayout)
                .setBottomFloating(true)
                .setLoadingView(loadingLayout)
                .setBackPressedAvailable(false)
                .addCustomView(head_bg, false, false, null)
                .addCustomView(logoImageView, false, false, null)
                .setLogoHidden(true)
                .setLoginButtonText("一键登录")
                .setLoginButtonTextSize(15)
                .setLoginButtonHeight(48)
                .setLoginButtonOffsetY(130)
                .setLoginButtonWidth(287)
                .setLoginButtonBackground(custom_btn)
                .setLogoOffsetY(138)
                .setLogoWidth(86)
                .setLogoHeight(86)
                .setLogoImage(goPlay)
                .setNumberOffsetY(340)
                .setNumberTextSize(17)
                .setNumberBold(false)
                .setNumberColor(Color.parseColor("#222222"))
                .setSloganOffsetY(315)
                .setSloganTextSize(12)
                .setSloganTextColor(Color.parseColor("#222222"))
                .setCheckedImage(agreement_check)
                .setUncheckedImage(agreement_uncheck)
                .setCheckBoxSize(12, 12)
                .setCheckBoxOffset(0, 6)
                .setCheckBoxMargins(5, 0, 0, 5)
                .setPrivacyOffsetX(20)
                .setPrivacyOffsetBottomY(40)
                .setPrivacyTextSize(12)
                .setPrivacyTextColors(Color.parseColor("#8B8BA0"), Color.parseColor("#8B8BA0"))
                .setPrivacyProtocol("隐私政策", H5Urls.withCommonParams(H5Urls.privacyProtocolUrl))
                .setUserAgreement("用户协议", H5Urls.withCommonParams(H5Urls.agreementProtocolUrl))
                .setPrivacyText("登录即同意", "、", "、", "", "")
                .setPrivacyToast(toast)
                .setPrivacyAnimationEnabled(false)
                .setPrivacyDialogEnabled(false)
                .setPrivacyChecked(agreedFlag)
                .addCustomView(otherLoginLayout, false, false, null)
                .build();
    }

    /**
     * 显示弹窗
     */
    public void show() {
        if (dialogLayout != null) {
            dialogLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏弹窗
     */
    public void hide() {
        if (dialogLayout != null) {
            dialogLayout.setVisibility(View.GONE);
        }
    }

    private void onPrivacyCancelClick(View v) {
        // Turns SDK login off and leaves agreed and loginType as they were.
        getInstance().setLoginEnabled(false);
        hide();
    }

    private void onPrivacyEnsureClick(View v) {
        getInstance().setLoginEnabled(true);
        hide();
        // agreed is set before the branch, so even if WeChat turns out to be missing below, later
        // entry clicks proceed without showing the dialog again.
        agreed = true;
        if (loginType == 1) {
            if (!PayManager.getInstance().isWechatInstalled()) {
                ToastUtils.showShort("请安装微信");
                return;
            }
            getInstance().setWechatEnabled(false);
            PayManager.getInstance().requestLogin();
        } else if (loginType == 2) {
            ActivityUtils.startActivity(PhoneLoginActivity.class);
        } else {
            // loginType 0 is also what onLoginEvent sets before showing the dialog, so confirming
            // after that event calls prefetch.
            SdkFacade.getInstance().prefetch();
        }
    }

    private void onLoginEvent(int msType, int status, String msg) {
        // Only two event types are acted on and any other msType is ignored: type 3 with status 0
        // clears the pending method and shows the dialog, and type 2 sets agreed, which is true
        // only for status 1.
        if (msType == 3 && status == 0) {
            loginType = 0;
            getInstance().show();
        } else if (msType == 2) {
            agreed = status == 1;
        }
    }

    public final void setupOtherLogin(RelativeLayout otherLoginLayout) {
        RelativeLayout wx_layout = otherLoginLayout.findViewById(R.id.login_weixin);
        RelativeLayout phone_layout = otherLoginLayout.findViewById(R.id.login_phone);

        ImageView ivPhoneLast = otherLoginLayout.findViewById(R.id.ivPhoneLast);
        ImageView mvWcLast = otherLoginLayout.findViewById(R.id.ivWechatLast);

        // The badge of whichever method is stored under sp_last_login is shown; any other stored
        // value leaves both badges as the layout defines them.
        int type = SPUtils.getInstance().getInt("sp_last_login");
        if (type == PaymentState.PHONE_LOGIN) {
            ivPhoneLast.setVisibility(View.VISIBLE);
        } else if (type == PaymentState.WECHAT_LOGIN) {
            mvWcLast.setVisibility(View.VISIBLE);
        }

        wx_layout.setOnClickListener(this::onWechatLoginClick);
        phone_layout.setOnClickListener(this::onPhoneLoginClick);
    }

    private void onWechatLoginClick(View view) {
        // This check comes before the agreement check, so without WeChat installed neither
        // loginType changes nor the dialog appears.
        if (!PayManager.getInstance().isWechatInstalled()) {
            ToastUtils.showShort("请安装微信");
            return;
        }

        // Recorded first, so onPrivacyEnsureClick can resume WeChat login if the agreement dialog
        // is shown.
        loginType = 1;
        if (agreed) {
            PayManager.getInstance().requestLogin();
        } else {
            getInstance().show();
        }
    }


    private void onPhoneLoginClick(View view) {
        // Phone login needs no app check; the recorded type lets a later confirm open
        // PhoneLoginActivity.
        loginType = 2;

        if (agreed) {
            ActivityUtils.startActivity(PhoneLoginActivity.class);
        } else {
            getInstance().show();
        }

    }

    /**
     * 规范化标点符号，避免全角/半角混输
     */
    public static String normalizePunctuation(String text) {
        // replaceAll takes a regex, but none of these characters is a regex metacharacter, so each
        // one is replaced literally. For example, "【注意】：阅读『协议』！" becomes "[注意]:阅读协议!". A null text
        // throws.
        String replaced = text
                .replaceAll("【", "[")  // U+3010 → ASCII
                .replaceAll("】", "]")  // U+3011 → ASCII
                .replaceAll("！", "!")  // U+FF01 → ASCII
                .replaceAll("：", ":")  // U+FF1A → ASCII
                .replaceAll("，", ",");  // U+FF0C → ASCII
        // 删除书名号『』（U+300E/300F）
        java.util.regex.Pattern bookTitlePattern = java.util.regex.Pattern.compile("[\u300E\u300F]");
        replaced = bookTitlePattern.matcher(replaced).replaceAll("");
        // trim strips only characters at or below U+0020, so full-width spaces at either end
        // remain.
        return replaced.trim();  // 去除首尾空格
    }

    /**
     * 打开协议详情页面
     */
    public static void openAgreementPage(Context context, String linkName) {
        // Matching needs the 《》 brackets, and any other link text opens nothing; the page title
        // omits the brackets.
        if (linkName.equals("《隐私政策》")) {
            // 打开隐私政策页面
            openWebPage(context, H5Urls.withCommonParams(H5Urls.privacyProtocolUrl), "隐私政策");
        } else if (linkName.equals("《用户协议》")) {
            // 打开用户协议页面
            openWebPage(context, H5Urls.withCommonParams(H5Urls.agreementProtocolUrl), "用户协议");
        }
    }

    /**
     * 打开网页的公共方法
     *
     * @param context 上下文环境
     * @param url     要打开的网页URL
     * @param title   标题
     */
    public static void openWebPage(Context context, String url, String title) {
        WebActivity.launchWithTitle(context, url, title);
    }


    public void reset() {
        // The SDK auth page is quit and any pending request cancelled before local state is
        // cleared; agreedFlag survives, so the next build starts from the last setAgreed value.
        SdkFacade.getInstance().quitAuthPage();
        SdkFacade.getInstance().cancelRequest();
        dialogLayout = null;
        toast = null;
        loginType = 0;
        agreed = false;
    }

}
