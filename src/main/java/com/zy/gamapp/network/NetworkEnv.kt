/*
 * Treats the server as production unless AppConfig2.token contains the staging address, ignoring
 * case.
 */
package com.zy.gamapp.network

/**
 * 网络环境配置
 */
object NetworkEnv {

    var overrideEnv: Boolean = false

    /**
     * 当前地址不是测试服地址时视为正式服。
     */
    val isProdServer: Boolean
        get() = !AppConfig2.token.contains("https://staging.example", true)
}
