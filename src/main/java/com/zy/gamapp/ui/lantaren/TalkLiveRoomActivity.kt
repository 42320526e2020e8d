/*
 * Runs one voice party screen keyed by the partyId extra. loadRoom posts the enter request and
 * hands the party to showRoom. showRoom joins the audio room only the first time, but it reapplies
 * the microphone state and the seat grid on every call. Seat changes call loadRoom again, so the
 * grid and the microphone follow the server. The party field is the shared state: null means not
 * yet shown, and exitRoom, toggleGiftPanel and onRestart all branch on it. Every request runs on
 * the view model's scope with the IO dispatcher and reports through a ResponseObserver.
 */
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
import com.zy.gamapp.ui.lantaren.bean.OnlineMembers
import com.zy.gamapp.ui.lantaren.bean.VoiceMicUser
import com.zy.gamapp.ui.lantaren.bean.VoicePartyList
import com.zy.gamapp.utils.GlideImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import com.zy.gamapp.model.responseBean.GiftListBean
import com.zy.gamapp.model.responseBean.UserBaseInfoBean
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel
import com.tencent.trtc.TRTCCloud
import com.zy.gamapp.model.responseBean.SendGiftResponse
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.ui.lantaren.bean.RoomRecentMgs
import com.zy.gamapp.ui.lantaren.dialog.SharePartyDialog
import com.zy.gamapp.ui.lantaren.fragment.PartyGiftFragment
import com.zy.gamapp.ui.live.bean.LiveSendMsgResponse
import com.zy.gamlib.base.utils.AutoRegister
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The voice party room: its title and seats; the user takes a free seat or leaves it, and 退出
 * ends the host's party or leaves the room. The room's chat (voice 123, history voice 153), the
 * gift panel (PartyGiftFragment, live 107), the share sheet (SharePartyDialog, its choice comes
 * back as MessageEvent 106, live 29) and the managers / muted / black lists (voice 130, 119,
 * common 17), where a user of the room goes on my black list or off it (common 18, 19). The
 * system Back leaves as 退出 does. Audio goes through TRTCCloud: the room is entered with the party, the microphone
 * is on while the user holds a seat.
 */
@AutoRegister
class TalkLiveRoomActivity : BaseMvvmActivity<ActivityTalkLiveRoomBinding, VoicePartyViewModel>() {

    /**
     * Obtained lazily from this activity's ViewModelProvider, so its scope outlives recreations of
     * the activity until it finishes.
     */
    override val viewModel: VoicePartyViewModel by lazy { ViewModelProvider(this).get(VoicePartyViewModel::class.java) }

    /**
     * Read from the intent in initView, and 0 when the extra is missing.
     */
    private var partyId: Long = 0
    /**
     * The last party shown. It stays null until the first successful load, which lets showRoom
     * enter the audio room only once.
     */
    private var party: VoicePartyList? = null
    private val seatAdapter = SeatAdapter()

    companion object {
        const val EXTRA_PARTY_ID = "partyId"

        @JvmStatic
        fun start(context: Context, partyId: Long) {
            val intent = Intent(context, TalkLiveRoomActivity::class.java)
            intent.putExtra(EXTRA_PARTY_ID, partyId)
            // Starting from a non-Activity context, such as the application context, needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun initView() {
        partyId = intent.getLongExtra(EXTRA_PARTY_ID, 0)
        // Four seats per row, e.g. the default 8 seats fill two rows.
        binding.talkSeatRcv.layoutManager = GridLayoutManager(this, 4)
        binding.talkSeatRcv.adapter = seatAdapter
        binding.talkRoomClose.setOnClickListener { exitRoom() }
        binding.talkTakeSeat.setOnClickListener { changeSeat("up") }
        binding.talkLeaveSeat.setOnClickListener { changeSeat("down") }
        binding.talkRoomSend.setOnClickListener { sendMessage() }
        binding.talkRoomGift.setOnClickListener { toggleGiftPanel() }
        binding.talkRoomShare.setOnClickListener {
            val dialog = SharePartyDialog(this)
            dialog.showFriendList = true
            dialog.show()
        }
        binding.talkRoomManage.setOnClickListener { showLists() }
        // System Back goes through exitRoom, so leaving by Back also releases the seat or ends the
        // party before the screen closes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitRoom()
            }
        })
    }

    override fun initData() {
        loadRoom()
    }

    /** Enters the room and shows its seats. */
    private fun loadRoom() {
        // An error code or missing data closes the screen, because the room cannot be shown
        // without a party.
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
        // catch passes exceptions from the flow to the observer's error path instead of letting
        // them end the coroutine.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.repository.enterPartySeats(partyId)
                .catch { observer.onError(it) }
                .collect { observer.onSuccess(it) }
        }
    }

    private fun showRoom(party: VoicePartyList) {
        val trtc = TRTCCloud.sharedInstance(this)
        // Joins the audio room and loads the chat only for the first party. Reloads after seat
        // changes skip this, so the room is not entered twice.
        if (this.party == null) {
            trtc.enterRoom(0, UserInfo.getInstance().userId, UserInfo.getInstance().userSig, party.id.toInt(), "", TRTCCloud.TRTC_APP_SCENE_AUDIOCALL)
            loadMessages()
        }
        // The microphone follows the seat list: after a successful up the user's id is in micUsers
        // and audio starts, and after down it stops. Ids are compared as strings because UserInfo
        // holds the id as a string.
        if (party.micUsers?.any { it.userId.toString() == UserInfo.getInstance().userId } == true) trtc.startLocalAudio() else trtc.stopLocalAudio()
        this.party = party
        binding.talkRoomTitle.text = party.partyTitle
        GlideImageLoader.loadCircleSmall(this, party.partyAvatar, binding.talkRoomAvatar)
        val seats = ArrayList<Seat>()
        // A micCount of 0 or less falls back to 8 seats.
        val count = if (party.micCount > 0) party.micCount else 8
        for (i in 0 until count) {
            // Each seat index takes the first mic user whose seat equals it. A user whose seat
            // lies outside 0 until count gets no cell.
            seats.add(Seat(i, party.micUsers?.firstOrNull { it.seat == i }))
        }
        seatAdapter.setList(seats)
        binding.talkRoomOnline.text = "麦上 ${party.micUsers?.size ?: 0}/$count"
    }

    /** "up" takes a free seat, "down" leaves mine; then the seats are read again. */
    private fun changeSeat(opType: String) {
        val observer = object : ResponseObserver<Empty>(this) {
            override fun onSuccessful(data: GamResponse<Empty>) {
                // A refused change only shows the message. The room is reloaded either way, so the
                // grid matches the server.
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
     * 退出: the host ends the party (live 111); anyone else leaves the room, and the seat they hold
     * (voice 37 leave); then the room closes.
     */
    private fun exitRoom() {
        // Before the first load there is nothing to leave, so the screen just closes.
        val party = party ?: return finish()
        val me = UserInfo.getInstance().userId
        // The owner check compares partyOwner as a string with the logged-in user's id.
        if (party.partyOwner.toString() == me) {
            val observer = object : ResponseObserver<LantaRenInfo>(this) {
                override fun onSuccessful(data: GamResponse<LantaRenInfo>) {
                    // The host path closes even on an error result code, but when the request
                    // itself fails the room stays open.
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
        } else {
            // Leaving closes the screen whether the request succeeds or fails.
            val observer = object : ResponseObserver<Empty>(this) {
                override fun onSuccessful(data: GamResponse<Empty>) {
                    finish()
                }

                override fun onFailure(num: Int, msg: String) {
                    finish()
                }
            }
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.seatOpt("leave", partyId, observer)
            }
        }
    }

    /** A call taken over the room used the same TRTCCloud and left it at its end: back in the room, its audio room is entered again. */
    override fun onRestart() {
        super.onRestart()
        // A roomId of 0 on the shared TRTCCloud means no audio room is joined. Clearing party
        // makes showRoom treat the stored party as new and enter the room again.
        party?.let { if (TRTCCloud.sharedInstance(this).roomId == 0) { party = null; showRoom(it) } }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaves the audio room whenever the activity is destroyed, however it was closed.
        TRTCCloud.sharedInstance(this).exitRoom()
    }

    /** The room's latest messages (voice 153), one line each. */
    private fun loadMessages() {
        val observer = object : ResponseObserver<RoomRecentMgs>(this) {
            override fun onSuccessful(data: GamResponse<RoomRecentMgs>) {
                // Keeps only entries with a non-null, non-empty text and joins them as
                // nickname：text lines. A null data or list gives an empty view.
                binding.talkRoomMessages.text = data.data?.list?.filter { it.has("text") && !it.get("text").isJsonNull && it.get("text").asString.isNotEmpty() }
                    ?.joinToString("\n") { it.get("nickName").asString + "：" + it.get("text").asString } ?: ""
            }
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // History is keyed by VOICE_ followed by the party id, the same room id that the share
            // and member requests use.
            viewModel.repository.loadRoomHistory("VOICE_$partyId")
                .catch { observer.onError(it) }
                .collect { observer.onSuccess(it) }
        }
    }

    /** 发送: the input goes to the room (voice 123); the room's messages are read again. */
    private fun sendMessage() {
        val msg = TUIBarrageModel()
        // Sent as typed. The input is cleared only after a zero result code.
        msg.message = binding.talkRoomInput.text.toString()
        val observer = object : ResponseObserver<LiveSendMsgResponse>(this) {
            override fun onSuccessful(data: GamResponse<LiveSendMsgResponse>) {
                if (data.resultCode != 0) {
                    ToastUtil.toastShortMessage(data.resultInfo)
                    return
                }
                binding.talkRoomInput.setText("")
                loadMessages()
            }

            override fun onFailure(num: Int, msg: String) {
                ToastUtil.toastShortMessage(msg)
            }
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.repository.sendPartyMessage(msg, partyId.toString(), null)
                .catch { observer.onError(it) }
                .collect { observer.onSuccess(it) }
        }
    }

    /** 礼物 opens or closes the party's gift panel; its 赠送 sends the gift to the host (live 107). */
    private fun toggleGiftPanel() {
        val party = party ?: return
        // The fragment in the container is the toggle state: if one is present the panel is open,
        // and this call closes it.
        val shown = supportFragmentManager.findFragmentById(R.id.talkGiftPanel)
        if (shown != null) {
            // commitNow removes the fragment at once, so the next tap already finds the container
            // empty and opens a new panel.
            supportFragmentManager.beginTransaction().remove(shown).commitNow()
            binding.talkGiftPanel.visibility = android.view.View.GONE
            return
        }
        val panel = PartyGiftFragment.newInstance(null, party.partyOwner.toString(), 1)
        panel.setListener(object : PartyGiftFragment.GiftPanelListener {
            override fun sendGift(giftBean: GiftListBean?, giftCount: Int) {
                if (giftBean == null) {
                    ToastUtil.toastShortMessage("请选择礼物")
                    return
                }
                val observer = object : ResponseObserver<SendGiftResponse>(this@TalkLiveRoomActivity) {
                    override fun onSuccessful(data: GamResponse<SendGiftResponse>) {
                        if (data.resultCode != 0) {
                            ToastUtil.toastShortMessage(data.resultInfo)
                            return
                        }
                        // dismiss runs toggleGiftPanel, which finds the panel and removes it. The
                        // chat is then reloaded.
                        dismiss()
                        loadMessages()
                    }

                    override fun onFailure(num: Int, msg: String) {
                        ToastUtil.toastShortMessage(msg)
                    }
                }
                // The receiver is partyOwner of the party captured when the panel was opened.
                val body = JSONObject().put("partyId", partyId).put("toUserId", party.partyOwner)
                    .put("giftId", giftBean.id).put("giftNumber", giftCount)
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.repository.sendGift(body)
                        .catch { observer.onError(it) }
                        .collect { observer.onSuccess(it) }
                }
            }

            override fun selectGift(giftBean: GiftListBean, giftCount: Int) {}

            override fun changeCloseNum(giftBean: GiftListBean?, giftCount: Int, closeRate: Double) {}

            // Also the way the panel itself asks to close. With the panel shown, toggleGiftPanel
            // removes it.
            override fun dismiss() {
                toggleGiftPanel()
            }
        })
        binding.talkGiftPanel.visibility = android.view.View.VISIBLE
        // The container is made visible before the fragment is added to it.
        supportFragmentManager.beginTransaction().add(R.id.talkGiftPanel, panel).commitNow()
    }

    /** The share sheet's choice: the party goes to the picked friends or to my family (live 29). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only type 106 events with a map payload are handled. The map's entries become the
        // request body, with partyId and the VOICE_ room id added.
        if (event.type != 106 || event.objValue !is Map<*, *>) return
        val body = JSONObject(event.objValue as Map<*, *>).put("partyId", partyId).put("roomId", "VOICE_$partyId")
        val observer = object : ResponseObserver<Empty>(this) {
            override fun onSuccessful(data: GamResponse<Empty>) {
                ToastUtil.toastShortMessage(if (data.resultCode == 0) "分享成功" else data.resultInfo)
            }

            override fun onFailure(num: Int, msg: String) {
                ToastUtil.toastShortMessage(msg)
            }
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.repository.shareRoom(body)
                .catch { observer.onError(it) }
                .collect { observer.onSuccess(it) }
        }
    }

    /**
     * 管理: the party's managers (voice 130), its muted users (voice 119) and my black list (common 17);
     * 拉黑 picks one of the room's users (voice 118), 移出黑名单 one of my black list.
     */
    private fun showLists() {
        // Joins nicknames with 、 and treats a null name as empty, e.g. A and B give A、B. A null
        // list, an empty list or an all-empty result shows 无.
        val names = { list: List<UserBaseInfoBean>? -> list?.joinToString("、") { it.nickName ?: "" }?.ifEmpty { null } ?: "无" }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            var black: List<UserBaseInfoBean>? = null
            // The three lists are fetched one after another from the first emission of each flow.
            // Any failure replaces the whole text with the error message, and black keeps only
            // what was set before the failure.
            val text = try {
                val managers = viewModel.repository.getManagerList(partyId, 1).first().data?.list
                val muted = viewModel.repository.getBanTalkList(1, partyId.toInt()).first().data?.list
                black = viewModel.repository.getBlackList(1).first().data?.list
                "管理员：${names(managers)}\n禁言：${names(muted)}\n黑名单：${names(black)}"
            } catch (e: Throwable) {
                HttpManager.toErrorMessage(e)
            }
            // The dialog is built on the UI thread and skipped when the activity is already
            // finishing.
            runOnUiThread {
                if (!isFinishing) AlertDialog.Builder(this@TalkLiveRoomActivity).setTitle("管理").setMessage(text).setPositiveButton("确定", null)
                    .setNeutralButton("拉黑") { _, _ -> pickToBlock() }
                    .setNegativeButton("移出黑名单") { _, _ -> pickUser("移出黑名单", black.orEmpty()) { optBlackList(it, 2) } }
                    .show()
            }
        }
    }

    /** The room's users but me (voice 118), to put one on my black list. */
    private fun pickToBlock() {
        val observer = object : ResponseObserver<OnlineMembers>(this) {
            override fun onSuccessful(data: GamResponse<OnlineMembers>) {
                // Removes the logged-in user by comparing userId with UserInfo's id.
                val users = data.data?.list?.filter { it.userId != UserInfo.getInstance().userId }
                pickUser("拉黑", users.orEmpty()) { optBlackList(it, 1) }
            }

            override fun onFailure(num: Int, msg: String) {
                ToastUtil.toastShortMessage(msg)
            }
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // The action object is created and invoked at once inside the coroutine, with the
            // observer receiving its result.
            OnlineUserListAction(viewModel, "VOICE_$partyId", partyId, 1, observer)()
        }
    }

    private fun pickUser(title: String, users: List<UserBaseInfoBean>, picked: (UserBaseInfoBean) -> Unit) {
        // An empty list shows 暂无数据 instead of an empty dialog.
        if (users.isEmpty()) {
            ToastUtil.toastShortMessage("暂无数据")
            return
        }
        // Rows show the nickname, or the user id when the name is null, and which indexes the same
        // position in users.
        AlertDialog.Builder(this).setTitle(title).setItems(users.map { it.nickName ?: it.userId }.toTypedArray()) { _, which ->
            picked(users[which])
        }.show()
    }

    /** opType 1 puts the user on my black list (common 18), 2 takes them off (common 19). */
    private fun optBlackList(user: UserBaseInfoBean, opType: Int) {
        val observer = object : ResponseObserver<Empty>(this) {
            override fun onSuccessful(data: GamResponse<Empty>) {
                ToastUtil.toastShortMessage(data.resultInfo)
            }

            override fun onFailure(num: Int, msg: String) {
                ToastUtil.toastShortMessage(msg)
            }
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Adding goes through the repository flow. Removing goes through the view model, which
            // receives the observer itself.
            if (opType == 1) {
                viewModel.repository.optBlackList(user.userId, 1)
                    .catch { observer.onError(it) }
                    .collect { observer.onSuccess(it) }
            } else {
                viewModel.removeFromBlackList(user.userId, observer)
            }
        }
    }

    /** Seat index (0 = host) and the user on it, null when free. */
    class Seat(val index: Int, val user: VoiceMicUser?)

    /**
     * Binds one grid cell per Seat, showing the seat label or the occupant's name and avatar.
     */
    class SeatAdapter : BaseQuickAdapter<Seat, BaseViewHolder>(R.layout.item_talk_seat) {
        override fun convert(holder: BaseViewHolder, item: Seat) {
            val user = item.user
            // Seat 0 is labelled 主持 and the others by number, e.g. index 3 gives 3号麦. A taken seat
            // shows the user's nickname and falls back to the label.
            val label = if (item.index == 0) "主持" else "${item.index}号麦"
            holder.setText(R.id.talkSeatName, if (user == null) label else (user.nickName ?: label))
            GlideImageLoader.loadCircleSmall(context, user?.headImgUrl, holder.getView<ImageView>(R.id.talkSeatHead))
            // The selected state marks only the cell that holds the logged-in user.
            holder.itemView.isSelected = user != null && user.userId.toString() == UserInfo.getInstance().userId
        }
    }
}
