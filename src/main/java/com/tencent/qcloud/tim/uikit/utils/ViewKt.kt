package com.tencent.qcloud.tim.uikit.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

// Pages of a ViewPager2 adapter are looked up by the tag "f" + position
fun ViewPager2.findFragmentAtPosition(fragmentManager: FragmentManager, position: Int): Fragment? {
    // Gives null if that page was never created or was removed; fragmentManager must be the one
    // the adapter adds pages to.
    fragmentManager.findFragmentByTag("f" + position)?.let {
        return it
    }
    return null
}
