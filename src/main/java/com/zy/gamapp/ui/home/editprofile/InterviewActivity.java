/*
 * Shows interview questions in a vertical list and lets the user answer or edit each one in a
 * popup dialog. It then returns the collected answers to the caller as the activity result.
 * Starting answers arrive through the "interview_data" extra, and questions come from
 * InterviewPresenter.loadInterviewQuestions, which calls back into showInterviews. Each saved
 * answer goes through updateInterview, and onInterviewSaved then reloads the questions and merges
 * the answer into answers by question id. Leaving through the toolbar back button or the system
 * back key returns answers and the answerChanged flag with RESULT_OK.
 */
package com.zy.gamapp.ui.home.editprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.ActivityInterviewBinding;
import com.zy.gamapp.dialogs.InterviewAnswerInputDialog;
import com.zy.gamapp.model.responseBean.InterviewBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InterviewActivity extends BaseActivity<ActivityInterviewBinding, InterviewPresenter> implements InterviewView {

    public RecyclerView recyclerView;
    public InterviewAdapter adapter;
    /**
     * Rows currently shown; the adapter is given this same list, and dialog indexes point into it.
     */
    public List<InterviewBean.Interview> interviewList = new ArrayList<>();
    public TextView titleView;
    /**
     * Answers passed in by the caller and returned on exit; they change only in onInterviewSaved,
     * separately from the displayed rows.
     */
    public List<InterviewBean.Interview> answers = new ArrayList<>();
    /**
     * Set once a non-blank answer has been saved, and sent back as "interview_has_change".
     */
    public boolean answerChanged;

    /**
     * The list is cast to Serializable, so callers must pass a serializable List such as
     * ArrayList; onCreate reads it back under the same key.
     */
    public static Intent createIntent(Context context, List<InterviewBean.Interview> answers) {
        Intent intent = new Intent(context, InterviewActivity.class);
        intent.putExtra("interview_data", (Serializable) answers);
        return intent;
    }

    public static class InterviewAdapter extends BaseQuickAdapter<InterviewBean.Interview, BaseViewHolder> {

        /**
         * Registering answer_btn as a child click view is what lets the item-child listener set in
         * initView fire for that button.
         */
        public InterviewAdapter() {
            super(R.layout.item_interview_ask);
            addChildClickViewIds(R.id.answer_btn);
        }

        @Override
        public void convert(BaseViewHolder helper, InterviewBean.Interview item) {
            helper.setText(R.id.question_tv, item.getQuestions());
            helper.setText(R.id.answer_tv, item.getContent());
            // The button shows the first label while the question has no answer and the second
            // once content exists.
            if (TextUtils.isEmpty(item.getContent())) {
                helper.setText(R.id.answer_btn, "回答");
            } else {
                helper.setText(R.id.answer_btn, "编辑");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        initListeners();
        titleView.setText("小编专访");
        // A missing extra yields null, which leaves answers empty.
        List<InterviewBean.Interview> data = (List<InterviewBean.Interview>) getIntent().getSerializableExtra("interview_data");
        if (data != null) {
            answers.clear();
            answers.addAll(data);
        }
        // initView must run after findViews because it uses recyclerView, and before the load so
        // the adapter exists for showInterviews.
        initView();
        presenter.loadInterviewQuestions(this);

    }

    @Override
    public void initPresenter() {
        // Reuses an existing presenter and attaches this activity as its view each time.
        if (presenter == null) {
            presenter = new InterviewPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onError(String msg) {
        hideLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_interview;
    }

    public final void initListeners() {
        findViewById(R.id.toolbar_back_all).setOnClickListener(
                this::onBackClicked);
    }

    private void onBackClicked(View view) {
        finishWithResult();
    }

    public final void findViews() {
        titleView = findViewById(R.id.toolbar_title);
        recyclerView = findViewById(R.id.interview_rcv);
    }

    /**
     * index is an adapter position used directly in interviewList, so the rows and the list must
     * stay in step.
     */
    public void showAnswerDialog(int index) {
        InterviewAnswerInputDialog dialog = new InterviewAnswerInputDialog(this);
        dialog.setTitle(interviewList.get(index).getQuestions());
        dialog.setAnswer(interviewList.get(index).getContent());
        dialog.setOnAnswerListener(text -> {
            saveAnswer(index, text);
        });
        new XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(dialog).show();
    }

    private void saveAnswer(int index, String answer) {
        InterviewBean.Interview interview = this.interviewList.get(index);
        int questionId = interview.getQuestionId();
        // The request keys are "questionsId" and "content"; the separate Interview copy carries
        // the question text so onInterviewSaved can merge a complete entry.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("questionsId", questionId);
        map.put("content", answer);
        InterviewBean.Interview newInterview = new InterviewBean.Interview();
        newInterview.setQuestionId(questionId);
        newInterview.setContent(answer);
        newInterview.setQuestions(interview.getQuestions());
        presenter.updateInterview(this, map, newInterview);
        // The loading indicator stays until onInterviewSaved or onError hides it.
        showLoading();
    }

    @Override
    public void showInterviews(List<InterviewBean.Interview> interviewList) {
        // A null or empty result leaves the current rows in place rather than clearing them.
        if (interviewList == null || interviewList.isEmpty())
            return;
        this.interviewList.clear();
        this.interviewList.addAll(interviewList);
        adapter.setList(this.interviewList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Builds the same result as finishWithResult.
        Intent data = new Intent();
        data.putExtra("interview_data", (Serializable) answers);
        data.putExtra("interview_has_change", answerChanged);
        setResult(RESULT_OK, data);
        finish();
        super.onBackPressed();
    }

    public void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("interview_data", (Serializable) answers);
        data.putExtra("interview_has_change", answerChanged);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onInterviewSaved(InterviewBean.Interview interview) {
        // Questions reload before the blank check, so the list refreshes even when the answer is
        // not recorded.
        presenter.loadInterviewQuestions(this);
        hideLoading();
        // A whitespace-only answer leaves answerChanged and answers untouched.
        if (TextUtils.isEmpty(interview.getContent().trim()))
            return;
        answerChanged = true;
        // The entry added here is found at index 0 by the loop below and set again, so it still
        // appears once.
        if (answers.isEmpty()) {
            answers.add(interview);
        }
        // Replace the stored answer for the same question, or append it
        int adoptId = -1;
        for (int i = 0; i < answers.size(); i++) {
            if (interview.getQuestionId() == answers.get(i).getQuestionId()) {
                adoptId = i;
                break;
            }
        }
        // Example: with stored question ids [3, 5], saving id 5 replaces index 1, while saving id
        // 7 appends a third entry.
        if (adoptId != -1) {
            answers.set(adoptId, interview);
        } else {
            answers.add(interview);
        }
    }

    public final void initView() {
        adapter = new InterviewAdapter();
        adapter.setList(interviewList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onAnswerButtonClick(adapter, view, position));
    }

    private void onAnswerButtonClick(BaseQuickAdapter adapter, View view, int position) {
        System.out.println(view.getId());
        // Only answer_btn is registered as a child view, and only it opens the dialog.
        if (view.getId() == R.id.answer_btn) {
            showAnswerDialog(position);
        }
    }
}
