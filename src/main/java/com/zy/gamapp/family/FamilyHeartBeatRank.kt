package com.zy.gamapp.family

/**
 * 成员心动统计 返回类
 */
data class FamilyHeartBeatRank(
    val myRank: Rank?,
    val ranks: ArrayList<Rank>
)
