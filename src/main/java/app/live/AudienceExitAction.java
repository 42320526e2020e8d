/*
 * Popup listener for the audience screen. Confirm passes the stored activity to
 * ShowLiveAudienceActivity.exitLive, and cancel passes this listener to PopupUtils.bindListener.
 */
package app.live;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.PopupUtils;
import com.zy.gamapp.ui.live.ShowLiveAudienceActivity;

public final class AudienceExitAction implements BaseXpopup.OnBtnClickListener {
    public final ShowLiveAudienceActivity activity;

    public AudienceExitAction(ShowLiveAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancel() {
        PopupUtils.bindListener(this);
    }

    @Override
    public final void confirm() {
        ShowLiveAudienceActivity.exitLive(this.activity);
    }
}
