package mvp;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.BannerResponse;
import com.zy.gamapp.model.responseBean.RechargeResponse;

import java.util.List;

/**
 * View of the message page and of its conversation list: banners, the gift-bag offer for a
 * returning or first-time payer, claimed task rewards, the call-setting tip and who is online.
 */
public interface ConversationsPageView extends MvpView {
    void finishTaskSuccess(String msg);

    void getConversationBannerList(BannerResponse response);

    void refreshFeesUI(String jsonData);

    void showBackUserDialog(RechargeResponse rechargeResponse);

    void refreshListItem(List<String> onlineUsers);
}
