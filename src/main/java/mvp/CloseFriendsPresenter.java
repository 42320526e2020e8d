/*
 * Loads friends a page at a time into a list the view keeps. The presenter stores only loadedPage,
 * the last page the server answered, and load-more asks for the page after it. The page is stored
 * only on success, so a failed load-more asks for the same page again next time. Removal passes
 * the list position back so the view can drop that row.
 */
package mvp;

import android.util.ArrayMap;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.CloseFriendsResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.ArrayList;

/**
 * The close friends list (api 28, closest first, twenty a page) and taking one off it (api 29).
 * A refresh asks for the page the view gives; loading more goes on from the last page loaded.
 */
public class CloseFriendsPresenter extends BasePresenter<CloseFriendsView> {

    /**
     * Starting at 1 makes a load-more before any refresh ask for page 2.
     */
    private int loadedPage = 1;

    public void loadFriends(Object owner, boolean isRefresh, int page, int cursor) {
        // Trace: a refresh with page 1 sends 1, and success stores 1; a load-more then sends 2 and
        // stores 2; if the next load-more of 3 fails, the one after still sends 3.
        int next = isRefresh ? page : loadedPage + 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("curPage", next);
        params.put("cursor", cursor);
        NetUtils.postApiData(owner, 28, "requestParam", params, CloseFriendsResponse.class, new HttpCallback<CloseFriendsResponse>() {
            @Override
            public void onSuccess(CloseFriendsResponse result) {
                if (mvpView == null) {
                    return;
                }
                // Stored only when the view is still set, so a result that arrives after the view
                // is gone does not move the page on.
                loadedPage = next;
                CloseFriendsResponse data = result.getResponseBean();
                // A null bean or list becomes an empty list, so the view always gets a non-null
                // list along with isRefresh.
                mvpView.onFriendsLoaded(data == null || data.getUserNetizen() == null ? new ArrayList<>() : data.getUserNetizen(), isRefresh);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    // finishRefresh is called here only on failure; on success the view handles
                    // its own refresh state in onFriendsLoaded.
                    mvpView.finishRefresh();
                    mvpView.showMessage(msg);
                }
            }
        });
    }

    public void removeFriend(Object owner, String toUserId, int position) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("toUserId", toUserId);
        // position is handed back exactly as it was when the request started.
        NetUtils.postApiResponse(owner, 29, "requestParam", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mvpView != null) {
                    mvpView.onFriendRemoved(position);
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
}
