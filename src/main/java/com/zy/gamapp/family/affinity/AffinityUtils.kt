package com.zy.gamapp.family.affinity

import android.os.CountDownTimer
import androidx.fragment.app.FragmentActivity
import com.cy.yuetian.R
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.modules.bean.AffinityRelationRecord

/**
 * The affinity relations (subType 1 to 7: their names and label backgrounds, in the colours the
 * chat's affinity card uses), the countdown of an invitation, and the dialog an invitation record
 * opens.
 */
object AffinityUtils {

    private val AFFINITY_TEXTS = arrayOf("知己", "CP", "兄弟", "闺蜜", "恋人", "师徒", "死党")

    private val AFFINITY_BGS = intArrayOf(
        R.drawable.bg_affinity_relation_1, R.drawable.bg_affinity_relation_2,
        R.drawable.bg_affinity_relation_3, R.drawable.bg_affinity_relation_4,
        R.drawable.bg_affinity_relation_5, R.drawable.bg_affinity_relation_6,
        R.drawable.bg_affinity_relation_7
    )

    /** The relation's name; an unknown subType falls back to the first. */
    fun getAffinityText(subType: Int): String = AFFINITY_TEXTS[index(subType)]

    /** The background of the relation's label. */
    fun getAffinityTextBg(subType: Int): Int = AFFINITY_BGS[index(subType)]

    private fun index(subType: Int): Int = if (subType in 1..AFFINITY_TEXTS.size) subType - 1 else 0

    /**
     * Counts seconds down to 0: onTick gets the time left as "HH:mm:ss" each second, onFinish runs
     * at the end. The timer is started; the caller cancels it.
     */
    fun startCountdown(seconds: Long, onTick: (String) -> Unit, onFinish: () -> Unit): CountDownTimer {
        return object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val left = (millisUntilFinished + 999) / 1000
                onTick(String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60))
            }

            override fun onFinish() {
                onTick("00:00:00")
                onFinish()
            }
        }.start()
    }

    /**
     * Opens what an affinity record asks for: a pending invitation (state 0) shows the invitation
     * to its sender (waiting) or its receiver (accept or refuse); an answered one shows its result
     * (1 accepted, 2 refused, 3 expired).
     */
    fun dealAffinityDialog(activity: FragmentActivity, record: AffinityRelationRecord?) {
        if (record == null || activity.isFinishing) {
            return
        }
        val me = UserInfo.getInstance().userId
        if (record.state == 0) {
            val isMyself = record.fromUserId.toString() == me
            if (!isMyself && record.toUserId.toString() != me) {
                return
            }
            AffinityApplyDialogFragment.newInstance(
                record.fromUserNickName,
                record.fromUserHeadImgUrl,
                record.toUserNickName,
                record.toUserHeadImgUrl,
                record.subType,
                record.giftStaticImgUrl,
                record.giftTitle,
                record.giftDiamond,
                record.inviteExpireTime,
                isMyself,
                record.id,
                record.effectUrl,
                record.md5Key
            ).show(activity.supportFragmentManager, "AffinityApplyDialogFragment")
        } else {
            AffinityApplyResultDialogFragment.newInstance(
                record.fromUserHeadImgUrl,
                record.toUserHeadImgUrl,
                record.state,
                record.subType,
                record.effectUrl,
                record.md5Key,
                false
            ).show(activity.supportFragmentManager, "AffinityApplyResultDialogFragment")
        }
    }
}
