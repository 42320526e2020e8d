package report;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.ReportResponse;

/** 举报 / 投诉建议 视图接口 */
public interface ReportView extends MvpView {

    /** The report types to choose from. */
    void showConfigList(ReportResponse configs);

    /** The text the user wrote. */
    String getDescription();

    /** The report or feedback was sent: the screen closes. */
    void finishActivity();
}
