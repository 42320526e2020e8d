package mvp;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.ConversationTopMsgBean;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.BannerResponse;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.base.BasePresenter;

import java.util.Iterator;
import java.util.List;

/**
 * Presenter of the message page: the page's banners (appBanner type 41, the message tab's), the
 * gift-bag offer of the recharge config (a returning user's or a first charge), claiming a banner
 * task's reward, and putting the banners into the row of pinned chats.
 */
public class ConversationsPagePresenter extends BasePresenter<ConversationsPageView> {

    public static final int BANNER_TYPE = 41;
    public static final String RECHARGE_SCENE = "conversation";

    public void loadBannerList(LifecycleOwner owner) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", BANNER_TYPE);
        NetUtils.postApiData(owner, 93, "appBanner", params, BannerResponse.class, new HttpCallback<BannerResponse>() {
            @Override
            public void onSuccess(BannerResponse response) {
                if (mvpView != null && response.getResponseBean() != null) {
                    mvpView.getConversationBannerList(response.getResponseBean());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /** The recharge config of this page; its gift bag (config type 5 or 6) is offered in a dialog. */
    public void loadPageConfig(LifecycleOwner owner) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("scene", RECHARGE_SCENE);
        params.put("requiredDiamond", 0);
        NetUtils.postApiData(owner, 94, "userBase", params, RechargeResponse.class, new HttpCallback<RechargeResponse>() {
            @Override
            public void onSuccess(RechargeResponse response) {
                if (mvpView != null && response.getResponseBean() != null) {
                    mvpView.showBackUserDialog(response.getResponseBean());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    public void finishTask(LifecycleOwner owner, String taskId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("taskId", taskId);
        NetUtils.postApiResponse(owner, 186, "userTaskObtainRewardVo", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mvpView != null) {
                    mvpView.finishTaskSuccess(response.getResultInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.showMessage(msg);
                }
            }
        });
    }

    /**
     * Replaces the banner entries (type 4) of the pinned row by the current banners, after the
     * pinned chats.
     */
    public void mergeBannersIntoTopMsg(List<ConversationTopMsgBean> topMsgs, List<BannerBean> banners) {
        if (topMsgs == null) {
            return;
        }
        Iterator<ConversationTopMsgBean> it = topMsgs.iterator();
        while (it.hasNext()) {
            if (it.next().getType() == 4) {
                it.remove();
            }
        }
        if (banners == null) {
            return;
        }
        for (BannerBean banner : banners) {
            ConversationTopMsgBean bean = new ConversationTopMsgBean();
            bean.setType(4);
            bean.setMsgUserName(banner.getTitle());
            bean.setBannerBean(banner);
            topMsgs.add(bean);
        }
    }
}
