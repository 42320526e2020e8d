/*
 * Builds its view in code, with no layout: a centred vertical box with 16dp padding and a rounded,
 * translucent black background, holding a spinner above a white line that starts as the default
 * loading text. The window behind the box is transparent and undimmed, so only the box shows.
 * showWithMessage sets the line before calling show, so the dialog never opens with stale text.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * A small modal "please wait" box: a spinner over one line of text. The back key does not close
 * it, so it stays until the work that opened it calls dismiss().
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // This must come before setContentView below, because Android refuses window features once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = SizeUtils.dp2px(16);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC is 204 of 255, so the background is about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(SizeUtils.dp2px(8));
        content.setBackground(background);

        content.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(14);
        messageView.setText("加载中...");
        messageView.setPadding(0, SizeUtils.dp2px(8), 0, 0);
        content.addView(messageView);
        setContentView(content);

        Window window = getWindow();
        if (window != null) {
            // Without these two calls, the default window background and the dim would show around
            // the rounded box.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0f);
        }
    }

    /**
     * An empty message keeps the text shown before.
     */
    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    public void showWithMessage(String message) {
        setMessage(message);
        show();
    }
}
