package presenter;

import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.zy.gamapp.base.MvpView;

import java.util.List;

/**
 * View of the topic centre: a page of topics (the first page also fills the label rows).
 */
public interface TopicCenterView extends MvpView {
    void showTopicList(List<TopicBean> data, boolean firstPage);
}
