/*
 * Ties the message scroller to a lifecycle. On start it restarts the message cycle if the scroller
 * is idle. On stop it marks the scroller idle and drops all pending posts on its handler.
 */
package com.zy.gamapp.ui.wiget

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class FamilyRecruitMsgScrollerAttachObserver : DefaultLifecycleObserver {

    /**
     * Must be assigned before the observer receives events, or onStart throws on the lateinit
     * access.
     */
    lateinit var scroller: FamilyRecruitMsgScrollerView

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (scroller.isScrolling.not()) {
            scroller.showNextMessage()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        scroller.isScrolling = false
        scroller.handler.removeCallbacksAndMessages(null)
    }
}
