/*
 * View callbacks GreetPresenter drives: flirt data, the three sent-record lists of voices, words
 * and photos, and the say-hello outcome with failure code and message.
 */
package app.chat.ui;

import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.FlirtResponse;

import java.util.List;

public interface GreetView extends MvpView {
    void showFlirts(FlirtResponse response);

    void showVoices(List<FastMessageBean> msgList);

    void showWords(List<FastMessageBean> msgList);

    void showPhotos(List<FastMessageBean> msgList);

    void onSayHelloSuccess();

    void onSayHelloFailure(int code, String msg);
}
