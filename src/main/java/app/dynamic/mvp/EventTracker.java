/*
 * Declares the callbacks a presenter uses to drive the dynamics feed screen: review results,
 * refresh and load-more completion, like and unlike results, unread counts, video details and a
 * separate loading indicator.
 */
package app.dynamic.mvp;

import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.model.responseBean.VideoDetailsResponse;

import java.util.List;

/**
 * 动态View层的接口
 */
public interface EventTracker extends MvpView {

    /**
     * isSmall is passed through unchanged from the caller that requested the check.
     */
    void onDynamicChecked(CheckDynamicResponse checkDynamicResponse,boolean isSmall);
    void finishRefreshAndLoadMore(List<MomentData> data);
    void likeDynamicSuccess();
    void unLikeDynamicSuccess();

    void updateUnreadCount(int unRead);

    /**
     * A show/hide pair that callers are expected to call in matching order around a request.
     */
    void showLoading2();
    void hideLoading2();

    void showVideoDetails(VideoDetailsResponse response);
}
