/*
 * Shows a small popup attached to an anchor view, holding a vertical list of text items, each
 * optionally followed by a divider line. addItem builds the views up front and keeps them in
 * views. onCreate adds them to root_view in insertion order and wires clicks on the text items.
 * Selecting an item passes the TextView and its text to the SortItemClickListener and dismisses
 * the popup.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.AttachPopupView;
import com.zy.gamapp.App;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 描述：基础排序弹窗
 */
public class BaseSortDialog extends AttachPopupView {


    public List<View> views = new ArrayList<>();

    public LinearLayout rootView;

    public int backgroundRes = R.mipmap.ic_sort_bg;

    /**
     * Read when addItem creates a row, so it must be set before adding the items it should color.
     */
    public int itemTextColor = Color.BLACK;

    public SortItemClickListener itemClickListener;

    public BaseSortDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_base_sort;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setItemTextColor(int itemTextColor) {
        this.itemTextColor = itemTextColor;
    }

    /**
     * Creates a 15 sp row with 12 dp vertical padding and 10 dp side margins; a positive res puts
     * that drawable left of the text with a 6 dp gap. Returns this for chaining, and all items
     * must be added before onCreate.
     */
    public BaseSortDialog addItem(String text, int res, boolean isShowDivider) {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setText(text);
        textView.setTextColor(itemTextColor);
        textView.setTextSize(15);
        if (res > 0) {
            Drawable drawable = getResources().getDrawable(res);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,
                    null);
            textView.setCompoundDrawablePadding(AutoSizeUtils.dp2px(App.getContext(), 6));
        }
        textView.setPadding(0, AutoSizeUtils.dp2px(App.getContext(), 12), 0,
                AutoSizeUtils.dp2px(App.getContext(), 12));
        params.leftMargin = AutoSizeUtils.dp2px(App.getContext(), 10);
        params.rightMargin = AutoSizeUtils.dp2px(App.getContext(), 10);
        textView.setLayoutParams(params);
        views.add(textView);
        if (isShowDivider) {
            // Divider views are plain Views, so onCreate gives them no click listener.
            View view = new View(getContext());
            LinearLayout.LayoutParams paramsView = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    AutoSizeUtils.dp2px(App.getContext(), 1));
            view.setBackgroundColor(Color.parseColor("#F6F6F6"));
            view.setLayoutParams(params);
            view.setLayoutParams(paramsView);
            views.add(view);
        }

        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        rootView = findViewById(R.id.root_view);
        rootView.setBackgroundResource(backgroundRes);

        // Only TextView rows get the click handler; the order of the list sets the on-screen
        // order.
        for (View view : views) {
            if (view instanceof TextView) {
                view.setOnClickListener(itemView -> onItemClick(view, itemView));
            }
            rootView.addView(view);
        }

    }

    public void setOnItemClickListener(SortItemClickListener sortItemClickListener) {
        this.itemClickListener = sortItemClickListener;
    }

    /**
     * Without a listener a tap does nothing, not even dismiss; the item's text is reported as the
     * sort type.
     */
    private void onItemClick(View view, View itemView) {
        if (itemClickListener != null) {
            TextView textView = (TextView) view;
            itemClickListener.onItemSelected(textView, textView.getText().toString());
            dismiss();
        }
    }

    public interface SortItemClickListener {
        void onItemSelected(TextView textView, String sortType);
    }

}
