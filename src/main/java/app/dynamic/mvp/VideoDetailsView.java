/*
 * Declares the callbacks for the video details screen: error messages, an insufficient-balance
 * signal, like and unlike results with the updated count, the details data and a loading
 * indicator.
 */
package app.dynamic.mvp;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.VideoDetailsResponse;

public interface VideoDetailsView extends MvpView {

    void showErrorMessage(String message);

    void moneyNotEnough();

    void likeDynamicSuccess();

    void updateLikeCount(int likeCount);

    void showVideoDetails(VideoDetailsResponse videoDetailsResponse);


    void unLikeDynamicSuccess();

    /**
     * Meant to be paired with hideLoading3 around a request.
     */
    void showLoading3();

    void hideLoading3();

}
