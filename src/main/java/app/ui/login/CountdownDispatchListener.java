/*
 * Connects a timer dispatcher to HomePresenter. Ticks go to the interface's default handling, and
 * the end of a timer calls HomePresenter.handleTimerEnd with the stored presenter and activity.
 */
package app.ui.login;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;

/**
 * 计时器监听器
 */
public final class CountdownDispatchListener implements TimerDispatchHelper.OnTimerDispatchListener {

    public final HomePresenter parentPresenter;
    public final AppCompatActivity activity;

    public CountdownDispatchListener(HomePresenter parent, AppCompatActivity context) {
        this.parentPresenter = parent;
        this.activity = context;
    }

    @Override
    public void onExecution(String timerId, int remainingTime) {
        // Explicitly calls the interface default, so this override keeps tick behaviour unchanged.
        TimerDispatchHelper.OnTimerDispatchListener.super.onExecution(timerId, remainingTime);
    }

    @Override
    public final void onTimeEnd(String timerId) {
        HomePresenter.handleTimerEnd(parentPresenter, activity, timerId);
    }
}
