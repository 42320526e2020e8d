/*
 * A single shared instance drives a repeating check on the main thread. onCallConnected starts it,
 * and each check schedules the next one only after its reply arrives. The loop stops when the
 * activity is gone or finishing, when no call is active, when the room id is 0, when the reply has
 * no balance or the user is not the payer, or when no minutes remain. The next onCallConnected
 * starts it again.
 */
package com.zy.gamapp.helper;

import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;

import androidx.fragment.app.FragmentActivity;

import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.zy.gamapp.model.responseBean.CallBalanceResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * Watches the payer's balance while a call is connected: once a minute it asks the server how
 * many more minutes the payer can afford (im 14). With one minute left the call screen shows the
 * low-balance countdown (event 48); with none the call ends (event 170).
 */
public class CallHelper {
    private static final long CHECK_INTERVAL_MS = 60_000;
    private static CallHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Held weakly, so the shared instance does not keep a closed activity alive. Every getInstance
     * call replaces it.
     */
    private WeakReference<FragmentActivity> activity = new WeakReference<>(null);
    /**
     * Set after the low-balance warning, so event 48 goes out once per call even if later checks
     * still see one minute.
     */
    private boolean warned;
    private final Runnable checkTask = this::checkBalance;

    public static synchronized CallHelper getInstance(FragmentActivity activity) {
        if (instance == null) {
            instance = new CallHelper();
        }
        instance.activity = new WeakReference<>(activity);
        return instance;
    }

    /** The call connected: start watching from now. */
    public void onCallConnected() {
        warned = false;
        // Removing any pending check first keeps a single loop running even when calls connect
        // back to back.
        main.removeCallbacks(checkTask);
        main.post(checkTask);
    }

    private void checkBalance() {
        FragmentActivity host = activity.get();
        if (host == null || host.isFinishing() || !CallConfig.isCalling) {
            return;
        }
        int roomId = TRTCAVCallImpl.sharedInstance(host).getCurRoomID();
        if (roomId == 0) {
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        params.put("roomId", roomId);
        NetUtils.postImData(host, 14, "sendIM", params, CallBalanceResponse.class, new HttpCallback<CallBalanceResponse>() {
            @Override
            public void onSuccess(CallBalanceResponse result) {
                CallBalanceResponse balance = result.getResponseBean();
                if (balance == null || !balance.isPayUser()) {
                    return;
                }
                if (balance.getRemainMinutes() <= 0) {
                    EventBus.getDefault().post(new MessageEvent(170));
                    return;
                }
                if (balance.getRemainMinutes() == 1 && !warned) {
                    warned = true;
                    EventBus.getDefault().post(new MessageEvent(48));
                }
                // The next check is scheduled only here and on failure, so each check runs a
                // minute after the previous reply rather than on a fixed clock.
                main.postDelayed(checkTask, CHECK_INTERVAL_MS);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed request retries in a minute instead of ending the watch.
                main.postDelayed(checkTask, CHECK_INTERVAL_MS);
            }
        });
    }
}
