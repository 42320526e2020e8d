/*
 * A configurable centered confirm dialog with an optional title, content text and one or two
 * buttons. Callers set texts, sizes, colors, gravity and margins through setters before the popup
 * is created, and onCreate reads these fields once to style the views. Each button calls its
 * listener, if one is set, and then dismisses.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;

public class DeleteDialog extends CenterPopupView {

    public TextView cancelTv;
    public TextView sureTv;
    public TextView contentTv;
    public TextView titleTv;

    public String cancelText;
    public String sureText;
    public OnSureListener onSureListener;
    public OnCancelListener onCancelListener;
    public String content;
    public String title;
    /**
     * Applied only to the content text; the title keeps the gravity from its layout.
     */
    public int gravity = Gravity.CENTER;

    /**
     * Margins are in pixels, and any side at zero or less keeps the margin defined in the layout.
     */
    public int contentMarginLeft;
    public int contentMarginTop;
    public int contentMarginRight;
    public int contentMarginBottom;

    public int titleMarginLeft;
    public int titleMarginTop;
    public int titleMarginRight;
    public int titleMarginBottom;
    /**
     * Both sizes go to TextView.setTextSize, which reads them as sp.
     */
    public int contentSize = 15;
    public int titleSize = 16;


    public int titleColor = Color.parseColor("#141414");
    public int contentColor = Color.parseColor("#141414");

    public View lineView;


    public interface OnSureListener {
        void onSure();
    }

    public interface OnCancelListener {
        void onCancel();
    }


    public DeleteDialog(Context context) {
        super(context);
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_delete_recorder;
    }

    /**
     * Converts each side from dp to px with ConvertUtils.dp2px. A side given as 0 stays 0 and so
     * still falls back to the layout margin in onCreate.
     */
    public void setContentMargins(int start, int top, int end, int bottom) {
        contentMarginLeft = ConvertUtils.dp2px(start);
        contentMarginTop = ConvertUtils.dp2px(top);
        contentMarginRight = ConvertUtils.dp2px(end);
        contentMarginBottom = ConvertUtils.dp2px(bottom);
    }

    public void setTitleMargins(int start, int top, int end, int bottom) {
        titleMarginLeft = ConvertUtils.dp2px(start);
        titleMarginTop = ConvertUtils.dp2px(top);
        titleMarginRight = ConvertUtils.dp2px(end);
        titleMarginBottom = ConvertUtils.dp2px(bottom);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        cancelTv = findViewById(R.id.cancel_btn);
        sureTv = findViewById(R.id.sure_btn);
        contentTv = findViewById(R.id.content_tv);
        titleTv = findViewById(R.id.title_tv);
        lineView = findViewById(R.id.line);
        if (!TextUtils.isEmpty(sureText)) {
            sureTv.setText(sureText);
        }
        // Without cancel text the dialog has a single button, and both the cancel button and the
        // divider line are hidden.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelTv.setText(cancelText);
            cancelTv.setVisibility(View.VISIBLE);
        } else {
            cancelTv.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        // With no content set, the text from the layout stays.
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
        }
        contentTv.setGravity(gravity);
        contentTv.setTextSize(contentSize);
        contentTv.setTextColor(contentColor);
        // Each side left at zero or less takes the layout's margin. For example, after
        // setContentMargins(0, 10, 0, 0), only the top becomes dp2px(10) and the other three sides
        // come from the XML. The merged values are then written back onto the same params object.
        LinearLayout.LayoutParams contentTvParams = (LinearLayout.LayoutParams) contentTv.getLayoutParams();
        if (contentTvParams != null && contentMarginLeft <= 0) {
            contentMarginLeft = contentTvParams.leftMargin;
        }
        if (contentTvParams != null && contentMarginTop <= 0) {
            contentMarginTop = contentTvParams.topMargin;
        }
        if (contentTvParams != null && contentMarginRight <= 0) {
            contentMarginRight = contentTvParams.rightMargin;
        }
        if (contentTvParams != null && contentMarginBottom <= 0) {
            contentMarginBottom = contentTvParams.bottomMargin;
        }
        contentTvParams.setMargins(contentMarginLeft, contentMarginTop, contentMarginRight,
                contentMarginBottom);


        // An empty title hides the title view, but its size, color and margins are still applied
        // below.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        titleTv.setTextSize(titleSize);
        titleTv.setTextColor(titleColor);

        // The title margins follow the same fallback rule as the content margins.
        LinearLayout.LayoutParams titleTvParams = (LinearLayout.LayoutParams) titleTv.getLayoutParams();
        if (titleTvParams != null && titleMarginLeft <= 0) {
            titleMarginLeft = titleTvParams.leftMargin;
        }
        if (titleTvParams != null && titleMarginTop <= 0) {
            titleMarginTop = titleTvParams.topMargin;
        }
        if (titleTvParams != null && titleMarginRight <= 0) {
            titleMarginRight = titleTvParams.rightMargin;
        }
        if (titleTvParams != null && titleMarginBottom <= 0) {
            titleMarginBottom = titleTvParams.bottomMargin;
        }

        titleTvParams.setMargins(titleMarginLeft, titleMarginTop, titleMarginRight, titleMarginBottom);


        // The cancel listener runs before dismiss(), and the confirm handler below uses the same
        // order.
        cancelTv.setOnClickListener((v) -> {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
            dismiss();
        });

        sureTv.setOnClickListener((v) -> {
            if (onSureListener != null) {
                onSureListener.onSure();
            }
            dismiss();
        });
    }


    public OnSureListener getCallBack() {
        return onSureListener;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentSize(int size) {
        this.contentSize = size;
    }

    public void setCancelTxt(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setSureTxt(String sureText) {
        this.sureText = sureText;
    }

    public void setCallBack(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public void setOnCancelCallBack(OnCancelListener callBack) {
        this.onCancelListener = callBack;
    }

    /**
     * Sets the gravity of the content text only, such as Gravity.START; the default is
     * Gravity.CENTER.
     */
    public void setGravity(int g) {
        this.gravity = g;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int size) {
        this.titleSize = size;
    }

    public void setTitleColor(int color){
        this.titleColor = color;
    }

    public void setContentColor(int color) {
        this.contentColor = color;
    }
}
