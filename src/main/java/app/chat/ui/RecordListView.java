/*
 * View contract for a record list: show the fetched records, update one item's status by position,
 * and clear the selection.
 */
package app.chat.ui;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.RecordResponse;

public interface RecordListView extends MvpView {
    void showRecord(RecordResponse data);

    void updateItemStatus(int position, int status);

    void clearSelection();
}
