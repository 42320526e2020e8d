/*
 * A bottom sheet that shows an optional title, caller-built content views, an optional bottom view
 * and a row of buttons. Every setter only stores a value and returns this, so calls can be
 * chained; onCreate reads the stored values once and builds the sheet from them. Setters called
 * after the sheet has been created therefore change nothing on screen.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明弹窗: a bottom sheet with an optional title, the text views the caller builds (rules, tips,
 * reasons) and a row of buttons. Everything is set before show(); the views are put in place when
 * the sheet is created.
 */
public class IllustrateDialog extends BottomPopupView {

    private final List<View> contentViews = new ArrayList<>();
    private final List<View> buttonViews = new ArrayList<>();
    private View bottomView;
    private String title;
    private boolean showTitle = true;
    /**
     * -1 keeps the layout's own top margin; 0 or more replaces it, in dp.
     */
    private int titleMarginTop = -1;
    private int titleColor = Color.BLACK;
    private boolean titleBold = true;
    /**
     * In dp; used only for the drawn white background, not for a background image.
     */
    private int cornerRadius = 16;
    private int spacing;
    /**
     * 0 means no image, and the white background with rounded top corners is drawn instead.
     */
    private int backgroundRes;
    private boolean cancelable = true;

    public IllustrateDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_illustrate;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LinearLayout root = findViewById(R.id.illustrate_root);
        TextView titleView = findViewById(R.id.illustrate_title);
        LinearLayout content = findViewById(R.id.illustrate_content);
        FrameLayout bottom = findViewById(R.id.illustrate_bottom);
        LinearLayout buttons = findViewById(R.id.illustrate_buttons);

        if (backgroundRes != 0) {
            root.setBackgroundResource(backgroundRes);
        } else {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            float r = ConvertUtils.dp2px(cornerRadius);
            // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left. Only the first four are r, so with the default 16 dp just the top
            // corners are rounded and the bottom edge stays square.
            background.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
            root.setBackground(background);
        }

        // The title is shown only when it is enabled and not null; an empty string still shows an
        // empty title view.
        titleView.setVisibility(showTitle && title != null ? View.VISIBLE : View.GONE);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setTypeface(Typeface.DEFAULT, titleBold ? Typeface.BOLD : Typeface.NORMAL);
        if (titleMarginTop >= 0) {
            ((ViewGroup.MarginLayoutParams) titleView.getLayoutParams()).topMargin = ConvertUtils.dp2px(titleMarginTop);
        }

        // Views are added in the order the add methods were called.
        for (View view : contentViews) {
            content.addView(view);
        }
        if (bottomView != null) {
            bottom.addView(bottomView);
        }
        // The spacing margin is applied only when there are buttons; with none, setSpacing has no
        // effect.
        if (!buttonViews.isEmpty()) {
            ((ViewGroup.MarginLayoutParams) buttons.getLayoutParams()).topMargin = ConvertUtils.dp2px(spacing);
        }
        for (View view : buttonViews) {
            buttons.addView(view);
        }
    }

    @Override
    protected boolean onBackPressed() {
        // When not cancelable, this returns true without consulting the base class. Otherwise the
        // base class decides how the back key is handled.
        return !cancelable || super.onBackPressed();
    }

    public IllustrateDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Same as setTitle.
     */
    public IllustrateDialog setTitleText(String title) {
        return setTitle(title);
    }

    public IllustrateDialog setShowTitle(boolean show) {
        this.showTitle = show;
        return this;
    }

    /**
     * Same as setShowTitle.
     */
    public IllustrateDialog setTitleVisible(boolean show) {
        return setShowTitle(show);
    }

    /** In dp. */
    public IllustrateDialog setTitleMarginTop(int marginTop) {
        this.titleMarginTop = marginTop;
        return this;
    }

    public IllustrateDialog setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public IllustrateDialog setTitleBold(boolean bold) {
        this.titleBold = bold;
        return this;
    }

    /** In dp, the top corners of the sheet. */
    public IllustrateDialog setCornerRadius(int radius) {
        this.cornerRadius = radius;
        return this;
    }

    /** In dp, between the content and the buttons. */
    public IllustrateDialog setSpacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public IllustrateDialog setBackgroundImage(int drawableRes) {
        this.backgroundRes = drawableRes;
        return this;
    }

    /** Whether the back key closes the sheet. */
    public IllustrateDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public IllustrateDialog addContentView(View view) {
        contentViews.add(view);
        return this;
    }

    /**
     * Same as addContentView.
     */
    public IllustrateDialog addItemView(View view) {
        return addContentView(view);
    }

    public IllustrateDialog setBodyView(View view) {
        // Earlier content views are dropped, so the sheet ends up with this one view as its whole
        // content.
        contentViews.clear();
        return addContentView(view);
    }

    public IllustrateDialog setBottomView(View view) {
        this.bottomView = view;
        return this;
    }

    public IllustrateDialog addButton(View view) {
        buttonViews.add(view);
        return this;
    }

    /**
     * Same as addButton.
     */
    public IllustrateDialog addButtonView(View view) {
        return addButton(view);
    }
}
