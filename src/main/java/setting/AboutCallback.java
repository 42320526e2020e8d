/*
 * Adapts a TaskCallback to the About screen: a successful result is cast to String and handed to
 * AboutActivity.handleResult with the stored activity, while error and cancel are delegated to
 * CallbackUtils.
 */
package setting;

import app.callback.CallbackUtils;
import app.callback.TaskCallback;

import com.zy.gamapp.ui.mine.setting.AboutActivity;

public final class AboutCallback implements TaskCallback {
    public final AboutActivity activity;

    public AboutCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException if the task delivers anything other than a String or
        // null.
        AboutActivity.handleResult(this.activity, (String) obj);
    }

    @Override
    public void onError() {
        CallbackUtils.invokeError(this);
    }

    @Override
    public void cancel() {
        CallbackUtils.invokeSuccess(this);
    }
}
