/*
 * Bottom popup that tells the user a permission is missing and links to the app's system settings
 * page. onCreate fills the content template with the permission name and makes the link phrase a
 * clickable span that opens settings and then closes the popup. The template, the permission name
 * and both colours are read only in onCreate, so their setters must be called before the popup is
 * shown.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.zy.gamapp.widgets.ShadowLayout;

public class PermissionDialog extends BottomPopupView {

    public String permissionText;
    public TextView contentView;
    /**
     * Receives permissionText through its %s placeholder; a null name is printed as the word null.
     */
    public String contentTemplate = "当前功能缺少%s权限，请在设置中开启，去设置";
    public ShadowLayout shadowLayout;
    public int bgColor = Color.WHITE;
    public int txtColor = Color.BLACK;

    @Override
    public void onCreate() {
        super.onCreate();
        TextView permissionTv = findViewById(R.id.permissionTv);
        contentView = findViewById(R.id.tv_content);
        shadowLayout = findViewById(R.id.shadowLayout);
        permissionTv.setTextColor(txtColor);
        shadowLayout.setLayoutBackground(bgColor);
        permissionTv.setText(ColorTextUtils.setSignalSpanClick(String.format(contentTemplate, this.permissionText), "去设置", "#3E679B", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.launchAppDetailsSettings();
                dismiss();
            }
        }));
        //记得加这一句, 上面看情况要不要写
        permissionTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public PermissionDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.permissions_confim_popup;
    }

    public void setContent(String contentTemplate) {
        this.contentTemplate = contentTemplate;
    }

    public void setPermissionText(String permissionText) {
        this.permissionText = permissionText;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }
    public void setTxtColor(int txtColor) {
        this.txtColor = txtColor;
    }
}
