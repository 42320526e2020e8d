/*
 * Click handler that shows the activity's alert dialog for list index 1, so the list needs two or
 * more items.
 */
package com.zy.gamapp.family

import android.view.View
import java.util.ArrayList

internal class FamilyDataBannerOnBindView6 (
    private val activity: FamilyDataActivity,
    private val list: ArrayList<FamilyBoxItem>
) : (View) -> Unit {
    override fun invoke(view: View) {
         activity.showAlertDialog(list[1])
    }
}
