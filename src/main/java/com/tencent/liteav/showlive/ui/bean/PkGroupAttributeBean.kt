/*
 * Describes a PK group as a serializable object: its type, state, timing, winner and loser ids,
 * the anchors in memberList with their supporter lists, and a list of play configurations. The
 * nested classes hold the per-anchor, per-user, per-play and play-finish data. getPkUserID reads
 * memberList to find the anchor who is not the current room's anchor.
 */
package com.tencent.liteav.showlive.ui.bean

import java.io.Serializable

class PkGroupAttributeBean: Serializable {
    var type: Int = 0

    /**
     * 赢家id
     */
    var winner: String? = null

    var id: String? = null

    /**
     * pk初始化时长
     */
    var initDuration: Int = 0

    var state: Int = 0

    /**
     * 开始时间
     */
    var startTime: Long = 0

    val result: Int = 0

    /**
     * pk的两端主播信息
     */
    var memberList: MutableList<MemberListBean>? = null

    /**
     * 失败用户id
     */
    var failer: String? = null

    val playConfigList: ArrayList<LivePKPlayConfig>? = null

    /**
     * Holds one anchor's entry in memberList, with that anchor's score, win count, mute state and
     * its own list of users.
     */
    class MemberListBean : Serializable {
        /**
         * 主播id
         */
        val anchorUserId: String = ""

        val contValue: Long = 0

        /**
         * 主播昵称
         */
        val nickName: String? = null

        /**
         * 头像
         */
        val headImgUrl: String? = null

        /**
         * 胜利次数
         */
        val winNum: Int = 0

        /**
         * 是否静音中
         */
        val voiceClose: Int = 0

        val userList: MutableList<LiveUserDto>? = null

        val result: Int? = null
    }

    /**
     * Holds one user's entry, shared by MemberListBean.userList and LivePKPlayConfig.userList,
     * with progress counts currentNum and allNum.
     */
    class LiveUserDto :Serializable {

        /**
         * 个人id
         */
        val userId: String? = null

        /**
         * 头像地址
         */
        val headImgUrl: String? = null

        val allNum: Int = 0

        val content: String? = null

        /**
         * 名称
         */
        val nickName:String? = null
        val currentNum: Int = 0
    }


    /**
     * Walks memberList in order and returns the first anchorUserId that differs from
     * currentRoomId. For example, members [A, B] with currentRoomId A give B.
     */
    fun getPkUserID(currentRoomId: String) : String {
        if(memberList == null){
            return ""
        }
        for (memberBean in memberList!!) {
            // Members whose id equals currentRoomId are skipped, so the current anchor is never
            // returned.
            if (currentRoomId != memberBean.anchorUserId) {
                return memberBean.anchorUserId
            }
        }
        // This is reached when memberList is empty or when every member matches currentRoomId, so
        // callers get an empty string rather than null.
        return ""
    }

    class LivePKPlayConfig : Serializable {
        val id: Int = -1
        val type: String? = null
        val content: String? = null
        val nextType: String? = null
        val startTime: Int? = 0
        /**
         * The initializer runs at construction, when startTime still holds its initial 0, so
         * endTime also starts as 0 and does not track later values of startTime.
         */
        val endTime: Int? = startTime
        val duration: Int = 0
        val name: String? = null

        val bottomColor:String? = null
        val failBottomColor:String? = null
        val finishBottomColor:String? = null
        val finishCondition: String? = null
        val triggerTime: Int = 0
        val triggerParam:String? = null
        val richName:String? = null
        val userList: MutableList<LiveUserDto>? = null

        val finishState:Int = 0
        val scoreNum:Int = 0
        val target:String? = null
        val scoreType:String? = null

        val finishNum:Int = 0

        val allNum:Int = 0

        val joinBy:String? = null
        val winnerSpecial:String? = null
    }

    class LivePKPlayFinishConfig:Serializable {
        val target:String? = null
        val hotLimit:Int = 0
        val scoreNum:Int = 0
        val scoreType:String? = null
        val giftNum:Int = 0
        val giftId:String? = null
    }


}
