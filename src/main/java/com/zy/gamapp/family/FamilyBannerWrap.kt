package com.zy.gamapp.family

import java.io.Serializable

/**
 * The banners of one family page position. Nothing in the app reads its fields yet, so none are declared.
 */
class FamilyBannerWrap : Serializable
