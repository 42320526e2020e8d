/*
 * View callbacks for showing a record response, its count, or an empty state.
 */
package app.chat.ui;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.RecordResponse;

public interface RecordDetailView extends MvpView {
    void showRecords(RecordResponse response);

    void showRecordCount(int size);

    void showEmpty();
}
