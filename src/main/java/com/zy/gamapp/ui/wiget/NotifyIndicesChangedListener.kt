/*
 * A TabLayout tab callback; each time it is invoked for a tab, it logs and calls validate(true) on
 * the mediator.
 */
package com.zy.gamapp.ui.wiget

import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout

class NotifyIndicesChangedListener(private val mediator: TabbedListMediator) :
    (TabLayout.Tab, Int) -> Unit  {
    override fun invoke(tab: TabLayout.Tab, position: Int) {
        LogUtils.e("notifyIndicesChanged")
        mediator.validate(true)
    }
}
