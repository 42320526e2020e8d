/*
 * Posts the current user's id, the given address type and the registration type to API 37 under
 * "userBase". On success it caches the returned account flags in SharedPreferences, then notifies
 * the view. General restriction and say-hello flags go to the default SPUtils store. Invite,
 * guide, note and VIP flags go to a store named by the user id, so they are kept per account.
 * Failure is ignored, so the view only ever hears about success.
 */
package setting;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.CheckTokenBean;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;

public class CheckTokenPresenter extends BasePresenter<CheckTokenView> {
    public void checkToken(LifecycleOwner lifecycleOwner, String ipAddrType, int regType) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("ipAddr", ipAddrType);
        params.put("regType", regType);
        NetUtils.postApiData(lifecycleOwner, 37, "userBase",
                params, CheckTokenBean.class, new HttpCallback<CheckTokenBean>() {
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {

                    }

                    @Override
                    public void onSuccess(CheckTokenBean result) {
                        SPUtils.getInstance().put("sp_is_restricted", result.getResponseBean().isUserRestricted());
                        SPUtils.getInstance().put("sp_has_real_certification", result.getResponseBean().isRealityAuth());
                        SPUtils.getInstance().put("sp_is_real_name", result.getResponseBean().isRealNameAuthPassed());
                        SPUtils.getInstance().put("sp_is_phone_verify", result.getResponseBean().isPhoneAuthRestrict());
                        // Integer switches become true only when exactly 1; a 0 or a 2 both store
                        // false.
                        SPUtils.getInstance().put("sp_show_conversation_greet_fun", result.getResponseBean().getSayHelloSwitch() == 1);
                        SPUtils.getInstance().put("sp_show_greet_fun", result.getResponseBean().getSayHelloSetting() == 1);
                        SPUtils.getInstance().put("sp_model_enable", result.getResponseBean().isUserRestrictedPart());
                        // Keyed by the user id, so another account on the same device reads its
                        // own invite and VIP values.
                        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_invite_url", result.getResponseBean().getInviteUrl());
                        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_show_invite", result.getResponseBean().getShowInvite() == 1);
                        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_invalid_mode", result.getResponseBean().getGuide() == 1);
                        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_show_bling_box", result.getResponseBean().getNoteOpenSwitch() == 1);
                        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_vip", result.getResponseBean().getBaseInfo().isVipChecked());
                        // Event 43 is posted after all preferences are written, so listeners
                        // reading them see the new values; it fires when either the note switch or
                        // the invite flag is 1.
                        if (result.getResponseBean().getNoteOpenSwitch() == 1 || result.getResponseBean().getShowInvite() == 1) {
                            EventBus.getDefault().post(new MessageEvent(43));
                        }
                        // The view is told last, after the cache and the event.
                        mvpView.onCheckTokenSuccess();
                    }
                });

    }
}
