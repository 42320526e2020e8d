/*
 * Wraps the app-update dialog as a PopupItem so PopManager can queue it with other home-screen
 * popups under the fixed key "HomeUpdateDialog". showPopup opens the dialog through DialogHelper
 * only while the presenter's view and activity are usable. A missing view, a dead activity, a null
 * dialog, an error or a cancel all end in finishPopup.
 */
package app.ui.login;

import android.content.Context;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.CheckUpdateResponse;
import com.zy.gamlib.base.popmanager.PopManager;
import com.zy.gamlib.base.popmanager.PopupItem;

public class UpdatePopupTask implements PopupItem {
    public final HomePresenter presenter;
    public final CheckUpdateResponse response;
    public BaseXpopup dialog;
    public int priority;
    public boolean finished;

    public UpdatePopupTask(HomePresenter presenter, CheckUpdateResponse response) {
        this.presenter = presenter;
        this.response = response;
        this.priority = 2;
    }

    public void finishPopup() {
        // The finished flag makes sure PopManager is told of completion at most once, even when
        // several paths call this.
        if (finished) {
            return;
        }
        finished = true;
        PopManager.Companion.getInstance().finishPop(getKey());
    }

    @Override
    public void showPopup() {
        if (!HomePresenter.isViewAttached(presenter) || HomePresenter.activityOf(presenter) == null
                || HomePresenter.activityOf(presenter).isFinishing() || HomePresenter.activityOf(presenter).isDestroyed()) {
            finishPopup();
            return;
        }
        dialog = DialogHelper.getInstance().showUpdateDialog(
                HomePresenter.activityOf(presenter),
                this.response.getDownloadUrl(),
                this.response.getUpdateContent(),
                this.response.getIsLimit(),
                new UpdateDialogListener(this)
        );
        // A null dialog means nothing was shown, so the task ends here.
        if (dialog == null) {
            finishPopup();
        }
    }

    @Override
    public void dismissIfShowing() {
        if (dialog != null && dialog.isShow()) {
            dialog.dismiss();
        } else {
            finishPopup();
        }
    }
    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public Context getPopContext() {
        return HomePresenter.activityOf(presenter);
    }

    @Override
    public String getKey() {
        return "HomeUpdateDialog";
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShow();
    }

    @Override
    public int compareTo(PopupItem other) {
        // The arguments are swapped so higher priorities sort first: 2000 against 2 gives a
        // negative result, which puts the update popup ahead.
        return Integer.compare(other.getPriority(), this.getPriority());
    }
}
