/*
 * Account and security screen that reads everything from the logged-in UserInfo instead of loading
 * it. The user-id row shows the id and copies it to the clipboard on a tap. The phone row opens
 * BindPhoneActivity, and the delete row opens DeleteAccountActivity.
 */
package com.zy.gamapp.ui.mine.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.databinding.ActivityAccountSettingBinding;
import com.zy.gamapp.ui.mine.bindphone.BindPhoneActivity;

/**
 * Account and security: the bound phone (opens the phone binding), the user id (copied on a tap)
 * and the account deletion.
 */
public class AccountSettingActivity extends BaseActivity<ActivityAccountSettingBinding, BasePresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    public void initPresenter() {
        // The rows show the logged-in user's own data: nothing to load.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.toolbar.toolbarTitle.setText("账号与安全");
        binding.toolbar.baseToolBar.setBackgroundColor(Color.WHITE);
        binding.toolbar.toolbarBackAll.setOnClickListener(v -> finish());

        binding.useridItem.setRightText(UserInfo.getInstance().getUserId());
        binding.useridItem.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("userId", UserInfo.getInstance().getUserId()));
            ToastUtil.toastShortMessage("已复制");
        });
        binding.phoneItem.setOnClickListener(v -> BindPhoneActivity.start(this));
        binding.deleteAccountItem.setOnClickListener(v -> startActivity(new Intent(this, DeleteAccountActivity.class)));
    }

    /**
     * The phone number is read in onResume rather than onCreate, so a number bound in
     * BindPhoneActivity shows when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String phone = UserInfo.getInstance().getPhone();
        // A number of 7 or more characters keeps its first 3 and last 4 with four stars between,
        // e.g. 12345678901 becomes 123****8901. Shorter values are shown whole, and an empty one
        // shows as not bound.
        binding.phoneItem.setRightText(TextUtils.isEmpty(phone) ? "未绑定"
                : phone.length() >= 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone);
    }
}
