package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Sort and filter menu of the conversation list, shown under its sort button. The modes are
 * ConversationManagerKit.getFilterList's: 1 by time, 3 waiting for my reply with unread messages,
 * 4 waiting for my reply, 5 online first, 6 waiting for their reply. The chosen mode is shown in
 * the accent colour.
 */
public class ConversationFilterDialog extends BaseSortDialog {

    private static final int[] MODES = {1, 3, 4, 5, 6};
    private static final String[] LABELS = {"按时间排序", "未读待回复", "待我回复", "在线优先", "待对方回复"};
    private static final int SELECTED_COLOR = Color.parseColor("#A177FE");

    public interface OnModeSelectedListener {
        void onModeSelected(int mode);
    }

    private int selectedMode = 1;
    private OnModeSelectedListener modeListener;

    public ConversationFilterDialog(@NonNull Context context) {
        super(context);
        for (int i = 0; i < MODES.length; i++) {
            addItem(LABELS[i], 0, i < MODES.length - 1);
        }
        setOnItemClickListener((textView, label) -> {
            for (int i = 0; i < LABELS.length; i++) {
                if (LABELS[i].equals(label)) {
                    selectedMode = MODES[i];
                    break;
                }
            }
            showSelection();
            if (modeListener != null) {
                modeListener.onModeSelected(selectedMode);
            }
        });
    }

    public void setSelectedMode(int mode) {
        selectedMode = mode;
        showSelection();
    }

    public void setOnModeSelectedListener(OnModeSelectedListener listener) {
        this.modeListener = listener;
    }

    /** Back to the default order (by time). */
    public void resetSelection() {
        setSelectedMode(1);
    }

    private void showSelection() {
        int index = 0;
        for (View view : views) {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(MODES[index] == selectedMode ? SELECTED_COLOR : itemTextColor);
                index++;
            }
        }
    }
}
