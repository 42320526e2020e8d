/*
 * Routes subscribe and unsubscribe calls to the single default EventBus, so each register needs a
 * matching unregister on the same bus.
 */
package com.zy.gamlib.base.utils

import org.greenrobot.eventbus.EventBus

object EventBusHelper {
    /**
     * 订阅
     */
    fun register(subscriber: Any) {
        EventBus.getDefault().register(subscriber)
    }

    /**
     * 退订
     */
    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

}
