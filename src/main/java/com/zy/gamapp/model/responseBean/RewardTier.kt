package com.zy.gamapp.model.responseBean

/**
 * One subsidy tier: from min to max messages a day, each message earns reward points.
 */
data class RewardTier(
    val min: Int,
    val max: Int,
    val reward: Int
)
