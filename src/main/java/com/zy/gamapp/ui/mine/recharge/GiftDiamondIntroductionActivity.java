/*
 * Shows the activity_gift_diamond_introduction layout with only the back button wired, and
 * pressing that button finishes the activity. A PlaceholderPresenter is created once and attached,
 * and no code here calls it after that.
 */
package com.zy.gamapp.ui.mine.recharge;

import app.recharge.PlaceholderPresenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cy.yuetian.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.GiftDiamondDataBinding;

public class GiftDiamondIntroductionActivity extends BaseActivity<GiftDiamondDataBinding, PlaceholderPresenter> {
    public ImageView backButton;

    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new PlaceholderPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    public final void initViews() {
        backButton = findViewById(R.id.back_btn);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_diamond_introduction;
    }

    public final void initListeners() {
        // Looks back_btn up by id again, so wiring the listener does not depend on initViews
        // having set backButton.
        findViewById(R.id.back_btn).setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        closePage();
    }

    public void closePage() {
        finish();
    }
}
