/*
 * View contract with a single callback that receives the fetched records.
 */
package app.chat.ui;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.RecordResponse;

public interface RecordView extends MvpView {
    void showRecord(RecordResponse data);
}
