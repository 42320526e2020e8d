package com.zy.gamapp.ui.mine.certification

/**
 * 实名认证（腾讯）
 */
class TencentVerifiedActivity : VerifiedActivity() {

    /**
     * Fixed literal overriding the inherited currentAliSessionId; nothing else is overridden here.
     */
    override val currentAliSessionId: String? = "TENCENT"

}
