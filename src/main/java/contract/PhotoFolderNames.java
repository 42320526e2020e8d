package contract;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.LoginResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.ui.login.PerfectPersonDataActivity;

import org.greenrobot.eventbus.EventBus;

import app.ui.login.LoginView;
import config.LiveConfig;
import constant.PaymentState;

/**
 * Presenter of the login screen: logs in with the carrier token of one-key login (api 67).
 */
public class PhotoFolderNames extends BasePresenter<LoginView> {

    /**
     * @param token   the carrier token the one-key login SDK returned
     * @param ydToken the anti-cheat token
     */
    public void handleResult(Activity activity, String token, String ydToken) {
        ArrayMap<String, Object> userLogin = new ArrayMap<>();
        userLogin.put("phone", "");
        userLogin.put("verifyCode", "");
        userLogin.put("accessToken", token);
        ArrayMap<String, Object> body = new ArrayMap<>();
        body.put("userLogin", userLogin);
        body.put("ydAntiCheatToken", ydToken);

        NetUtils.postApiData(activity, 67, "", body, LoginResponse.class, new HttpCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                if (!isMvpViewAttached()) {
                    return;
                }
                LoginResponse entity = response.getResponseBean();
                LiveConfig.liveOpenState = entity.isLiveOpenState();
                if (entity.getBannedRecord() != null) {
                    mvpView.onAccountBanned(entity.getBannedRecord());
                    return;
                }
                if (!TextUtils.isEmpty(entity.getClosedDate())) {
                    mvpView.onLoginSuccess(entity.getClosedDate(), entity);
                    return;
                }
                saveSession(entity);
                if (entity.getNewUserFlag() != 2) {
                    // A new account completes its profile first.
                    PerfectPersonDataActivity.start(activity);
                    activity.finish();
                } else {
                    mvpView.enterHome();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isMvpViewAttached()) {
                    return;
                }
                mvpView.onLogout();
                ToastUtil.toastShortMessage(msg);
                EventBus.getDefault().post(new MessageEvent(17, msg));
            }
        });
    }

    private void saveSession(LoginResponse entity) {
        UserInfo.getInstance().setUserId(String.valueOf(entity.getUserId()));
        UserInfo.getInstance().setUserSig(entity.getSinVal());
        UserInfo.getInstance().setToken(entity.getToken());
        UserInfo.getInstance().setRegData(entity.getRegDate());
        UserInfo.getInstance().setNewUserFlag(entity.getNewUserFlag());
        SPUtils.getInstance().put("sp_is_real_name", entity.isRealNameAuthPassed());
        SPUtils.getInstance().put("sp_last_login", PaymentState.ONE_KEY_LOGIN);
        SPUtils.getInstance().put("sp_url_cos_head", entity.getCosFileHost());
        SPUtils.getInstance().put("sp_url_cos_source_head", entity.getGetSourceHost());
        if (entity.getUserGender() != 0) {
            UserInfo.getInstance().setGender(entity.getUserGender() == 1 ? "man" : "women");
        }
    }
}
