/*
 * Loads pages of interaction notices for a given query type and sends them to the notice list
 * view. The paging position is kept in index, which advances only on successful "load more" calls
 * and can be reset through setIndex. Every outcome ends the view's loading state, either through
 * showNotifyList or an explicit finishLoading.
 */
package app.dynamic.mvp;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.DynamicNotifyCenterResponse;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpCallback;

//动态通知中心
public class DynamicNotifyPresenter extends BasePresenter<NotifyListView> {
    /**
     * Page number sent to the server; each page asks for 20 items.
     */
    public int index = 0;
    public void loadNotifyList(LifecycleOwner lifecycleOwner,int type, boolean isMore) {

        // Drops any pending request registered under this type's key before issuing a new one.
        NetUtils.cancelRequest("getDynamicCenterList"+type);

        ArrayMap<Object, Object> params = new ArrayMap<>();
        params.put("index",index);
        params.put("queryType", type);
        params.put("length", 20);


        NetUtils.postApiData(lifecycleOwner, 133,"interactNotice", params, DynamicNotifyCenterResponse.class, new HttpCallback<DynamicNotifyCenterResponse>() {
            @Override
            public void onSuccess(DynamicNotifyCenterResponse response) {
                if (response.getResponseBean() != null) {
                    // index is read when the response arrives, so the view is told to treat the
                    // data as the first page whenever index is still 0 at that point.
                    mvpView.showNotifyList(index == 0, response.getResponseBean(), isMore);
                } else {
                    mvpView.finishLoading();
                }

                // Advances after any successful response when isMore is set, even if it carried no
                // bean.
                if(isMore){
                    index++;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showMessage(msg);
                mvpView.finishLoading();
            }


            // Server-side errors keep the base handling and also clear the loading state.
            @Override
            public void onServerFailure(int code, String msg) {
                super.onServerFailure(code, msg);
                mvpView.finishLoading();
            }
        });
    }

    /**
     * Callers set this back to 0 before a refresh so the next request asks for the first page.
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
