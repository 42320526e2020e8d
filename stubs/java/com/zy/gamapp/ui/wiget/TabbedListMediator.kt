// Stand-in for the tab-sync library's TabbedListMediator (it keeps a TabLayout's tabs and a
// list's sections in step; no registry here serves it), in the package the app names it from,
// with the one member the app calls.
package com.zy.gamapp.ui.wiget

interface TabbedListMediator {
    /**
     * Checks the tabs against the list's sections again (NotifyIndicesChangedListener calls it
     * with true whenever the indices change).
     */
    fun validate(notify: Boolean)
}
