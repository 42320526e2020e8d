/*
 * A centered dialog that shows a text for the user to accept, in which the privacy-policy and
 * user-agreement titles are clickable links. onCreate sets the optional title, builds the linked
 * text from the content given to the constructor and wires the buttons to the TaskCallback. Agree
 * calls onSuccess(null) and cancel calls cancel(); each then dismisses, and each skips the
 * callback when none is set. With showCancel false the cancel button is hidden.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.zy.gamapp.manager.LoginDialogHelper;

import app.callback.TaskCallback;

/**
 * Asks the user to accept a text (the privacy policy and user agreement, or a notice). The
 * 《隐私政策》 and 《用户协议》 links in it open those pages. Agree calls onSuccess, the cancel button
 * (when shown) calls cancel; both close the dialog.
 */
public class ProtocolDialog extends CenterPopupView {
    public String title;
    public String content;
    public boolean showCancel;
    public TaskCallback<Object> callBack;

    public ProtocolDialog(Context context, String content, boolean showCancel) {
        super(context);
        this.content = content;
        this.showCancel = showCancel;
    }

    public ProtocolDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public void setDialogClickCallBack(TaskCallback<Object> callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_protocol;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView titleView = findViewById(R.id.tv_title);
        // An empty or null title keeps the title text from the layout.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        TextView contentView = findViewById(R.id.tv_content);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // The content first passes through normalizePunctuation. Each of the two marked titles
        // found in it is shown in R.color.main, and a tap hands the tapped text to
        // openAgreementPage.
        contentView.setText(ColorTextUtils.setSpanClick(
                LoginDialogHelper.normalizePunctuation(content),
                R.color.main,
                s -> LoginDialogHelper.openAgreementPage(getContext(), s),
                "《隐私政策》", "《用户协议》"));
        TextView cancel = findViewById(R.id.tv_cancel);
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.cancel();
            }
            dismiss();
        });
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            if (callBack != null) {
                // onSuccess carries no payload, only the fact that the user agreed.
                callBack.onSuccess(null);
            }
            dismiss();
        });
    }
}
