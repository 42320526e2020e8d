/*
 * Response model with one string field, typed to itself through GamResponse.
 */
package com.zy.gamapp.family

import com.zy.gamapp.network.model.GamResponse

data class FamilyItem(val data1: String) : GamResponse<FamilyItem>()
