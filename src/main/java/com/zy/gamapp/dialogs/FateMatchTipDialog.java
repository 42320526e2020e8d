/*
 * Centered tip popup with a close button and a never-show checkbox whose state is saved per user
 * on every change.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.liteav.login.UserInfo;

public class FateMatchTipDialog extends CenterPopupView {

    @Override
    public void onCreate() {
        super.onCreate();

        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        ((CheckBox) findViewById(R.id.never_tip)).setOnCheckedChangeListener((buttonView, isChecked) -> saveNeverTip(buttonView, isChecked));
    }

    public FateMatchTipDialog(Context context) {
        super(context);
    }

    public static void saveNeverTip(CompoundButton buttonView, boolean checked) {
        // The key ends with the current user id, so each account keeps its own flag; unchecking
        // stores false rather than removing the entry.
        SPUtils.getInstance().put("sp_fate_match_show" + UserInfo.getInstance().getUserId(), checked);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_fate_match;
    }
}
