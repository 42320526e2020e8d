/*
 * ChatViewModel runs the chat screen's network requests and hands each result to a callback
 * supplied by the caller. Most public methods launch a coroutine on Dispatchers.IO that calls one
 * ChatRepository flow, turns exceptions into error posts through `catch`, and passes emitted
 * values to a per-request collector. fetchLuckyBag instead goes through NetUtils and publishes its
 * result to luckyBagLiveData. Emoticon search is debounced on a main-thread Handler before its
 * coroutine starts. The repository, the handler and the LiveData are the only state shared across
 * calls; no method depends on another being called first.
 */
package com.zy.gamapp.pvp

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.qcloud.tim.uikit.component.face.Emoticon
import com.tencent.qcloud.tim.uikit.component.face.EmoticonCollectionManager
import com.tencent.qcloud.tim.uikit.component.face.EmoticonPackget
import com.tencent.qcloud.tim.uikit.component.face.EmoticonWrapper
import com.tencent.qcloud.tim.uikit.component.face.VoiceRoomStatus
import com.tencent.qcloud.tim.uikit.modules.bean.BottomTaskResponse
import com.tencent.qcloud.tim.uikit.modules.bean.FateMeeting
import com.tencent.qcloud.tim.uikit.modules.message.LuckyBagEvent
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.model.responseBean.GetLuckyBagResponse
import com.zy.gamapp.model.responseBean.GifEmojiResponse
import com.zy.gamapp.model.responseBean.RecordResponse
import com.zy.gamapp.model.responseBean.UserSubsidyRecord
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.NetUtils
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.ktx.assignLiveValue
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.zy.gamlib.base.ktx.assignLiveValue

class ChatViewModel : BaseViewModel() {

    /**
     * One repository instance serves every request from this ViewModel; each of its methods used
     * here returns a Flow, which the caller collects inside its own coroutine.
     */
    internal val repository = ChatRepository()

    /**
     * Only fetchLuckyBag writes this. Failures store an empty GetLuckyBagResponse instead of
     * leaving the old value, so observers get a fresh value for every request.
     */
    val luckyBagLiveData = MutableLiveData<GetLuckyBagResponse>()

    /**
     * Used only by queryEmoticonList for debouncing. Because removeCallbacksAndMessages(null)
     * clears everything queued on this handler, anything else posted here would be dropped by the
     * next search.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * 获取表情包列表
     */
    fun getMyLikeEmoticonList(liveRequestCallbackV2: LifecycleResponseCallback<EmoticonPackget>) {
        // 如果本地已经加载过了，则直接拿
        if (EmoticonCollectionManager.isLoaded()) {
            // Builds a successful response by hand so the callback sees the same shape as a
            // network reply. resultCode 0 is the success code, and the data wraps the manager's
            // cached list, so no request is made.
            val dataResponse = GamResponse<EmoticonPackget>()
            dataResponse.resultCode = 0
            dataResponse.data = EmoticonPackget(EmoticonCollectionManager.origin())
            liveRequestCallbackV2.postValue(dataResponse)
            return
        }

        // Cache miss path: any exception in the flow becomes a post with code -1000 and a readable
        // message. The collector also receives the coroutine scope.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMyLikeEmoticonList()
                .catch { liveRequestCallbackV2.postValue(-1000, HttpManager.toErrorMessage(it)) }
                .collect(MyLikeEmoticonCollector(liveRequestCallbackV2, this))
        }
    }

    /**
     * 查询表情列表
     * [isFetchEmoji] 是否是emoji
     * [keyword] emoji 或者动态表情搜索参数
     * */
    fun queryEmoticonList(
        isFetchEmoji: Boolean,
        keyword: String,
        liveRequestCallback: ResponseObserver<GifEmojiResponse>
    ) {
        // 600ms 内的重复查询只执行最后一次
        handler.removeCallbacksAndMessages(null)
        // Debounce example: calls at 0 ms, 300 ms and 500 ms each cancel the pending one. Only the
        // last runs, at about 1100 ms, with its own isFetchEmoji and keyword.
        handler.postDelayed({
            // Runs on the main thread. queryEmoticonListDelay then moves the actual request to
            // Dispatchers.IO.
            queryEmoticonListDelay(isFetchEmoji, keyword, liveRequestCallback)
        }, 600L)
    }

    /**
     * 请求福袋信息，结果（失败时为空对象）写入 [luckyBagLiveData]
     * */
    fun fetchLuckyBag(bizId: String) {
        // Sends bizId wrapped in a map under the "requestParam" key. The response is parsed as
        // GetLuckyBagResponse, and `this` is passed as the first argument.
        NetUtils.postImData(
            this,
            141,
            "requestParam",
            mapOf("bizId" to bizId),
            GetLuckyBagResponse::class.java,
            object : HttpCallback<GetLuckyBagResponse>() {
                // Client-side failures and server failures (below) are handled the same way:
                // publish an empty response, then toast the message.
                override fun onFailure(code: Int, msg: String) {
                    assignLiveValue(luckyBagLiveData, GetLuckyBagResponse())
                    ToastUtil.toastShortMessage(msg)
                }

                override fun onServerFailure(code: Int, msg: String) {
                    assignLiveValue(luckyBagLiveData, GetLuckyBagResponse())
                    ToastUtil.toastShortMessage(msg)
                }

                // Nested responseBean is what gets published.
                override fun onSuccess(t: GetLuckyBagResponse?) {
                    // A null body and a null responseBean both fall back to an empty object, so
                    // the LiveData never receives null from this path.
                    val bean = t?.responseBean ?: GetLuckyBagResponse()
                    assignLiveValue(luckyBagLiveData, bean)
                }
            }
        )
    }


    /**
     * 移除表情
     */
    fun deleteEmoticon(
        selectList: List<Emoticon>,
        liveRequestCallbackV2: LifecycleResponseCallback<Empty>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Waits 200 ms before building the request. Ids are then collected in selectList
            // order; an empty list still reaches the repository as an empty id list.
            delay(200)
            val ids = ArrayList<Int>()
            for (bean in selectList) {
                ids.add(bean.id)
            }
            repository.deleteEmoticon(ids)
                .catch { handleDeleteEmoticonError(liveRequestCallbackV2, it) }
                .collect(DeleteEmoticonCollector(liveRequestCallbackV2, this, selectList))
        }
    }

    /**
     * The debounced body of queryEmoticonList. Note the argument order: the repository takes
     * keyword first and then the flag, which arrives here as `hot`.
     */
    private fun queryEmoticonListDelay(
        hot: Boolean,
        keyword: String,
        liveRequestCallback: ResponseObserver<GifEmojiResponse>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.queryEmoticonList(keyword, hot)
                .catch { EmoticonListDelayQuery.handleError(it, liveRequestCallback) }
                .collect(EmoticonListDelayQuery.ResponseCollector(liveRequestCallback))
        }
    }

    /**
     * 提交聊天框中的文字
     * [text] 文字内容
     * */
    fun submitText(text: String, liveRequestCallback: ResponseObserver<Empty>) {
        // Errors go through SubmitTextErrorHandler, which is built per call and invoked directly
        // with the throwable.
        viewModelScope.launch(Dispatchers.IO) {
            repository.submitText(text)
                .catch { SubmitTextErrorHandler(liveRequestCallback)(it) }
                .collect(SubmitTextCollector(liveRequestCallback))
        }
    }

    /**
     * 获取女生补贴金额
     * */
    fun getUserSubsidyRecord(
        toUser: String,
        liveRequestCallbackV2: LifecycleResponseCallback<UserSubsidyRecord>
    ) {
        // Failures post code -1000 with HttpManager's message; successes go through the generic
        // ResponseCollector.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getFemaleUserSubsily(toUser)
                .catch { liveRequestCallbackV2.postValue(-1000, HttpManager.toErrorMessage(it)) }
                .collect(ResponseCollector(liveRequestCallbackV2))
        }
    }

    /**
     * 查询转发任务
     * */
    fun queryChatFreeBag(
        toUserId: String,
        liveRequestCallback: ResponseObserver<BottomTaskResponse>
    ) {
        // Errors and results go through ChatFreeBagQuery's handleError and its own
        // ResponseCollector rather than the generic one.
        viewModelScope.launch(Dispatchers.IO) {
            repository.queryChatFreeBag(toUserId)
                .catch { ChatFreeBagQuery.handleError(it, liveRequestCallback) }
                .collect(ChatFreeBagQuery.ResponseCollector(liveRequestCallback))
        }
    }

    /**
     * 新增语音
     * */
    fun submitVoiceTemplate(
        accessUrl: String,
        fileName: String,
        duration: Int,
        liveRequestCallbackV2: LifecycleResponseCallback<Empty>
    ) {
        // Only the error path has a dedicated handler; success uses the generic ResponseCollector.
        viewModelScope.launch(Dispatchers.IO) {
            repository.submitVoiceTemplate(accessUrl, fileName, duration)
                .catch { handleSubmitVoiceTemplateError(liveRequestCallbackV2, it) }
                .collect(ResponseCollector(liveRequestCallbackV2))
        }
    }

    /**
     * 新增图片
     * */
    fun sendPhotos(
        photos: List<String>,
        photosParams: List<String>,
        liveRequestCallbackV2: LifecycleResponseCallback<Empty>
    ) {
        // Sends the photo list and the parallel params list unchanged to the repository.
        viewModelScope.launch(Dispatchers.IO) {
            repository
                .addPictureForQuickChat(photos, photosParams)
                .catch { handleAddPictureQuickChatError(liveRequestCallbackV2, it) }
                .collect(AddPictureQuickChatCollector(liveRequestCallbackV2))
        }
    }

    /**
     * 移动表情
     * */
    fun moveEmoticon(
        selectList: List<Int>,
        liveRequestCallbackV2: LifecycleResponseCallback<Empty>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Waits 200 ms before the request, like deleteEmoticon and getLantaRenStatus.
            delay(200)
            repository.moveLikeEmoticon(selectList)
                .catch { liveRequestCallbackV2.postValue(-1000, HttpManager.toErrorMessage(it)) }
                .collect(ResponseCollector(liveRequestCallbackV2))
        }
    }

    /**
     * 执行任务
     * */
    fun doRewardRequest(
        params: String,
        liveRequestCallback: ResponseObserver<LuckyBagEvent>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Failures are posted by DoRewardRequestActionErrorHandler's handler.
            repository.doRewardRequestAction(params)
                .catch { handleDoRewardRequestError(liveRequestCallback, it) }
                .collect(DoRewardRequestActionCollector(liveRequestCallback))
        }
    }

    /**
     * 获取语音模版
     * */
    fun queryTemplateWords(liveRequestCallback: ResponseObserver<RecordResponse>) {
        // Error handling uses a TemplateWordsErrorHandler instance created for this call.
        viewModelScope.launch(Dispatchers.IO) {
            repository.queryTemplateWords()
                .catch { TemplateWordsErrorHandler(liveRequestCallback)(it) }
                .collect(TemplateWordsCollector(liveRequestCallback))
        }
    }

    /**
     * 修改模版语音
     * */
    fun submitVoiceEditInfo(
        accessUrl: String,
        fileName: String,
        duration: Int,
        liveRequestCallbackV2: LifecycleResponseCallback<Empty>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Takes the same three arguments as submitVoiceTemplate but uses a separate repository
            // call and collector.
            repository.submitVoiceEditInfo(accessUrl, fileName, duration)
                .catch { handleSubmitVoiceEditInfoError(liveRequestCallbackV2, it) }
                .collect(VoiceEditInfoCollector(liveRequestCallbackV2))
        }
    }

    /**
     * 查询模版数据
     * */
    fun queryChatQuickWords(liveRequestCallback: ResponseObserver<RecordResponse>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Errors go through ChatQuickWordsQuery.handleError, while results use the generic
            // ResponseCollector.
            repository.queryChatQuickWords()
                .catch { ChatQuickWordsQuery.handleError(it, liveRequestCallback) }
                .collect(ResponseCollector(liveRequestCallback))
        }
    }

    /**
     * 添加我的表情
     * */
    fun likeEmoticon(
        md5: String,
        gif: String,
        liveRequestCallbackV2: LifecycleResponseCallback<EmoticonWrapper>
    ) {
        // Unlike the other collectors here, LikeEmoticonCollector takes the coroutine scope as its
        // first argument, ahead of the callback.
        viewModelScope.launch(Dispatchers.IO) {
            repository
                .addLikeEmoticon(md5, gif)
                .catch { liveRequestCallbackV2.postValue(-1000, HttpManager.toErrorMessage(it)) }
                .collect(LikeEmoticonCollector(this, liveRequestCallbackV2))
        }
    }

    /**
     * 移除表情
     * */
    fun deleteEmoticonIds(
        selectList: List<Int>,
        liveRequestCallbackV2: LifecycleResponseCallback<Empty>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same repository call as deleteEmoticon, but it takes ids directly, skips the 200 ms
            // delay, and uses DeleteEmoticon0Collector with the id list.
            repository.deleteEmoticon(selectList)
                .catch { handleDeleteEmoticonIdsError(liveRequestCallbackV2, it) }
                .collect(DeleteEmoticon0Collector(liveRequestCallbackV2, this, selectList))
        }
    }

    /**
     * 查询缘分会见
     * */
    fun queryNewFateMeeting(liveRequestCallback: ResponseObserver<FateMeeting>) {
        // A FateMeetingErrorHandler is created for this call and applied to the throwable.
        viewModelScope.launch(Dispatchers.IO) {
            repository
                .queryNewFateMeeting()
                .catch { FateMeetingErrorHandler(liveRequestCallback)(it) }
                .collect(FateMeetingCollector(liveRequestCallback))
        }
    }

    /**
     * 移动至头部 stickers
     * */
    fun moveLikeEmotionToFront(
        id: Int,

        liveRequestCallbackV2: LifecycleResponseCallback<Empty>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The collector receives the scope and the moved id along with the callback.
            repository.moveLikeEmotionToFront(id)
                .catch { MoveLikeEmotionToFrontQuery.handleError(it, liveRequestCallbackV2) }
                .collect(MoveLikeEmotionToFrontCollector(this, id, liveRequestCallbackV2))
        }
    }

    /**
     * 修改语音名称
     * */
    fun editAudioName(
        id: String,
        messageName: String,
        liveRequestCallbackV2: LifecycleResponseCallback<Empty>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Failures post code -1000 with HttpManager's message.
            repository.editAudioName(id, messageName)
                .catch { liveRequestCallbackV2.postValue(-1000, HttpManager.toErrorMessage(it)) }
                .collect(EditAudioNameCollector(liveRequestCallbackV2))
        }
    }


    /**
     * 语音连麦状态
     * */
    fun getLantaRenStatus(
        partyId: Long,
        liveRequestCallbackV2: LifecycleResponseCallback<VoiceRoomStatus>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Waits 200 ms before querying the status for partyId.
            delay(200)
            repository.queryLantaRenStatus(partyId)
                .catch { LantaRenStatusErrorHandler(liveRequestCallbackV2)(it) }
                .collect(LantaRenStatusCollector(liveRequestCallbackV2))
        }
    }

    /**
     * 删除模版快捷消息
     * */
    fun deleteChatQuickWord(id: String, liveRequestCallback: ResponseObserver<Empty>) {
        // Errors go to handleDeleteChatQuickWordError and results to DeleteChatQuickWordCollector,
        // each given the same callback.
        viewModelScope.launch(Dispatchers.IO) {
            repository
                .deleteChatQuickWord(id)
                .catch { handleDeleteChatQuickWordError(liveRequestCallback, it) }
                .collect(DeleteChatQuickWordCollector(liveRequestCallback))
        }
    }

}
