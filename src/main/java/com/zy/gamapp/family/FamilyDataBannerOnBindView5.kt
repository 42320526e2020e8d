/*
 * Click handler that shows the activity's alert dialog for list index 0, so the list must not be
 * empty.
 */
package com.zy.gamapp.family

import android.view.View
import java.util.ArrayList

internal class FamilyDataBannerOnBindView5(
    private val activity: FamilyDataActivity,
    private val list: ArrayList<FamilyBoxItem>
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.showAlertDialog(list[0])
    }
}
