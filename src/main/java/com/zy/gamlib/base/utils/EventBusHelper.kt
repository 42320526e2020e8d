package com.zy.gamlib.base.utils

import events.EventBusCore

/**
 * Thin wrappers that forward to the shared EventBusCore instance.
 */
object EventBusHelper {
    /**
     * 订阅
     */
    fun register(subscriber: Any) {
        EventBusCore.getInstance().register(subscriber)
    }

    /**
     * 退订
     */
    fun unregister(subscriber: Any) {
        EventBusCore.getInstance().unregister(subscriber)
    }

}
