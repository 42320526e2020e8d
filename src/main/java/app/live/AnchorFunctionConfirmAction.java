/*
 * Carries an anchor activity and a function-view response callback from construction to the
 * confirm click. There both go to the static ShowLiveAnchorActivity.applyFunction, and nothing
 * else runs before a button is pressed.
 */
package app.live;

import com.tencent.liteav.showlive.ui.view.ShowAnchorFunctionView;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.PopupUtils;
import com.zy.gamapp.ui.live.ShowLiveAnchorActivity;

/**
 * Popup callback for the anchor screen. Cancel passes itself to PopupUtils.bindListener.
 */
public final class AnchorFunctionConfirmAction implements BaseXpopup.OnBtnClickListener {
    public final ShowLiveAnchorActivity activity;
    /**
     * Stored once and handed on unchanged; this class never invokes the callback itself.
     */
    public final ShowAnchorFunctionView.ResponseCallback callback;

    public AnchorFunctionConfirmAction(ShowLiveAnchorActivity activity, ShowAnchorFunctionView.ResponseCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void cancel() {
        PopupUtils.bindListener(this);
    }


    @Override
    public final void confirm() {
        ShowLiveAnchorActivity.applyFunction(activity, this.callback);
    }
}
