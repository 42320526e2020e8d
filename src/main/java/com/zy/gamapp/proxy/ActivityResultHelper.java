/*
 * Lifecycle observer with a static instance slot that it clears to null on ON_DESTROY of whatever
 * lifecycle it observes.
 */
package com.zy.gamapp.proxy;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class ActivityResultHelper implements LifecycleObserver {
    public static final String fragmentClassName = ActivityResultFragment.class.getName();

    public static ActivityResultHelper instance = null;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onExit() {
        instance = null;
    }
}
