/*
 * Forwards timer-end events from TimerDispatchHelper to a static handler on
 * DynamicVideoDetailsActivity, passing the activity it was built with and the task key.
 */
package app.dynamic.mvp;

import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.zy.gamapp.ui.dynamic.dynamic.DynamicVideoDetailsActivity;

public final class VideoTimerListener implements TimerDispatchHelper.OnTimerDispatchListener {
    /**
     * Holds a strong reference to the activity for as long as the listener is registered.
     */
    public final DynamicVideoDetailsActivity activity;
    public VideoTimerListener(DynamicVideoDetailsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onTimeEnd(String taskKey) {
        DynamicVideoDetailsActivity.handleTimeEnd(activity, taskKey);
    }
}
