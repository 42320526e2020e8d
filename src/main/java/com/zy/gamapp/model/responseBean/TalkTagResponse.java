/*
 * Holds a list of TopicBean items as the payload of a BaseResponse typed to its own class; the
 * list stays null until it is set.
 */
package com.zy.gamapp.model.responseBean;

import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.util.List;

public class TalkTagResponse extends BaseResponse<TalkTagResponse> {
    private List<TopicBean> topics;

    public List<TopicBean> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicBean> topics) {
        this.topics = topics;
    }
}
