/*
 * Holds per-level resources for drill levels 1 to 7 and shows the small level icon. Most tables
 * have seven entries and are read at index level minus one. giftDrillLevelRes has eight entries,
 * so it can be read by the level itself, including level 0. showDrillSmallIcon rejects levels
 * outside 1..maxLevel, then sets a static drawable for low levels and plays high levels as an
 * animated GIF.
 */
package com.tencent.qcloud.tim.uikit.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.tencent.qcloud.tim.uikit.R

object DrillResUtils {

    val maxLevel = 7
    val drillSmallIconArray = intArrayOf(
        R.drawable.drill_small_icon_level_1,
        R.drawable.drill_small_icon_level_2,
        R.drawable.drill_small_icon_level_3,
        R.drawable.drill_small_icon_level_4,
        R.drawable.drill_small_icon_level_5,
        R.drawable.drill_small_icon_level_6,
        R.drawable.drill_small_icon_level_7
    )
    val bgLight = arrayOf(
        R.drawable.drill_bg_star_1,
        R.drawable.drill_bg_star_2,
        R.drawable.drill_bg_star_3,
        R.drawable.drill_bg_star_4,
        R.drawable.drill_bg_star_5,
        R.drawable.drill_bg_star_6,
        R.drawable.drill_bg_star_7
    )
    val titles = arrayOf(
        R.drawable.drill_privilege_4,
        R.drawable.drill_privilege_5,
        R.drawable.drill_privilege_7,
        R.drawable.drill_privilege_8,
        R.drawable.drill_privilege_9,
        R.drawable.drill_privilege_11,
        R.drawable.drill_privilege_11
    )
    val giftPrefix = arrayOf("粉钻", "绿钻", "蓝钻", "紫钻", "橙钻", "红钻", "金钻")
    val giftDrillLevelName = arrayOf(
        "lv1温情粉钻",
        "lv2翠玉绿钻",
        "lv3酷爱蓝钻",
        "lv4迷情紫钻",
        "lv5活力橙钻",
        "lv6炽热红钻",
        "lv7荣耀金钻"
    )
    val giftDrillLevelRes = arrayOf(
        R.drawable.gift_drill_level0,
        R.drawable.gift_drill_level1,
        R.drawable.gift_drill_level2,
        R.drawable.gift_drill_level3,
        R.drawable.gift_drill_level4,
        R.drawable.gift_drill_level5,
        R.drawable.gift_drill_level6,
        R.drawable.gift_drill_level7
    )
    val progressLevel = arrayOf(
        R.drawable.shape_drill_progress_bg1,
        R.drawable.shape_drill_progress_bg2,
        R.drawable.shape_drill_progress_bg3,
        R.drawable.shape_drill_progress_bg4,
        R.drawable.shape_drill_progress_bg5,
        R.drawable.shape_drill_progress_bg6,
        R.drawable.shape_drill_progress_bg7
    )
    val colorLevel = arrayOf(
        "#FF278F",
        "#9BFFA6",
        "#69D7FE",
        "#C59BFF",
        "#FFAE3D",
        "#FF5A5A",
        "#FFDC5F"
    )

    fun showDrillSmallIcon(context: Context, imageView: ImageView, drillLevel: Int) {
        // Levels such as 0 or 8 return early without touching imageView, so it keeps whatever
        // image it showed before.
        if (drillLevel < 1 || drillLevel > maxLevel) return
        if (drillLevel >= 1 && drillLevel < 6) {
            // Levels 1 to 5 map to index level minus one; for example, level 3 uses
            // drillSmallIconArray[2].
            imageView.setImageResource(drillSmallIconArray[drillLevel - 1])
        } else if (drillLevel >= 6 && drillLevel < 8) {
            // Levels 6 and 7 are decoded as GIFs through Glide; for example, level 7 loads
            // drillSmallIconArray[6].
            Glide.with(context).asGif()
                .load(drillSmallIconArray[drillLevel - 1]).into(imageView)
        }
    }

}
