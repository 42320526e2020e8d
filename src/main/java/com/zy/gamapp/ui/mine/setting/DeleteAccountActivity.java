/*
 * Runs the account-deletion screen for the signed-in user. It shows the consequences, keeps the
 * delete button gated behind an acknowledgment checkbox and asks for a final confirmation before
 * calling DeleteAccountPresenter. The presenter answers through the DeleteAccountView callbacks.
 * onRequestFailed shows either a toast or a customer-service dialog. onSuccess logs out of TUIKit
 * and then clears local session state before restarting at the splash screen. The checkbox
 * listener and the click handler share agreeChecked, so the checkbox state decides which dialog a
 * delete tap opens.
 */
package com.zy.gamapp.ui.mine.setting;

import state.ActivityStateChecker;
import setting.DeleteAccountPresenter;
import setting.DeleteAccountView;
import app.callback.CallbackUtils;
import app.callback.TaskCallback;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.manager.BaseManager;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.DeleteAccountViewDataBinding;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.PopupUtils;
import com.zy.gamapp.dialogs.DeleteAccountDialog;
import com.zy.gamapp.dialogs.ProtocolDialog;
import com.zy.gamapp.helper.ConversationHelper;
import com.zy.gamapp.helper.UserCacheHelper;
import com.zy.gamapp.helper.MessageNotifyHelper;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.login.splash.SplashActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.CoverVideoView;
import com.zy.gamapp.utils.ThreadUtils;

/**
 * <p>
 * describe 注销账户页面
 */
public class DeleteAccountActivity extends BaseActivity<DeleteAccountViewDataBinding, DeleteAccountPresenter> implements DeleteAccountView {

    /**
     * Written only by the agreeCb listener and read by onClick, which uses it to choose between
     * the reminder dialog and the final confirmation.
     */
    public boolean agreeChecked;
    /**
     * Kept as a field so that tapping again while the reminder is on screen does not stack a
     * second dialog.
     */
    public ProtocolDialog protocolDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //标题
        binding.toolBar.toolbarTitle.setText("注销账号");
        // The consequence text depends on isMan: one version says the bound phone or WeChat is
        // released for re-registration, the other says the current identity cannot register again.
        if (UserInfo.getInstance().isMan()) {
            binding.contentDes4.setText("• 注销账号后，钱包余额将会清零，本公司不会给予退款，请谨慎操作。注销后，绑定的手机/微信将会解绑，解绑后可再次注册。");
        } else {
            binding.contentDes4.setText("• 注销账号后，钱包余额将会清零，本公司不会给予退款，并且注销后无法使用当前身份信息再次注册/登录，请谨慎操作。");
        }

        // Only the button's look changes, it is never disabled, so a tap while unchecked still
        // reaches onClick and shows the reminder.
        binding.agreeCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            agreeChecked = isChecked;
            if (isChecked) {
                binding.deleteAccountBtn.setTextColor(Color.parseColor("#FFFFFF"));
                binding.deleteAccountBtn.setBackground(getResources().getDrawable(R.drawable.bg_add_recorder_btn));
            } else {
                binding.deleteAccountBtn.setTextColor(Color.parseColor("#B3000000"));
                binding.deleteAccountBtn.setBackground(getResources().getDrawable(R.drawable.bg_gray_delete_account_btn));
            }
        });

        // INVISIBLE rather than GONE keeps contentDes5's space in the layout, so the text around
        // it does not shift when it toggles.
        CoverVideoView.with(this).setListener(new CoverVideoView.VisibilityListener() {
            @Override
            public void onVisible() {
                binding.contentDes5.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInvisible() {
                binding.contentDes5.setVisibility(View.INVISIBLE);
            }
        });

        setOnClickListeners(new int[]{R.id.toolbar_back_all, R.id.delete_account_btn});
    }

    @Override
    public void initPresenter() {
        // An existing presenter is reused, but onAttach runs on every call so the presenter always
        // holds this view.
        if (null == presenter) {
            presenter = new DeleteAccountPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_all:
                finish();
                break;

            case R.id.delete_account_btn:
                // An unchecked box opens the reminder, and a checked one goes straight to the
                // unskippable confirmation.
                if (!agreeChecked) {
                    showProtocolDialog();
                } else {
                    showDeleteConfirmDialog();
                }
                break;
        }
    }

    public final void showProtocolDialog() {
        if (protocolDialog != null && protocolDialog.isShow()) {
            return;
        }
        String message = "请勾选\"我已知晓注销不可恢复，且自愿放弃所有虚拟资产\"";
        (protocolDialog = new ProtocolDialog(this, message, true)).setTitle("温馨提示");
        protocolDialog.setDialogClickCallBack(new TaskCallback<Object>() {
            @Override
            public void onSuccess(Object object) {
                // Confirming the reminder ticks the box, which runs the listener above and sets
                // agreeChecked, so the user must tap delete again to reach the final confirmation.
                binding.agreeCb.setChecked(true);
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

        new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .asCustom(protocolDialog)
                .show();
    }

    //点击注销账号，弹出最后一个话术
    public void showDeleteConfirmDialog() {
        DeleteAccountDialog deleteAccountDialog = new DeleteAccountDialog(this);
        // Deletion starts only when the dialog invokes this callback, not when the dialog opens.
        deleteAccountDialog.setCallBack(this::startAccountDeletion);
        // The dialog cannot be dismissed by touching outside it or by pressing Back, so only its
        // own buttons close it. It is destroyed on dismiss, so each tap builds a new one.
        new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(deleteAccountDialog)
                .show();
    }

    private void startAccountDeletion() {

        // The result comes back asynchronously through onSuccess or onRequestFailed.
        presenter.deleteAccount(this);
    }

    @Override
    public void onRequestFailed(int type, String msg) {
        // Type 2 opens a dialog that offers customer service. Any other type only toasts, and a
        // null or empty message shows nothing because TextUtils.isEmpty covers both.
        if (type == 2) {
            showServiceDialog(msg);
        } else {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.toastShortMessage(msg);
            }
        }
    }

    public void showServiceDialog(String msg) {
        BaseXpopup baseXpopup = new BaseXpopup(this);
        baseXpopup.setTitle("温馨提示");
        baseXpopup.setContent(msg);
        baseXpopup.setConfirmText("客服咨询");
        baseXpopup.setCancelText("取消");
        baseXpopup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void cancel() {
                PopupUtils.bindListener(this);
            }

            @Override
            public void confirm() {
                // The confirm button opens the chat-service URL in WebActivity with the title
                // "客服".
                WebActivity.launchWithTitle(DeleteAccountActivity.this, H5Urls.getChatServiceUrl(), "客服");
            }
        });

        new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .asCustom(baseXpopup)
                .show();
    }

    @Override
    public void onSuccess() {
        ToastUtil.toastShortMessage("申请注销账户成功");
        // Local teardown runs only after TUIKit reports a successful logout. The error callback
        // does nothing, so on failure the screen stays as it is.
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The activity stack is cleared before the splash screen starts, so Back cannot
                // return into the deleted session.
                ActivityStateChecker.clearTaskStack(DeleteAccountActivity.this);
                // These three writes read the user ID before resetUserInfo runs below, so they
                // address the preference file named by the departing user's ID.
                SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_greet_default_word", -2);
                SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_greet_default_voice", -2);
                SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_greet_default_photo", -2);
                // Resetting this static flag keeps it from carrying into a later login in the same
                // process.
                MessageNotifyHelper.hasNotified = false;
                UserCacheHelper.getInstance().clear();
                UserInfo.getInstance().resetUserInfo();
                ConversationHelper.getInstance().resetState();
                // The UI kit is uninitialised before the underlying IM SDK.
                TUIKitImpl.unInit();
                BaseManager.getInstance().unInitSDK(true);
                ChannelHelper.init();
                // The tasks of all shared pools are cancelled as part of the session teardown.
                ThreadUtils.cancel(ThreadUtils.getIoPool());
                ThreadUtils.cancel(ThreadUtils.getCpuPool());
                ThreadUtils.cancel(ThreadUtils.getCachedPool());
                ThreadUtils.cancel(ThreadUtils.getSinglePool());
                TimerDispatchHelper.getInstance().clearTimer();

                // Opens the splash screen as the fresh starting point once all session state is
                // cleared.
                SplashActivity.start(DeleteAccountActivity.this, false);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }
}
