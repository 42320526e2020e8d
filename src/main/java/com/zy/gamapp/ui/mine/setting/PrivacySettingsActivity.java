/*
 * Shows a screen of privacy switches whose rows appear according to menu codes from the server,
 * and keeps each switch's value in sync with the server through the presenter. onCreate asks the
 * presenter to fetch the settings, and the presenter answers through onPrivacySettingLoaded. That
 * method reveals rows, sets each switch from the returned config and only then registers this
 * activity as their change listener. Every later toggle records the new value on the presenter and
 * submits the settings; the level switch also posts a delayed refresh event on the EventBus.
 */
package com.zy.gamapp.ui.mine.setting;

import setting.PrivacySettingPresenter;
import setting.PrivacySettingView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import org.greenrobot.eventbus.EventBus;

import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.PrivacySettingsDataBinding;
import com.zy.gamapp.model.responseBean.PrivacySettingResponse;

import java.util.List;

public class PrivacySettingsActivity extends BaseActivity<PrivacySettingsDataBinding, PrivacySettingPresenter> implements PrivacySettingView, CompoundButton.OnCheckedChangeListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The back button only closes this screen; changes have already been submitted as each
        // switch was toggled.
        binding.backBtn.setOnClickListener(v -> finish());

        // The fetch result comes back through onPrivacySettingLoaded, which is where rows are
        // revealed and listeners attached.
        presenter.fetchPrivacySettings(this);
    }

    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new PrivacySettingPresenter();
        }

        presenter.onAttach(this);
    }

    @Override
    public void onPrivacySettingLoaded(PrivacySettingResponse response) {
        // Rows are only ever made visible here, never hidden, so a row whose code is absent keeps
        // whatever visibility the layout gives it.
        List<PrivacySettingResponse.PrivacyConfListBean> privacyConfList = response.getMenuList();
        for (PrivacySettingResponse.PrivacyConfListBean privacyConf : privacyConfList) {
            String menuCode = privacyConf.getMenuCode();
            // Matching uses contains rather than equality, so a code such as "myLevelExtra" also
            // reveals the level row, and a code holding several keywords reveals several rows.
            if (menuCode.contains("myLevel")) {
                binding.myLevelRl.setVisibility(View.VISIBLE);
            }
            if (menuCode.contains("myFansNum")) {
                binding.myFansRl.setVisibility(View.VISIBLE);
            }
            if (menuCode.contains("closeAutoSayH")) {
                binding.autoSayhiRl.setVisibility(View.VISIBLE);
            }
            if (menuCode.contains("showAutoSayHCont")) {
                binding.showSayhiContentRl.setVisibility(View.VISIBLE);
            }
            if (menuCode.contains("autoPlayVoiceSignature")) {
                binding.autoSignatureRl.setVisibility(View.VISIBLE);
            }
            if (menuCode.contains("anonymousOnGiftTv")) {
                binding.onTvRl.setVisibility(View.VISIBLE);
            }
            if (menuCode.contains("hideLocation")) {
                binding.hideLocationRl.setVisibility(View.VISIBLE);
            }
            if (menuCode.contains("hideFamily")) {
                binding.onFamilyRl.setVisibility(View.VISIBLE);
            }
            if (menuCode.contains("hideGiftWall")) {
                binding.onGiftWallRl.setVisibility(View.VISIBLE);
            }
            if (menuCode.contains("hideGuardian")) {
                binding.onGuardRl.setVisibility(View.VISIBLE);
            }
        }

        PrivacySettingResponse.PrivacyConfBean privacyConfBean = response.getPrivacyConf();
        // With no config, the rows stay revealed but the switches keep their layout state and get
        // no listener, so toggling them submits nothing.
        if (privacyConfBean == null) {
            return;
        }

        // States are set before any listener is attached, so these setChecked calls do not reach
        // onCheckedChanged and do not trigger a submit.
        binding.myLevelSw.setChecked(privacyConfBean.isHideLevel());
        binding.myFansSw.setChecked(privacyConfBean.isHideFans());
        binding.autoSayhelloSw.setChecked(privacyConfBean.isDisableAutoSayHi());
        binding.showSayhiContentSw.setChecked(privacyConfBean.isSynAutoSayHi());
        binding.hideLocationSw.setChecked(privacyConfBean.isHideLocation());
        binding.autoSignatureSw.setChecked(privacyConfBean.isAutoPlaySignature());
        binding.onTvSw.setChecked(privacyConfBean.isAnonymousOnGiftTv());
        binding.onFamilySw.setChecked(privacyConfBean.isHideFamily());
        binding.onGiftWallSw.setChecked(privacyConfBean.isHideGiftWall());
        binding.onGuardSw.setChecked(privacyConfBean.isHideGuardian());

        // All ten switches share this single listener, and onCheckedChanged tells them apart by
        // view id.
        binding.myLevelSw.setOnCheckedChangeListener(this);
        binding.myFansSw.setOnCheckedChangeListener(this);
        binding.autoSayhelloSw.setOnCheckedChangeListener(this);
        binding.showSayhiContentSw.setOnCheckedChangeListener(this);
        binding.hideLocationSw.setOnCheckedChangeListener(this);
        binding.autoSignatureSw.setOnCheckedChangeListener(this);
        binding.onTvSw.setOnCheckedChangeListener(this);
        binding.onFamilySw.setOnCheckedChangeListener(this);
        binding.onGiftWallSw.setOnCheckedChangeListener(this);
        binding.onGuardSw.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each case first records the new value on the presenter and then shows a toast matching
        // that value; the submit after the switch sends it.
        switch (buttonView.getId()) {
            case R.id.my_level_sw:
                presenter.setHideLevel(isChecked);

                if (isChecked) {
                    ToastUtil.toastShortMessage("等级已隐藏");
                } else {
                    ToastUtil.toastShortMessage("等级已显示");
                }

                // Only the level switch does this: after 300 ms on the main looper it posts the
                // refresh event. The method is static, so the posted task holds no reference to
                // this activity.
                new Handler(Looper.getMainLooper()).postDelayed(PrivacySettingsActivity::postRefreshEvent, 300);
                break;

            case R.id.my_fans_sw:
                presenter.setHideFans(isChecked);
                if (isChecked) {
                    ToastUtil.toastShortMessage("粉丝数已隐藏");
                } else {
                    ToastUtil.toastShortMessage("粉丝数已显示");
                }
                break;

            case R.id.auto_sayhello_sw:
                // A checked state here pairs with the toast saying automatic greeting is turned
                // off, so checked means disabled rather than enabled.
                presenter.setAutoSayHi(isChecked);
                if (isChecked) {
                    ToastUtil.toastShortMessage("已关闭自动打招呼");
                } else {
                    ToastUtil.toastShortMessage("已开启自动打招呼");
                }
                break;

            case R.id.show_sayhi_content_sw:
                presenter.setSyncSayHi(isChecked);
                if (isChecked) {
                    ToastUtil.toastShortMessage("已显示自动打招呼内容");
                } else {
                    ToastUtil.toastShortMessage("已关闭自动打招呼内容");
                }
                break;

            case R.id.hide_location_sw:
                presenter.setHideLocation(isChecked);
                if (isChecked) {
                    ToastUtil.toastShortMessage("已隐藏我的位置");
                } else {
                    ToastUtil.toastShortMessage("已显示我的位置");
                }
                break;

            case R.id.auto_signature_sw:
                // As with the greeting switch, checked pairs with the message that voice auto-play
                // is turned off.
                presenter.setAutoPlaySignature(isChecked);
                if (isChecked) {
                    ToastUtil.toastShortMessage("已关闭自动播放语音");
                } else {
                    ToastUtil.toastShortMessage("已开启自动播放语音");
                }
                break;

            case R.id.on_tv_sw:
                presenter.setAnonymousInGiftTv(isChecked);
                if (isChecked) {
                    ToastUtil.toastShortMessage("已开启匿名上电视");
                } else {
                    ToastUtil.toastShortMessage("已关闭匿名上电视");
                }
                break;

            case R.id.on_family_sw:
                presenter.setHideFamily(isChecked);
                if (isChecked) {
                    ToastUtil.toastShortMessage("已隐藏我的家族信息");
                } else {
                    ToastUtil.toastShortMessage("已显示我的家族信息");
                }
                break;

            case R.id.on_gift_wall_sw:
                presenter.setHideGiftWall(isChecked);
                if (isChecked) {
                    ToastUtil.toastShortMessage("已隐藏礼物墙");
                } else {
                    ToastUtil.toastShortMessage("已显示礼物墙");
                }
                break;

            case R.id.on_guard_sw:
                presenter.setHideGuardian(isChecked);
                if (isChecked) {
                    ToastUtil.toastShortMessage("已隐藏守护位");
                } else {
                    ToastUtil.toastShortMessage("已显示守护位");
                }
                break;
            // An unknown id changes nothing on the presenter but still falls through to the submit
            // below.
            default:
                break;
        }

        // Runs after every toggle, so each change triggers its own submit of whatever values the
        // presenter currently holds.
        presenter.submitPrivacySettings(this);
    }

    /**
     * Launches this screen from any Context through a plain explicit Intent with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PrivacySettingsActivity.class);
        context.startActivity(starter);
    }

    /**
     * Broadcasts a MessageEvent with code 12. What it refreshes is up to the subscribers listening
     * for that code.
     */
    public static void postRefreshEvent() {
        EventBus.getDefault().post(new MessageEvent(12));
    }
}
