/*
 * Relays the update dialog's outcome. A chosen download URL starts the APK install through the
 * presenter, while an error or a cancel ends the popup task.
 */
package app.ui.login;

import app.callback.CallbackUtils;
import app.callback.TaskCallback;

public class UpdateDialogListener implements TaskCallback<String> {
    public final UpdatePopupTask popup;

    public UpdateDialogListener(UpdatePopupTask popup) {
        this.popup = popup;
    }

    @Override
    public void onSuccess(String downloadUrl) {
        popup.presenter.installApk(downloadUrl);
    }

    @Override
    public void onError() {
        popup.finishPopup();
    }

    @Override
    public void cancel() {
        popup.finishPopup();
    }

}
