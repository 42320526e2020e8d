/*
 * Shows a centered popup confirming a VIP purchase. name, diamond and days must be set through the
 * setters before the popup is created, because the message is formatted once in onCreate.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.liteav.login.UserInfo;

/**
 * 购买vip成功弹窗
 **/
public class BuyVipSuccessDialog extends CenterPopupView {

    public TextView contentTv;
    public TextView confirmBtn;
    public String name;
    public String diamond;
    public String days;

    public BuyVipSuccessDialog(Context context) {
        super(context);

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_buy_vip_success;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        contentTv = findViewById(R.id.content_tv);
        confirmBtn = findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(v -> {
            dismiss();
        });
        // Male users get the full text with coin amount and day count, others only the name; a
        // field left unset is printed as "null" by String.format.
        if (UserInfo.getInstance().isMan()) {
            contentTv.setText(String.format("恭喜开通%s，您已获得%s绵币，每日登录领取免费视频卡，可连续领取%s天~", name, diamond, days));
        } else {
            contentTv.setText(String.format("恭喜开通%s", name));
        }
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public void setDays(String days) {
        this.days = days;
    }
}
