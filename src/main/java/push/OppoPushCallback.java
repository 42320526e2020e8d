/*
 * Receives the results of OPPO push service calls. Only a successful registration acts: its
 * register id becomes the push token in the shared PushTokenManager, which then uploads it. All
 * other results are only logged.
 */
package push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.zy.gamapp.utils.AppLogger;

/**
 * OPPO (HeyTap) push registration: the register id it reports is the device's push token, which
 * goes to the server.
 */
public class OppoPushCallback implements ICallBackResultService {
    private Context context;

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onRegister(int responseCode, String registerID) {
        // Code 0 is success. setToken must come first because upload sends the stored token and
        // sends nothing while it is empty.
        if (responseCode == 0) {
            PushTokenManager.getInstance().setToken(registerID);
            PushTokenManager.getInstance().upload();
        } else {
            // On failure any token stored earlier stays in place.
            AppLogger.logWarn("OppoPushCallback", "register failed: " + responseCode);
        }
    }

    @Override
    public void onUnRegister(int responseCode) {
        AppLogger.logInfo("OppoPushCallback", "unregister: " + responseCode);
    }

    @Override
    public void onSetPushTime(int responseCode, String pushTime) {
        AppLogger.logInfo("OppoPushCallback", "push time: " + responseCode + " " + pushTime);
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
        AppLogger.logInfo("OppoPushCallback", "push status: " + responseCode + " " + status);
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
        AppLogger.logInfo("OppoPushCallback", "notification status: " + responseCode + " " + status);
    }

    @Override
    public void onError(int errorCode, String message) {
        AppLogger.logError("OppoPushCallback", "error: " + errorCode + " " + message);
    }
}
