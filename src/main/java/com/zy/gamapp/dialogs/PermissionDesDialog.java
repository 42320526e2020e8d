/*
 * Full-screen popup that shows a permission title and description over a transparent background.
 * Title and content are read only in onCreate, so their setters must run before the popup is
 * created; empty values leave the layout's text in place. Both layout hooks return the same
 * description layout.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.BasePopupView;

public class PermissionDesDialog extends BasePopupView {

    public String content;
    public TextView descriptionView;

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TextView titleView;
    public String title;

    @Override
    public void onCreate() {
        super.onCreate();
        // Clears the content view's background so only what the layout itself draws is visible.
        getPopupContentView().setBackgroundColor(getResources().getColor(R.color.transparent));
        descriptionView = findViewById(R.id.description_tv);
        titleView = findViewById(R.id.title_tv);
        if (!TextUtils.isEmpty(content)) {
            descriptionView.setText(content);
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public PermissionDesDialog(Context context) {
        super(context);
    }

    @Override
    public int getInnerLayoutId() {
        return R.layout.dialog_permission_description;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_permission_description;

    }
}
