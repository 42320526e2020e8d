/*
 * Exposes the voice-party network calls as cold Flows, each emitting a GamResponse typed to its
 * result. The inline calls build a JSONObject, wrap it under a named key with wrapRequestParam,
 * post it as JSON to HttpManager.getLivePath(n) and emit the parsed reply once. The other calls
 * either re-emit another Flow through emitAll or hand the flow collector or this repository to
 * helper functions. Nothing is sent until a Flow is collected, the inline requests run again on
 * each collection, and any exception thrown by a request reaches the collector.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.Net
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel
import com.zy.gamapp.m.GamRepository
import com.zy.gamapp.model.responseBean.BannerResponse
import com.zy.gamapp.model.responseBean.GiftResourceResponse
import com.zy.gamapp.model.responseBean.LiveRoomResponse
import com.zy.gamapp.model.responseBean.SendGiftResponse
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.live.bean.LiveSendMsgResponse
import com.zy.gamapp.ui.lantaren.bean.OnlineMembers
import com.zy.gamapp.ui.lantaren.bean.RoomRecentMgs
import com.zy.gamapp.ui.lantaren.bean.Users
import com.zy.gamapp.ui.lantaren.bean.UsersBanTalk
import com.zy.gamapp.ui.lantaren.bean.VoicePartyList
import com.zy.gamapp.ui.lantaren.bean.VoicePartyResponse
import com.zy.gamapp.ui.lantaren.bean.LantaRenInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import com.zy.gamapp.ui.lantaren.getOnlineUserList as getOnlineUserListFlow
import com.zy.gamapp.ui.lantaren.getPartyList as getPartyListFlow
import com.zy.gamapp.ui.lantaren.sendPartyMessage as sendPartyMessageFlow
import com.zy.gamapp.ui.lantaren.syncSeat as syncSeatFlow
import com.zy.gamapp.ui.lantaren.updatePartyType as updatePartyTypeFlow
import com.zy.gamapp.ui.lantaren.updateRoomInfo as updateRoomInfoFlow
import com.zy.gamapp.ui.lantaren.uploadPartyOnlineTime as uploadPartyOnlineTimeFlow

/**
 * Declares no fields of its own, so every request is built inside its flow block at the moment of
 * collection.
 */
class VoicePartyRepository : GamRepository() {


    /**
     * The call inside passes the collector as the first of three arguments, so it resolves to a
     * three-parameter seatOpt rather than this two-parameter member and does not recurse.
     */
    fun seatOpt(opType: String, id: Long): Flow<GamResponse<Empty>> = flow {
        seatOpt(this, opType, id)
    }


    /**
     * Unlike seatOpt, this hands the helper the repository itself instead of the flow collector.
     */
    fun enterMessage(roomId: String, seat: Int, sourceUserId: String): Flow<GamResponse<Empty>> = flow {
        enterMessageFlow(roomId, seat, sourceUserId, this@VoicePartyRepository)
    }

    /**
     * Sends only the fixed partyBiz field, wrapped under voicePartyInfo, to live path 9.
     */
    fun getPartyOwnerInfo(): Flow<GamResponse<LantaRenInfo>> = flow {
        val body = JSONObject().apply {
            put("partyBiz", "yuliao")
        }
        val param = wrapRequestParam("voicePartyInfo", body)
        // apply sets the JSON body on the request before execute sends it and parses the reply
        // into the given generic type.
        emit(Net.post(HttpManager.getLivePath(9)).apply {
            this.body = HttpManager.toJsonRequestBody(param)
        }.execute<GamResponse<LantaRenInfo>>())
    }


    /**
     * 获取个人派对数据
     */
    fun searchMyParty(): Flow<GamResponse<VoicePartyList>> = flow {
        val body = JSONObject().apply {
            put("partyBiz", "yuliao")
        }
        // Uses the same body as getPartyOwnerInfo, but wraps it under voiceReqDto and posts it to
        // path 148.
        val param = wrapRequestParam("voiceReqDto", body)
        emit(Net.post(HttpManager.getLivePath(148)).apply {
            this.body = HttpManager.toJsonRequestBody(param)
        }.execute<GamResponse<VoicePartyList>>())
    }


    /**
     * 开派对: creates the user's party (live 10), or gets the one still running, as the party with
     * its seats.
     */
    fun createLantaRen(): Flow<GamResponse<VoicePartyList>> = flow {
        val body = JSONObject().apply {
            // partyVisible is fixed at 1 here, whatever getPartyList is called with.
            put("partyVisible", 1)
            put("partyBiz", "yuliao")
        }
        val param = wrapRequestParam("voicePartyInfo", body)
        emit(Net.post(HttpManager.getLivePath(10)).apply {
            this.body = HttpManager.toJsonRequestBody(param)
        }.execute<GamResponse<VoicePartyList>>())
    }


    fun enterParty(id: Long): Flow<GamResponse<LantaRenInfo>> = flow {
        enterPartyFlow(id, this@VoicePartyRepository)
    }

    fun endParty(id: Long, roomId: String, anchorId: String): Flow<GamResponse<LantaRenInfo>> = flow {
        endPartyFlow(this, id, roomId, anchorId)
    }

    fun shareRoom(body: JSONObject): Flow<GamResponse<Empty>> = flow {
        // The caller supplies the whole body, and it is wrapped under voiceReqDto with no fields
        // added.
        val param = wrapRequestParam("voiceReqDto", body)
        emit(Net.post(HttpManager.getLivePath(29)).apply {
            this.body = HttpManager.toJsonRequestBody(param)
        }.execute<GamResponse<Empty>>())
    }

    fun endPartyData(id: Long): Flow<GamResponse<LantaRenInfo>> = flow {
        endPartyDataFlow(id, this@VoicePartyRepository)
    }

    /**
     * partyOwnerId is an Int, while the party ids taken by the other methods are Long.
     */
    fun createVoiceParty(partyOwnerId: Int): Flow<GamResponse<LantaRenInfo>> = flow {
        createVoicePartyFlow(this, partyOwnerId)
    }


    fun updatePartyType(id: Long, partyType: Int): Flow<GamResponse<Empty>> = flow {
        // emitAll forwards every item the helper Flow emits, in order, into this Flow.
        emitAll(updatePartyTypeFlow(id, partyType))
    }

    fun getManagerList(id: Long, pageIndex: Int): Flow<GamResponse<Users>> = flow {
        emitManagerList(id, pageIndex, this)
    }

    /**
     * 获取礼物资源
     */
    fun getGiftData(anchorId: String): Flow<GamResponse<GiftResourceResponse>> = flow {
        emitGiftData(anchorId, this)
    }


    /**
     * Omitting partyVisible sends 0.
     */
    fun getPartyList(page: Int, partyVisible: Int = 0): Flow<GamResponse<VoicePartyResponse>> = flow {
        // The helper takes partyVisible before page, the reverse of this method's parameter order.
        emitAll(getPartyListFlow(partyVisible, page))
    }


    fun likeSomeOne(userId: String, roomId: Long, optType: Int): Flow<GamResponse<Empty>> = flow {
        // As with seatOpt, the collector goes first, so this resolves to a four-argument
        // likeSomeOne and not to this member.
        likeSomeOne(this, userId, roomId, optType)
    }


    fun loadRoomHistory(roomId: String): Flow<GamResponse<RoomRecentMgs>> = flow {
        loadRoomHistory(this, roomId)
    }


    /**
     * 获取轮播图
     */
    fun getBannerData(i: Int): Flow<GamResponse<BannerResponse>> = flow {
        emitBannerData(i, this)
    }


    fun sendGift(body: JSONObject): Flow<GamResponse<SendGiftResponse>> = flow {
        // Uses the same sendIM wrapping as sendPropGift; the two differ only in posting to path
        // 107 instead of 8.
        val param = wrapRequestParam("sendIM", body)
        emit(Net.post(HttpManager.getLivePath(107)).apply {
            this.body = HttpManager.toJsonRequestBody(param)
        }.execute<GamResponse<SendGiftResponse>>())
    }

    fun getLikerList(): Flow<GamResponse<LiveRoomResponse>> = flow {
        val body = JSONObject().apply {
            // scene is fixed to VOICE and sent under the liveReq key to path 65.
            put("scene", "VOICE")
        }
        val param = wrapRequestParam("liveReq", body)
        emit(Net.post(HttpManager.getLivePath(65)).apply {
            this.body = HttpManager.toJsonRequestBody(param)
        }.execute<GamResponse<LiveRoomResponse>>())
    }

    /**
     * 获取最近派对
     */
    fun getRecentParty(): Flow<GamResponse<VoicePartyResponse>> = flow {
        // Posts a body with no fields, and the wrapper key is passed as an empty string.
        val param = wrapRequestParam("", JSONObject())
        emit(Net.post(HttpManager.getLivePath(147)).apply {
            this.body = HttpManager.toJsonRequestBody(param)
        }.execute<GamResponse<VoicePartyResponse>>())
    }


    fun getOnlineUserList(roomId: String, userSeq: Long, size: Int): Flow<GamResponse<OnlineMembers>> = flow {
        emitAll(getOnlineUserListFlow(roomId, userSeq, size))
    }


    fun sendPartyMessage(msg: TUIBarrageModel, partyId: String?, userId: String?): Flow<GamResponse<LiveSendMsgResponse>> = flow {
        // A null partyId is replaced by an empty string, while a null userId is passed on
        // unchanged; the helper takes partyId first and msg second.
        emitAll(sendPartyMessageFlow(partyId ?: "", msg, userId))
    }


    fun sendPropGift(body: JSONObject): Flow<GamResponse<SendGiftResponse>> = flow {
        val param = wrapRequestParam("sendIM", body)
        emit(Net.post(HttpManager.getLivePath(8)).apply {
            this.body = HttpManager.toJsonRequestBody(param)
        }.execute<GamResponse<SendGiftResponse>>())
    }

    fun uploadPartyOnlineTime(roomId: String, parentDuration: Int): Flow<GamResponse<Empty>> = flow {
        emitAll(uploadPartyOnlineTimeFlow(roomId, parentDuration))
    }


    fun getBlackList(page: Int): Flow<GamResponse<Users>> = flow {
        emitBlackList(page, this)
    }

    fun optBlackList(userId: String, opType: Int): Flow<GamResponse<Empty>> = flow {
        optBlackList(this, userId, opType)
    }


    fun updateRoomInfo(auditType: String, userId: String, content: String): Flow<GamResponse<Empty>> = flow {
        // The helper takes content before userId, so the arguments are reordered here.
        emitAll(updateRoomInfoFlow(auditType, content, userId))
    }

    fun applyTakeSeatEvent(seat: Long): Flow<GamResponse<Empty>> = flow {
        applyTakeSeatEventFlow(this, seat)
    }


    fun syncSeat(userId: String, roomId: String): Flow<GamResponse<Empty>> = flow {
        emitAll(syncSeatFlow(userId, roomId))
    }



    fun getBanTalkList(page: Long, partyId: Int): Flow<GamResponse<UsersBanTalk>> = flow {
        // page is narrowed with toInt, which keeps only the low 32 bits of values outside the Int
        // range (3L stays 3), while partyId is widened to Long and passed first.
        getBanTalkListFlow(partyId.toLong(), page.toInt(), this@VoicePartyRepository)
    }



}
