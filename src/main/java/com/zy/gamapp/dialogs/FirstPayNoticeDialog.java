package com.zy.gamapp.dialogs;

import android.content.Context;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 首充说明: the rules of the first-recharge reward, opened from the recharge sheet's question mark.
 */
public class FirstPayNoticeDialog extends CenterPopupView {

    public FirstPayNoticeDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_first_pay_notice;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.dialog_first_pay_notice_confirm).setOnClickListener(v -> dismiss());
    }
}
