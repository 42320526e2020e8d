/*
 * View callbacks a screen implements to receive fast-message lists, a hello count, or an error
 * code and message.
 */
package app.chat.ui;

import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.zy.gamapp.base.MvpView;

import java.util.List;

public interface GreetListView extends MvpView {
    void showFastMessages(List<FastMessageBean> messages);
    void showHelloCount(int count);
    void showError(int code, String msg);
}
