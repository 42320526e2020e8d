/*
 * Returns a list of Interview entries in a BaseResponse typed to itself; each entry holds an int
 * questionId and two text fields.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class InterviewBean extends BaseResponse<InterviewBean> {
    /**
     * Null when unset; the getter returns the stored list, not a copy.
     */
    private List<Interview> interviewQuestions;

    public List<Interview> getInterviewQuestions() {
        return interviewQuestions;
    }

    public void setInterviewQuestions(List<Interview> interviewQuestions) {
        this.interviewQuestions = interviewQuestions;
    }

    public static class Interview implements Serializable {
        private int questionId;
        private String questions;
        private String content;

        /**
         * An explicit no-argument constructor; the fields keep their defaults, so questionId is 0
         * and both strings are null.
         */
        public Interview() {
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public String getQuestions() {
            return questions;
        }

        public void setQuestions(String questions) {
            this.questions = questions;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
