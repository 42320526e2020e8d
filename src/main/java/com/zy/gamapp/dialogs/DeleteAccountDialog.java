/*
 * A centered confirmation popup for deleting the account. The user must type their own user ID,
 * and only an exact match with UserInfo's current ID runs OnConfirmListener and closes the popup.
 * The close icon and the confirm button share onClick, which tells them apart by view id.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ScreenUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.ThrottledClickListener;

public class DeleteAccountDialog extends CenterPopupView {

    public EditText userIdEt;

    public OnConfirmListener confirmListener;

    public interface OnConfirmListener {
        void confirm();
    }

    public DeleteAccountDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_delete_account;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        userIdEt = findViewById(R.id.user_id_et);

        // Both buttons are wrapped in ThrottledClickListener before reaching onClick.
        findViewById(R.id.confirm_btn).setOnClickListener(new ThrottledClickListener(this::onClick));

        findViewById(R.id.close_img).setOnClickListener(new ThrottledClickListener(this::onClick));

    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_img) {
            dismiss();
        } else if (id == R.id.confirm_btn) {
            validateAndConfirm();
        }
    }

    /**
     * Empty input, or an ID that differs from UserInfo.getInstance().getUserId(), shows a toast
     * and keeps the popup open. The comparison uses String.equals, so surrounding spaces or a
     * different letter case count as a mismatch. On a match the listener runs before dismiss.
     */
    public void validateAndConfirm() {
        String userId = userIdEt.getText().toString();
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.toastShortMessage("请输入您的用户ID");
            return;
        }
        if (!userId.equals(UserInfo.getInstance().getUserId())) {
            ToastUtil.toastShortMessage("请确认您输入的ID和您的用户ID是否一致");
            return;
        }

        if (confirmListener != null) {
            confirmListener.confirm();
        }
        dismiss();
    }

    public void setCallBack(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public int getMaxWidth() {
        // Uses 83% of the screen width, truncated to int; for example, 1080 px gives 896.
        return (int) (ScreenUtils.getScreenWidth() * 0.83);
    }
}
