/*
 * Groups the chat page's backend calls into one object, reached through an extension property on
 * HttpManager. Every call goes through post, which builds a POST to the path, attaches the JSON
 * body, executes it and reads the reply as a GamResponse of the call's payload type. Calls whose
 * reply data is not read use Empty as that type.
 */
package com.zy.gamapp.pvp

import com.drake.net.Net
import com.tencent.qcloud.tim.uikit.component.face.EmoticonWrapper
import com.tencent.qcloud.tim.uikit.component.face.VoiceRoomStatus
import com.tencent.qcloud.tim.uikit.modules.bean.BottomTaskResponse
import com.tencent.qcloud.tim.uikit.modules.message.LuckyBagEvent
import com.zy.gamapp.model.responseBean.GifEmojiResponse
import com.zy.gamapp.model.responseBean.UserSubsidyRecord
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import org.json.JSONObject

/** The chat page's calls, reached as HttpManager.commonApi. */
val HttpManager.commonApi: CommonApi get() = CommonApi

/**
 * The chat page's backend calls. Each posts the body that ChatRepository built to its endpoint
 * and returns the parsed answer; a failed request throws to the caller.
 */
object CommonApi {

    /**
     * Inline with a reified T, so execute<T> receives the full generic type, such as
     * GamResponse<VoiceRoomStatus>, at run time instead of an erased one.
     */
    private inline fun <reified T> post(path: String, body: JSONObject): T {
        val request = Net.post(path)
        // The caller's JSONObject is converted by HttpManager.toJsonRequestBody. Only path decides
        // the endpoint.
        request.body = HttpManager.toJsonRequestBody(body)
        return request.execute<T>()
    }

    /**
     * Each path comes from an HttpManager helper given a number; the helper and the number are all
     * that tell the endpoints apart.
     */
    suspend fun queryLantaRenStatus(body: JSONObject): GamResponse<VoiceRoomStatus> =
        post(HttpManager.getVoicePath(40), body)

    suspend fun queryChatFreeBag(body: JSONObject): GamResponse<BottomTaskResponse> =
        post(HttpManager.getChatPath(130), body)

    suspend fun getRewardAction(body: JSONObject): GamResponse<LuckyBagEvent> =
        post(HttpManager.getCommonPath(169), body)

    /**
     * Returns the same LuckyBagEvent type as getRewardAction, but from a different path.
     */
    suspend fun queryDetail(body: JSONObject): GamResponse<LuckyBagEvent> =
        post(HttpManager.getImPath(112), body)

    suspend fun queryEmoticonList(body: JSONObject): GamResponse<GifEmojiResponse> =
        post(HttpManager.getChatPath(103), body)

    /**
     * Empty as the payload type means only the envelope of this reply is used.
     */
    suspend fun moveLikeEmotionToFront(body: JSONObject): GamResponse<Empty> =
        post(HttpManager.getChatPath(121), body)

    suspend fun moveLikeEmoticon(body: JSONObject): GamResponse<Empty> =
        post(HttpManager.getChatPath(122), body)

    suspend fun addLikeEmoticon(body: JSONObject): GamResponse<EmoticonWrapper> =
        post(HttpManager.getChatPath(117), body)

    suspend fun deleteEmoticon(body: JSONObject): GamResponse<Empty> =
        post(HttpManager.getChatPath(118), body)

    suspend fun deleteChatQuickWord(body: JSONObject): GamResponse<Empty> =
        post(HttpManager.getCommonPath(57), body)

    /**
     * submitText, submitVoiceTemplate and addPictureForQuickChat post to the same path; only the
     * body each caller builds differs between them.
     */
    suspend fun submitText(body: JSONObject): GamResponse<Empty> =
        post(HttpManager.getCommonPath(56), body)

    suspend fun submitVoiceTemplate(body: JSONObject): GamResponse<Empty> =
        post(HttpManager.getCommonPath(56), body)

    suspend fun submitVoiceChatInfo(body: JSONObject): GamResponse<Empty> =
        post(HttpManager.getCommonPath(65), body)

    suspend fun addPictureForQuickChat(body: JSONObject): GamResponse<Empty> =
        post(HttpManager.getCommonPath(56), body)

    suspend fun editAudioName(body: JSONObject): GamResponse<Empty> =
        post(HttpManager.getCommonPath(58), body)

    suspend fun getFemaleUserSubsidy(body: JSONObject): GamResponse<UserSubsidyRecord> =
        post(HttpManager.getChatPath(128), body)
}
