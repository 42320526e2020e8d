/*
 * Collects the app's popup dialogs behind one lazily created singleton. Each show method builds a
 * dialog object, fills in its text, buttons and listeners, and hands it to an XPopup.Builder that
 * sets the dismissal and navigation-bar options before calling show. Two fields carry state
 * between calls: permissionDesDialog links showPermissionDesDialog, which requestPermissions calls
 * before asking for storage access, to dismissPermissionDesDialog; rechargeDialog lets
 * showRechargeDialog skip opening a second recharge sheet while one is showing. logout tears down
 * user state, caches, thread pools and the chat SDK, then returns to the splash screen and
 * initialises the chat kit again. Static helpers open the certification screen or pass an
 * update-permission request into the private requestPermissions.
 */
package com.zy.gamapp.helper;

import app.callback.TaskCallback;

import recharge.RechargeConfig;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import pay.WxPayRequest;

import config.ApiConfig;

import cache.FamilyCache;

import state.ActivityStateChecker;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.imsdk.manager.BaseManager;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.zy.gamapp.App;
import com.zy.gamapp.dialogs.BaseProfileDialog;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.BuyVipDialog;
import com.zy.gamapp.dialogs.BuyVipSuccessDialog;
import com.zy.gamapp.dialogs.CallMoneyDialog;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.dialogs.IllustrateDialog;
import com.zy.gamapp.dialogs.PermissionDesDialog;
import com.zy.gamapp.dialogs.PermissionDialog;
import com.zy.gamapp.dialogs.ProtocolDialog;
import com.zy.gamapp.dialogs.RealNameUserDialog;
import com.zy.gamapp.dialogs.RechargeBottomDialog;
import com.zy.gamapp.dialogs.RewardGiftDialog;
import com.zy.gamapp.dialogs.RewardRequestGiftDialog;
import com.zy.gamapp.dialogs.SignOutSureDialog;
import com.zy.gamapp.dialogs.ToastCenterDialog;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.model.responseBean.CallBeforeResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.home.announcement.AnnouncementDialog;
import com.zy.gamapp.ui.home.editprofile.NewEditProfileActivity;
import com.zy.gamapp.ui.login.splash.SplashActivity;
import com.zy.gamapp.ui.mine.certification.CertificationActivity;
import com.zy.gamapp.ui.mine.drill.DrillPrivilegeCalculateRuleDialog;
import com.zy.gamapp.ui.mine.drill.DrillPrivilegeDetailDialog;
import com.zy.gamapp.ui.mine.recharge.RechargeActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.DateUtils;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DialogHelper {

    /**
     * Log tag; only showLoggingOutDialog's dismissal logging uses it.
     */
    private static final String TAG = DialogHelper.class.getSimpleName();
    /**
     * Explanation popup shown above a runtime permission request. showPermissionDesDialog sets it,
     * and either its own dismissal runnable or dismissPermissionDesDialog clears it, so null means
     * no popup is held.
     */
    private PermissionDesDialog permissionDesDialog;
    /**
     * Last recharge sheet this helper built. It is public, and showRechargeDialog reads it to
     * refuse a second sheet while this one reports isShow(). Nothing here clears it when the sheet
     * closes, so a non-null value does not by itself mean the sheet is on screen.
     */
    public RechargeBottomDialog rechargeDialog;

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed helper
     * to other threads; dismissPermissionDesDialog also assigns it.
     */
    private static volatile DialogHelper mInstance = null;

    /**
     * Double-checked locking: the unsynchronised first check keeps the usual path free of locking,
     * and the second check inside the lock stops two threads that both saw null from each creating
     * a helper.
     */
    public static DialogHelper getInstance() {
        if (mInstance == null) {
            synchronized (DialogHelper.class) {
                if (mInstance == null) {
                    mInstance = new DialogHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Private, so helpers come only from getInstance and from the swap in
     * dismissPermissionDesDialog.
     */
    private DialogHelper() {
    }

    //申请存储空间权限进行更新
    private void requestPermissions(final AppCompatActivity mActivity, final String updateUrl, final TaskCallback<String> listener) {
        // The storage explanation popup goes up before the system request, so the reason shows
        // while the request is on screen; showPermissionDesDialog returns without a popup when
        // PermissionUtils2 reports storage already granted, and the request below still runs.
        String permission[] = PermissionUtils2.STORAGE;
        showPermissionDesDialog(mActivity, "存储权限说明", "需要开启存储权限，以保证您能正常的下载保存新的apk，并成功更新应用。", permission);
        // Of the four outcome callbacks, only onRequestSuccess moves on, by passing updateUrl to
        // the listener. Denial, explanation and failure only log, so the listener hears nothing in
        // those cases.
        PermissionUtils2.request(mActivity, new PermissionUtils2.PermissionCallback() {

            @Override
            public void onForwardToSettings(List<String> noPermissions) {
                LogUtils.e("权限申请不再提醒");
                // For permissions the user has blocked from being asked again, a confirm popup
                // points to app settings. It appears only when WRITE_EXTERNAL_STORAGE is in the
                // list, once for each time it occurs.
                for (String permission : noPermissions) {
                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new XPopup.Builder(mActivity)
                                .asConfirm("权限说明", "为了保证您正常安全地使用，需获取存储空间权限。",
                                        "", "去设置", () -> {
                                            // Opening settings also finishes mActivity, so the
                                            // caller's screen is gone when the user comes back
                                            // from settings.
                                            PermissionUtils.launchAppDetailsSettings();
                                            mActivity.finish();
                                        }, null, true, R.layout.base_confim_popup).show();
                    }

                }
            }

            @Override
            public void onRequestSuccess() {
                LogUtils.e("权限申请成功");
                // A null listener is allowed; success is then only logged.
                if (listener != null) {
                    listener.onSuccess(updateUrl);
                }
            }

            @Override
            public void onExplainResult(List<String> deniedList) {
                LogUtils.e("权限申请被拒绝");
            }

            @Override
            public void onRequestFail() {
                LogUtils.e("权限申请失败");
            }
        }, permission);
    }

    /**
     * With no explanation popup held, nothing happens, and that includes the singleton swap below.
     */
    public void dismissPermissionDesDialog() {
        if (permissionDesDialog != null) {
            permissionDesDialog.dismissWith(() -> {
                if (permissionDesDialog != null) {
                    permissionDesDialog.destroy();
                }
            });
            permissionDesDialog = null;
            // A new helper replaces this one as the singleton. It keeps this helper's
            // rechargeDialog, so showRechargeDialog's "already showing" check still sees a
            // recharge dialog opened before this point.
            DialogHelper next = new DialogHelper();
            next.rechargeDialog = rechargeDialog;
            mInstance = next;
        }
    }

    /**
     * Tears down the signed-in session in a fixed order. Per-user greeting flags are reset, helper
     * caches and user info are cleared, the chat kit and the IM SDK are uninitialised, background
     * pools are cancelled, family and timer state are cleared, and then the splash screen starts
     * and the chat kit is initialised again for the next login.
     */
    public void logout(Activity context) {
        // After onLogout gets the activity, the three writes that follow set each greeting default
        // flag to -2 in the preferences file named by the current user id. They have to run while
        // UserInfo still holds that id, which is why they come before resetUserInfo further down.
        ActivityStateChecker.onLogout(context);
        (SPUtils.getInstance(UserInfo.getInstance().getUserId())).put("sp_is_greet_default_word", -2);
        (SPUtils.getInstance(UserInfo.getInstance().getUserId())).put("sp_is_greet_default_voice", -2);
        (SPUtils.getInstance(UserInfo.getInstance().getUserId())).put("sp_is_greet_default_photo", -2);

        // These are static, so they outlive the user unless reset here: the notification flag goes
        // back to false and the conversation sort setting goes back to 1.
        MessageNotifyHelper.hasNotified = false;
        ConversationInfo.SHOW_SORT = 1;
        UserCacheHelper.getInstance().clear();
        UserInfo.getInstance().resetUserInfo();
        ConversationHelper.getInstance().resetState();
        // The chat UI kit is uninitialised before the IM SDK beneath it; TUIKit.init near the end
        // of this method sets the kit up again.
        TUIKitImpl.unInit();
        BaseManager.getInstance().unInitSDK(true);

        ChannelHelper.init();
        //清空线程
        ThreadUtils.cancel(ThreadUtils.getIoPool());
        // Cancelling all four shared pools stops queued background work from the old session that
        // might otherwise run after the user is gone.
        ThreadUtils.cancel(ThreadUtils.getCpuPool());
        ThreadUtils.cancel(ThreadUtils.getCachedPool());
        ThreadUtils.cancel(ThreadUtils.getSinglePool());

        //清空家族缓存
        FamilyCache.setFamilyWrap(null);
        FamilyCache.setMyFamily(null);

        //清空定时器
        TimerDispatchHelper.getInstance().clearTimer();
        //返回登录页
        SplashActivity.start(context, false);
        // The conversation UI data is cleared only after the splash screen has been started.
        ConversationManagerKit.getInstance().clearUiData();
        // Re-initialised with the application context instead of the activity passed in, using
        // ApiConfig's app id and AppConfig2's configs, so the kit is ready before the next login.
        TUIKit.init(App.getContext(), ApiConfig.getSdkAppId(), AppConfig2.getTUIKitConfigs());
        //清空push通知
        NotificationUtils.cancelAll();
    }

    /**
     * 金币不足
     */
    public void moneyNotEnough(Context context) {

        // The popup sits in a one-element array, the same holder used by the other BaseXpopup
        // dialogs here.
        BaseXpopup[] bdxp = new BaseXpopup[1];
        bdxp[0] = new BaseXpopup(context);
        bdxp[0].setContent("当前余额不足，充值才能继续打招呼哦~<br>是否去充值");
        bdxp[0].setTitle("");
        bdxp[0].setCancelText("取消");
        bdxp[0].setConfirmText("确认");
        // cancel is empty; confirm starts RechargeActivity from the context that was passed in.
        bdxp[0].setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
                context.startActivity(RechargeActivity.newIntent(context));
            }
        });


        // Neither an outside touch nor Back dismisses this popup, so the user has to answer with a
        // button.
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(bdxp[0])
                .show();
    }


    public void showAnnouncementDialog(Context mActivity, List<AnnouncementResponse.Announcement> announcements, String pagePosition) {
        AnnouncementDialog announcement = new AnnouncementDialog(mActivity);
        announcement.setList(announcements);
        // The cast requires the context to also be a LifecycleOwner. Any other context throws
        // ClassCastException here.
        announcement.observeLifecycle((LifecycleOwner) mActivity);
        // The page position goes to the dialog after its list and lifecycle observer are set.
        announcement.setPagePosition(pagePosition);
        // moveUpToKeyboard(false) keeps the popup in place when a soft keyboard opens.
        new XPopup.Builder(mActivity)
                .navigationBarColor(Color.BLACK)
                .moveUpToKeyboard(false)
                .asCustom(announcement)
                .show();
    }

    /**
     * 去认证
     */
    public void showAuthDialog(Activity context) {
        BaseXpopup xpopup = new BaseXpopup(context);
        xpopup.setContent("当前未完成真人认证,认证后广场交友消息无限制");
        xpopup.setTitle("温馨提示");
        xpopup.setCancelText("关闭");
        xpopup.setConfirmText("去认证");
        xpopup.setBoldTitle();
        xpopup.setDialogBackground(context.getResources().getDrawable(R.drawable.bg_dialog_white));
        xpopup.setCancelButtonBackground(R.drawable.bg_cancel_btn4);
        xpopup.setCancelTextColor(Color.BLACK);
        // Both buttons go to an ActivityDialogCallback built from the same activity; what each
        // button does is decided inside that class.
        xpopup.setOnBtnClickListener(new ActivityDialogCallback(context));
        // Back closes this popup, but an outside touch does not.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .navigationBarColor(Color.BLACK)
                .asCustom(xpopup)
                .show();

    }

    /**
     * 封禁提示弹窗
     *
     * @param isShowCustomer 是否展示客服
     */
    public void showBannedDialog(Context context, String userId, String reason, String punishType, boolean isShowCustomer, BaseXpopup.OnBtnClickListener onBtnClickListener) {
        // punishType picks the ban length in the message: "1" is 1 hour, "7" is 3 hours, "2" is 6
        // hours, "3" is 24 hours, "5" is 3 days, "6" is 7 days and "4" is permanent. Any other
        // value leaves msg empty, and a null punishType throws NullPointerException at the first
        // equals.
        String msg = "";
        if (punishType.equals("1")) {
            msg = "您ID为【" + userId + "】的账号因" + reason + ",已被禁止登录1小时，时间到后自动解封。";
        } else if (punishType.equals("2")) {
            msg = "您ID为【" + userId + "】的账号因" + reason + ",已被禁止登录6小时，时间到后自动解封。";
        } else if (punishType.equals("3")) {
            msg = "您ID为【" + userId + "】的账号因" + reason + ",已被禁止登录24小时，时间到后自动解封。";
        } else if (punishType.equals("4")) {
            msg = "您ID为【" + userId + "】的账号因" + reason + ",已被永久封号。";
        } else if (punishType.equals("5")) {
            msg = "您ID为【" + userId + "】的账号因" + reason + ",已被禁止登录3天，时间到后自动解封。";
        } else if (punishType.equals("6")) {
            msg = "您ID为【" + userId + "】的账号因" + reason + ",已被禁止登录7天，时间到后自动解封。";
        } else if (punishType.equals("7")) {
            msg = "您ID为【" + userId + "】的账号因" + reason + ",已被禁止登录3小时，时间到后自动解封。";
        }
        SpannableStringBuilder spannableString = null;
        // With isShowCustomer set, a customer-service suffix is appended and its end becomes a
        // link; otherwise spannableString stays null and is never used.
        if (isShowCustomer) {
            msg += "如您有疑问请联系客服";
            spannableString = new SpannableStringBuilder(msg);
            // 设置部分点击事件
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // super sets the default link styling first; the accent colour and underline
                    // are then drawn over it.
                    ds.setColor(Color.parseColor("#EE2257"));
                    ds.setUnderlineText(true); // 设置下划线
                }

                @Override
                public void onClick(View widget) {
                    // 点击事件处理
                    WebActivity.launchWithTitle(context, H5Urls.getChatServiceUrl(), "客服");
                }
            };
            // msg now ends with the ten-character suffix just appended, so the range from length
            // minus 4 to length covers its last four characters, the words for contacting customer
            // service. For example, a 50-character msg gets the span on [46, 50).
            spannableString.setSpan(clickableSpan, msg.length() - 4, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The one-element array matches the holder pattern used by the other BaseXpopup dialogs in
        // this class.
        BaseXpopup[] baseXpopups = new BaseXpopup[1];
        baseXpopups[0] = new BaseXpopup(context);
        if (isShowCustomer) {
            baseXpopups[0].setContent(spannableString);
        } else {
            baseXpopups[0].setContent(msg);
        }
        baseXpopups[0].setTitle("温馨提示");
        // An empty cancel text leaves confirm as the only labelled button, and the caller's
        // listener takes the clicks.
        baseXpopups[0].setCancelText("");
        baseXpopups[0].setConfirmText("确认");
        baseXpopups[0].setOnBtnClickListener(onBtnClickListener);

        // Outside touch and Back are both disabled, so the ban notice stays until a button is
        // pressed.
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(baseXpopups[0])
                .show();
    }

    /**
     * Shows the VIP purchase dialog, either for the user or on behalf of another user.
     */
    public void showBuyVipDialog(final Context context, String targetUserId) {
        BuyVipDialog dialog = new BuyVipDialog(context);
        dialog.dismissWith(() -> {
            if (dialog != null) {
                dialog.destroy();
            }
        });
        // A non-empty targetUserId is always passed to the dialog. setGiveVip(true) is added only
        // when that id differs from the logged-in user's id; an empty or null id, or the user's
        // own id, leaves the gift flag unset.
        if (!TextUtils.isEmpty(targetUserId)) {
            dialog.setTargetUserId(targetUserId);
            if (targetUserId != null && !targetUserId.equals(UserInfo.getInstance().getUserId())) {
                dialog.setGiveVip(true);
            }
        }
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show();
    }

    /**
     * 购买VIP成功弹窗
     */
    public void showBuyVipSuccessDialog(Context context, WxPayRequest.WxPayRequestBuilder builder) {
        // Days, diamond amount and name all come from the payment request builder, so a null
        // builder throws here.
        BuyVipSuccessDialog successDialog = new BuyVipSuccessDialog(context);
        successDialog.setDays(builder.getDays());
        successDialog.setDiamond(builder.getDiamond());
        successDialog.setName(builder.getName());
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(successDialog)
                .show();
    }


    /**
     * @param userId       被邀请方用户ID
     */
    public void showCallDetails(Context context, String userId, CallBeforeResponse data, TaskCallback<String> callListener) {
        // The call-cost sheet gets the pre-call data, the caller's click callback and the invitee
        // id; enableDrag(false) stops it from being dragged.
        CallMoneyDialog callMonryDialog = new CallMoneyDialog(context);
        callMonryDialog.setCallData(data);
        callMonryDialog.setClickCallBack(callListener);
        callMonryDialog.setTargetUserId(userId);
        new XPopup.Builder(context)
                .enableDrag(false)
                .asCustom(callMonryDialog)
                .show();
    }

    public void showCallNotMoneyDialog(Context context) {
        // The popup sits in a one-element array because the anonymous listener and the lambdas
        // below have to refer to it and set it to null, and Java only lets them capture a local
        // variable that is effectively final.
        BaseXpopup[] baseXpopups = new BaseXpopup[1];
        baseXpopups[0] = new BaseXpopup(context);
        baseXpopups[0].setConfirmText("去充值");
        baseXpopups[0].setCancelText("取消");
        baseXpopups[0].setTitle("");
        baseXpopups[0].setContent("账户绵币不足通话一分钟，为了不影响您的约会，请尽快充值！");
        baseXpopups[0].setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {
                // Confirm first dismisses this popup. Then, unless the click came within 500 ms of
                // the previous one, it opens the recharge sheet for the CHAT scene with the
                // configured required diamonds and destroys and drops this popup. A fast second
                // click skips both steps.
                baseXpopups[0].dismissWith(() -> {
                    if (!DoubleClickUtils.isFastDoubleClickL(500)) {
                        if (context != null) {
                            showRechargeDialog(context, "CHAT", RechargeConfig.INSTANCE.getRequireDiamond());
                        }
                        baseXpopups[0].destroy();
                        baseXpopups[0] = null;
                    }
                });
            }
        });
        baseXpopups[0].dismissWith(() -> {
            baseXpopups[0].destroy();
            baseXpopups[0] = null;
        });
        if (baseXpopups[0].isShow()) {
            return;
        }
        // Only the navigation bar colour is set, so outside touches and Back keep XPopup's default
        // behaviour.
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(baseXpopups[0])
                .show();
    }


    /**
     * Shows a general notice; a null context returns at once with nothing shown.
     */
    public void showCommonCenterDialog(Context context, String msg) {
        if (context == null) {
            return;
        }
        BaseXpopup xpopup = new BaseXpopup(context);
        xpopup.setTitle("温馨提示");
        xpopup.setEnable(true);
        xpopup.setContentSize(15);
        xpopup.setContentColor(Color.parseColor("#CC141414"));
        xpopup.setContent(msg);
        // Users whose real-person certification is done get a single acknowledge button. Everyone
        // else also gets a button that leads to certification, and both buttons are handled by a
        // PermissionHelper built from the context.
        if (TimeFormatUtils.isRealCertified()) {
            xpopup.setConfirmText("我知道了");
        } else {
            xpopup.setCancelText("我知道了");
            xpopup.setConfirmText("前往认证");
            xpopup.setOnBtnClickListener(new PermissionHelper(context));
        }

        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(xpopup)
                .show();
    }

    /**
     * Each chained setter returns the same BaseProfileDialog, so dialog is fully configured before
     * show. Confirming opens the profile editor from the given context.
     */
    public void showCompleteProfileDialog(Context context) {
        BaseProfileDialog dialog = new BaseProfileDialog(context)
                .setConfirmText("去完善")
                .setDescription("资料完善度超过40%才能心动对方")
                .setDescriptionTextSize(15)
                .setMarginsDp(0, 8, 0, 16)
                .setDescriptionColor(Color.parseColor("#141414"))
                .setShowProfileImage(true)
                .setProfileImageRes(R.mipmap.ic_profile_notify2)
                .setConfirmListener(() -> {
                    context.startActivity(NewEditProfileActivity.newIntent(context));
                });
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show();
    }

    /**
     * 会员特权计算规则弹窗
     */
    public void showDrillCalculateRuleDialog(Context context) {
        // The rule dialog and the privilege detail dialog below both hand dismissWith a runnable
        // that destroys the dialog, guarded by a null check.
        DrillPrivilegeCalculateRuleDialog ruleDialog = new DrillPrivilegeCalculateRuleDialog(context);
        ruleDialog.dismissWith(() -> {
            if (ruleDialog != null) {
                ruleDialog.destroy();
            }
        });
        // Both an outside touch and Back close this popup.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(ruleDialog)
                .show();
    }

    public void showDrillPrivilegeDetailDialog(Context context, String configCode, String title, String content, String drillJson) {
        // All four strings go straight into the detail dialog's constructor; this helper does not
        // read or check any of them.
        DrillPrivilegeDetailDialog privilegeDetailDialog = new DrillPrivilegeDetailDialog(context, configCode, title, content, drillJson);
        privilegeDetailDialog.dismissWith(() -> {
            if (privilegeDetailDialog != null) {
                privilegeDetailDialog.destroy();
            }
        });
        // Same dismissal rules as the rule dialog: outside touch and Back both close it.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(privilegeDetailDialog)
                .show();
    }

    /**
     * Two static entry points start the same certification screen: this one takes an Activity, and
     * openCertification below takes any Context.
     */
    public static void startCertification(Activity context) {
        context.startActivity(CertificationActivity.newIntent(context));
    }

    public static void openCertification(Context context) {
        context.startActivity(CertificationActivity.newIntent(context));
    }

    /**
     * A static route into the private requestPermissions on the given helper. listener is a raw
     * TaskCallback and is passed on unchanged, so a success delivers updateUrl to it as a String.
     */
    public static void requestUpdatePermissions(DialogHelper helper, AppCompatActivity activity, String updateUrl, TaskCallback listener) {
        helper.requestPermissions(activity, updateUrl, listener);
    }

    /**
     * @param permissionText 权限信息
     */
    public void showPermissionDialog(Context context, String permissionText) {
        // The hint asks to dismiss itself after 3 * 1000 = 3000 ms, and with hasShadowBg(false)
        // the screen behind is not dimmed.
        PermissionDialog permissionDialog = new PermissionDialog(context);
        permissionDialog.setPermissionText(permissionText);
        permissionDialog.delayDismiss(3 * 1000);

        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .hasShadowBg(false)
                .asCustom(permissionDialog)
                .show();
    }

    /**
     * Same as the two-argument form, except that dismissAction is also given to dismissWith.
     */
    public void showPermissionDialog(Context context, String permissionText, Runnable dismissAction) {
        PermissionDialog permissionDialog = new PermissionDialog(context);
        permissionDialog.setPermissionText(permissionText);
        permissionDialog.delayDismiss(3 * 1000);
        permissionDialog.dismissWith(dismissAction);

        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .hasShadowBg(false)
                .asCustom(permissionDialog)
                .show();
    }

    /**
     * A call within 400 ms of the previous fast-click check returns with nothing shown.
     */
    public void showGeneralCertificationDialog(AppCompatActivity context) {
        if (DoubleClickUtils.isFastDoubleClick(400)) {
            return;
        }
        BaseProfileDialog dialog = new BaseProfileDialog(context);
        dialog.setConfirmText("我要认证");
        dialog.setMarginsDp(0, 8, 0, 14);
        dialog.setDescriptionTextSize(15);
        dialog.setDescriptionColor(Color.parseColor("#141414"));
        String string = "完成认证解锁更多功能\n真实交友，成功率提升100%";
        String hintString = "真实交友，成功率提升100%";
        String textColor = "#CC141414";
        // hintString repeats the second line of string word for word and is passed, together with
        // textColor and size 12, as the part for setSignalSpanClick to style.
        SpannableStringBuilder spannableString = ColorTextUtils.setSignalSpanClick(string, textColor, 12, null, new String[]{hintString});
        // isMan picks the male variant of the certification image; everyone else gets the default
        // one.
        dialog.setProfileImageRes(UserInfo.getInstance().isMan() ? R.mipmap.ic_general_certification_man : R.mipmap.ic_general_certification);
        dialog.setDescription(spannableString);
        dialog.setLineSpacing(0, 1.5f);
        dialog.setConfirmListener(() -> {
            context.startActivity(CertificationActivity.newIntent(context));
        });
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show();
    }

    /**
     * Unlike the AppCompatActivity overload, this one has no double-click guard. When
     * isModelEnabled is true, it shows one plain sentence and leaves the description size and
     * colour at the dialog's defaults.
     */
    public void showGeneralCertificationDialog(Context context) {
        BaseProfileDialog dialog = new BaseProfileDialog(context);
        dialog.setConfirmText("我要认证");
        dialog.setMarginsDp(0, 8, 0, 14);
        dialog.setProfileImageRes(UserInfo.getInstance().isMan() ? R.mipmap.ic_general_certification_man : R.mipmap.ic_general_certification);
        new SpannableStringBuilder("您目前还未完成认证\n请先去认证吧");
        SpannableStringBuilder spannableString;
        // Only the branch where isModelEnabled is false sets the text size and colour and builds
        // the styled two-line text.
        if (TimeFormatUtils.isModelEnabled()) {
            spannableString = new SpannableStringBuilder("认证后可获得更多曝光、搭讪、视频权限，得奖励，遇见有缘人");
        } else {
            dialog.setDescriptionTextSize(15);
            dialog.setDescriptionColor(Color.parseColor("#141414"));
            String string = "完成认证解锁更多功能\n真实交友，成功率提升100%";
            String hintString = "真实交友，成功率提升100%";
            String textColor = "#CC141414";
            spannableString = ColorTextUtils.setSignalSpanClick(string, textColor, 12, null, new String[]{hintString});
        }
        dialog.setDescription(spannableString);
        dialog.setLineSpacing(0, 1.5f);
        dialog.setConfirmListener(() -> {
            context.startActivity(CertificationActivity.newIntent(context));
        });
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show();
    }

    /**
     * This AppCompatActivity overload adds the 400 ms double-click guard; the Context overload
     * below always shows the dialog.
     */
    public void showRealNameDialog(AppCompatActivity context) {
        if (DoubleClickUtils.isFastDoubleClick(400)) {
            return;
        }
        RealNameUserDialog realNameDialog = new RealNameUserDialog(context);
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(realNameDialog)
                .show();
    }

    public void showRealNameDialog(Context context) {
        RealNameUserDialog realNameDialog = new RealNameUserDialog(context);
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(realNameDialog)
                .show();
    }

    /**
     * listener must not be null: it receives the dialog's clicks, and the dismissal runnable calls
     * listener.onError() without checking for null.
     */
    public void showPrivacyDialog(Context context, String content, boolean showCancel, TaskCallback<Object> listener) {
        ProtocolDialog protocolDialog = new ProtocolDialog(context, content, showCancel);
        protocolDialog.setDialogClickCallBack(listener);
        protocolDialog.dismissWith(() -> {
            if (protocolDialog != null) {
                protocolDialog.destroy();
            }
            listener.onError();
        });
        // setShadowBgColor is set on XPopup as a whole rather than on this builder, so the darker
        // shadow colour is not limited to this popup.
        XPopup.setShadowBgColor(Color.parseColor("#99000000"));
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(protocolDialog)
                .show();
    }

    /**
     * A null or empty gift list shows nothing and never touches the callback.
     */
    public void showRewardGiftDialog(Context context, List<GiftListBean> data, RewardGiftDialog.OnRewardGiftClickListener callback) {
        if (data != null && data.size() > 0) {
            RewardGiftDialog giftDialog = new RewardGiftDialog(context);
            giftDialog.setGiftData(data);
            giftDialog.dismissWith(() -> {
                giftDialog.destroy();
            });
            giftDialog.setOnRewardGiftClickListener(callback);
            new XPopup.Builder(context)
                    .navigationBarColor(Color.BLACK)
                    .asCustom(giftDialog)
                    .show();
        }


    }

    public void showSendRewardGiftDialog(Context context, String title, String content, String imageUrl, Double amount,
                                         RewardRequestGiftDialog.OnRewardRequestGiftClickListener callback) {
        RewardRequestGiftDialog requestGiftDialog = new RewardRequestGiftDialog(context);
        requestGiftDialog.setGiftInfo(title, content, imageUrl, amount);
        requestGiftDialog.dismissWith(() -> {
            requestGiftDialog.destroy();
        });
        requestGiftDialog.setOnRewardRequestGiftClickListener(callback);
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(requestGiftDialog)
                .show();
    }

    /**
     * Asks for confirmation before the user signs out of the current account.
     */
    public void showSignOutDialog(Activity activity) {
        SignOutSureDialog signOutDialog = new SignOutSureDialog(activity);
        signOutDialog.setTitle("是否退出当前账号？");
        // Confirming logs out of the chat kit first. Only when that succeeds does the local logout
        // run and the dialog close; onError is empty, so after a failed logout the dialog stays
        // open and the session is left as it was.
        signOutDialog.setCallBack(() -> {
            TUIKit.logout(new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    DialogHelper.this.logout(activity);
                    signOutDialog.dismiss();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                }
            });
        });
        new XPopup.Builder(activity)
                .navigationBarColor(Color.BLACK)
                .asCustom(signOutDialog)
                .show();
    }


    /**
     * Calls through getInstance instead of this, so after dismissPermissionDesDialog has swapped
     * the singleton the call reaches the current helper. It uses the CHAT scene and the configured
     * required diamonds.
     */
    public void showRechargeDialog(Context context) {
        DialogHelper.getInstance().showRechargeDialog(context, "CHAT", RechargeConfig.INSTANCE.getRequireDiamond());
    }

    public void showRechargeDialog(Context context, String scene, int requireDiamond) {
        // While a sheet from this helper is showing, the call does nothing, so repeated taps never
        // stack a second recharge sheet.
        if (rechargeDialog != null && rechargeDialog.isShow()) {
            return;
        }
        rechargeDialog = new RechargeBottomDialog(context);
        rechargeDialog.setScene(scene);
        // A negative requireDiamond leaves the sheet's own default, and 0 or more is passed on.
        // For example, -1 skips the setter, and 30 sets 30.
        if (requireDiamond >= 0) {
            rechargeDialog.setRequireDiamond(requireDiamond);
        }
        // Drag is off, the sheet does not request focus, and Back or an outside touch closes it.
        new XPopup.Builder(context)
                .enableDrag(false)
                .navigationBarColor(Color.BLACK)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isRequestFocus(false)
                .asCustom(rechargeDialog)
                .show();
    }

    /**
     * When PermissionUtils2.hasPermissions reports the permissions as granted, the method returns
     * with nothing shown and the field left untouched.
     */
    public void showPermissionDesDialog(Context context, String title, String content, String[] permissions) {
        if (PermissionUtils2.hasPermissions(context, permissions)) {
            return;
        }
        // Any earlier reference in the field is overwritten. The dismissal runnable reads the
        // field rather than a local, destroys what it finds there and then clears it.
        permissionDesDialog = new PermissionDesDialog(context);
        permissionDesDialog.dismissWith(() -> {
            if (permissionDesDialog != null) {
                permissionDesDialog.destroy();
                permissionDesDialog = null;
            }
        });
        permissionDesDialog.setContent(content);
        permissionDesDialog.setTitle(title);
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(permissionDesDialog)
                .show();
    }

    /**
     * No cancel text is set, and neither Back nor an outside touch dismisses this tip, so closing
     * it is left to its button and the listener.
     */
    public void showHangupTip(Context mActivity, String msg, BaseXpopup.OnBtnClickListener listener) {
        BaseXpopup inputDialog = new BaseXpopup(mActivity);
        inputDialog.setContent(msg);
        inputDialog.setTitle("温馨提示");
        inputDialog.setConfirmText("确认");
        inputDialog.setOnBtnClickListener(listener);
        new XPopup.Builder(mActivity)
                .navigationBarColor(Color.BLACK)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(inputDialog)
                .show();
    }

    /**
     * Asks before a live room is left (the anchor ending the live, the audience leaving it): cancel
     * keeps the room, confirm runs the listener.
     */
    public void showLiveExitConfirm(Context context, String content, String confirmText, BaseXpopup.OnBtnClickListener listener) {
        BaseXpopup popup = new BaseXpopup(context);
        popup.setTitle("温馨提示");
        popup.setContent(content);
        popup.setCancelText("取消");
        popup.setConfirmText(confirmText);
        popup.showCancelButton();
        popup.setOnBtnClickListener(listener);
        // Built with XPopup's defaults only; no navigation bar colour or dismissal rules are set,
        // unlike most dialogs in this class.
        new XPopup.Builder(context).asCustom(popup).show();
    }

    /**
     * Returns null and shows nothing when updateUrl is empty or the activity is finishing.
     * Otherwise it returns the popup that was shown, so the caller can keep a reference to it.
     */
    public BaseXpopup showUpdateDialog(final AppCompatActivity context, final String updateUrl, final String updateInfo, final int forcedUpdateFlag, final TaskCallback<String> listener) {
        if (StringUtils.isEmpty(updateUrl) || context.isFinishing()) {
            return null;
        }
        BaseXpopup xpopup = new BaseXpopup(context);
        xpopup.setContent(updateInfo);
        xpopup.setTitle("版本更新");
        // Only forcedUpdateFlag == 1 adds a cancel button; any other value, such as 0, leaves the
        // update button alone.
        if (forcedUpdateFlag == 1) {
            xpopup.setCancelText("取消");
        }
        xpopup.setConfirmText("更新");
        xpopup.setBoldTitle();
        // Confirm dismissal is turned off through setConfirmDismiss(false). Clicks go to an
        // EventTracker that receives this helper, the activity, updateUrl and listener.
        xpopup.setConfirmDismiss(false);
        xpopup.setOnBtnClickListener(new EventTracker(this, context, updateUrl, listener));
        // The dismissal runnable reports onError to the listener when one was given.
        xpopup.dismissWith(() -> {
            if (listener != null) {
                listener.onError();

            }
        });
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .navigationBarColor(Color.BLACK)
                .asCustom(xpopup)
                .show();
        return xpopup;
    }

    /**
     * A null or empty msg returns with nothing shown.
     */
    public void showTipMessageDialog(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        DeleteDialog timeOutCallDialog = new DeleteDialog(context);
        timeOutCallDialog.setTitle("温馨提示");
        timeOutCallDialog.setContent(msg);
        timeOutCallDialog.setSureTxt("知道了");
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(timeOutCallDialog)
                .show();
    }

    /**
     * A null or empty msg returns with nothing shown, as in showTipMessageDialog.
     */
    public void showToastShortDialog(Context mActivity, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastCenterDialog toast = new ToastCenterDialog(mActivity);
        toast.setMessage(msg);
        toast.delayDismiss(3 * 1000);
        // isTouchThrough(true) with no shadow background lets touches reach the screen behind
        // while the toast is up; the toast asks to dismiss after 3000 ms.
        new XPopup.Builder(mActivity)
                .navigationBarColor(Color.BLACK)
                .hasShadowBg(false)
                .isTouchThrough(true)
                .asCustom(toast)
                .show();
    }

    /**
     * 提交注销申请
     */
    public void showLoggingOutDialog(Activity activity, final String sessionId, final TaskCallback listener) {
        // The dialog is assembled from views built in code: a body text, a red hint line, and two
        // buttons of 110 by 40 dp, with the confirm button placed 17 dp to the right.
        IllustrateDialog loggingOutTipsDialog = new IllustrateDialog(activity);

        TextView textView = new TextView(activity);
        textView.setText("账号目前正在注销过程中，重新登录账号将视为取消注销申请，请谨慎操作！");
        textView.setTextColor(Color.parseColor("#CC181818"));
        textView.setLineSpacing(10, 1.0f);
        textView.setTextSize(15);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins and sizes are converted from dp through AutoSizeUtils with the application
        // context, not the activity.
        params.topMargin = AutoSizeUtils.dp2px(App.getContext(), 16);
        textView.setLayoutParams(params);

        TextView textView_hint = new TextView(activity);
        // sessionId is rendered as HTML in the red hint line and is also the value handed to
        // listener.onSuccess on confirm.
        textView_hint.setText(Html.fromHtml(sessionId));
        textView_hint.setTextColor(Color.parseColor("#F33161"));
        textView_hint.setTextSize(14);
        textView_hint.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.topMargin = AutoSizeUtils.dp2px(App.getContext(), 16);
        linearLayout.bottomMargin = AutoSizeUtils.dp2px(App.getContext(), 17);
        textView_hint.setLayoutParams(linearLayout);

        //返回
        TextView textView_back = new TextView(activity);
        textView_back.setText("返回");
        textView_back.setTextColor(Color.parseColor("#B3000000"));
        textView_back.setTextSize(15);
        textView_back.setGravity(Gravity.CENTER);
        textView_back.setBackgroundResource(R.drawable.bg_i_know_btn);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(App.getContext(), 110), AutoSizeUtils.dp2px(App.getContext(), 40));
        textView_back.setLayoutParams(layoutParams);
        //确认
        TextView textView_sure = new TextView(activity);
        textView_sure.setText("确认登录");
        textView_sure.setTextColor(Color.parseColor("#FFFFFF"));
        textView_sure.setTextSize(15);
        textView_sure.setGravity(Gravity.CENTER);
        textView_sure.setBackgroundResource(R.drawable.bg_sure_btn);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(App.getContext(), 110), AutoSizeUtils.dp2px(App.getContext(), 40));
        layoutParams2.leftMargin = AutoSizeUtils.dp2px(App.getContext(), 17);
        textView_sure.setLayoutParams(layoutParams2);

        // The back button resets UserInfo and then closes the dialog; the listener is not told.
        textView_back.setOnClickListener(v -> {
            UserInfo.getInstance().resetUserInfo();
            loggingOutTipsDialog.dismiss();
        });

        // Confirm passes sessionId to the listener when one is given, then closes the dialog.
        textView_sure.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSuccess(sessionId);
            }
            loggingOutTipsDialog.dismiss();
        });

        // On dismissal, the activity's simple class name is logged, and if it contains
        // WXEntryActivity that activity is finished too.
        loggingOutTipsDialog.dismissWith(() -> {
            LogUtils.d(TAG, "fk: top activity:" + activity.getClass().getSimpleName());
            if (activity.getClass().getSimpleName().contains("WXEntryActivity")) {
                LogUtils.d(TAG, "fk: finish");
                activity.finish();
            }
        });
        loggingOutTipsDialog.setCornerRadius(24)
                .setShowTitle(true)
                .setTitleText("温馨提示")
                .addContentView(textView)
                .addContentView(textView_hint)
                .addButton(textView_back)
                .addButton(textView_sure);
        // Neither Back nor an outside touch closes this dialog, so the two buttons are what close
        // it.
        new XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .navigationBarColor(Color.BLACK)
                .asCustom(loggingOutTipsDialog)
                .show();
    }

    /**
     * 封禁时间提示弹窗
     */
    public void showBannedDialog(Context context, BannedRecord banData, TaskCallback<Object> listener) {
        // Uses the same punishType table as the other showBannedDialog: 1 is 1 hour, 7 is 3 hours,
        // 2 is 6 hours, 3 is 24 hours, 5 is 3 days, 6 is 7 days, 4 is permanent, and anything else
        // gives an empty message.
        String msg = "";
        if (banData.getPunishType().equals("1")) {
            msg = "您ID为【" + banData.getUserId() + "】的账号因" + banData.getReasonDesc() + ",已被禁止登录1小时，时间到后自动解封。";
        } else if (banData.getPunishType().equals("2")) {
            msg = "您ID为【" + banData.getUserId() + "】的账号因" + banData.getReasonDesc() + ",已被禁止登录6小时，时间到后自动解封。";
        } else if (banData.getPunishType().equals("3")) {
            msg = "您ID为【" + banData.getUserId() + "】的账号因" + banData.getReasonDesc() + ",已被禁止登录24小时，时间到后自动解封。";
        } else if (banData.getPunishType().equals("4")) {
            msg = "您ID为【" + banData.getUserId() + "】的账号因" + banData.getReasonDesc() + ",已被永久封号。";
        } else if (banData.getPunishType().equals("5")) {
            msg = "您ID为【" + banData.getUserId() + "】的账号因" + banData.getReasonDesc() + ",已被禁止登录3天，时间到后自动解封。";
        } else if (banData.getPunishType().equals("6")) {
            msg = "您ID为【" + banData.getUserId() + "】的账号因" + banData.getReasonDesc() + ",已被禁止登录7天，时间到后自动解封。";
        } else if (banData.getPunishType().equals("7")) {
            msg = "您ID为【" + banData.getUserId() + "】的账号因" + banData.getReasonDesc() + ",已被禁止登录3小时，时间到后自动解封。";
        }
        // The customer-service session id is saved in the preferences file named by the banned
        // user's id before the dialog is built.
        SPUtils.getInstance(banData.getUserId()).put("sp_custom_server_sid", banData.getCustomSid());
        String customUrl = banData.getCustomerUrl();
        String btnName = "咨询客服";
        // When the customer URL is non-empty and contains the customer-service base, and a
        // feedback URL exists, the button switches to the feedback URL and the feedback label.
        // Otherwise it keeps the customer URL and the consult label.
        if (!TextUtils.isEmpty(customUrl) && customUrl.contains(H5Urls.customerServiceUrl) && !TextUtils.isEmpty(banData.getCustomerFeedbackUrl())) {
            customUrl = banData.getCustomerFeedbackUrl();
            btnName = "反馈通道";
        }
        // The click lambda below needs an effectively final variable, and customUrl is reassigned
        // above, so its final value is copied here.
        String buttonUrl = customUrl;
        String endDate = "";
        // Type "4" (permanent) gets no unban-time text. Every other type parses BannedEndDate as a
        // long and formats it as a date and time.
        if (!banData.getPunishType().equals("4")) {
            endDate = "(解封时间：" + DateUtils.formatDateTime(TimeFormatUtils.parseLong(banData.getBannedEndDate())) + ")";
        }
        IllustrateDialog illustrateDialog = new IllustrateDialog(context);
        TextView textView = new TextView(context);
        textView.setText(msg);
        textView.setTextColor(Color.parseColor("#CC181818"));
        textView.setLineSpacing(10, 1.0f);
        textView.setTextSize(15);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = AutoSizeUtils.dp2px(App.getContext(), 16);
        textView.setLayoutParams(params);

        TextView textView_hint = new TextView(context);
        textView_hint.setText(endDate);
        textView_hint.setTextColor(Color.parseColor("#F33161"));
        textView_hint.setTextSize(14);
        textView_hint.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.topMargin = AutoSizeUtils.dp2px(App.getContext(), 16);
        linearLayout.bottomMargin = AutoSizeUtils.dp2px(App.getContext(), 17);
        textView_hint.setLayoutParams(linearLayout);

        //返回
        TextView textView_back = new TextView(context);
        textView_back.setText("我知道了");
        textView_back.setTextColor(Color.parseColor("#B3000000"));
        textView_back.setTextSize(15);
        textView_back.setGravity(Gravity.CENTER);
        textView_back.setBackgroundResource(R.drawable.bg_i_know_btn);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(App.getContext(), 110), AutoSizeUtils.dp2px(App.getContext(), 40));
        textView_back.setLayoutParams(layoutParams);
        //确认
        TextView textView_sure = new TextView(context);
        textView_sure.setText(btnName);
        textView_sure.setTextColor(Color.parseColor("#FFFFFF"));
        textView_sure.setTextSize(15);
        textView_sure.setGravity(Gravity.CENTER);
        textView_sure.setBackgroundResource(R.drawable.bg_sure_btn);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(App.getContext(), 110), AutoSizeUtils.dp2px(App.getContext(), 40));

        // The acknowledge button calls listener.cancel() when a listener is given, then closes the
        // dialog.
        textView_back.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            }
            illustrateDialog.dismiss();
        });

        // Uses the URL picked above and opens it in WebActivity with the skip flag set to true.
        textView_sure.setOnClickListener(v -> {
            // If the chosen URL contains the customer-service base, the user id and "&sid=" plus
            // the session id are appended, giving base + userId + "&sid=" + sid; any other URL is
            // opened as it is.
            if (!TextUtils.isEmpty(buttonUrl) && buttonUrl.contains(H5Urls.customerServiceUrl)) {
                WebActivity.launchWithSkipFlag(context, buttonUrl + banData.getUserId() + "&sid=" + banData.getCustomSid(), "在线客服", true);

            } else {
                WebActivity.launchWithSkipFlag(context, buttonUrl, "在线客服", true);
            }
            illustrateDialog.dismiss();
        });

        illustrateDialog.setCornerRadius(24)
                .setShowTitle(true)
                .setTitleText("温馨提示")
                .addContentView(textView);
        // The unban-time line is added only when the end date is non-empty and parses to a value
        // above 0.
        if (!TextUtils.isEmpty(banData.getBannedEndDate()) && TimeFormatUtils.parseLong(banData.getBannedEndDate()) > 0) {
            illustrateDialog.addContentView(textView_hint);
        }
        illustrateDialog.addButton(textView_back);
        // The second button, with its 17 dp left margin, is added only when the record asks for
        // customer service, and its layout params are applied only on this path.
        if (banData.isShowCustomer()) {
            layoutParams2.leftMargin = AutoSizeUtils.dp2px(App.getContext(), 17);
            textView_sure.setLayoutParams(layoutParams2);
            illustrateDialog.addButton(textView_sure);
        }

        // Only the navigation bar colour is set, so Back and outside touch keep XPopup's defaults,
        // unlike showLoggingOutDialog, which blocks both.
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(illustrateDialog)
                .show();
    }

}
