/*
 * Restyles the toolbar when the collapsing toolbar's scrim shows or hides. When it shows, the
 * title, navigation icon and more button turn black, the title becomes the family name, and the
 * status-bar text turns dark. When it hides, these turn white, the title is cleared, and the
 * status-bar text turns light.
 */
package com.zy.gamapp.family

import android.graphics.Color
import androidx.appcompat.widget.Toolbar
import com.gyf.immersionbar.ImmersionBar

internal class FamilyDataInitViewScrims(
    private val toolbar: Toolbar,
    private val activity: FamilyDataActivity,
) : XCollapsingToolbarLayout.OnScrimsListener {
    override fun onScrimsStateChange(shown: Boolean) {
        if (shown) {
            toolbar.setTitleTextColor(Color.BLACK)
            // If no family is loaded yet, the title keeps whatever it held before.
            if(activity.family!=null){
                toolbar.title = activity.family!!.familyName
            }
            toolbar.navigationIcon?.setTint(Color.BLACK)
            activity.binding.more.setColorFilter(Color.BLACK)
            ImmersionBar.with(activity)
                .statusBarDarkFont(true)  //状态字体深色
                .init()
        } else {
            toolbar.title = ""
            toolbar.setTitleTextColor(Color.WHITE)
            toolbar.navigationIcon?.setTint(Color.WHITE)
            activity.binding.more.setColorFilter(Color.WHITE)
            ImmersionBar.with(activity)
                .statusBarDarkFont(false)
                .init()
        }
    }
}
