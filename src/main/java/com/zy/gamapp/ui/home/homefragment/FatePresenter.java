/*
 * Sends the fate-matching requests for the home screen and turns each reply into one call on the
 * attached FateMatchView. Every request is bound to the given LifecycleOwner and carries a numeric
 * request code. The three posts share the "sendIM" path, and the match and status posts both send
 * type "1". Callbacks use mvpView, so a view must be attached before any method runs.
 */
package com.zy.gamapp.ui.home.homefragment;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.FateMatchResponse;
import com.zy.gamapp.model.responseBean.FateOpenFaceResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;

public class FatePresenter extends BasePresenter<FateMatchView> {
    public void fetchFateInfo(LifecycleOwner lifecycleOwner) {
        // Failures are ignored here, so on an error the view stays as it was. On success the inner
        // response bean goes to showMatchResult.
        NetUtils.fetchImData(lifecycleOwner,57, FateMatchResponse.class, new HttpCallback<FateMatchResponse>() {
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(FateMatchResponse matchResponse) {
                mvpView.showMatchResult(matchResponse.getResponseBean());
            }
        });
    }

    public void fetchMatch(LifecycleOwner lifecycleOwner) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", "1");
        NetUtils.postImData(lifecycleOwner,60, "sendIM", params, FateMatchResponse.class, new HttpCallback<FateMatchResponse>() {
            @Override
            public void onFailure(int code, String msg) {
                // Error code 9 only hides the loading indicator and returns without a message. Any
                // other code shows the server message.
                if (code == 9){
                    mvpView.hideMatchLoading();
                        return;
                }
                mvpView.showMessage(msg);
            }

            @Override
            public void onSuccess(FateMatchResponse fateMatchResponse) {
                mvpView.showMatchSuccess(fateMatchResponse.getResponseBean());
            }
        });
    }

    public void checkFateStatus(LifecycleOwner lifecycleOwner) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", "1");
        NetUtils.postImData(lifecycleOwner,58, "sendIM", params, FateMatchResponse.class, new HttpCallback<FateMatchResponse>() {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.showMessage(msg);
            }

            @Override
            public void onSuccess(FateMatchResponse matchResponse) {
                // A successful status check is reported through showMatchFailure, while an error
                // only shows the message.
                mvpView.showMatchFailure();
            }
        });
    }

    public void setOpenFace(LifecycleOwner lifecycleOwner, boolean openFace) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The flag sent is the inverse of the argument, and the same inverse goes to
        // showMatchLoading on success. Passing true sends false and then calls
        // showMatchLoading(false).
        params.put("openFace", !openFace);
        NetUtils.postImData(lifecycleOwner,61, "sendIM", params, FateOpenFaceResponse.class, new HttpCallback<FateOpenFaceResponse>() {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.showMessage(msg);
            }

            @Override
            public void onSuccess(FateOpenFaceResponse fateOpenFaceResponse) {
                mvpView.showMatchLoading(!openFace);
            }
        });
    }
}
