/*
 * Holds box items plus two counts; generated equality compares all three properties.
 */
package com.zy.gamapp.family

import java.util.ArrayList

data class FamilyBox(
    val boxList: ArrayList<FamilyBoxItem>,
    val familyActiveNum: Int,
    val nextActiveNum: Int
)
