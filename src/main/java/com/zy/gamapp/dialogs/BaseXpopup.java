package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * The app's common confirm box: a title, an optional small title, the message, and a cancel and a
 * confirm button. Every setter may be called before the popup is shown; the values are put on the
 * views in onCreate (and again by initPanel once it is on screen). An empty cancel text hides the
 * cancel button, unless showCancelButton() asks for it. Subclasses give their own layout through
 * getImplLayoutId(), keeping the ids of base_confim_popup.
 */
public class BaseXpopup extends CenterPopupView {

    public TextView titleView;
    public TextView smallTitleView;
    public TextView contentView;
    public TextView cancelView;
    public TextView confirmView;

    public String title;
    public String smallTitleContent;
    public CharSequence content;
    public String cancelText;
    public String confirmText;

    /**
     * Colour of the title, 0 keeps the layout's.
     */
    public int textColor;
    public int contentColor;
    public int contentSize;
    public int contentGravity = -1;
    public int cancelTextColor;
    public int cancelButtonBackground;
    public Drawable dialogBackground;
    public boolean boldTitle;
    public boolean forceShowCancel;
    public boolean confirmEnabled = true;
    /**
     * When false a tap on confirm leaves the popup open; the listener decides when it goes.
     */
    public boolean confirmDismiss = true;
    public int paddingTopDp = -1;
    public float paddingBottomDp = -1;
    public int bottomPanelMargin = -1;
    /**
     * Largest width as a share of the screen width, 0 keeps XPopup's.
     */
    public float maxWidthRatio;
    public int popupWidth;
    public int popupHeight;

    public OnBtnClickListener onBtnClickListener;

    private CountDownTimer countDownTimer;

    public BaseXpopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.base_confim_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        smallTitleView = findViewById(R.id.tv_small_title);
        contentView = findViewById(R.id.tv_content);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        if (cancelView != null) {
            cancelView.setOnClickListener(v -> {
                if (onBtnClickListener != null) {
                    onBtnClickListener.cancel();
                }
                dismiss();
            });
        }
        if (confirmView != null) {
            confirmView.setOnClickListener(v -> {
                if (onBtnClickListener != null) {
                    onBtnClickListener.confirm();
                }
                if (confirmDismiss) {
                    dismiss();
                }
            });
        }
        initPanel();
    }

    /**
     * Puts the values set so far on the views; before onCreate there are none yet and onCreate
     * does it.
     */
    public void initPanel() {
        if (titleView != null) {
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            titleView.setText(title);
            if (textColor != 0) {
                titleView.setTextColor(textColor);
            }
            if (boldTitle) {
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
        if (smallTitleView != null) {
            smallTitleView.setVisibility(TextUtils.isEmpty(smallTitleContent) ? View.GONE : View.VISIBLE);
            smallTitleView.setText(smallTitleContent);
        }
        if (contentView != null) {
            // the callers break lines with "<br>" (and "\n")
            contentView.setText(content instanceof String ? android.text.Html.fromHtml(((String) content).replace("\n", "<br>")) : content);
            if (contentColor != 0) {
                contentView.setTextColor(contentColor);
            }
            if (contentSize > 0) {
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
            }
            if (contentGravity != -1) {
                contentView.setGravity(contentGravity);
            }
            int top = paddingTopDp >= 0 ? SizeUtils.dp2px(paddingTopDp) : contentView.getPaddingTop();
            int bottom = paddingBottomDp >= 0 ? SizeUtils.dp2px(paddingBottomDp) : contentView.getPaddingBottom();
            contentView.setPadding(contentView.getPaddingLeft(), top, contentView.getPaddingRight(), bottom);
        }
        if (cancelView != null) {
            boolean show = forceShowCancel || !TextUtils.isEmpty(cancelText);
            cancelView.setVisibility(show ? View.VISIBLE : View.GONE);
            if (cancelText != null) {
                cancelView.setText(cancelText);
            }
            if (cancelTextColor != 0) {
                cancelView.setTextColor(cancelTextColor);
            }
            if (cancelButtonBackground != 0) {
                cancelView.setBackgroundResource(cancelButtonBackground);
            }
        }
        if (confirmView != null) {
            if (confirmText != null && countDownTimer == null) {
                confirmView.setText(confirmText);
            }
            confirmView.setEnabled(confirmEnabled);
            if (bottomPanelMargin >= 0 && confirmView.getParent() instanceof View) {
                View panel = (View) confirmView.getParent();
                if (panel.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) panel.getLayoutParams()).bottomMargin = bottomPanelMargin;
                    panel.requestLayout();
                }
            }
        }
        if (dialogBackground != null && getPopupImplView() != null) {
            getPopupImplView().setBackground(dialogBackground);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        initPanel();
    }

    public void setSmallTitleContent(String smallTitleContent) {
        this.smallTitleContent = smallTitleContent;
        initPanel();
    }

    public void setContent(CharSequence content) {
        this.content = content;
        initPanel();
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
        initPanel();
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        initPanel();
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
        initPanel();
    }

    /**
     * @param contentSize in sp
     */
    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
        initPanel();
    }

    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        initPanel();
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        initPanel();
    }

    public void setCancelButtonBackground(int cancelButtonBackground) {
        this.cancelButtonBackground = cancelButtonBackground;
        initPanel();
    }

    public void setDialogBackground(Drawable dialogBackground) {
        this.dialogBackground = dialogBackground;
        initPanel();
    }

    public void setBoldTitle() {
        this.boldTitle = true;
        initPanel();
    }

    public void showCancelButton() {
        this.forceShowCancel = true;
        initPanel();
    }

    public void setEnable(boolean enable) {
        this.confirmEnabled = enable;
        initPanel();
    }

    public void setConfirmDismiss(boolean confirmDismiss) {
        this.confirmDismiss = confirmDismiss;
    }

    /**
     * @param paddingTop space above the message, in dp
     */
    public void setPaddingTop(int paddingTop) {
        this.paddingTopDp = paddingTop;
        initPanel();
    }

    /**
     * @param paddingBottom space below the message, in dp
     */
    public void setPaddingBottom(float paddingBottom) {
        this.paddingBottomDp = paddingBottom;
        initPanel();
    }

    /**
     * @param margin space below the button row, in px
     */
    public void setBottomPanelMargin(int margin) {
        this.bottomPanelMargin = margin;
        initPanel();
    }

    public void setMaxWith(float ratio) {
        this.maxWidthRatio = ratio;
    }

    public void setPopupSize(int width, int height) {
        this.popupWidth = width;
        this.popupHeight = height;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    /**
     * Keeps the confirm button disabled for millis, its text counting the seconds down as
     * "text(Ns)", then shows text and enables it; with autoDismiss the popup closes instead.
     */
    public void startCountDown(long millis, String text, boolean autoDismiss) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        confirmText = text;
        confirmEnabled = false;
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (confirmView != null) {
                    confirmView.setText(text + "(" + ((millisUntilFinished + 999) / 1000) + "s)");
                }
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
                if (autoDismiss) {
                    dismiss();
                    return;
                }
                confirmEnabled = true;
                initPanel();
            }
        };
        countDownTimer.start();
        initPanel();
    }

    @Override
    public int getMaxWidth() {
        if (maxWidthRatio > 0) {
            return (int) (ScreenUtils.getScreenWidth() * maxWidthRatio);
        }
        return super.getMaxWidth();
    }

    @Override
    public int getPopupWidth() {
        return popupWidth != 0 ? popupWidth : super.getPopupWidth();
    }

    @Override
    public int getPopupHeight() {
        return popupHeight != 0 ? popupHeight : super.getPopupHeight();
    }

    @Override
    protected void onDismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDismiss();
    }

    /**
     * The two buttons of the box. cancel() runs before the popup closes; confirm() too, unless
     * setConfirmDismiss(false) keeps it open.
     */
    public interface OnBtnClickListener {
        void cancel();

        void confirm();
    }
}
