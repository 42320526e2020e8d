/*
 * Timer listener that closes the invisible-list polling loop. When its timer ends, it asks the
 * presenter held by the callback to fetch the list again.
 */
package app.ui.login;

import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;

public class InvisibleListTimerListener implements TimerDispatchHelper.OnTimerDispatchListener {
    public final ConversationListCallback callback;

    public InvisibleListTimerListener(ConversationListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onExecution(String key, int countdownTime) {

    }

    @Override
    public void onTimeEnd(String key) {
        if (key.equals("invisible_list")) {
            callback.presenter.fetchInvisibleList(callback.lifecycleOwner);
        }
    }
}
