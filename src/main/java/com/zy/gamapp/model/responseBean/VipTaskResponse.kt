/*
 * VIP task response holding a reward flag, task id and reward strategy list, all nullable.
 */
package com.zy.gamapp.model.responseBean

import com.zy.gamapp.network.model.responseBean.BaseResponse

class VipTaskResponse : BaseResponse<VipTaskResponse>() {
    var isReward: Boolean? = null
    var taskId: String? = null
    var rewardStrategyList: List<VipTask>? = null
}
