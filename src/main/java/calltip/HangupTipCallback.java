package calltip;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.ui.chat.videocall.CallEventListener;

/**
 * The hang-up notice of the video call (the peer or the server ended it): confirming closes the
 * call screen.
 */
public class HangupTipCallback implements BaseXpopup.OnBtnClickListener {
    private final CallEventListener listener;

    public HangupTipCallback(CallEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void confirm() {
        CallEventListener.closeCall(listener);
    }

    @Override
    public void cancel() {
        CallEventListener.closeCall(listener);
    }
}
