package voicecall;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.AnswerResponse;
import com.zy.gamapp.model.responseBean.CallDetailsResponse;
import com.zy.gamapp.model.responseBean.RoomResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

/**
 * Presenter of the audio call screen: the peer's card and price (im 11), the answer (im 13), the
 * room of the call (im 72) and the end of the call (im 70).
 */
public class LoverTipTask extends BasePresenter<PermissionHelper> {
    /** Server code for a balance too low to start the call. */
    private static final int CODE_NO_MONEY = 9;

    /**
     * Loads the peer's card and the price of the call; isCaller tells the server which side pays.
     */
    public void requestCall(LifecycleOwner owner, String peerId, boolean isCaller, int type, int roomId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        params.put("toUserId", peerId);
        params.put("isCaller", isCaller ? 1 : 0);
        params.put("type", type);
        params.put("roomId", roomId);
        NetUtils.postImData(owner, 11, "sendIM", params, CallDetailsResponse.class, new HttpCallback<CallDetailsResponse>() {
            @Override
            public void onSuccess(CallDetailsResponse result) {
                if (mvpView == null) return;
                CallDetailsResponse details = result.getResponseBean();
                if (details == null || details.getTargetUserBase() == null) {
                    mvpView.onCallDetailsFailed(details);
                } else {
                    mvpView.onCallDetailsLoaded(details);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView == null) return;
                mvpView.showMessage(msg);
                mvpView.onCallDetailsFailed(null);
            }
        });
    }

    /**
     * The callee answers: the server checks the caller can pay and gives the room keys.
     */
    public void startCallRequest(LifecycleOwner owner, String peerId, int roomId, int type) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        params.put("toUserId", peerId);
        params.put("roomId", roomId);
        params.put("type", type);
        NetUtils.postImData(owner, 13, "sendIM", params, AnswerResponse.class, new HttpCallback<AnswerResponse>() {
            @Override
            public void onSuccess(AnswerResponse result) {
                if (mvpView == null) return;
                mvpView.onAnswerAccepted(result.getResponseBean());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView == null) return;
                if (code == CODE_NO_MONEY) {
                    mvpView.moneyNotEnough();
                } else {
                    mvpView.showMessage(msg);
                    mvpView.onCallRejected();
                }
            }
        });
    }

    /**
     * Asks the server for the room of a call with peerId (type as the room id, as the server
     * expects) and hands its keys to the call engine.
     */
    public void requestRoomId(LifecycleOwner owner, String peerId, int type, TRTCAVCallImpl.OnGetServerRoomIdCallBackState state) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        params.put("toUserId", peerId);
        params.put("roomId", type);
        NetUtils.postImData(owner, 72, "sendIM", params, RoomResponse.class, new HttpCallback<RoomResponse>() {
            @Override
            public void onSuccess(RoomResponse result) {
                RoomResponse room = result.getResponseBean();
                if (room == null) {
                    state.onFail("无房间号");
                    return;
                }
                try {
                    state.onSuccess(Integer.parseInt(room.roomId), room.sdkAppId, room.sinVal, room.privateMapKey);
                } catch (NumberFormatException e) {
                    state.onFail("无房间号");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                state.onFail(msg);
            }
        });
    }

    /**
     * Tells the server the call ended (endType 1 = refused, 0 = hung up); the server tells the
     * peer.
     */
    public void notifyCallEnd(LifecycleOwner owner, String roomId, String peerId, int type, int endType) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        params.put("toUserId", peerId);
        params.put("type", type);
        params.put("roomId", roomId);
        params.put("endType", endType);
        NetUtils.postImData(owner, 70, "sendIM", params, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.showMessage(msg);
                }
            }
        });
    }
}
