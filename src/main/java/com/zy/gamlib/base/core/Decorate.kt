package com.zy.gamlib.base.core

import java.io.Serializable

/**
 * One dress-up item a user wears; type is one of DecorateTypeConstant (3 = message bubble), url
 * its picture and fontColor the text colour that goes with it.
 */
class Decorate : Serializable {
    var type: Int = 0
    var url: String? = null
    var fontColor: String? = null
}
