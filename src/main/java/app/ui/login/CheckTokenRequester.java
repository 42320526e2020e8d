/*
 * Builds and sends the check-token request once the anti-cheat SDK returns a token. The
 * constructor captures the presenter, IP, registration type and lifecycle owner. onToken nests the
 * user ID, IP and type under userBase beside the token, then posts it. The reply goes to a new
 * CheckTokenCallback, which reads these same fields back when it retries.
 */
package app.ui.login;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.manager.YDWatchManManager;
import com.zy.gamapp.model.responseBean.CheckTokenBean;
import com.zy.gamapp.network.NetUtils;

public class CheckTokenRequester implements YDWatchManManager.TokenCallback {
    public final HomePresenter presenter;
    public final String ipAddress;
    public final int regType;
    public final LifecycleOwner lifecycleOwner;

    public CheckTokenRequester(HomePresenter presenter, String ipAddress, int regType, LifecycleOwner lifecycleOwner) {
        this.presenter = presenter;
        this.ipAddress = ipAddress;
        this.regType = regType;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onToken(String token) {
        ArrayMap<String, Object> userBase = new ArrayMap<>();
        userBase.put("userId", UserInfo.getInstance().getUserId());
        userBase.put("ipAddr", this.ipAddress);
        userBase.put("regType", this.regType);
        ArrayMap<String, Object> requestMap = new ArrayMap<>();
        requestMap.put("userBase", userBase);
        requestMap.put("ydAntiCheatToken", token);

        NetUtils.postApiWithMap(lifecycleOwner, 37, requestMap, CheckTokenBean.class, new CheckTokenCallback(this));
    }
}
