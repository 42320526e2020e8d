/*
 * A bottom sheet that shows a question and an editable answer, prefilled with the previous answer
 * when there is one. Confirm trims the input; an empty result shows a toast and keeps the sheet
 * open, and any other result goes to the listener before the sheet is dismissed. Title and answer
 * are read in onCreate, so set them before show().
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * @describe 回答面试题：显示问题，预填已有回答，确定后交出输入的回答（不能为空）
 */
public class InterviewAnswerInputDialog extends BottomPopupView {

    public interface OnAnswerListener {
        void onAnswer(String text);
    }

    private String title;
    private String answer;
    private OnAnswerListener onAnswerListener;

    public InterviewAnswerInputDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_interview_answer;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView question = findViewById(R.id.tv_interview_question);
        EditText input = findViewById(R.id.et_interview_answer);
        question.setText(title);
        // Prefilled only when non-empty; the cursor is put after the prefilled text.
        if (!TextUtils.isEmpty(answer)) {
            input.setText(answer);
            input.setSelection(answer.length());
        }
        findViewById(R.id.tv_interview_confirm).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // Input made only of spaces is refused the same way, because it was trimmed.
            if (text.isEmpty()) {
                ToastUtil.toastShortMessage("请输入你的回答");
                return;
            }
            if (onAnswerListener != null) {
                onAnswerListener.onAnswer(text);
            }
            dismiss();
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setOnAnswerListener(OnAnswerListener listener) {
        this.onAnswerListener = listener;
    }
}
