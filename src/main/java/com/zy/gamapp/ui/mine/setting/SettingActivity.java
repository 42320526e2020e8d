/*
 * Serves as a settings hub that sends each row click to another screen, a web page, the system
 * app-details page or a sign-out dialog. onCreate sets up the toolbar, forces the fees row
 * visible, starts a token check through the presenter and wires each row to a private handler.
 * Each handler calls a public open method. When the token check succeeds, onCheckTokenSuccess
 * shows the certification row only if the profile is complete. The fees and privacy entries first
 * pass a real-name or certification check, and beauty settings are refused during a call or while
 * watching a live stream.
 */
package com.zy.gamapp.ui.mine.setting;

import setting.CheckTokenPresenter;
import setting.CheckTokenView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.model.BeautyUtils;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.App;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.SettingDataBinding;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.mine.blacklist.BlacklistActivity;
import com.zy.gamapp.ui.mine.certification.CertificationActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.TimeFormatUtils;

public class SettingActivity extends BaseActivity<SettingDataBinding, CheckTokenPresenter> implements CheckTokenView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.toolBar.toolbarTitle.setText("设置");
        binding.toolBar.baseToolBar.setBackgroundColor(Color.WHITE);
        // The fees row is made visible unconditionally here, whatever the layout's default is.
        binding.feesSettingBtn.setVisibility(View.VISIBLE);

        // The certification row keeps its layout visibility until this check succeeds and
        // onCheckTokenSuccess adjusts it.
        presenter.checkToken(this, App.ipAddress, 0);

        binding.toolBar.toolbarBackAll.setOnClickListener(v -> goBack());

        binding.rlInfoList.setOnClickListener(v -> onInfoListClick(v));
        binding.rlSdkList.setOnClickListener(v -> onSdkListClick(v));
        binding.notificationBtn.setOnClickListener(v -> onNotificationClick(v));
        binding.generalSettingBtn.setOnClickListener(v -> onGeneralClick(v));
        binding.permissionSettingBtn.setOnClickListener(v -> onPermissionClick(v));
        binding.feesSettingBtn.setOnClickListener(v -> onFeesClick(v));
        binding.beautySettingBtn.setOnClickListener(v -> onBeautyClick(v));
        binding.authSettingBtn.setOnClickListener(v -> onAuthClick(v));
        binding.rlAbout.setOnClickListener(v -> onAboutClick(v));
        binding.privacySettingBtn.setOnClickListener(v -> onPrivacyClick(v));
        binding.signOutBtn.setOnClickListener(v -> onSignOutClick(v));
        // The account row goes through onViewClicked, which filters by id, while every other row
        // uses a lambda bound to one handler.
        binding.rlAccount.setOnClickListener(this::onViewClicked);
        binding.blacklistBtn.setOnClickListener(v -> onBlacklistClick(v));

        binding.applicationSettingBtn.setOnClickListener(v -> onAppSettingClick(v));
        binding.rlTeenMode.setOnClickListener(v -> onTeenModeClick(v));
    }

    /**
     * Acts only for rl_account; a click from any other view is ignored.
     */
    public void onViewClicked(View v) {
        if (v.getId() == R.id.rl_account) {
            startActivity(new Intent(this, AccountSettingActivity.class));
        }
    }

    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new CheckTokenPresenter();
        }

        presenter.onAttach(this);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    public void goBack() {
        finish();
    }

    @Override
    public void onCheckTokenSuccess() {
        // Hides the certification entry while the profile is incomplete and shows it otherwise.
        if (!TimeFormatUtils.isProfileComplete()) {
            binding.authSettingBtn.setVisibility(View.GONE);
        } else {
            binding.authSettingBtn.setVisibility(View.VISIBLE);
        }
    }

    public void openGeneralSettings() {
        GeneralSettingsActivity.start(this);
    }

    public void openBeautySettings() {
        // Checks run in order, an active call first and then live viewing, and each shows its own
        // toast and stops before any screen opens.
        if (CallConfig.isCalling) {
            ToastUtil.toastShortMessage("通话中不可设置美颜");
            return;
        }
        if (LiveConstants.isInLive) {
            ToastUtil.toastShortMessage("正在观看直播中，暂无法设置");
            return;
        }
        // Men, and users for whom BeautyUtils reports no beauty support, get
        // BeautySettingActivity; everyone else gets XXBeautySettingActivity.
        if (UserInfo.getInstance().isMan() || !BeautyUtils.isHasBeauty()) {
            Intent intent = BeautySettingActivity.createIntent(this);
            startActivity(intent);
        } else {
            Intent intent = XXBeautySettingActivity.createIntent(this);
            startActivity(intent);
        }
    }

    public void openNotificationSettings() {
        Intent intent = NotificationSettingActivity.createIntent(this);
        startActivity(intent);
    }

    public void openAppDetailsSettings() {
        AppUtils.launchAppDetailsSettings();
    }

    public void openAbout() {
        Intent intent = AboutActivity.createIntent(this);
        startActivity(intent);
    }

    public void openFeesSettings() {
        // Stops without navigating when the real-name or certification check fails; any prompt
        // comes from that helper.
        if (!TimeFormatUtils.checkRealNameOrCertified((this))) return;
        // Opens the fees page in WebActivity with the app's common parameters added to the URL and
        // a fixed title.
        WebActivity.launchWithTitle(this, H5Urls.withCommonParams(H5Urls.tollSettingUrl), "收费设置");
    }

    public void openPrivacySettings() {
        // Uses the same gate as fees, so the privacy screen opens only after the check passes.
        if (!TimeFormatUtils.checkRealNameOrCertified((this))) return;
        PrivacySettingsActivity.start(this);
    }

    public void openPersonalInfoChecklist() {
        // Both info-list entries open H5 pages the same way, differing only in URL and title.
        WebActivity.launchWithTitle(this, H5Urls.withCommonParams(H5Urls.collectUseUrl), "个人信息手机与使用清单");
    }

    public void openThirdPartyShareList() {
        WebActivity.launchWithTitle(this, H5Urls.withCommonParams(H5Urls.shareUseUrl), "个人信息第三方共享清单");
    }

    public void showSignOutDialog2() {
        // Sign-out confirmation and what follows it are handled entirely by DialogHelper.
        DialogHelper.getInstance().showSignOutDialog(this);
    }

    public void openCertification() {
        startActivity(CertificationActivity.newIntent(this));
    }

    public void openPermissionSettings() {
        Intent intent = PermissionSettingActivity.getStartIntent(this);
        startActivity(intent);
    }

    public void openBlacklist() {
        Intent intent = BlacklistActivity.createIntent(this);
        startActivity(intent);
    }

    public void openTeenMode() {
        Intent intent = TeenModeActivity.createIntent(this);
        startActivity(intent);
    }

    /**
     * These private handlers ignore the clicked view and only forward to the matching public open
     * method.
     */
    private void onBlacklistClick(View v) {
        openBlacklist();
    }

    private void onBeautyClick(View v) {
        openBeautySettings();
    }

    private void onNotificationClick(View v) {
        openNotificationSettings();
    }

    private void onPermissionClick(View v) {
        openPermissionSettings();
    }

    private void onPrivacyClick(View v) {
        openPrivacySettings();
    }

    private void onAboutClick(View v) {
        openAbout();
    }

    private void onTeenModeClick(View v) {
        openTeenMode();
    }

    private void onGeneralClick(View v) {
        openGeneralSettings();
    }

    private void onInfoListClick(View v) {
        openPersonalInfoChecklist();
    }

    private void onAuthClick(View v) {
        openCertification();
    }

    private void onAppSettingClick(View v) {
        openAppDetailsSettings();
    }

    private void onSdkListClick(View v) {
        openThirdPartyShareList();
    }

    private void onSignOutClick(View v) {
        showSignOutDialog2();
    }

    private void onFeesClick(View v) {
        openFeesSettings();
    }
}
