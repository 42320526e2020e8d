package calltip;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.zy.gamapp.TRTCVideoCallDataBinding;
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity;

/**
 * The notices over the video call: the safety tip when the peer joins, the "keep it decent"
 * reminder of the room, and the tips the peer's side sends during the call (command 4). Each
 * shows for a while and hides again.
 */
public class LoverTipTask {
    private static final long TIP_SHOW_MS = 30_000;
    private static final long ROOM_TIP_SHOW_MS = 10_000;

    private final Handler main = new Handler(Looper.getMainLooper());

    /** A tip sent during the call: its content in the top tip bar. */
    public void handleCustomMsg(TCVideoCallActivity activity, TipCustomMessage message) {
        if (message != null && !TextUtils.isEmpty(message.getContent())) {
            activity.runOnUiThread(() -> showTopTip(activity, message.getContent()));
        }
    }

    /** The peer joined: the safety tip of the call (from the call details) in the top tip bar. */
    public void startTip(TCVideoCallActivity activity, String peerId) {
        activity.runOnUiThread(() -> showTopTip(activity, activity.riskTip));
    }

    /** The room is open: the decency reminder over the video for a few seconds. */
    public void showRoomTip(TCVideoCallActivity activity, String roomId) {
        activity.runOnUiThread(() -> {
            TRTCVideoCallDataBinding binding = TCVideoCallActivity.getBinding(activity);
            if (binding == null) return;
            binding.tvYellowish.setText("请文明通话，涉黄等违规行为将被封号（房间 " + roomId + "）");
            binding.ivYellow.setVisibility(View.VISIBLE);
            binding.tvYellowish.setVisibility(View.VISIBLE);
            main.postDelayed(() -> {
                binding.ivYellow.setVisibility(View.GONE);
                binding.tvYellowish.setVisibility(View.GONE);
            }, ROOM_TIP_SHOW_MS);
        });
    }

    private void showTopTip(TCVideoCallActivity activity, String text) {
        TRTCVideoCallDataBinding binding = TCVideoCallActivity.getBinding(activity);
        if (binding == null || TextUtils.isEmpty(text)) return;
        binding.includeTip.tvTip.setText(text);
        binding.includeTip.llTip.setVisibility(View.VISIBLE);
        main.postDelayed(() -> binding.includeTip.llTip.setVisibility(View.GONE), TIP_SHOW_MS);
    }
}
