/*
 * A centered popup showing how many free messages and free calls are offered, with a receive
 * button and a leave button. The chained setters store the counts and the callback before the
 * popup is shown, and onCreate writes the counts into the texts. Receive ends in onSuccess(null)
 * and leave ends in cancel(), so the caller tells the two choices apart by which callback method
 * runs.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.callback.TaskCallback;

/**
 * The sign-up gift (free messages and free calls) offered when a new user leaves profile
 * completion: accepting goes on with the registration, closing leaves without it.
 */
public class RegisterGiftBagDialog extends CenterPopupView {
    /**
     * Both counts default to 0 when unset, so the texts then read "×0".
     */
    public int freeTextNum;
    public int freeCallNum;
    public TaskCallback<Object> clickCallBack;

    public RegisterGiftBagDialog(Context context) {
        super(context);
    }

    public RegisterGiftBagDialog setFreeTextNum(int freeTextNum) {
        this.freeTextNum = freeTextNum;
        return this;
    }

    public RegisterGiftBagDialog setFreeCallNum(int freeCallNum) {
        this.freeCallNum = freeCallNum;
        return this;
    }

    public RegisterGiftBagDialog setClickCallBack(TaskCallback<Object> clickCallBack) {
        this.clickCallBack = clickCallBack;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_register_gift_bag;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_free_text_num)).setText("免费私信 ×" + freeTextNum);
        ((TextView) findViewById(R.id.tv_free_call_num)).setText("免费通话 ×" + freeCallNum);
        // The popup is dismissed before the callback runs. With no callback set, either button
        // only closes the popup.
        findViewById(R.id.tv_receive).setOnClickListener(v -> {
            dismiss();
            if (clickCallBack != null) {
                clickCallBack.onSuccess(null);
            }
        });
        findViewById(R.id.tv_leave).setOnClickListener(v -> {
            dismiss();
            if (clickCallBack != null) {
                clickCallBack.cancel();
            }
        });
    }
}
