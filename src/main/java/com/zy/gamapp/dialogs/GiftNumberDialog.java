/*
 * Shows an attached popup listing gift quantity choices, one inflated row per GiftListNumberBean,
 * in reverse of the order given. Tapping a row passes its bean to the OnNumberClickListener. A tag
 * image is placed beside the last row whose number is between 0 and 10 above selectedNumber, and
 * shown only when showTag is set. setGiftNumber and setShowRggTag affect layout only if called
 * before the rows are built.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.AttachPopupView;
import com.zy.gamapp.model.responseBean.GiftListNumberBean;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.util.Collections;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GiftNumberDialog extends AttachPopupView {
    public LinearLayout groupLayout;
    public List<GiftListNumberBean> numberBeans;
    public OnNumberClickListener clickListener;

    public ImageView tagIv;
    public int selectedNumber = 1;
    public boolean showTag;

    public interface OnNumberClickListener {
        void onNumberSelected(GiftListNumberBean number);
    }

    public GiftNumberDialog(@NonNull Context context, List<GiftListNumberBean> numberBeans, OnNumberClickListener listener) {
        super(context);
        this.numberBeans = numberBeans;
        // Reverses the caller's list in place, so the caller sees the new order too.
        Collections.reverse(numberBeans);
        this.clickListener = listener;
    }

    public GiftNumberDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_gift_number;
    }

    @Override
    public int getAnimationDuration() {
        // A zero duration makes the popup open and close without animation.
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
    }

    public void setGiftNumber(int number) {
        this.selectedNumber = number;
    }

    public void setShowRggTag(boolean rggTag) {
        this.showTag = rggTag;
    }

    public void setNumberBeanList(List<GiftListNumberBean> giftNumberList) {
        // Acts only once initView has found the container; before that the call does nothing. It
        // also reverses the given list in place, then replaces every row.
        if (giftNumberList != null) {
            if (groupLayout != null) {
                Collections.reverse(giftNumberList);
                groupLayout.removeAllViews();
                addNumberViews(giftNumberList);
            }
        }
    }

    public final void initView() {
        groupLayout = findViewById(R.id.llGiftGroup);
        tagIv = findViewById(R.id.ivTag);
        if (numberBeans != null) {
            addNumberViews(numberBeans);
        }
    }

    public final void addNumberViews(List<GiftListNumberBean> list) {
        int tagPos = 0;
        // The shown list replaces numberBeans, so later reads use the reversed list.
        numberBeans = list;
        for (int i = 0; i < numberBeans.size(); i++) {
            View numberView = LayoutInflater.from(getContext()).inflate(R.layout.item_gift_number, null, false);
            TextView tvNumber = numberView.findViewById(R.id.tvNumber);
            TextView tvNumberName = numberView.findViewById(R.id.tvNumberName);
            LinearLayout llGiftNumber = numberView.findViewById(R.id.llGiftNumber);
            GiftListNumberBean number = numberBeans.get(i);
            tvNumber.setText(number.getNumber());
            tvNumberName.setText(number.getName());
            // Tag goes to the last entry that is at most 10 above the current number
            int diff = TimeFormatUtils.parseIntOrZero(number.getNumber()) - selectedNumber;
            // For example, with selectedNumber 5 and numbers 1314, 520, 99, 10, 1, the differences
            // are 1309, 515, 94, 5, -4, so only index 3 qualifies and the tag goes to row 3. If no
            // row qualifies, tagPos stays 0.
            if (diff >= 0 && diff <= 10) {
                tagPos = i;
            }
            // Each row's listener captures its own bean, so a tap reports the tapped quantity.
            llGiftNumber.setOnClickListener(v -> onNumberClick(number, v));
            groupLayout.addView(numberView);
        }

        updateTagPosition(tagPos);
    }

    private void onNumberClick(GiftListNumberBean giftListNumberBean, View view) {
        if (clickListener != null) {
            clickListener.onNumberSelected(giftListNumberBean);
        }
    }

    public final void updateTagPosition(int tagPos) {
        // Visibility follows showTag alone, whatever tagPos is.
        if (showTag) {
            tagIv.setVisibility(View.VISIBLE);
        } else {
            tagIv.setVisibility(View.GONE);
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tagIv.getLayoutParams();
        int pos = tagPos;
        // The tag's top margin is 10 dp plus 30 dp per row, so tagPos 3 gives 10 + 90 = 100 dp.
        layoutParams.topMargin = AutoSizeUtils.dp2px(getContext(), 10) + pos * AutoSizeUtils.dp2px(getContext(), 30);
    }
}
