package com.zy.gamapp.ui.mine.income;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.DetailRecordResponse;

/**
 * View fed one page of income (withdrawal) records together with its page number.
 */
public interface WithDrawDetailView extends MvpView {

    void showRecords(DetailRecordResponse response, int page);
}
