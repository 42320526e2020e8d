/*
 * Popup button listener that carries an anchor activity and a boolean from construction to the
 * click. Confirm hands both to ShowLiveAnchorActivity.setAnchorFlag. Cancel passes this listener
 * to PopupUtils.bindListener.
 */
package app.live;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.PopupUtils;
import com.zy.gamapp.ui.live.ShowLiveAnchorActivity;

public final class AnchorBoolAction implements BaseXpopup.OnBtnClickListener {
    public final ShowLiveAnchorActivity activity;
    public final boolean flag;
    public AnchorBoolAction(ShowLiveAnchorActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void cancel() {
        PopupUtils.bindListener(this);
    }

    @Override
    public final void confirm() {
        ShowLiveAnchorActivity.setAnchorFlag(activity, flag);
    }
}
