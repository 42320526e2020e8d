/*
 * Binds a chat message whose cloud custom data carries a mini-game invite, showing either an
 * invite card or a result card plus a status label beside the title. Whether winner or loser is
 * set picks the card, and the state code picks the label. For state 0 a countdown is scheduled
 * with CountdownTimer, and the callback and its end time are kept in tick and endTime so that
 * recycle() can cancel them when the holder is bound again. Messages sent by the current user are
 * also reported to MessageReadTracker on every bind.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.zy.gamlib.base.ktx.setGone
import com.zy.gamlib.base.ktx.setVisible
import com.zy.gamlib.base.utils.CountdownTimer
import com.zy.gamlib.base.utils.MessageReadTracker
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil

/**
 * @Description: 小程序邀请
 */
class MessageMiniGameHolder(itemView: View) : MessageContentHolder(itemView) {
    // 公共
    lateinit var tvContent: TextView

    // 邀请中
    lateinit var tvSeconds: TextView
    lateinit var ivGameIcon: ImageView
    lateinit var ivGameBackground: ImageView
    lateinit var tvGameName: TextView
    lateinit var tvGameDescription: TextView

    // 结束后
    lateinit var ivWinner: ImageView
    lateinit var ivLoser: ImageView
    lateinit var ivWin: ImageView
    lateinit var ivLoss: ImageView
    lateinit var ivVs: ImageView

    /**
     * Expiry time of the invite bound now. It is set on each bind before any countdown starts,
     * read by both the tick callback and recycle(), and is 0 when the message has none.
     */
    private var endTime: Long? = null
    /** The countdown callback this holder scheduled, so that recycle() cancels only its own. */
    private var tick: ((String, Long) -> Unit)? = null

    override fun getVariableLayout(): Int {
        return R.layout.message_mini_game
    }

    /**
     * Each lookup is forced non-null, so a layout missing any of these ids throws here rather than
     * later during binding.
     */
    override fun initVariableViews() {
        tvContent = rootView.findViewById(R.id.tvContent)!!
        tvSeconds = rootView.findViewById(R.id.tvSeconds)!!
        ivGameIcon = rootView.findViewById(R.id.ivGameIcon)!!
        ivGameBackground = rootView.findViewById(R.id.ivGameBackground)!!
        tvGameName = rootView.findViewById(R.id.tvGameName)!!
        tvGameDescription = rootView.findViewById(R.id.tvGameDescription)!!
        ivWinner = rootView.findViewById(R.id.ivWinner)!!
        ivLoser = rootView.findViewById(R.id.ivLoser)!!
        ivWin = rootView.findViewById(R.id.ivWin)!!
        ivLoss = rootView.findViewById(R.id.ivLoss)!!
        ivVs = rootView.findViewById(R.id.ivVs)!!
        groupGaming = rootView.findViewById(R.id.groupGaming)!!
        groupResult = rootView.findViewById(R.id.groupResult)!!
    }

    lateinit var groupGaming: Group
    lateinit var groupResult: Group


    /**
     * Nothing changes when the message, its cloud data or its miniGame part is missing, so the
     * views keep whatever the last bound message left in them.
     */
    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        val info: V2TIMMessage? = msg?.timMessage
        val cloudData = MessageInfoUtil.getCloudCustomData(info)
        val miniGame = cloudData?.miniGame
        if (miniGame != null) {
            val winner = miniGame.winner
            val loser = miniGame.loser
            // Both null or empty means no result yet. For example, winner "" and loser null shows
            // the invite card, while a non-empty value on either side shows the result card.
            if(winner.isNullOrEmpty() && loser.isNullOrEmpty()){
                groupGaming.setVisible()
                groupResult.setGone()
                GlideEngine.loadImage(ivGameIcon,miniGame.gameIconUrl)
                GlideEngine.loadImage(ivGameBackground,miniGame.bgUrl)
                tvGameName.text = miniGame.name
                tvGameDescription.text = miniGame.description
            }else{
                groupGaming.setGone()
                groupResult.setVisible()
                // The winner and loser values go straight to the loader as image sources and are
                // drawn as circles.
                GlideEngine.loadCircleImage(ivWinner,miniGame.winner)
                GlideEngine.loadCircleImage(ivLoser,miniGame.loser)
            }
            // The title is set for both cards, after the branch.
            tvContent.text = miniGame.title
            // This runs while endTime still holds the previous message's value, so the countdown
            // scheduled for the last bound message is cancelled before a new one can start.
            recycle()
            // A missing expire time becomes 0, and that is also the key the tick filter compares
            // against.
            endTime = miniGame.inviteExpireTime ?: 0
            Log.d("fkTestState","state:${miniGame.state}")
            when (miniGame.state) {
                // 进行中
                0 -> {
                    // The returned callback is kept so that recycle() can later cancel this
                    // registration.
                    tick = CountdownTimer.schedule(
                        endTime ?: 0
                    ) { key, elapsedTill ->
                        if (key == endTime.toString()) {
                            // Whole seconds come from integer division. For example, 15400 gives
                            // 15 and shows "15s", while 999 gives 0 and switches to the expired
                            // label and background.
                            val seconds: Long = elapsedTill / 1000
                            if (seconds > 0) {
                                tvSeconds.text = "${seconds}s"
                                tvSeconds.textSize = 15f
                                tvSeconds.setTextColor(Color.parseColor("#FC6A8B"))
                                tvSeconds.setBackgroundResource(0)
                            } else {
                                tvSeconds.text = "已失效"
                                tvSeconds.textSize = 10f
                                tvSeconds.setTextColor(Color.parseColor("#FFFFFF"))
                                tvSeconds.setBackgroundResource(R.drawable.shape_mini_game_state2)
                            }
                        }
                    }
                }

                // 游戏中
                1 -> {
                    recycle()
                    tvSeconds.text = "游戏中"
                    tvSeconds.textSize = 10f
                    tvSeconds.setTextColor(Color.parseColor("#FFFFFF"))
                    tvSeconds.setBackgroundResource(R.drawable.shape_mini_game_state1)
                }

                // 已结束
                2 -> {
                    recycle()
                    tvSeconds.text = "已结束"
                    tvSeconds.textSize = 10f
                    tvSeconds.setTextColor(Color.parseColor("#FFFFFF"))
                    tvSeconds.setBackgroundResource(R.drawable.shape_mini_game_state2)
                }

                // 已失效
                3 -> {
                    recycle()
                    tvSeconds.text = "已失效"
                    tvSeconds.textSize = 10f
                    tvSeconds.setTextColor(Color.parseColor("#FFFFFF"))
                    tvSeconds.setBackgroundResource(R.drawable.shape_mini_game_state2)
                }

                else -> {
                    recycle()
                    tvSeconds.text = "已结束"
                    tvSeconds.textSize = 10f
                    tvSeconds.setTextColor(Color.parseColor("#FFFFFF"))
                    tvSeconds.setBackgroundResource(R.drawable.shape_mini_game_state2)
                }
            }

            // Conversation key for the read tracker. It is the group ID for group messages and the
            // peer user ID otherwise, and falls back to "" when the underlying message has none.
            val id = if (msg?.isGroup == true) {
                info?.groupID ?: ""
            } else {
                info?.userID ?: ""
            }

            // Messages from others are never reported. Own messages are reported again on every
            // bind, so the flag passed follows the latest state: true only for state 0.
            if(msg?.isSelf == true){
                if(miniGame.state == 0){
                    MessageReadTracker.setRead(id, msg.id, true)
                }else{
                    MessageReadTracker.setRead(id, msg.id, false)
                }
            }

        }
    }

    /**
     * Cancels the countdown this holder scheduled under the current endTime; one that another
     * holder has scheduled for the same message since is left running. This does nothing before
     * the first countdown.
     */
    fun recycle(){
        val callback = tick ?: return
        endTime?.let {
            CountdownTimer.cancel(it, callback)
        }
    }

}
