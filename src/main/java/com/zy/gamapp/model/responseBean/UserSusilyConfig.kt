/*
 * Holds two integer limits and a list of reward tiers, all required.
 */
package com.zy.gamapp.model.responseBean

data class UserSusilyConfig(
    val countLimit: Int,
    val msgLimit: Int,
    val rewardTiers: List<RewardTier>
)
