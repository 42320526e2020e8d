/*
 * Stateless popup listener shared through one static instance. Confirm calls
 * ShowLiveAnchorActivity.resetAnchorState, and cancel passes the instance to
 * PopupUtils.bindListener.
 */
package app.live;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.PopupUtils;
import com.zy.gamapp.ui.live.ShowLiveAnchorActivity;

public final class AnchorDefaultAction implements BaseXpopup.OnBtnClickListener {
    public static final AnchorDefaultAction INSTANCE = new AnchorDefaultAction();
    @Override
    public void cancel() {
        PopupUtils.bindListener(this);
    }

    @Override
    public final void confirm() {
        ShowLiveAnchorActivity.resetAnchorState();
    }
}
