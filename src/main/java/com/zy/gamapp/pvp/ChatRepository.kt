/*
 * Builds and sends the chat screen's requests: voice room status, free rewards and lucky bags, GIF
 * and favourite emoticons, quick-reply text, voice and picture templates, and a subsidy lookup.
 * Each method packs its arguments into a JSONObject and wraps it with the inherited
 * wrapRequestParam, passing "" or "requestParam" as the first argument. The wrapped body goes
 * either to a HttpManager.commonApi method or, posted with Net, to a path from
 * HttpManager.getCommonPath or getChatPath picked by a number. The response is emitted as the
 * flow's single GamResponse value. ChatRepository holds no fields of its own, so its methods need
 * no calling order.
 */
package com.zy.gamapp.pvp

import com.drake.net.Net
import com.tencent.qcloud.tim.uikit.component.face.EmoticonPackget
import com.tencent.qcloud.tim.uikit.component.face.EmoticonWrapper
import com.tencent.qcloud.tim.uikit.component.face.VoiceRoomStatus
import com.tencent.qcloud.tim.uikit.modules.bean.BottomTaskResponse
import com.tencent.qcloud.tim.uikit.modules.bean.FateMeeting
import com.tencent.qcloud.tim.uikit.modules.message.LuckyBagEvent
import com.zy.gamapp.family.LuckyBagSet
import com.zy.gamapp.m.GamRepository
import com.zy.gamapp.model.responseBean.GifEmojiResponse
import com.zy.gamapp.model.responseBean.RecordResponse
import com.zy.gamapp.model.responseBean.UserSubsidyRecord
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import kotlinx.coroutines.flow.flow

/**
 * Calls without their own path go through [CommonApi]. Each method returns a cold flow, so nothing
 * is sent until it is collected, every collection sends the request again, and a failing call
 * throws to the collector.
 */
class ChatRepository : GamRepository() {

    /**
     * 聊天室状态查询
     */
    fun queryLantaRenStatus(
        chatRoomId: Long,
    ) = flow<GamResponse<VoiceRoomStatus>> {
        val requestBody = wrapRequestParam("", JSONObject().apply {
            // chatRoomId goes in as a JSON number, not as a string.
            put("chatRoomId", chatRoomId)
        })
        // The commonApi call's result is already typed as GamResponse<VoiceRoomStatus>, so it is
        // emitted as is with no conversion here.
        emit(HttpManager.commonApi.queryLantaRenStatus(
            requestBody
        ))
    }

    /**
     * 聊天页查询免费奖励
     */
    fun queryChatFreeBag(
        toUserId: String,
    ) = flow<GamResponse<BottomTaskResponse>> {
        val requestBody = wrapRequestParam("", JSONObject().apply {
            // An empty toUserId leaves the key out instead of sending an empty string; no other
            // method here filters an argument this way.
            if (toUserId.isNotEmpty()) put("toUserId", toUserId)
        })
        emit(HttpManager.commonApi.queryChatFreeBag(
            requestBody
        ))
    }

    /**
     * 抽取奖励
     */
    fun doRewardRequestAction(
        params: String,
    ) = flow<GamResponse<LuckyBagEvent>> {
        val requestBody = wrapRequestParam("", JSONObject().apply {
            // The single string argument is sent as the trade number to claim against.
            put("tradeNo", params)
        })
        emit(HttpManager.commonApi.getRewardAction(
            requestBody
        ))
    }

    /**
     * 聊天界面打开福袋
     */
    fun queryLuckyBagDetail(
        fromUserId: String,
        toUserId: String,
    ) = flow<GamResponse<LuckyBagEvent>> {
        val requestBody = wrapRequestParam("", JSONObject().apply {
            put("fromUserId", fromUserId)
            put("tradeNo", toUserId)
        })
        emit(HttpManager.commonApi.queryDetail(
            requestBody
        ))
    }

    /**
     * 获取GIF表情包列表
     */
    fun queryEmoticonList(
        keyword: String,
        isManage: Boolean,
    ) = flow<GamResponse<GifEmojiResponse>> {
        // The keyword argument is sent under the "keyword" key (wrapRequestParam sets "userId" itself).
        val requestBody = wrapRequestParam("", JSONObject().apply {
            put("keyword", keyword)
            // The request always asks for the first page, so paging is not reachable through this
            // method.
            put("current", 1)
            // A manage screen gets up to 200 GIFs per call; any other caller gets 50.
            put("pageSize", if (isManage) 200 else 50)
        })
        emit(HttpManager.commonApi.queryEmoticonList(
            requestBody
        ))
    }

    /**
     * 表情置顶
     */
    fun moveLikeEmotionToFront(
        favoriteId: Int,
    ) = flow<GamResponse<Empty>> {
        val requestBody = wrapRequestParam("", JSONObject().apply {
            put("favoriteId", favoriteId)
        })
        emit(HttpManager.commonApi.moveLikeEmotionToFront(
            requestBody
        ))
    }

    /**
     * 表情移动
     */
    fun moveLikeEmoticon(
        ids: List<Int>,
    ) = flow<GamResponse<Empty>> {
        val requestBody = wrapRequestParam("", JSONObject().apply {
            // The list becomes one comma-joined string with no spaces, for example [3, 7, 12]
            // gives "3,7,12". The order of the list is kept, which is what carries the new
            // ordering.
            put("ids", ids.joinToString(","))
        })
        emit(HttpManager.commonApi.moveLikeEmoticon(
            requestBody
        ))
    }

    /**
     * 收藏表情
     */
    fun addLikeEmoticon(
        md5: String,
        gif: String,
    ) = flow<GamResponse<EmoticonWrapper>> {
        val requestBody = wrapRequestParam("", JSONObject().apply {
            put("fileUrl", md5)
            put("uploadFileName", gif)
        })
        emit(HttpManager.commonApi.addLikeEmoticon(
            requestBody
        ))
    }

    /**
     * 删除表情
     */
    fun deleteEmoticon(
        ids: List<Int>,
    ) = flow<GamResponse<Empty>> {
        val requestBody = wrapRequestParam("", JSONObject().apply {
            // Joined the same way as in moveLikeEmoticon, but sent under favoriteIds; an empty
            // list sends an empty string rather than leaving the key out.
            put("favoriteIds", ids.joinToString(","))
        })
        emit(HttpManager.commonApi.deleteEmoticon(
            requestBody
        ))
    }

    /**
     * 聊天快捷意见列表
     */
    fun queryChatQuickWords() = flow<GamResponse<RecordResponse>> {
        // No parameters of its own, so the body holds only what wrapRequestParam adds to an empty
        // object.
        val requestBody = wrapRequestParam("", JSONObject().apply { })
        // This call skips commonApi: it posts to common path number 59, and the type argument
        // given to execute decides how the reply is converted.
        val request = Net.post(HttpManager.getCommonPath(59))
        // The body has to be set before execute runs, otherwise the post goes out without the
        // wrapped parameters.
        request.body = HttpManager.toJsonRequestBody(requestBody)
        emit(request.execute<GamResponse<RecordResponse>>())
    }

    /**
     * 删除聊天快捷意见
     */
    fun deleteChatQuickWord(
        id: String,
    ) = flow<GamResponse<Empty>> {
        val requestBody = wrapRequestParam("", JSONObject().apply {
            put("id", id)
        })
        emit(HttpManager.commonApi.deleteChatQuickWord(
            requestBody
        ))
    }

    /**
     * Built the same way as queryChatQuickWords, with the same RecordResponse type, but it posts
     * to common path number 55.
     */
    fun queryTemplateWords() = flow<GamResponse<RecordResponse>> {
        val requestBody = wrapRequestParam("", JSONObject().apply { })
        val request = Net.post(HttpManager.getCommonPath(55))
        request.body = HttpManager.toJsonRequestBody(requestBody)
        emit(request.execute<GamResponse<RecordResponse>>())
    }

    /**
     * 文字意见
     */

    fun submitText(text: String) = flow<GamResponse<Empty>> {
        val requestBody = wrapRequestParam("", JSONObject().apply {
            // The text is sent under the "context" key.
            put("context", text)
        })
        emit(HttpManager.commonApi.submitText(requestBody))
    }

    /**
     * 提交语音意见
     */

    fun submitVoiceTemplate(accessUrl: String, fileName: String, duration: Int) =
        flow<GamResponse<Empty>> {
            // Adds a voice template: the URL, the second argument and the duration go in one body.
            val requestBody = wrapRequestParam("", JSONObject().apply {
                put("accessUrl", accessUrl)
                put("contentType", fileName)
                put("duration", duration)
            })
            emit(HttpManager.commonApi.submitVoiceTemplate(requestBody))
        }

    /**
     * 文字语音意见编辑
     */

    fun submitVoiceEditInfo(accessUrl: String, fileName: String, duration: Int) = flow<GamResponse<Empty>> {
        val requestBody = wrapRequestParam("", JSONObject().apply {
            put("accessUrl", accessUrl)
            put("duration", duration)
        })
        // Sent to commonApi.submitVoiceChatInfo, not to the submitVoiceTemplate call above, so
        // editing and adding reach different calls.
        emit(HttpManager.commonApi.submitVoiceChatInfo(requestBody))
    }

    /**
     * 添加图片
     */
    fun addPictureForQuickChat(photos: List<String>, photosParams: List<String>) = flow<GamResponse<Empty>> {
        val requestBody = wrapRequestParam("", JSONObject().apply {
            // Each list is joined on its own, for example ["a","b"] gives "a,b". Their lengths are
            // not compared here.
            put("accessUrl", photos.joinToString(","))
            put("fileUrl", photosParams.joinToString(","))
        })
        emit(HttpManager.commonApi.addPictureForQuickChat(requestBody))
    }

    /**
     * 修改语音消息名称
     */

    fun editAudioName (id: String, messageName: String) = flow<GamResponse<Empty>> {
        val requestBody = wrapRequestParam("", JSONObject().apply {
            // Sends the item's id together with its new name, so one call renames one item.
            put("id", id)
            put("messageName", messageName)
        })
        emit(HttpManager.commonApi.editAudioName(requestBody))
    }

    /**
     *
     * 聊天
     * 免费模板奖励
     */
    fun getFemaleUserSubsily(toUser: String) = flow<GamResponse<UserSubsidyRecord>> {
        val requestBody = wrapRequestParam("", JSONObject().apply {
            // The target user is sent under "userNo".
            put("userNo", toUser)
        })

        emit(HttpManager.commonApi.getFemaleUserSubsidy(requestBody))
    }

    /**
     * Unlike the methods above, this one states its Flow type and posts to a chat path instead of
     * using commonApi.
     */
    fun queryLuckyBagList(): Flow<GamResponse<LuckyBagSet>> {

        return flow<GamResponse<LuckyBagSet>> {
            // Passes "requestParam" as the first argument where the common calls pass "", together
            // with an empty parameter object.
            val requestBody = wrapRequestParam("requestParam", JSONObject().apply {

            })

            // Chat path number 110. The reply is converted to GamResponse<LuckyBagSet> by execute
            // below.
            val request = Net.post(HttpManager.getChatPath(110))
            request.body = HttpManager.toJsonRequestBody(requestBody)
            emit(request.execute<GamResponse<LuckyBagSet>>())
        }
    }

    fun queryNewFateMeeting(): Flow<GamResponse<FateMeeting>> {
        return flow<GamResponse<FateMeeting>> {
            // Passes "" here, whereas the other two chat-path calls pass "requestParam". A bare
            // JSONObject() is the same as an empty apply block.
            val requestBody = wrapRequestParam("", JSONObject())

            // Chat path number 114.
            val request = Net.post(HttpManager.getChatPath(114))
            request.body = HttpManager.toJsonRequestBody(requestBody)
            emit(request.execute<GamResponse<FateMeeting>>())
        }
    }

    fun getMyLikeEmoticonList(): Flow<GamResponse<EmoticonPackget>> {
        return flow<GamResponse<EmoticonPackget>> {
            val requestBody = wrapRequestParam("requestParam", JSONObject().apply {
                // Always fetches page one with a size of 200, so one collection returns at most
                // 200 favourites.
                put("pageNum", 1)
                put("pageSize", 200)
            })

            // Chat path number 120. The result is converted to GamResponse<EmoticonPackget>.
            val request = Net.post(HttpManager.getChatPath(120))
            request.body = HttpManager.toJsonRequestBody(requestBody)
            emit(request.execute<GamResponse<EmoticonPackget>>())
        }
    }
}
