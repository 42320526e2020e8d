package com.zy.gamapp.dialogs;

import android.content.Context;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 道具说明: what the video cards and chat cards counted on the recharge page are for.
 */
public class PropsDialog extends CenterPopupView {

    public PropsDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_props;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.dialog_props_confirm).setOnClickListener(v -> dismiss());
    }
}
