/*
 * Keeps one RedPacketMsgBody per dialog as the packet's working state. Server replies to the
 * status check and to the open request update that object in place. updateMessageStatus then saves
 * it as JSON in the chat message's local data and tells the chat row through the update callback.
 * The dialog appears only through show(), after the status check. Its buttons lead either to the
 * open request or to the detail page, and the detail page receives the same body as JSON.
 */
package com.zy.gamapp.redpackage

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cy.yuetian.R
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.RedPacketMsgBody
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.family.CheckRedPacketStatusResult
import com.zy.gamapp.family.OpenRedPacket
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.utils.GlideImageLoader

/**
 * The plain red packet (no decorated cover) of a family chat message: show() asks the server for
 * the packet's state first, then shows the packet to open, or goes straight to the detail page
 * when the user already took a share.
 */
class RedPacketStatusDialog(
    private val mActivity: AppCompatActivity,
    private val mMessage: MessageInfo
) : AppCompatDialog(mActivity) {

    companion object {
        const val TAG = "RedPacketStatusDialog"
    }

    /**
     * A message whose body is not a red packet gets a fresh default body, so the reads below don't
     * fail. This object is the one that gets mutated and saved.
     */
    private val redPacketBody: RedPacketMsgBody =
        mMessage.body as? RedPacketMsgBody ?: RedPacketMsgBody()

    /**
     * Scoped to the host activity, so the dialog and the activity share one view model and its
     * requests.
     */
    private val viewModel = ViewModelProvider(mActivity).get(RedPacketViewModel::class.java)

    private var updateCallback: (() -> Unit)? = null

    /** Called after the packet's state in the message changed, so the chat row can redraw. */
    fun setUpdateCallback(callback: () -> Unit) {
        updateCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_red_packet_status)
        setCanceledOnTouchOutside(true)
        bindBody()
        // The !! means the layout must contain both buttons.
        findViewById<View>(R.id.redPacketOpen)!!.setOnClickListener { openRedPacket(it) }
        findViewById<View>(R.id.redPacketLook)!!.setOnClickListener { openDetail() }
    }

    private fun bindBody() {
        // If the name view is missing, nothing else is bound.
        val name = findViewById<TextView>(R.id.redPacketName) ?: return
        if (redPacketBody.isMystery()) {
            name.text = "神秘人的红包"
        } else {
            name.text = mActivity.getString(R.string.rl_red_packet_nick_suffix, redPacketBody.redPacketCreatorName ?: "")
            GlideImageLoader.loadCircle(mActivity, redPacketBody.redPacketCreatorAvatar ?: "", findViewById<ImageView>(R.id.redPacketAvatar)!!)
        }
        val message = findViewById<TextView>(R.id.redPacketMessage)!!
        val open = findViewById<View>(R.id.redPacketOpen)!!
        val look = findViewById<View>(R.id.redPacketLook)!!
        // Status 2 shows "all taken" and status 3 "expired"; both hide open and show look. Any
        // other value, e.g. 1, offers open.
        when (redPacketBody.status) {
            2 -> {
                message.text = "手慢了，红包已抢完"
                open.visibility = View.GONE
                look.visibility = View.VISIBLE
            }
            3 -> {
                message.text = "该红包已过期"
                open.visibility = View.GONE
                look.visibility = View.VISIBLE
            }
            else -> {
                message.text = if (redPacketBody.message.isNullOrEmpty())
                    mActivity.getString(R.string.rl_red_packet_words_default) else redPacketBody.message
                open.visibility = View.VISIBLE
                // Only the sender may look at the grabs of a packet that is still open.
                look.visibility = if (mMessage.isSelf) View.VISIBLE else View.GONE
            }
        }
    }

    /** Writes the packet's new state into the message's local data. */
    private fun updateMessageStatus(status: Int, isGet: Boolean) {
        redPacketBody.status = status
        redPacketBody.isGet = isGet
        // Skipped when the message has no timMessage. The in-memory body and the callback are
        // still updated.
        mMessage.timMessage?.localCustomData = GsonUtils.toJson(redPacketBody)
        updateCallback?.invoke()
    }

    private fun openRedPacket(clicked: View) {
        // Blocks repeated taps while the request runs. Both the failure branch and the reply
        // branch enable the button again.
        clicked.isEnabled = false
        viewModel.openRedPacket(redPacketBody.id, object : ResponseObserver<OpenRedPacket>(mActivity) {
            override fun onFailure(num: Int, msg: String) {
                clicked.isEnabled = true
                if (msg.isNotBlank()) ToastUtils.showShort(msg)
            }

            override fun onSuccessful(data: GamResponse<OpenRedPacket>) {
                clicked.isEnabled = true
                // Codes are handled this way: 0 stores the grabbed amount and marks the share
                // taken; 2014 and 2015 set status 2 or 3 and redraw in place; 2012 (already
                // grabbed) is treated as taken and opens the detail page.
                when (data.resultCode) {
                    0 -> {
                        // Assumes that a zero code always comes with data.
                        redPacketBody.snatchedAmount = data.data!!.redPacketRecord.amount
                        updateMessageStatus(redPacketBody.status, true)
                        openDetail()
                    }
                    2014 -> {
                        updateMessageStatus(2, false)
                        bindBody()
                    }
                    2015 -> {
                        updateMessageStatus(3, false)
                        bindBody()
                    }
                    2012 -> {
                        updateMessageStatus(redPacketBody.status, true)
                        openDetail()
                    }
                    else -> if (!data.resultInfo.isNullOrBlank()) ToastUtils.showShort(data.resultInfo)
                }
            }
        })
    }

    private fun openDetail() {
        mActivity.startActivity(
            Intent(mActivity, RedPacketDetailActivity::class.java)
                .putExtra("redpacketinfo", GsonUtils.toJson(redPacketBody))
        )
        // The dialog closes once the detail page is started, so it never stays behind that page.
        dismiss()
    }

    /**
     * Fetches the packet's state first; the dialog shows only when the user has not taken a share
     * yet, otherwise the detail page opens.
     */
    override fun show() {
        // The dialog does not appear yet; the status reply below decides whether it appears at
        // all.
        LogUtils.d(TAG, "show: id=${redPacketBody.id} status=${redPacketBody.status}")
        viewModel.checkRedPacketStatus(redPacketBody.id, object : ResponseObserver<CheckRedPacketStatusResult>(mActivity) {
            override fun onFailure(num: Int, msg: String) {
                if (msg.isNotBlank()) ToastUtils.showShort(msg)
            }

            override fun onSuccessful(data: GamResponse<CheckRedPacketStatusResult>) {
                val result = data.data
                if (result == null) {
                    // A reply without data shows its message, if any, and the dialog stays hidden.
                    if (!data.resultInfo.isNullOrBlank()) ToastUtils.showShort(data.resultInfo)
                    return
                }
                // Refreshes the creator and the counts from the server, so the dialog and the
                // detail page show current numbers.
                redPacketBody.redPacketCreatorId = result.redPacket.userId
                redPacketBody.redPacketCreatorName = result.redPacket.userBase.nickName
                redPacketBody.redPacketCreatorAvatar = result.redPacket.userBase.headImgUrl
                redPacketBody.amount = result.redPacket.amount
                redPacketBody.totalCount = result.redPacket.totalCount
                redPacketBody.remainingCount = result.redPacket.remainingCount
                // Saves the server's status and grab flag before branching, so the chat row is
                // right on both paths.
                updateMessageStatus(result.redPacket.status, result.isGet)
                if (result.isGet) {
                    openDetail()
                } else {
                    // Calls the base show(); a plain show() would re-enter this override and fetch
                    // the status again.
                    super@RedPacketStatusDialog.show()
                    // Binds again after the dialog is shown, so the views reflect the refreshed
                    // body.
                    bindBody()
                }
            }
        })
    }
}
