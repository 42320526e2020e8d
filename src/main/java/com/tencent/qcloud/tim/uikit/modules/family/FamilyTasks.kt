package com.tencent.qcloud.tim.uikit.modules.family

/**
 * The tasks of a chat's task bar (family or one-to-one), as the server sends them.
 */
class FamilyTasks {
    var conf: List<Conf>? = null
}
