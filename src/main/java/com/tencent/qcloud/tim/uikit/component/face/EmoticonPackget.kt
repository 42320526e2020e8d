package com.tencent.qcloud.tim.uikit.component.face

/**
 * The user's favourite emoticons, in the server's order.
 */
class EmoticonPackget(var list: List<Emoticon>? = null)
