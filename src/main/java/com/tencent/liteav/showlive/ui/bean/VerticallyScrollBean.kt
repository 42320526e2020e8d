/*
 * Holds one scrolling entry's text, an optional icon resource id and its text style. The
 * two-argument constructor keeps the default white color and 12f size, and the four-argument one
 * replaces both.
 */
package com.tencent.liteav.showlive.ui.bean

class VerticallyScrollBean {
    var content: String?
    var iconUrl: Int?
    var textColor: String  = "#FFFFFF"
    var textSize: Float = 12f


    constructor(content: String?, iconUrl: Int?) {
        this.content = content
        this.iconUrl = iconUrl
    }

    constructor(content: String?, iconUrl: Int?,textColor: String,textSize: Float) {
        this.content = content
        this.iconUrl = iconUrl
        this.textColor = textColor
        this.textSize = textSize
    }



}
