/*
 * Screen contract for showing detail records together with the page they belong to.
 */
package app.recharge;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.DetailRecordResponse;

public interface BalanceDetailView extends MvpView {

    void showDetailRecords(DetailRecordResponse detailRecordResponse, int currentPage);

}
