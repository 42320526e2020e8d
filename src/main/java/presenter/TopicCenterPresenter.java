/*
 * Loads the topic list a page of twenty at a time through api 117 and hands each page to the view,
 * flagged as the first page or a later one. The page counter moves only after a successful answer
 * while a view is attached.
 */
package presenter;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.TalkTagResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;

import java.util.ArrayList;

/**
 * Pages of the topics (api 117 topic), twenty at a time.
 */
public class TopicCenterPresenter extends BasePresenter<TopicCenterView> {

    private int page = 1;

    public void loadTopics(LifecycleOwner owner, boolean firstPage) {
        // A first-page request restarts at 1; otherwise it asks for the page after the last one
        // loaded, e.g. page 3 once page 2 came back.
        int next = firstPage ? 1 : page + 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("page", next);
        params.put("rows", 20);
        NetUtils.postApiData(owner, 117, "topic", params, TalkTagResponse.class, new HttpCallback<TalkTagResponse>() {
            @Override
            public void onSuccess(TalkTagResponse result) {
                if (mvpView == null) {
                    return;
                }
                // Set only here, so a failed or unattended request asks for the same page again
                // next time.
                page = next;
                TalkTagResponse data = result.getResponseBean();
                // A missing body or topic list becomes an empty list, so the view never gets null.
                mvpView.showTopicList(data == null || data.getTopics() == null ? new ArrayList<>() : data.getTopics(), firstPage);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.showMessage(msg);
                }
            }
        });
    }
}
