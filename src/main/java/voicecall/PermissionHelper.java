/*
 * Declares the callbacks and queries the audio call screen offers its presenter. LoverTipTask
 * reports each server reply through these methods. The screen also hands over its call engine,
 * check settings and rules, call mode and recharge type through the getters.
 */
package voicecall;

import com.tencent.liteav.model.ITRTCAVCall;
import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.AnswerResponse;
import com.zy.gamapp.model.responseBean.CallDetailsResponse;

import java.util.List;
import java.util.Map;

/**
 * What the call presenter (LoverTipTask) tells the audio call screen.
 */
public interface PermissionHelper extends MvpView {
    void onExitCall();

    void onCallRejected();

    /**
     * LoverTipTask passes null here after a failed request, or the details themselves when they
     * arrive without the peer's card.
     */
    void onCallDetailsFailed(CallDetailsResponse callDetailsResponse);

    void onCallStart();

    ITRTCAVCall getCallManager();

    CallDetailsResponse.CallCheckConfig getCallCheckConfig();

    List<CallDetailsResponse.CallCheckRule> getCallCheckRules();

    void onAnswerAccepted(AnswerResponse response);

    void onRoomInfo(String roomInfo, String roomInfoSn);

    /**
     * Reached when the answer request fails with the server's low-balance code, instead of showing
     * the message and rejecting.
     */
    void moneyNotEnough();

    Map<String, String> filterParams(Map<String, String> paramsMap);

    void onStatusChanged(String status, String remark);

    void onCallDetailsLoaded(CallDetailsResponse response);

    int getCallMode();

    int getRechargeType();
}
