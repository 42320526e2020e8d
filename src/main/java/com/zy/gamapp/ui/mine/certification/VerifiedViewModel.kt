/*
 * Works out which real-name verification provider applies to the current user and publishes the
 * result as one immutable State in LiveData. loadProvider skips repeat or finished work, marks
 * loading, then collects the repository flow in viewModelScope, turning the reply into a provider
 * or an error. Results are dropped when the UserInfo id no longer matches the id captured at
 * construction.
 */
package com.zy.gamapp.ui.mine.certification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.network.HttpManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class VerifiedViewModel : BaseViewModel() {

    data class State(
        val loading: Boolean = false,
        val provider: String? = null,
        val error: String? = null
    )

    val state = MutableLiveData(State())
    val userId: String = UserInfo.getInstance().userId ?: ""
    private val repository = VerifiedRepository()

    fun loadProvider() {
        if (!isCurrentUser()) return
        // Skip while a request is running or once the provider is known
        if (state.value?.loading == true) return
        if (state.value?.provider != null) return

        // A fresh State clears any earlier error, and an error state keeps provider null, so
        // calling again retries.
        state.value = State(loading = true)
        viewModelScope.launch {
            repository.authProvider(userId)
                .catch { throwable ->
                    if (!isCurrentUser()) return@catch
                    state.value = State(error = HttpManager.toErrorMessage(throwable))
                }
                .collect { response ->
                    if (!isCurrentUser()) return@collect
                    state.value = if (response.isSuccessful && response.data != null) {
                        // Any other value, null included, maps to TENCENT.
                        State(provider = if (response.data?.realNameAuthProvider == "ALIPAY") "ALIPAY" else "TENCENT")
                    } else {
                        // A null or blank resultInfo falls back to the fixed message.
                        State(error = response.resultInfo?.ifBlank { null } ?: "认证方式获取失败，请重试")
                    }
                }
        }
    }

    fun isCurrentUser(): Boolean {
        return userId.isNotBlank() && userId == UserInfo.getInstance().userId
    }
}
