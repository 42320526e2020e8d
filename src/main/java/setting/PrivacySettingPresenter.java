/*
 * Holds the user's privacy toggles as public boolean fields, which the settings screen changes
 * through the setters. fetchPrivacySettings loads the server's values from API 88, copies them
 * into the fields, caches them in SharedPreferences and hands the response to the view.
 * submitPrivacySettings builds a parameter map from the current fields and posts it to API 62
 * under "privacyConf". The cache is rewritten only after the server accepts.
 */
package setting;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.PrivacySettingResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/** 隐私设置 Presenter */
public class PrivacySettingPresenter extends BasePresenter<PrivacySettingView>{
    /**
     * Every field starts false until a fetch succeeds with a non-null privacy config. autoSayHi
     * carries the server's disableAutoSayHi flag under a different name.
     */
    public boolean hideLevel = false;
    public boolean hideFans = false;
    public boolean autoSayHi = false;
    public boolean syncSayHi = false;
    public boolean hideLocation = false;
    public boolean autoPlaySignature = false;
    public boolean anonymousInGiftTv = false;
    public boolean todayFate = false;
    public boolean noDisturb = false;
    public boolean coverVideo = false;
    public boolean hideFamily = false;
    public boolean hideGiftWall = false;
    public boolean hideGuardian = false;

    /**
     * Order matters: the fields are filled before saveToSp reads them, and the view receives the
     * response only after the cache is updated. A failure leaves both fields and cache unchanged.
     */
    public void fetchPrivacySettings(LifecycleOwner lifecycleOwner){
        NetUtils.postApiData(lifecycleOwner, 88, "module", "privacySetting", PrivacySettingResponse.class, new HttpCallback<PrivacySettingResponse>() {
            @Override
            public void onSuccess(PrivacySettingResponse result) {
                applyPrivacyResponse(result.getResponseBean());
                saveToSp();
                mvpView.onPrivacySettingLoaded(result.getResponseBean());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Some keys differ from the field names: anonymousInGiftTv is sent as anonymousOnGiftTv,
     * todayFate as fateTodayPush, autoSayHi as disableAutoSayHi and syncSayHi as synAutoSayHi.
     */
    public void submitPrivacySettings(LifecycleOwner lifecycleOwner) {

        final Map<String, Object> params = new HashMap<>();
        // For male users both say-hi keys are always sent as false, whatever the fields hold.
        // Other users send autoSayHi and syncSayHi. All other keys are the same in both branches.
        if (UserInfo.getInstance().isMan()) {
            params.put("hideLevel", hideLevel);
            params.put("hideFans", hideFans);
            params.put("disableAutoSayHi", false);
            params.put("synAutoSayHi", false);
            params.put("hideLocation", hideLocation);
            params.put("autoPlaySignature", autoPlaySignature);
            params.put("anonymousOnGiftTv", anonymousInGiftTv);
            params.put("fateTodayPush", todayFate);
            params.put("noDisturb", noDisturb);
            params.put("coverVideo", coverVideo);
            params.put("hideFamily", hideFamily);
            params.put("hideGiftWall", hideGiftWall);
            params.put("hideGuardian", hideGuardian);
        } else {
            params.put("hideLevel", hideLevel);
            params.put("hideFans", hideFans);
            params.put("disableAutoSayHi", autoSayHi);
            params.put("synAutoSayHi", syncSayHi);
            params.put("hideLocation", hideLocation);
            params.put("autoPlaySignature", autoPlaySignature);
            params.put("anonymousOnGiftTv", anonymousInGiftTv);
            params.put("fateTodayPush", todayFate);
            params.put("noDisturb", noDisturb);
            params.put("coverVideo", coverVideo);
            params.put("hideFamily", hideFamily);
            params.put("hideGiftWall", hideGiftWall);
            params.put("hideGuardian", hideGuardian);
        }
        postPrivacySettings(lifecycleOwner, params);
    }

    public final void applyPrivacyResponse(PrivacySettingResponse rsp) {
        // A missing config leaves every field at its previous value, yet fetchPrivacySettings
        // still caches the fields and passes the response to the view.
        if (rsp.getPrivacyConf() == null) {
            return;
        }
        hideLevel = rsp.getPrivacyConf().isHideLevel();
        hideFans = rsp.getPrivacyConf().isHideFans();
        autoSayHi = rsp.getPrivacyConf().isDisableAutoSayHi();
        syncSayHi = rsp.getPrivacyConf().isSynAutoSayHi();
        hideLocation = rsp.getPrivacyConf().isHideLocation();
        autoPlaySignature = rsp.getPrivacyConf().isAutoPlaySignature();
        anonymousInGiftTv = rsp.getPrivacyConf().isAnonymousOnGiftTv();
        todayFate = rsp.getPrivacyConf().isFateTodayPush();
        noDisturb = rsp.getPrivacyConf().isNoDisturb();
        coverVideo = rsp.getPrivacyConf().isCoverVideo();
        hideFamily = rsp.getPrivacyConf().isHideFamily();
        hideGiftWall = rsp.getPrivacyConf().isHideGiftWall();
        hideGuardian = rsp.getPrivacyConf().isHideGuardian();
    }

    /**
     * Writes to the default SPUtils store, not a per-user one. Twelve of the thirteen toggles are
     * cached; hideGuardian is kept only in its field. noDisturb and coverVideo are stored under
     * sp_matcher_aides and sp_match_video.
     */
    public final void saveToSp() {
        SPUtils.getInstance().put("sp_level_hide", hideLevel);
        SPUtils.getInstance().put("sp_fans_hide", hideFans);
        SPUtils.getInstance().put("sp_auto_say_hi", autoSayHi);
        SPUtils.getInstance().put("sp_sync_say_hi", syncSayHi);
        SPUtils.getInstance().put("sp_location_hide", hideLocation);
        SPUtils.getInstance().put("sp_auto_play_signature", autoPlaySignature);
        SPUtils.getInstance().put("sp_anonymous_in_gift_tv", anonymousInGiftTv);
        SPUtils.getInstance().put("sp_today_fate", todayFate);
        SPUtils.getInstance().put("sp_matcher_aides", noDisturb);
        SPUtils.getInstance().put("sp_match_video", coverVideo);
        SPUtils.getInstance().put("sp_hide_family", hideFamily);
        SPUtils.getInstance().put("sp_hide_gift_wall", hideGiftWall);
    }

    /**
     * Public, so a caller can post its own map. On success, however, the cache is rewritten from
     * the current fields rather than from the posted map.
     */
    public void postPrivacySettings(LifecycleOwner lifecycleOwner, Map<String, Object> params) {
        NetUtils.postApiResponse(lifecycleOwner, 62, "privacyConf", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                saveToSp();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // On failure the fields keep the values that were not accepted, the cache keeps
                // the previous ones, and the server's message is shown.
                mvpView.showMessage(errorMessage);
            }
        });

    }

    /**
     * The setters only change the field; nothing is sent or cached until submitPrivacySettings
     * runs.
     */
    public void setHideLevel(boolean toggle) {
        this.hideLevel = toggle;
    }

    public void setHideFans(boolean toggle) {
        this.hideFans = toggle;
    }

    public void setAutoSayHi(boolean toggle) {
        this.autoSayHi = toggle;
    }

    public void setSyncSayHi(boolean toggle) {
        this.syncSayHi = toggle;
    }

    public void setHideLocation(boolean toggle) {
        this.hideLocation = toggle;
    }

    public void setAutoPlaySignature(boolean toggle) {
        this.autoPlaySignature = toggle;
    }

    public void setAnonymousInGiftTv(boolean toggle) {
        this.anonymousInGiftTv = toggle;
    }

    public void setTodayFate(boolean toggle) {
        this.todayFate = toggle;
    }

    public void setNoDisturb(boolean toggle) {
        this.noDisturb = toggle;
    }

    public void setCoverVideo(boolean toggle) {
        this.coverVideo = toggle;
    }

    public void setHideFamily(boolean toggle) {
        this.hideFamily = toggle;
    }

    public void setHideGiftWall(boolean toggle) {
        this.hideGiftWall = toggle;
    }

    public void setHideGuardian(boolean toggle) {
        this.hideGuardian = toggle;
    }

    /**
     * noDisturb is the only flag with a getter; the others are read through the public fields.
     */
    public boolean isNoDisturb() {
        return noDisturb;
    }
}
