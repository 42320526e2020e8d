package com.zy.gamapp.ui.lantaren

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.BaseMvvmActivity
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.databinding.ActivityTalkLiveRoomBinding
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.lantaren.bean.LantaRenInfo
import com.zy.gamapp.ui.lantaren.bean.VoiceMicUser
import com.zy.gamapp.ui.lantaren.bean.VoicePartyList
import com.zy.gamapp.utils.GlideImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The voice party room: its title and seats; the user takes a free seat or leaves it, and 退出
 * ends the host's party or leaves the room. (No audio engine: the seats are the server's.)
 */
class TalkLiveRoomActivity : BaseMvvmActivity<ActivityTalkLiveRoomBinding, VoicePartyViewModel>() {

    override val viewModel: VoicePartyViewModel by lazy { ViewModelProvider(this).get(VoicePartyViewModel::class.java) }

    private var partyId: Long = 0
    private var party: VoicePartyList? = null
    private val seatAdapter = SeatAdapter()

    companion object {
        const val EXTRA_PARTY_ID = "partyId"

        @JvmStatic
        fun start(context: Context, partyId: Long) {
            val intent = Intent(context, TalkLiveRoomActivity::class.java)
            intent.putExtra(EXTRA_PARTY_ID, partyId)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun initView() {
        partyId = intent.getLongExtra(EXTRA_PARTY_ID, 0)
        binding.talkSeatRcv.layoutManager = GridLayoutManager(this, 4)
        binding.talkSeatRcv.adapter = seatAdapter
        binding.talkRoomClose.setOnClickListener { exitRoom() }
        binding.talkTakeSeat.setOnClickListener { changeSeat("up") }
        binding.talkLeaveSeat.setOnClickListener { changeSeat("down") }
    }

    override fun initData() {
        loadRoom()
    }

    /** Enters the room and shows its seats. */
    private fun loadRoom() {
        val observer = object : ResponseObserver<VoicePartyList>(this) {
            override fun onSuccessful(data: GamResponse<VoicePartyList>) {
                val party = data.data
                if (data.resultCode != 0 || party == null) {
                    ToastUtil.toastShortMessage(data.resultInfo)
                    finish()
                    return
                }
                showRoom(party)
            }

            override fun onFailure(num: Int, msg: String) {
                ToastUtil.toastShortMessage(msg)
                finish()
            }
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.repository.enterPartySeats(partyId)
                .catch { observer.onError(it) }
                .collect { observer.onSuccess(it) }
        }
    }

    private fun showRoom(party: VoicePartyList) {
        this.party = party
        binding.talkRoomTitle.text = party.partyTitle
        GlideImageLoader.loadCircleSmall(this, party.partyAvatar, binding.talkRoomAvatar)
        val seats = ArrayList<Seat>()
        val count = if (party.micCount > 0) party.micCount else 8
        for (i in 0 until count) {
            seats.add(Seat(i, party.micUsers?.firstOrNull { it.seat == i }))
        }
        seatAdapter.setList(seats)
        binding.talkRoomOnline.text = "麦上 ${party.micUsers?.size ?: 0}/$count"
    }

    /** "up" takes a free seat, "down" leaves mine; then the seats are read again. */
    private fun changeSeat(opType: String) {
        val observer = object : ResponseObserver<Empty>(this) {
            override fun onSuccessful(data: GamResponse<Empty>) {
                if (data.resultCode != 0) {
                    ToastUtil.toastShortMessage(data.resultInfo)
                }
                loadRoom()
            }

            override fun onFailure(num: Int, msg: String) {
                ToastUtil.toastShortMessage(msg)
            }
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.seatOpt(opType, partyId, observer)
        }
    }

    /**
     * 退出: the host ends the party (live 111); anyone on a seat leaves it first (voice 37); then
     * the room closes.
     */
    private fun exitRoom() {
        val party = party ?: return finish()
        val me = UserInfo.getInstance().userId
        if (party.partyOwner.toString() == me) {
            val observer = object : ResponseObserver<LantaRenInfo>(this) {
                override fun onSuccessful(data: GamResponse<LantaRenInfo>) {
                    if (data.resultCode != 0) ToastUtil.toastShortMessage(data.resultInfo)
                    finish()
                }

                override fun onFailure(num: Int, msg: String) {
                    ToastUtil.toastShortMessage(msg)
                }
            }
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.repository.endParty(partyId, party.roomId ?: "", me)
                    .catch { observer.onError(it) }
                    .collect { observer.onSuccess(it) }
            }
        } else if (party.micUsers?.any { it.userId.toString() == me } == true) {
            val observer = object : ResponseObserver<Empty>(this) {
                override fun onSuccessful(data: GamResponse<Empty>) {
                    finish()
                }

                override fun onFailure(num: Int, msg: String) {
                    finish()
                }
            }
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.seatOpt("down", partyId, observer)
            }
        } else {
            finish()
        }
    }

    /** Seat index (0 = host) and the user on it, null when free. */
    class Seat(val index: Int, val user: VoiceMicUser?)

    class SeatAdapter : BaseQuickAdapter<Seat, BaseViewHolder>(R.layout.item_talk_seat) {
        override fun convert(holder: BaseViewHolder, item: Seat) {
            val user = item.user
            val label = if (item.index == 0) "主持" else "${item.index}号麦"
            holder.setText(R.id.talkSeatName, if (user == null) label else (user.nickName ?: label))
            GlideImageLoader.loadCircleSmall(context, user?.headImgUrl, holder.getView<ImageView>(R.id.talkSeatHead))
            holder.itemView.isSelected = user != null && user.userId.toString() == UserInfo.getInstance().userId
        }
    }
}
