/*
 * Holds integer codes one through seven, one per kind of user decoration, as compile-time
 * constants.
 */
package com.tencent.qcloud.tuicore.model

class DecorateTypeConstant {

    companion object {
        // 用户装饰类型
        const val DECORATE_MEDAL = 1
        const val DECORATE_HEAD_URL = 2
        const val DECORATE_MESSAGE_BUBBLES = 3
        const val DECORATE_NAMEPLATE = 4
        const val DECORATE_COMING_BARRAGE = 5
        const val DECORATE_RIDES = 6
        const val DECORATE_CARD = 7
    }

}
