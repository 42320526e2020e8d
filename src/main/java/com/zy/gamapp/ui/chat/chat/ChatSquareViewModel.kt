package com.zy.gamapp.ui.chat.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drake.net.Net
import com.zy.gamapp.m.GamRepository
import com.zy.gamapp.model.responseBean.ChatSquareMembersResponse
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The people of a chat square (negative familyId: the square's room), page by page, and a search
 * among them by nickname. Each page and each search result is published as it arrives.
 */
class ChatSquareViewModel : BaseViewModel() {

    private val repository = SquareRepository()

    private val squareMembers = MutableLiveData<ChatSquareMembersResponse>()
    private val searchedMembers = MutableLiveData<ChatSquareMembersResponse>()

    /** The next page to load, from 1. */
    private var nextPage = 1
    private var hasMore = true

    fun getSquareMembers(): LiveData<ChatSquareMembersResponse> = squareMembers

    fun getSearchedMembers(): LiveData<ChatSquareMembersResponse> = searchedMembers

    /** False once a page came back shorter than a full page. */
    fun hasMore(): Boolean = hasMore

    fun loadSquareMembers(familyId: Int) {
        val page = nextPage++
        viewModelScope.launch {
            val response = runCatching {
                withContext(Dispatchers.IO) { repository.members(familyId, page, "") }
            }.onFailure { it.printStackTrace() }.getOrNull()
            if (response == null) {
                nextPage = page
                // The observer still hears of the failure, so it can load again.
                squareMembers.value = ChatSquareMembersResponse()
                return@launch
            }
            val data = response.data ?: ChatSquareMembersResponse()
            hasMore = (data.familySquareMembers?.size ?: 0) >= PAGE_SIZE
            squareMembers.value = data
        }
    }

    fun searchSquareMembers(familyId: Int, keyword: String) {
        viewModelScope.launch {
            val response = runCatching {
                withContext(Dispatchers.IO) { repository.members(familyId, 1, keyword) }
            }.onFailure { it.printStackTrace() }.getOrNull()
            searchedMembers.value = response?.data ?: ChatSquareMembersResponse()
        }
    }

    private class SquareRepository : GamRepository() {
        fun members(familyId: Int, page: Int, keyword: String): GamResponse<ChatSquareMembersResponse> {
            val json = JSONObject()
                .put("familyId", familyId)
                .put("pageNum", page)
                .put("pageSize", PAGE_SIZE)
                .put("keyword", keyword)
            val request = Net.post(HttpManager.getLivePath(292))
            request.body = HttpManager.toJsonRequestBody(wrapRequestParam("requestParam", json))
            return request.execute<GamResponse<ChatSquareMembersResponse>>()
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
