/*
 * Presenter that fetches sent records with request 59 and hands the result to RecordView, or the
 * error text to showMessage on failure.
 */
package app.chat.ui;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.RecordResponse;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpCallback;

public class RecordPresenter extends BasePresenter<RecordView> {
    public void loadRecords(LifecycleOwner owner) {
        NetUtils.fetchApiData(owner, 59, RecordResponse.class, new HttpCallback<RecordResponse>() {
            @Override
            public void onSuccess(RecordResponse bean) {
                // Only the inner response bean is forwarded, not the wrapper.
                mvpView.showRecord(bean.getResponseBean());
            }

            @Override
            public void onFailure(int code, String error) {
                mvpView.showMessage(error);
            }

        });
    }
}
