/*
 * Bundles config text, a record and tips; only subsidyConfig0 is mutable, starting null.
 */
package com.zy.gamapp.model.responseBean

data class UserSubsidyRecord(
    val subsidyConfig: String,
    val subsidyRecord: SubsidyRecord,
    val rewardTips: List<String>,
    var subsidyConfig0: UserSusilyConfig? = null,
)
