/*
 * Callbacks for the interview screen: showInterviews receives the question list, and
 * onInterviewSaved receives the saved answer.
 */
package com.zy.gamapp.ui.home.editprofile;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.InterviewBean;

import java.util.List;

public interface InterviewView extends MvpView {
    void showInterviews(List<InterviewBean.Interview> interviewList);
    void onInterviewSaved(InterviewBean.Interview interview);
}
