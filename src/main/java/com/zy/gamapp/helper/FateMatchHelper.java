/*
 * Starts the fate match flow and runs its network request, reporting each request outcome as an
 * EventBus MessageEvent with code 138. tryStartMatch checks a series of busy states and, if none
 * applies, opens FateMatchActivity on the top activity. requestToken fetches an anti-cheat token
 * through YDWatchManManager, then onTokenReady hands it with the current top activity to
 * sendMatchRequest, which posts the request and maps success and failure to event 138 with
 * different payloads. The helper keeps no state besides its eagerly created singleton.
 */
package com.zy.gamapp.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;
import state.ActivityStateChecker;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.manager.YDWatchManManager;
import com.zy.gamapp.model.responseBean.FateMatchResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.ui.home.homefragment.FateMatchActivity;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.util.HashMap;

/**
 * 功能描述:缘分匹配相关
 */
public class FateMatchHelper {

    /**
     * Created once in the static initializer when the class loads, so getInstance needs no
     * locking.
     */
    public static FateMatchHelper instance;

    static {
        instance = new FateMatchHelper();
    }

    public static FateMatchHelper getInstance() {
        return instance;
    }

    /**
     * 开始匹配
     */
    public void tryStartMatch(Context context) {
        // Checks run in order and the first that fails ends the call; only the in-call and in-live
        // checks show a toast, while the talk room and busy checks return silently.
        if (!TimeFormatUtils.checkCertificationDialog(context)) {
            return;
        }

        if (CallConfig.isSmallCalling) {
            ToastUtil.toastShortMessage("您正在通话中，请稍后再尝试");
            return;
        }

        if (LiveConstants.isInLive) {
            ToastUtil.toastShortMessage("正在观看直播中，请稍后再尝试");
            return;
        }
        /* 在语聊直播间中时不进入 */
        if (Router.INSTANCE.isInTalkLiveRoom()) {
            return;
        }

        /* 状态检查器忙时屏蔽外部动作 */
        if (ActivityStateChecker.isBusy()) {
            return;
        }

        // Opens the match screen from the current top activity, not from the context passed in,
        // which is used only for the certification check.
        startFateMatchActivity(ActivityUtils.getTopActivity());
    }

    /* 第一步，请求 Token */
    public void requestToken() {
        YDWatchManManager.getToken(this::onTokenReady);
    }

    /* 第一步回调，Token 已经拿到 */
    private void onTokenReady(String token) {
        // The top activity is looked up when the token arrives, not when requestToken was called.
        sendMatchRequest(ActivityUtils.getTopActivity(), token);
    }

    public final void startFateMatchActivity(Context context) {
        Intent intent = new Intent(context, FateMatchActivity.class);
        context.startActivity(intent);
    }

    /* 第二步，发送匹配请求 */
    public void sendMatchRequest(Context context, String token) {
        // The request body is {sendIM: {type: "1"}, ydAntiCheatToken: token}, with the token
        // passed through unchanged.
        ArrayMap<String, String> sendIMRequestBean = new ArrayMap<>();
        sendIMRequestBean.put("type", "1");

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("sendIM", sendIMRequestBean);
        params.put("ydAntiCheatToken", token);

        // context must be a LifecycleOwner. Any other Context fails this cast with ClassCastException.
        NetUtils.postImWithMap((LifecycleOwner) context, 60, params, FateMatchResponse.class, new HttpCallback<FateMatchResponse>() {
            @Override
            public void onSuccess(FateMatchResponse responseBean) {
                // Forwards the nested bean from getResponseBean(), not the outer response wrapper.
                forwardResponse(FateMatchHelper.this, context, responseBean.getResponseBean());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 9 is left to the three-argument overload; any other code shows the server
                // message and posts event 138 with the Integer -1.
                if (code == 9) {
                    return;
                }
                ToastUtil.toastShortMessage(msg);
                MessageEvent msgEvent = new MessageEvent(138, -1);
                EventBus.getDefault().post(msgEvent);
            }

            @Override
            public void onFailure(int code, String msg, String responseBody) {
                super.onFailure(code, msg, responseBody);
                if (code == 9) {
                    ToastUtil.toastShortMessage("绵币不足");
                    // The raw body is substring-checked before parsing, so an empty body or one
                    // without requiredDiamond only shows the toast and posts no event; otherwise
                    // subscribers get a map with the required diamond count and errorCode -2.
                    if (!TextUtils.isEmpty(responseBody) && responseBody.contains("requiredDiamond")) {
                        int diamond = JsonUtils.getInt(responseBody, "requiredDiamond");
                        HashMap<String, Object> resultData = new HashMap<>();
                        resultData.put("diamond", diamond);
                        resultData.put("errorCode", -2);
                        MessageEvent msgEvent = new MessageEvent(138, resultData);
                        EventBus.getDefault().post(msgEvent);
                    }
                }
            }
        });
    }

    /* 转发匹配结果 */
    public static void forwardResponse(FateMatchHelper helper, Context context, FateMatchResponse responseBean) {
        // Static pass-through to the given helper's postMatchEvent.
        helper.postMatchEvent(context, responseBean);
    }

    /* 第二步结果回调，EventBus 分发 */
    public final void postMatchEvent(Context context, FateMatchResponse responseBean) {
        // Event 138 carries a FateMatchResponse here but an Integer -1 or a HashMap on failure, so
        // subscribers must tell outcomes apart by payload type.
        MessageEvent msgEvent = new MessageEvent(138, responseBean);
        EventBus.getDefault().post(msgEvent);
    }
}
