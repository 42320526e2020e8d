package com.zy.gamapp.family

import java.io.Serializable

/**
 * The options the family settings page offers. Nothing in the app reads its fields yet, so none are declared.
 */
class SettingDataWrap : Serializable
