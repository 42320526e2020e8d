/*
 * Shows a centered guide popup with a message, an action button and a close icon. The text and the
 * callback are read when the popup is created, so the setters must run before it is shown, and
 * empty values keep the layout's own text. Tapping the action button runs the optional callback
 * and then closes the popup, while the close icon only closes it.
 */
package com.zy.gamapp.ui.live.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public class LiveRichSeatsGuideDialog extends CenterPopupView {

    public ImageView closeIcon;
    public RadiusTextView contentView;
    public TextView sendBtn;
    public String content;
    public GuideCallback callback;
    public String btnText;


    public LiveRichSeatsGuideDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_live_rich_seats_guide;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        closeIcon = findViewById(R.id.closeIv);
        contentView = findViewById(R.id.contentTv);
        sendBtn = findViewById(R.id.sendBtn);
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(btnText)) {
            sendBtn.setText(btnText);
        }
        closeIcon.setOnClickListener(v -> dismiss());
        sendBtn.setOnClickListener(v -> {
            // The callback is optional; the popup still closes when none is set.
            if (callback!=null) callback.onAction();
            dismiss();
        });
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBtnStr(String s) {
        this.btnText = s;
    }

    public void setCallback(GuideCallback callback) {
        this.callback = callback;
    }

    public interface GuideCallback{
        void onAction();
    }

}
