/*
 * Takes an inviter's code from one input and sends it, trimmed, as the inviteCode field of api 10
 * userBase. A loading indicator covers the request and is hidden in all three callback outcomes.
 * On success the screen shows a toast and closes. On a business failure it toasts the server's
 * message and stays open. On a server failure it only hides the loading indicator.
 */
package com.zy.gamapp.ui.mine.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.databinding.ActivityInviteCodeBinding;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

/**
 * Binds the account to the user who invited it: the inviter's code goes to the profile (api 10
 * userBase{inviteCode}); an account keeps the first inviter it was bound to.
 */
public class InviteCodeActivity extends BaseActivity<ActivityInviteCodeBinding, BasePresenter> {

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only when the context is not an Activity, such as the
     * application context, because Android requires it for startActivity from outside an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InviteCodeActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    /**
     * No presenter is created; the binding request goes straight through NetUtils.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.toolbarBackAll.setOnClickListener(v -> finish());
        binding.bindInviteBtn.setOnClickListener(v -> bindInviteCode());
    }

    private void bindInviteCode() {
        String code = binding.inviteCodeEt.getText().toString().trim();
        // Empty input is stopped before any request with a prompt to enter a code, and so is input
        // of spaces only, because the text is trimmed first.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.toastShortMessage("请输入邀请码");
            return;
        }
        ArrayMap<String, Object> userBase = new ArrayMap<>();
        userBase.put("inviteCode", code);
        showLoading();
        NetUtils.postApiResponse(this, 10, "userBase", userBase, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                hideLoading();
                ToastUtil.toastShortMessage("绑定成功");
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtil.toastShortMessage(msg);
            }

            // A server failure gets no toast; only the loading indicator is hidden, and the screen
            // stays open for another try.
            @Override
            public void onServerFailure(int code, String msg) {
                hideLoading();
            }
        });
    }
}
