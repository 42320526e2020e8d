/*
 * Holds one PK history record as a serializable data object, with a countdown in time that the
 * caller lowers by one on each updateCountdown call.
 */
package com.tencent.liteav.showlive.ui.bean

import java.io.Serializable

class LivePkHistoryBean : Serializable {
    var userId: String = ""
    var result: Int = 0
    var pkId: String? = null
    var headImgUrl: String? = null
    var nickName: String? = null
    var age: Int = 0
    var gender: Int = 0
    var expLevel: Int = 0
    var viewerNum: Int = 0
    var conValue: Int = 0
    var createTime: Long = 0

    var enableFlag: Boolean = true

    /**
     * 倒计时时间
     */
    var time: Int = 0

    /**
     * 更新倒计时
     */
    suspend fun updateCountdown() {
        // The check stops the countdown at zero, so extra calls never push time below zero.
        if(time > 0){
            time--
        }
    }


}
