/*
 * Runs a phone-number login screen: the user enters a number, requests a verification code, types
 * the code and submits. Button clicks check the number and pass work to PhoneLoginPresenter, which
 * reports back through the PhoneLoginView callbacks implemented here: code sent, success, profile
 * still needed, banned, and errors. One LoadingDialog is shown before each request and dismissed
 * in those callbacks. A 60-step timer under the key "verify_code" drives the resend label. A
 * confirmed login stores the response in UserInfo and SPUtils, and the stored number fills the
 * phone field on the next visit.
 */
package com.zy.gamapp.ui.login;

import app.callback.CallbackUtils;
import app.callback.ChatTipHideCallback;
import app.callback.TaskCallback;

import app.nickname.PhoneLoginPresenter;
import app.nickname.PhoneLoginView;

import app.sdk.core.SdkFacade;

import app.dialog.LoadingDialog;

import constant.PaymentState;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.PhoneCodeViewBing;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.YDWatchManManager;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.model.responseBean.LoginResponse;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.ThreadUtils;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 手机号登录
 * */
public class PhoneLoginActivity extends BaseActivity<PhoneCodeViewBing, PhoneLoginPresenter> implements PhoneLoginView,CancelAdapt {

    /**
     * Created in onCreate; callbacks check it for null before dismissing it.
     */
    public LoadingDialog progressDialog;

    @Override
    public void initPresenter() {
        // Creates and attaches the presenter only once, so calling this again keeps the same
        // presenter and its attached view.
        if (this.presenter == null) {
            this.presenter = new PhoneLoginPresenter();
            this.presenter.onAttach(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_all:
                finish();
                break;
            case R.id.ivDeletePhone:
                binding.edPhone.setText("");
                break;
            case R.id.btn_get_code:
                // Each rejected code request records a "login_phonecode_click" event with result
                // "fail" and the same text shown to the user, so empty and malformed numbers are
                // reported apart.
                if (StringUtils.isEmpty(getPhone())) {
                    showMessage("请输入手机号码");
                    ArrayMap<String, String> properties = new ArrayMap<>();
                    properties.put("result","fail");
                    properties.put("result_detail","请输入手机号码");
                    PointReporter.INSTANCE.recordEventDup("login_phonecode_click", properties);
                    return;
                }
                if (!RegexUtils.isMobileExact(getPhone())) {
                    showMessage("请输入正确的电话号码");
                    ArrayMap<String, String> properties = new ArrayMap<>();
                    properties.put("result","fail");
                    properties.put("result_detail","请输入正确的电话号码");
                    PointReporter.INSTANCE.recordEventDup("login_phonecode_click", properties);
                    return;
                }
                if (progressDialog != null) {
                    progressDialog.showWithMessage("发送中");
                    progressDialog.show();
                }
                presenter.requestCode(this);
                break;
            case R.id.btn_login:
                // Moves focus first, to the code field for a valid number or back to the phone
                // field otherwise, and only then rejects an empty number. A non-empty but
                // malformed number is not blocked here.
                validatePhone();
                if (StringUtils.isEmpty(getPhone())) {
                    showMessage("请输入手机号码");
                    return;
                }
                if (progressDialog != null) {
                    progressDialog.showWithMessage("登录中");
                    progressDialog.show();
                }
                // Submission does not call the presenter directly. It tags the button, and
                // registerWatchCallback hands the resulting string to
                // presenter.submitWatchMessage.
                YDWatchManManager.bindViewTag(binding.btnLogin, YDWatchManManager.sceneTag);
                registerWatchCallback();
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SoftKeyBoardUtil.getInstance().calculateHeight(this);
        binding.welcomeTv.setText("您好，欢迎来到" + getResources().getString(com.wang.avi.R.string.app_name));
        binding.edPhone.addTextChangedListener(new ChatTipHideCallback(this::onPhoneTextChanged));
        binding.edCode.addTextChangedListener(new TextWatcher() {
            // Stores the start index of the pending edit, not the old length. It tells whether the
            // text has just grown to four characters.
            public int previousLength;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = start;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // Submits automatically when the fourth character arrives. For example, typing
                    // into "123" gives start 3, so 3 < 4 and the login click fires. Deleting the
                    // fifth character of "12345" gives start 4, so no click fires and a shortened
                    // code is not resent.
                    if (s.length() == 4 && previousLength < 4) {
                        binding.btnLogin.performClick();
                    }
                    binding.btnLogin.setEnabled(true);
                    binding.btnLogin.setAlpha(1.0f);
                } else {
                    binding.btnLogin.setEnabled(false);
                    binding.btnLogin.setAlpha(0.5f);

                }
            }
        });
        progressDialog = new LoadingDialog(this);
        // Login starts disabled and dimmed to 0.5 alpha, matching the watcher's state for an empty
        // code field.
        binding.btnLogin.setEnabled(false);
        binding.btnLogin.setAlpha(0.5f);

        // Restores the number saved under "sp_login_phone" after the last confirmed login. The
        // cursor is placed at its end.
        String phone = SPUtils.getInstance().getString("sp_login_phone");
        if (!StringUtils.isEmpty(phone)) {
            binding.edPhone.setText(phone);
            binding.edPhone.setSelection(phone.length());
            binding.edPhone.clearFocus();
        }
        // Delays opening the keyboard by 200 ms rather than opening it right after the layout is
        // set.
        ThreadUtils.postDelayed(this::showPhoneKeyboard, 200L);

        setOnClickListeners(R.id.toolbar_back_all, R.id.btn_get_code,  R.id.btn_login, R.id.ivDeletePhone);

        PointReporter.INSTANCE.recordEventDup("login_phone_page");
    }

    @Override
    public void onDestroy() {
        // Uses the same "verify_code" key that startCodeCountdown registers, tying the countdown
        // to this screen's lifetime.
        TimerDispatchHelper.getInstance().removeTimer("verify_code");
        SoftKeyBoardUtil.getInstance().cleanRootView();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideSoftInput(binding.edPhone);
    }

    private void showPhoneKeyboard() {
        KeyboardUtils.showSoftInput(binding.edPhone);
    }

    @Override
    public void onPhoneStepReady() {
        // Reapplies the focus rule and the login-button state together, so both follow the current
        // field contents.
        validatePhone();
        refreshState();
    }

    @Override
    public void onCodeSent() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtil.toastShortMessage("已发送");
        // Greys the button while the countdown runs. onTimeEnd restores the purple colour and the
        // "再次发送" label.
        binding.btnGetCode.setTextColor(Color.parseColor("#8B8BA0"));
        startCodeCountdown();
    }

    public final void startCodeCountdown() {
        // Removes any timer under the key before adding one, so a new send restarts the countdown
        // from 60.
        TimerDispatchHelper.getInstance().removeTimer("verify_code");
        TimerDispatchHelper.getInstance().addTimer("verify_code", 60, new TimerDispatchHelper.OnTimerDispatchListener() {
            @Override
            public void onTimeEnd(String message) {
                binding.btnGetCode.setText("再次发送");
                binding.btnGetCode.setTextColor(Color.parseColor("#A177FE"));
            }

            @Override
            public void onExecution(String message, int curTime) {
                // Shows the remaining seconds as 60 minus curTime. For example, curTime 15 gives
                // "重发45s".
                binding.btnGetCode.setText("重发" + (60 - curTime) + "s");
            }
        });
    }

    @Override
    public void onLoginSuccess() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Calls prefetch on the SDK before opening HomeActivity and finishing this screen, which
        // takes login out of the back stack.
        SdkFacade.getInstance().prefetch();
        startActivity(HomeActivity.createIntent(PhoneLoginActivity.this));
        finish();
    }

    @Override
    public void onNeedPerfectInfo() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        LogUtils.e("进入完善资料页");
        // Opens the profile-completion page instead of home and closes this screen.
        PerfectPersonDataActivity.start(PhoneLoginActivity.this);
        finish();
    }

    @Override
    public void showError(String message) {
        if (this.progressDialog!=null){
            this.progressDialog.dismiss();
        }
        ToastUtil.toastShortMessage(message);
    }

    @Override
    public String getCode() {
        return binding.edCode.getText().toString();
    }

    @Override
    public void onCodeError(String message) {
        // Only hides the loading dialog. The message parameter is not shown here.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onLoginResponse(String phone, LoginResponse loginResponse) {
        progressDialog.dismiss();
        // The login data is stored only after the dialog reports success. Until then nothing is
        // written, and the saved phone number is not updated.
        DialogHelper.getInstance().showLoggingOutDialog(this, phone, new TaskCallback() {
            @Override
            public void onSuccess(Object obj) {
                UserInfo.getInstance().setUserId(String.valueOf(loginResponse.getUserId()));
                UserInfo.getInstance().setUserSig(loginResponse.getSinVal());
                UserInfo.getInstance().setToken(loginResponse.getToken());
                UserInfo.getInstance().setRegData(loginResponse.getRegDate());
                UserInfo.getInstance().setNewUserFlag(loginResponse.getNewUserFlag());
                // Stores the trimmed field text, so the number restored in onCreate has no
                // surrounding spaces.
                UserInfo.getInstance().setPhone(getPhone());
                SPUtils.getInstance().put("sp_is_real_name", loginResponse.isRealNameAuthPassed());
                SPUtils.getInstance().put("sp_last_login", PaymentState.PHONE_LOGIN);
                SPUtils.getInstance().put("sp_login_phone", getPhone());

                SPUtils.getInstance().put("sp_url_cos_head", loginResponse.getCosFileHost());
                SPUtils.getInstance().put("sp_url_cos_source_head", loginResponse.getGetSourceHost());
                // Gender 0 leaves the stored gender unchanged. 1 maps to "man", and any other
                // non-zero value maps to "women".
                if (loginResponse.getUserGender() != 0) {
                    UserInfo.getInstance().setGender(loginResponse.getUserGender() == 1 ? "man" : "women");
                }
                // Reuses the normal success path, which dismisses the dialog again, prefetches and
                // goes to home.
                onLoginSuccess();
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

    @Override
    public void onBanned(BannedRecord record) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        DialogHelper.getInstance().showBannedDialog(this, record, new TaskCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
            }

            @Override
            public void cancel() {
                // Closing the ban dialog closes every activity and then ends the process with
                // System.exit(0). The success and error callbacks do nothing.
                ActivityUtils.finishAllActivities();
                System.exit(0);
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public String getPhone() {
        // Trimmed, so leading or trailing spaces never reach the emptiness check, the
        // mobile-number check or the presenter.
        return binding.edPhone.getText().toString().trim();
    }

    /**
     * A complete number moves the input on to the code.
     */
    private void validatePhone() {
        // Uses RegexUtils.isMobileExact, the same check that guards code requests.
        if (RegexUtils.isMobileExact(getPhone())) {
            binding.edCode.requestFocus();
        } else {
            binding.edPhone.requestFocus();
        }
    }

    /**
     * Login is enabled while a code is typed, as the code watcher keeps it.
     */
    private void refreshState() {
        // Matches the code watcher's enabled and alpha rule but never triggers the automatic
        // click.
        boolean hasCode = !StringUtils.isEmpty(getCode());
        binding.btnLogin.setEnabled(hasCode);
        binding.btnLogin.setAlpha(hasCode ? 1.0f : 0.5f);
    }

    private void onPhoneTextChanged(Editable s) {
        // Checks the raw length before trimming, so only exactly 11 characters trigger the focus
        // check. A number with a space around it reaches 11 sooner and may fail the check.
        if (s.length() == 11) {
            validatePhone();
        }
    }

    // 通过易盾获取结果后交给 presenter 提交
    public void registerWatchCallback() {
        // Runs YDWatchManManager.startSceneA and sends whatever string its callback returns to the
        // presenter, which decides the login outcome.
        YDWatchManManager.startSceneA(res -> showWatchMessage(res));
    }


    private void showWatchMessage(String message) {
        presenter.submitWatchMessage(this, message);
    }

}
