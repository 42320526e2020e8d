package mvp;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.CallRecordResponse;

/**
 * The call records page as its presenter fills it.
 */
public interface CallRecordView extends MvpView {
    void onCallRecordsLoaded(CallRecordResponse response);

    void onRecordRemoved(CallRecordResponse.CallRecord record);
}
