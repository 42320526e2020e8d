/*
 * Checks the typed amount and share count on each tap and rejects bad input with a toast. It then
 * disables the button and sends a plain packet through the activity's view model. The reply
 * enables the button again; a zero code closes the screen, and any other code shows the server's
 * message.
 */
package com.zy.gamapp.redpackage

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.cy.yuetian.R
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.family.RedPacket0
import com.zy.gamapp.network.model.GamResponse

/**
 * Sends a red packet to the family group chat ("param_gid" is the chat's group id): an amount of
 * coins split into a number of shares, with a greeting. The server takes the coins and posts the
 * packet into the group.
 */
class SendGroupRedPackageActivity : AppCompatActivity() {

    private val viewModel: RedPacketViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_group_red_package)
        val send = requireViewById<Button>(R.id.redPacketSend)
        send.setOnClickListener {
            // Empty or non-numeric input becomes 0, and the next check rejects it.
            val amount = requireViewById<EditText>(R.id.redPacketAmount).text.toString().toIntOrNull() ?: 0
            val count = requireViewById<EditText>(R.id.redPacketCount).text.toString().toIntOrNull() ?: 0
            if (amount <= 0 || count <= 0) {
                ToastUtils.showShort("请输入红包金额和个数")
                return@setOnClickListener
            }
            // Each share needs at least one coin. For example, 5 coins in 6 shares is rejected,
            // while 6 coins in 6 shares passes.
            if (amount < count) {
                ToastUtils.showShort("每个红包至少1绵币")
                return@setOnClickListener
            }
            val words = requireViewById<EditText>(R.id.redPacketWords).text.toString()
                .ifBlank { getString(R.string.rl_red_packet_words_default) }
            send.isEnabled = false
            // false and 0 send a packet with no mystery sender and no open price.
            viewModel.sendRedPacket(amount, count, words, false, 0, object : ResponseObserver<RedPacket0>(this) {
                override fun onFailure(num: Int, msg: String) {
                    send.isEnabled = true
                    if (msg.isNotBlank()) ToastUtils.showShort(msg)
                }

                override fun onSuccessful(data: GamResponse<RedPacket0>) {
                    // Enabled again on every reply, so a failed send can be retried.
                    send.isEnabled = true
                    if (data.resultCode == 0) {
                        ToastUtils.showShort("红包已发出")
                        finish()
                    } else if (!data.resultInfo.isNullOrBlank()) {
                        ToastUtils.showShort(data.resultInfo)
                    }
                }
            })
        }
    }
}
