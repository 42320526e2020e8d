package com.zy.gamapp.ui.mine.income;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.base.MvpView;

/**
 * Presenter of the static income FAQ screen: it only holds the screen between attach and detach.
 */
public class IncomeQuestionPresenter extends BasePresenter<MvpView> {
}
