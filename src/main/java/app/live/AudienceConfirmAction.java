/*
 * Popup listener for the audience screen. Confirm passes the stored activity to
 * ShowLiveAudienceActivity.exitAudience, and cancel passes this listener to
 * PopupUtils.bindListener.
 */
package app.live;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.PopupUtils;
import com.zy.gamapp.ui.live.ShowLiveAudienceActivity;

public final class AudienceConfirmAction implements BaseXpopup.OnBtnClickListener {
    public final ShowLiveAudienceActivity activity;

    public AudienceConfirmAction(ShowLiveAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancel() {
        PopupUtils.bindListener(this);
    }

    @Override
    public final void confirm() {
        ShowLiveAudienceActivity.exitAudience(this.activity);
    }
}
