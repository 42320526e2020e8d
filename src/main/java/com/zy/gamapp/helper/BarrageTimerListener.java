/*
 * Adapts TimerDispatchHelper's timer-end callback into a static
 * NotifyBarrageHelper.forwardLooperTick call, passing the helper given at construction plus the
 * callback's enterpriseId.
 */
package com.zy.gamapp.helper;

import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;

/**
 * 把计时结束事件转发给 NotifyBarrageHelper。
 */
public final class BarrageTimerListener implements TimerDispatchHelper.OnTimerDispatchListener {
    public final NotifyBarrageHelper barrageHelper;

    public BarrageTimerListener(NotifyBarrageHelper barrageHelper) {
        this.barrageHelper = barrageHelper;
    }

    @Override
    public final void onTimeEnd(String enterpriseId) {
        NotifyBarrageHelper.forwardLooperTick(barrageHelper, enterpriseId);
    }
}
