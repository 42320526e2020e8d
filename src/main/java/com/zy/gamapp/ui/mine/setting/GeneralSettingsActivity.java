/*
 * Shows the settings screen, which mixes device-local preferences stored through SPUtils with
 * server-side privacy flags held by PrivacySettingPresenter. onCreate requests the privacy
 * settings. onPrivacySettingLoaded fills the switches and attaches the listener only afterwards,
 * so onCheckedChanged sees only user changes and then submits the settings. The
 * matchmaking-assistant toggle is an ImageView whose state lives in the presenter's noDisturb
 * flag, and switching it off needs confirmation.
 */
package com.zy.gamapp.ui.mine.setting;

import setting.PrivacySettingView;
import setting.PrivacySettingPresenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.GeneralSettingsDataBinding;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.model.responseBean.PrivacySettingResponse;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.mine.certification.CertificationActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.TimeFormatUtils;

/**
 * <p>
 * describe 设置页面
 */
public class GeneralSettingsActivity extends BaseActivity<GeneralSettingsDataBinding, PrivacySettingPresenter> implements PrivacySettingView, CompoundButton.OnCheckedChangeListener {
    /**
     * Both dialog fields are kept so that repeated taps while a dialog is showing return early
     * instead of stacking dialogs.
     */
    public DeleteDialog infoDialog;
    public DeleteDialog confirmDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, GeneralSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_general_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference file is keyed by user ID. When no value is stored yet, the default is
        // true for non-men and false for men.
        boolean isShow = SPUtils.getInstance(UserInfo.getInstance()
                .getUserId()).getBoolean("sp_is_show_chat_reward", !UserInfo.getInstance().isMan());

        binding.chatRewardSw.setChecked(isShow);
        // The listener is attached after setChecked, so the initial value neither toasts nor
        // writes back.
        binding.chatRewardSw.setOnCheckedChangeListener(this);

        // The verification entry is hidden only when both checks pass, and stays visible if either
        // fails.
        if (TimeFormatUtils.isRealNameVerified() && TimeFormatUtils.isRealCertified()) {
            binding.verifyFl.setVisibility(View.GONE);
        } else {
            binding.verifyFl.setVisibility(View.VISIBLE);
        }

        // The reply arrives in onPrivacySettingLoaded, and the today-fate, push and video switches
        // have no listener until then.
        presenter.fetchPrivacySettings(this);

        binding.matcherAidesIv.setOnClickListener(v -> {
            // A true noDisturb means the assistant is off. A tap from that state turns it on at
            // once without asking, while a tap from the on state asks for confirmation first.
            if (presenter.isNoDisturb()) {
                presenter.setNoDisturb(false);
                ToastUtil.toastShortMessage("缘分助手牵线打开");
                binding.matcherAidesIv.setImageResource(R.drawable.ic_toggle_pri_on);
                presenter.submitPrivacySettings(GeneralSettingsActivity.this);
            } else {
                showMatchAidesConfirmDialog(true);
            }
        });

        setOnClickListeners(new int[]{R.id.back_btn, R.id.fees_setting_btn, R.id.verify_fl});
    }

    public void showMatchAidesConfirmDialog(boolean isOpen) {
        if (confirmDialog != null && confirmDialog.isShow()) {
            return;
        }
        (confirmDialog = new DeleteDialog(this)).setTitle("温馨提示");
        confirmDialog.setContent("缘分助手牵线为您匹配精准交友对象，若关闭将错过有缘人，请谨慎操作");
        confirmDialog.setSureTxt("确定");
        confirmDialog.setCancelTxt("取消");
        // Only the confirm button calls turnOffMatchAides, so cancelling leaves noDisturb
        // unchanged.
        confirmDialog.setCallBack(() -> {
            turnOffMatchAides();
        });
        new XPopup.Builder(GeneralSettingsActivity.this)
                .navigationBarColor(Color.BLACK)
                .asCustom(confirmDialog)
                .show();
    }

    private void turnOffMatchAides() {
        // 关闭缘分助手牵线，免打扰
        presenter.setNoDisturb(true);
        // After switching off, a second dialog repeats the warning with a single acknowledgment
        // button.
        showMatchAidesInfoDialog();
        binding.matcherAidesIv.setImageResource(R.drawable.ic_toggle_pri_off);
        presenter.submitPrivacySettings(GeneralSettingsActivity.this);
    }

    public void showMatchAidesInfoDialog() {
        if (infoDialog != null && infoDialog.isShow()) {
            return;
        }
        (infoDialog = new DeleteDialog(this)).setTitle("温馨提示");
        infoDialog.setContent("缘分助手牵线为您匹配精准交友对象，若关闭将错过有缘人，请谨慎操作");
        infoDialog.setSureTxt("我知道了");

        new XPopup.Builder(GeneralSettingsActivity.this)
                .navigationBarColor(Color.BLACK)
                .asCustom(infoDialog)
                .show();
    }

    @Override
    public void initPresenter() {
        if (null == presenter) {
            presenter = new PrivacySettingPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // After the switch statement, submitPrivacySettings runs for every id, including
        // chat_reward_sw and push_sw, which change only local preferences.
        switch (buttonView.getId()) {
            case R.id.chat_reward_sw:
                if (isChecked) {
                    ToastUtil.toastShortMessage("显示打开");
                } else {
                    ToastUtil.toastShortMessage("显示隐藏");
                }
                SPUtils.getInstance(UserInfo.getInstance()
                        .getUserId()).put("sp_is_show_chat_reward", isChecked);
                break;
            case R.id.matcher_video_sw:
                presenter.setCoverVideo(isChecked);
                if (isChecked) {
                    ToastUtil.toastShortMessage("视频匹配打开");
                } else {
                    ToastUtil.toastShortMessage("视频匹配关闭");
                }
                break;
            case R.id.today_fate_sw:
                // The switch shows the inverse of isFateTodayPush (see onPrivacySettingLoaded), so
                // the value is negated again here. For example, checked sends setTodayFate(false).
                presenter.setTodayFate(!isChecked);
                if (isChecked) {
                    ToastUtil.toastShortMessage("已开启今日缘分");
                } else {
                    ToastUtil.toastShortMessage("已关闭今日缘分");
                }
                break;
            case R.id.push_sw:
                if (isChecked) {
                    ToastUtil.toastShortMessage("个性化推送打开");
                } else {
                    ToastUtil.toastShortMessage("个性化推送关闭");
                }
                // This preference uses the default SPUtils file, not the per-user one, so it is
                // shared across accounts on the device.
                SPUtils.getInstance().put("sp_personalise_push", isChecked);
                break;

        }
        presenter.submitPrivacySettings(GeneralSettingsActivity.this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        } else if (v.getId() == R.id.verify_fl) {
            startActivity(CertificationActivity.newIntent(this));
        } else if (v.getId() == R.id.fees_setting_btn) {
            // The fee-settings page opens only when the real-name or certification check passes.
            if (!TimeFormatUtils.checkRealNameOrCertified(this)) return;
            WebActivity.launchWithTitle(this, H5Urls.withCommonParams(H5Urls.tollSettingUrl), "收费设置");
        }
    }

    @Override
    public void onPrivacySettingLoaded(PrivacySettingResponse response) {
        // The today-fate row becomes visible if any menu code contains "fateTodayPush". Otherwise
        // it keeps its layout default.
        for (PrivacySettingResponse.PrivacyConfListBean bean : response.getMenuList()) {
            // 若包含今日缘分开关，则显示开关
            if (bean.getMenuCode().contains("fateTodayPush")) {
                binding.todayFateRl.setVisibility(View.VISIBLE);
            }
        }
        PrivacySettingResponse.PrivacyConfBean privacyConfBean = response.getPrivacyConf();
        // With no privacyConf, the today-fate, push and video switches never get their listener,
        // so toggling them neither toasts nor submits.
        if (privacyConfBean == null) {
            return;
        }

        // Personalised push counts as on until the user turns it off.
        boolean isOpen = SPUtils.getInstance().getBoolean("sp_personalise_push", true);

        binding.todayFateSw.setChecked(!privacyConfBean.isFateTodayPush());
        binding.todayFateSw.setOnCheckedChangeListener(this);
        binding.pushSw.setChecked(isOpen);
        binding.pushSw.setOnCheckedChangeListener(this);
        // The on icon shows when noDisturb is false, matching the click handler's meaning.
        if (!privacyConfBean.isNoDisturb()) {
            binding.matcherAidesIv.setImageResource(R.drawable.ic_toggle_pri_on);
        } else {
            binding.matcherAidesIv.setImageResource(R.drawable.ic_toggle_pri_off);
        }
        binding.matcherVideoSw.setChecked(privacyConfBean.isCoverVideo());
        // As with the other switches, the listener is attached after the loaded value is applied.
        binding.matcherVideoSw.setOnCheckedChangeListener(this);
    }
}
