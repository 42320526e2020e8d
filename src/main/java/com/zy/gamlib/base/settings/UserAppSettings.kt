/*
 * Per-user flags stored in a preference file whose name includes the userId, so each user's values
 * stay apart; each Boolean reads false until written.
 */
package com.zy.gamlib.base.settings

import android.content.Context
import delegates.withDefault
import prefs.SpSettings
import prefs.preference

class UserAppSettings(context: Context, userId: String) :
    SpSettings(context, "sp-settings-$userId") {

    /**
     * the user want to disable effect
     */
    var effectDisabled: Boolean by preference().withDefault(false)

    var isShowFamilyNewcomerGuide: Boolean by preference().withDefault(false)

    var upgradeToUserInfoV2Confirmed: Boolean by preference().withDefault(false)

}
