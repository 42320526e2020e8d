/*
 * Handles the reply to the anti-cheat token check sent by CheckTokenRequester. A success copies
 * the reply's flags into preferences, refreshes the cached avatar and name, and sends the view to
 * one of three outcomes. A failure re-runs the location-and-token step until the presenter's
 * shared tokenRetryCount reaches three.
 */
package app.ui.login;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.model.responseBean.CheckTokenBean;
import com.zy.gamapp.network.HttpCallback;

public class CheckTokenCallback extends HttpCallback<CheckTokenBean> {
    public final CheckTokenRequester requester;

    public CheckTokenCallback(CheckTokenRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onSuccess(CheckTokenBean result) {
        BannedRecord bannedRecord = result.getResponseBean().getBannedRecord();
        CheckTokenBean.BaseInfo baseInfo = result.getResponseBean().getBaseInfo();
        // Flags up to sp_model_enable go to the app-wide store. The ones below go to a store keyed
        // by the current user ID, so they follow the logged-in account.
        SPUtils.getInstance().put("sp_is_restricted", result.getResponseBean().isUserRestricted());
        SPUtils.getInstance().put("sp_has_real_certification", result.getResponseBean().isRealityAuth());
        SPUtils.getInstance().put("sp_is_real_name", result.getResponseBean().isRealNameAuthPassed());
        SPUtils.getInstance().put("sp_is_phone_verify", result.getResponseBean().isPhoneAuthRestrict());
        // Integer switches become booleans by comparing with 1, so any other value is saved as
        // false.
        SPUtils.getInstance().put("sp_show_conversation_greet_fun", result.getResponseBean().getSayHelloSwitch() == 1);
        SPUtils.getInstance().put("sp_show_greet_fun", result.getResponseBean().getSayHelloSetting() == 1);
        SPUtils.getInstance().put("sp_model_enable", result.getResponseBean().isUserRestrictedPart());
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_invite_url", result.getResponseBean().getInviteUrl());
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_show_invite", result.getResponseBean().getShowInvite() == 1);
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_invalid_mode", result.getResponseBean().getGuide() == 1);
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_show_bling_box", result.getResponseBean().getNoteOpenSwitch() == 1);
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_vip", result.getResponseBean().getBaseInfo().isVipChecked());
        // This one is inverted: an online switch of 0 is saved as true.
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("SP_SHOW_ONLINE", result.getResponseBean().getOnlineSwitch() == 0);

        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_pay", result.getResponseBean().isPay());
        UserInfo.getInstance().setAvatar(baseInfo.getHeadImgUrl());
        UserInfo.getInstance().setName(baseInfo.getNickName());

        if (result.getResponseBean().getNoteOpenSwitch() == 1 || result.getResponseBean().getShowInvite() == 1) {
            EventBus.getDefault().post(new MessageEvent(43));
        }

        // A ban record wins over the gender check. The full result reaches the view only when
        // there is no ban and the gender is non-zero.
        if (bannedRecord != null) {
            HomePresenter.viewOf(requester.presenter).onBanned(bannedRecord);
        } else if (baseInfo.getGender() == 0) {
            HomePresenter.viewOf(requester.presenter).onLoginStart();

        } else {
            HomePresenter.viewOf(requester.presenter).onCheckToken(result.getResponseBean());

        }
        requester.presenter.tokenRetryCount = 0;
    }

    @Override
    public void onFailure(int resultCode, String error) {
        HomePresenter.viewOf(requester.presenter).showMessage(error);
        // The counter is raised before the test. Failures 1 and 2 retry and the third finishes the
        // view, so the first request is followed by at most two retries.
        requester.presenter.tokenRetryCount++;
        if (requester.presenter.tokenRetryCount < 3) {
            requester.presenter.fetchLocationAndReport(requester.lifecycleOwner, requester.ipAddress, requester.regType);
        } else {
            HomePresenter.viewOf(requester.presenter).onFinished();
        }
    }

    @Override
    public void onServerFailure(int errorCode, String error) {
        super.onServerFailure(errorCode, error);
        // Server failures are not retried; the view finishes after the base class handling.
        HomePresenter.viewOf(requester.presenter).onFinished();
    }
}
