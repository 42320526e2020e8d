/*
 * Click handler that opens a fixed family equity web page in WebActivity from this activity, with
 * the title "如何升级" (how to upgrade).
 */
package com.zy.gamapp.family

import android.view.View
import com.zy.gamapp.ui.mine.web.WebActivity

internal class FamilyDataBannerOnBindView2(
    private val activity: FamilyDataActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        WebActivity.launchWithTitle(
            activity,
            "https://social.example/social-front/index.html#/family/equity",
            "如何升级"
        )
    }
}
