package com.zy.gamapp.ui.mine.income;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.IncomeResponse;

/**
 * An income screen: the income balance, its reward tiers and this week's reward.
 */
public interface IncomeView extends MvpView {

    void showIncome(IncomeResponse incomeResponse);
}
