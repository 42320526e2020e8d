/*
 * Each instance holds one anchor activity, set once in the constructor, and keeps no other state.
 */
package app.live;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.PopupUtils;
import com.zy.gamapp.ui.live.ShowLiveAnchorActivity;

/**
 * Confirm ends the anchor's session through endLive. Cancel only calls PopupUtils.bindListener.
 */
public final class AnchorExitAction implements BaseXpopup.OnBtnClickListener {
    public final ShowLiveAnchorActivity activity;
    public AnchorExitAction(ShowLiveAnchorActivity activity) {
        this.activity = activity;

    }
    @Override
    public void cancel() {
        PopupUtils.bindListener(this);
    }

    @Override
    public final void confirm() {
       // endLive is static, so the stored activity is passed in explicitly.
       ShowLiveAnchorActivity.endLive(activity);
    }
}
