/*
 * Loads the list of interview questions with request code 70 and saves a single answer to
 * "userInterview" with request code 71, sending results to the attached InterviewView.
 */
package com.zy.gamapp.ui.home.editprofile;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.InterviewBean;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class InterviewPresenter extends BasePresenter<InterviewView> {

    public void loadInterviewQuestions(LifecycleOwner owner) {
        NetUtils.fetchApiData(owner, 70, InterviewBean.class, new HttpCallback<InterviewBean>() {
            @Override
            public void onSuccess(InterviewBean interviewBean) {
                // Only the question list inside the response bean is passed on.
                mvpView
                        .showInterviews(interviewBean.getResponseBean().getInterviewQuestions());
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                mvpView.showMessage(errMsg);
            }
        });
    }

    public void updateInterview(LifecycleOwner owner, ArrayMap<String, Object> map,
                                InterviewBean.Interview interview) {
        // The edited interview object is captured and handed back on success, so the view gets
        // back the item that was saved. The map alone carries what the server receives.
        NetUtils.postApiData(owner, 71, "userInterview", map,
                BaseResponse.class, new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mvpView.onInterviewSaved(interview);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        // Save failures go to onError, unlike loading failures, which go to
                        // showMessage.
                        mvpView.onError(errMsg);
                    }
                });
    }

}
