package app.nickname;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.ui.login.PerfectPersonDataActivity;

/**
 * Buttons of the "invite code refused" dialog: entering the lobby registers again without the
 * code; cancelling leaves the code to be corrected.
 */
public class MineMenuAdapter implements BaseXpopup.OnBtnClickListener {
    private final PerfectPersonDataActivity activity;

    public MineMenuAdapter(PerfectPersonDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm() {
        activity.clearInviteCode();
    }

    @Override
    public void cancel() {
        activity.binding.edInviteCode.requestFocus();
    }
}
