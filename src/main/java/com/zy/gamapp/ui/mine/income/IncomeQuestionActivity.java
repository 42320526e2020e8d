/*
 * Shows a static help page from its layout. The presenter is created once and attached on each
 * initPresenter call, and the back button calls onBackPressed, so it behaves like the system back
 * key.
 */
package com.zy.gamapp.ui.mine.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cy.yuetian.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.IncomeQuestionDataBinding;

public class IncomeQuestionActivity extends BaseActivity<IncomeQuestionDataBinding, IncomeQuestionPresenter> {

    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new IncomeQuestionPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.backBtn.setOnClickListener(v -> onBackPressed());
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, IncomeQuestionActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_income_question;
    }
}
