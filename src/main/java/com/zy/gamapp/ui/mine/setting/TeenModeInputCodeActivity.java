/*
 * Password step of teen mode, driven by the open extra. Turning the mode on shows a first code
 * field, then swaps it for a second field that must match before the password and the on flag are
 * stored. Turning it off checks a single entry against the stored password and then clears both.
 * Reads and writes go through TeenModeActivity.prefs(), the per-user store, using that screen's
 * two keys. The screen finishes after each successful change, so TeenModeActivity refreshes its
 * button in onResume.
 */
package com.zy.gamapp.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.databinding.ActivityTeenModeInputCodeBinding;

/**
 * The teen mode password: to turn the mode on it is typed twice (set, then confirmed); to turn it
 * off it is typed once and checked.
 */
public class TeenModeInputCodeActivity extends BaseActivity<ActivityTeenModeInputCodeBinding, BasePresenter> {

    private static final String EXTRA_OPEN = "open";

    private boolean open;

    public static Intent createIntent(Context context, boolean open) {
        return new Intent(context, TeenModeInputCodeActivity.class).putExtra(EXTRA_OPEN, open);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teen_mode_input_code;
    }

    @Override
    public void initPresenter() {
        // The password is kept on the device: nothing to load.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to turning the mode on.
        open = getIntent().getBooleanExtra(EXTRA_OPEN, true);
        binding.toolBar.toolbarTitle.setText("青少年模式");
        binding.toolBar.baseToolBar.setBackgroundColor(Color.WHITE);
        binding.toolBar.toolbarBackAll.setOnClickListener(v -> finish());
        binding.passTitleTv.setText(open ? "设置4位密码" : "输入密码关闭青少年模式");
        binding.firstNextBtn.setText(open ? "下一步" : "确认");
        binding.secondNextBtn.setText("完成");
        binding.firstNextBtn.setOnClickListener(v -> onFirstNext());
        binding.secondNextBtn.setOnClickListener(v -> onSecondNext());
    }

    private void onFirstNext() {
        String code = binding.firstVerifyCodeView.getCode();
        // Codes shorter than 4 characters are refused. When turning on, the first field only
        // becomes hidden, so it keeps its code for onSecondNext to compare against.
        if (code.length() < 4) {
            ToastUtil.toastShortMessage("请输入4位密码");
            return;
        }
        if (open) {
            binding.passTitleTv.setText("再次输入密码");
            binding.firstVerifyCodeView.setVisibility(View.GONE);
            binding.firstNextBtn.setVisibility(View.GONE);
            binding.secondVerifyCodeView.setVisibility(View.VISIBLE);
            binding.secondNextBtn.setVisibility(View.VISIBLE);
            return;
        }
        // A wrong code clears the field so it can be typed again, and nothing in the store
        // changes.
        if (!code.equals(TeenModeActivity.prefs().getString(TeenModeActivity.SP_TEEN_MODE_PASSWORD))) {
            binding.firstVerifyCodeView.clear();
            ToastUtil.toastShortMessage("密码错误");
            return;
        }
        TeenModeActivity.prefs().put(TeenModeActivity.SP_TEEN_MODE_ON, false);
        // The password is removed when the mode is turned off, so turning it on again always goes
        // through setting a new one.
        TeenModeActivity.prefs().remove(TeenModeActivity.SP_TEEN_MODE_PASSWORD);
        ToastUtil.toastShortMessage("青少年模式已关闭");
        finish();
    }

    private void onSecondNext() {
        String code = binding.secondVerifyCodeView.getCode();
        // The second entry is compared with the hidden first field. A mismatch clears only the
        // second field, and the first code stays as it was.
        if (!code.equals(binding.firstVerifyCodeView.getCode())) {
            binding.secondVerifyCodeView.clear();
            ToastUtil.toastShortMessage("两次输入的密码不一致");
            return;
        }
        // The password is written before the on flag, together with it in the same handler.
        TeenModeActivity.prefs().put(TeenModeActivity.SP_TEEN_MODE_PASSWORD, code);
        TeenModeActivity.prefs().put(TeenModeActivity.SP_TEEN_MODE_ON, true);
        ToastUtil.toastShortMessage("青少年模式已开启");
        finish();
    }
}
