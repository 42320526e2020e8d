package com.zy.gamapp.manager;

import android.util.ArrayMap;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.zy.gamapp.model.CosCredential;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;

/**
 * The temporary upload credential (STS) that CosUploadManager2 signs with. A credential that is
 * still valid for another minute is reused; otherwise a new one is asked of the server (api 6).
 */
public class CosCredentialProvider implements QCloudCredentialProvider {

    /** Seconds before expiry at which a credential counts as used up. */
    private static final long EXPIRY_MARGIN_SECONDS = 60L;

    private CosCredential credential;

    public CosCredentialProvider(CosCredential credential) {
        this.credential = credential;
    }

    /**
     * Answers with the held credential (refreshed = false) while it is valid, else with a new one
     * from the server (refreshed = true), or onFailure2 when the server gives none.
     */
    public void requestCredential(CredentialCallback callback) {
        CosCredential current = credential;
        long nowSeconds = System.currentTimeMillis() / 1000L;
        if (current != null && current.getBucket() != null && !current.getBucket().isEmpty()
                && current.getExpiredTime() - EXPIRY_MARGIN_SECONDS > nowSeconds) {
            callback.onSuccess2(current, false);
            return;
        }
        NetUtils.postApiData(this, 6, "requestParam", new ArrayMap<String, Object>(), CosCredential.class,
                new HttpCallback<CosCredential>() {
                    @Override
                    public void onSuccess(CosCredential result) {
                        if (result == null) {
                            callback.onFailure2();
                        } else {
                            callback.onSuccess2(result, true);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onFailure2();
                    }
                });
    }

    /**
     * Holds the credential; a refreshed one is also stored for the current user, where
     * CosUploadManager2 reads it back when it starts.
     */
    public void updateCredential(CosCredential credential, boolean refreshed) {
        this.credential = credential;
        if (refreshed) {
            SPUtils.getInstance(UserInfo.getInstance().getUserId())
                    .put("sp_cos_credential", GsonUtils.toJson(credential));
        }
    }

    /**
     * Result of requestCredential.
     */
    public interface CredentialCallback {
        void onSuccess2(CosCredential credential, boolean refreshed);

        void onFailure2();
    }
}
