package com.zy.gamapp.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.databinding.ActivityTeenModeBinding;

/**
 * Teen (youth) mode: tells what it does and turns it on (a password is set first) or off (the
 * password is asked). The state and password are kept per user on this device.
 */
public class TeenModeActivity extends BaseActivity<ActivityTeenModeBinding, BasePresenter> {

    static final String SP_TEEN_MODE_ON = "sp_teen_mode_on";
    static final String SP_TEEN_MODE_PASSWORD = "sp_teen_mode_password";

    public static Intent createIntent(Context context) {
        return new Intent(context, TeenModeActivity.class);
    }

    static SPUtils prefs() {
        return SPUtils.getInstance(UserInfo.getInstance().getUserId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teen_mode;
    }

    @Override
    public void initPresenter() {
        // The mode is kept on the device: nothing to load.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.toolBar.toolbarTitle.setText("青少年模式");
        binding.toolBar.baseToolBar.setBackgroundColor(Color.WHITE);
        binding.toolBar.toolbarBackAll.setOnClickListener(v -> finish());
        binding.contentTv.setText("开启青少年模式后，将无法进行充值、打赏、视频通话等操作，"
                + "部分功能将无法使用。开启和关闭都需要输入你设置的4位密码。");
        binding.confirmBtn.setOnClickListener(v ->
                startActivity(TeenModeInputCodeActivity.createIntent(this, !prefs().getBoolean(SP_TEEN_MODE_ON, false))));
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.confirmBtn.setText(prefs().getBoolean(SP_TEEN_MODE_ON, false) ? "关闭青少年模式" : "开启青少年模式");
    }
}
