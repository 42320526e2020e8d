/*
 * View contract for the publish-moment screen: publish success, topic tags, and the city to
 * display.
 */
package topic;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.TalkTagResponse;

/**
 * 发布动态页面的View接口
 */
public interface TalkView extends MvpView {

    /**
     * 发布动态成功
     */
    void onPublishSuccess();
    void  showTalkTags(TalkTagResponse response);
    void showCity(String city);
}
