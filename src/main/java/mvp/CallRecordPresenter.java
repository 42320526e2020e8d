/*
 * Loads a page of call records, deletes one record, and shows the black-list prompt for a peer.
 * Each request builds a one-entry map, posts it under "requestParam" and reports back only while
 * mvpView is set; failures of either request show the server's message. Deleting is keyed on the
 * record's room id and hands the same record back, so the view can drop it.
 */
package mvp;

import android.content.Context;
import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.helper.CallHelper2;
import com.zy.gamapp.model.responseBean.CallRecordResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

/**
 * Call records: a page of them (api 22), deleting one (api 23), and the black-list prompt of a
 * blocked peer.
 */
public class CallRecordPresenter extends BasePresenter<CallRecordView> {

    /**
     * The page is sent as given. An answer with no bean is dropped silently, so the list keeps
     * what it showed.
     */
    public void loadRecords(LifecycleOwner owner, int page) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("curPage", page);
        NetUtils.postApiData(owner, 22, "requestParam", params, CallRecordResponse.class, new HttpCallback<CallRecordResponse>() {
            @Override
            public void onSuccess(CallRecordResponse result) {
                if (mvpView != null && result.getResponseBean() != null) {
                    mvpView.onCallRecordsLoaded(result.getResponseBean());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.showMessage(msg);
                }
            }
        });
    }

    /**
     * Nothing is removed locally until the server answers; on failure the record stays in the
     * list.
     */
    public void deleteRecord(LifecycleOwner owner, CallRecordResponse.CallRecord record) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("roomId", record.getRoomId());
        NetUtils.postApiData(owner, 23, "requestParam", params, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mvpView != null) {
                    mvpView.onRecordRemoved(record);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.showMessage(msg);
                }
            }
        });
    }

    /** The peer is on my black list: offer to take them off it before calling. */
    public void showBlacklistTip(Context context, long targetUserId, CallRecordResponse.CallRecord record) {
        // CallHelper2 shows the dialog from the context and the peer id alone.
        CallHelper2.getInstance().showBlacklistDialog(context, targetUserId);
    }
}
