/*
 * Kotlin extensions that style chat views by a user's noble level and anonymity, find typed
 * entries in JSON arrays, and copy profile fields into a PropBean. Each view binder works alone.
 * bindMysteriousMan is meant to run after the level binders, because it clears the drawable and
 * color they set and replaces the text.
 */
@file:JvmName("KtxBridgeKt")

package com.tencent.qcloud.tim.uikit.modules.message.ext

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.core.UserExt
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.modules.bean.CloudCustomDataBean
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.PropBean
import org.json.JSONArray
import org.json.JSONObject

/**
 * Levels 1 to 7 map to distinct icons in the end (right) compound drawable, and 0 clears all
 * drawables. Any other value, including negatives and anything above 7, falls through to the
 * emperor icon.
 */
fun TextView.bindNobleIcon(level: Int) {
    when (level) {
        0 -> this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        1 -> this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.noble_icon_knight, 0)
        2 -> this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.noble_icon_baron, 0)
        3 -> this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.noble_icon_viscount, 0)
        4 -> this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.noble_icon_earl, 0)
        5 -> this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.noble_icon_marquis, 0)
        6 -> this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.noble_icon_duke, 0)
        7 -> this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.noble_icon_king, 0)
        else -> this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.noble_icon_emperor, 0)
    };
}

/**
 * Level 7 and above use the noble_king_color resource, read through the application context. All
 * lower levels, including negatives, use normalColor.
 */
fun TextView.bindNobleTextColor(level: Int, normalColor: Int = Color.BLACK) {
    if (level >= 7) {
        setTextColor(ContextCompat.getColor(BaseApplication.context, R.color.noble_king_color));
    } else {
        setTextColor(normalColor);
    }

}

fun TextView.bindMysteriousMan(normalColor: Int = Color.BLACK) {
    bindMysteriousMan(true, normalColor)
}

fun TextView.bindMysteriousMan(anonymous: Boolean, normalColor: Int = Color.BLACK) {
    // When the user is not anonymous, the view keeps whatever the noble binders set.
    if (!anonymous) return
    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    setTextColor(normalColor);
    // A fixed display name replaces the user's own name.
    this.text = "神秘人"
}

fun AppCompatImageView.bindNobleIcon(level: Int) {
    // Visibility is reset first so that a view hidden earlier for level 0, such as a recycled list
    // row, shows again for a nonzero level.
    this.visibility = View.VISIBLE;
    when (level) {
        0 -> this.visibility = View.GONE
        1 -> this.setImageResource(R.mipmap.noble_icon_knight)
        2 -> this.setImageResource(R.mipmap.noble_icon_baron)
        3 -> this.setImageResource(R.mipmap.noble_icon_viscount)
        4 -> this.setImageResource(R.mipmap.noble_icon_earl)
        5 -> this.setImageResource(R.mipmap.noble_icon_marquis)
        6 -> this.setImageResource(R.mipmap.noble_icon_duke)
        7 -> this.setImageResource(R.mipmap.noble_icon_king)
        else -> this.setImageResource(R.mipmap.noble_icon_emperor)
    };
}

fun AppCompatTextView.bindNobleTextColor(level: Int, normalColor: Int = Color.BLACK) {
    if (level >= 7) {
        setTextColor(ContextCompat.getColor(BaseApplication.context, R.color.noble_king_color));
    } else {
        setTextColor(normalColor);
    }
}



/**
 * A linear scan that returns the first element whose "type" equals the argument, or null for an
 * empty array or no match. getJSONObject and getInt throw JSONException if an element is not an
 * object or lacks an integer type.
 */
fun JSONArray.findTypeJO(type: Int): JSONObject? {
    for (i in 0 until this.length()) {
        val jo = this.getJSONObject(i);
        if (type == jo.getInt("type")) {
            return jo
        }
    }
    return null;
}

fun String.anonymousOrNomarlAvatar(anonymous: Boolean):String{
    // Anonymous users get one shared avatar URL instead of their own.
    if(!anonymous)return this;
    return "https://cdn.example/common/anonymous_head_img.png";
}

/**
 * Only the listed fields are copied, and the other PropBean fields keep their defaults. Unlike the
 * CloudCustomDataBean version, no city, family or newFamilyMemberMark data is copied.
 */
fun UserExt.toPropBean():PropBean{
    var customInfo = PropBean();
    customInfo.age = age;
    customInfo.gender = gender;
    customInfo.richLevel = richLevel;
    customInfo.positionLevel = positionLevel;
    customInfo.crystalLevel = crystalLevel;
    customInfo.hideLevel = hideLevel;
    customInfo.charmLevel = charmLevel;
    customInfo.fullCardLevel = fullCardLevel;
    customInfo.decorateResources = decorateResources;
    customInfo.hideMyself = hideMyself;
    return customInfo;
}



fun CloudCustomDataBean.toPropBean():PropBean{
    var customInfo = PropBean();
    customInfo.age = this.age;
    customInfo.gender = this.gender;
    customInfo.richLevel = this.richLevel;
    customInfo.positionLevel = this.positionLevel;
    customInfo.crystalLevel = this.crystalLevel;
    customInfo.charmLevel = this.charmLevel;
    customInfo.fullCardLevel = this.fullCardLevel;
    customInfo.hideLevel = this.hideLevel;
    customInfo.decorateResources = this.decorateResources;
    customInfo.newFamilyMemberMark = this.newFamilyMemberMark;
    customInfo.hideMyself = this.hideMyself;
    customInfo.city = this.city;
    customInfo.familyId = this.familyId;
    customInfo.familyName = this.familyName;
    return customInfo;
}
