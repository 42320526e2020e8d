/*
 * Runs an identity-verification flow as a series of stages. startVerification sends the name and
 * card through the repository's initialize call and, once a session id comes back, moves to WEB
 * and publishes initResult. restoreSession or retryQuery then poll the repository's query for the
 * outcome. authSessionId, completed, retryCount and pollJob are shared across the methods, and the
 * session id and completed flag are also stored in per-user preferences so checkSession can resume
 * a stored session. Every callback re-checks isLoggedInUser, and query callbacks also check that
 * the session is still current, so late replies are dropped.
 */
package com.zy.gamapp.ui.mine.certification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.model.responseBean.CustomServerResponse
import com.zy.gamapp.network.HttpManager
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class TencentVerifiedViewModel : BaseViewModel() {
    /**
     * INPUT until initialize starts, INITIALIZING while it runs, WEB once a session exists,
     * QUERYING while polling, PENDING when the result is unconfirmed and a later query may resume,
     * and SUCCESS once verified.
     */
    enum class Stage {
        INPUT,
        INITIALIZING,
        WEB,
        QUERYING,
        PENDING,
        SUCCESS
    }

    val stage = MutableLiveData(Stage.INPUT)
    val message = MutableLiveData<String?>()
    val failureReason = MutableLiveData<String?>()
    val warningMessage = MutableLiveData<String?>()
    val initResult = MutableLiveData<TencentVerifyInit?>()
    val customerInfo = MutableLiveData<CustomServerResponse?>()
    private val repository = TencentVerifiedRepository()
    val userId = UserInfo.getInstance().userId.orEmpty()
    /**
     * Preferences are keyed by userId, so the stored session and flag of one account are kept
     * apart from those of another.
     */
    private val prefs = SPUtils.getInstance(userId)
    var authSessionId = ""
        private set
    /**
     * Sent with initialize; it is kept while the same name and card are resubmitted and
     * regenerated when the fingerprint changes or resetSession runs.
     */
    private var requestNonce = UUID.randomUUID().toString()
    private var fingerprint = ""
    private var pollJob: Job? = null
    private var retryCount = 0
    var forceRefresh = false
        private set
    /**
     * Mirrors screen visibility; startQuery returns without polling while this is false.
     */
    private var verifyActive = false
    /**
     * Set from the web step's report; a VERIFYING reply leads to another poll only when this is
     * true.
     */
    private var completed = false

    fun loadCustomer() {
        viewModelScope.launch {
            repository.customerService()
                .catch { }
                .collect { body ->
                    if (!isLoggedInUser()) return@collect
                    // Failures are swallowed, so customerInfo keeps its previous value.
                    if (body.isSuccessful) customerInfo.value = body.data
                }
        }
    }


        /**
         * Hiding the screen mid-query cancels polling and parks the stage in PENDING. Showing it
         * again resumes from PENDING unless applyResult already pushed retryCount to MAX_RETRY.
         * After logout the stored session is removed instead.
         */
        fun onVisibilityChanged(visible: Boolean) {
        verifyActive = visible
        if (!isLoggedInUser()) {
            pollJob?.cancel()
            prefs.remove(KEY_SESSION)
            prefs.remove(KEY_COMPLETED)
            return
        }
        when {
            !visible && stage.value == Stage.QUERYING -> {
                pollJob?.cancel()
                stage.value = Stage.PENDING
            }
            visible && stage.value == Stage.PENDING && retryCount < MAX_RETRY -> startQuery()
        }
    }

    fun startQuery() {
        if (!verifyActive || !isLoggedInUser() || authSessionId.isBlank() || pollJob?.isActive == true) return
        // Captured so that replies are ignored if resetSession or a new session replaces
        // authSessionId while a request is in flight.
        val session = authSessionId
        stage.value = Stage.QUERYING
        pollJob = viewModelScope.launch {
            // Keeps polling while the server still reports VERIFYING, up to MAX_RETRY attempts.
            var shouldRetry = true
            // Each pass sends one query. With completed true and the server answering VERIFYING
            // every time, retryCount climbs from 1 to 10 with a 3 s wait between passes: at most
            // 10 requests and 27 s of delays.
            while (shouldRetry && retryCount < MAX_RETRY) {
                shouldRetry = false
                retryCount++
                repository.query(session)
                    .catch { if (isLoggedInUser() && session == authSessionId) applyResult(HttpManager.toErrorMessage(it), true) }
                    .collect { body ->
                        if (!isLoggedInUser() || session != authSessionId) return@collect
                        val data = body.data
                        when {
                            // This exact server message text ends the session, and the stage
                            // returns to INPUT rather than PENDING.
                            body.code != 0 && body.message.trim() == "认证会话已过期，请重新认证" -> {
                                resetSession()
                                applyResult("认证会话已过期，请重新认证", false)
                            }
                            body.code != 0 || data == null -> applyResult(body.message.ifBlank { "认证结果暂未确认" }, true)

                            // A reply carrying a different session id is not accepted as a result.
                            data.authSessionId != session -> applyResult("认证会话不匹配，请稍后查询", true)
                            data.status == "SUCCESS" && data.verified == true -> {
                                resetSession()
                                stage.value = Stage.SUCCESS
                            }
                            data.status == "FAILED" && data.verified != true -> {
                                val reason = data.reason.orEmpty().ifBlank { "认证未通过，请重新认证" }
                                resetSession()
                                applyResult(reason, false)
                                failureReason.value = reason
                            }
                            // Without completed, VERIFYING falls through to the else branch and
                            // ends polling as pending.
                            data.status == "VERIFYING" && data.verified != true && completed -> {
                                shouldRetry = true
                            }
                            data.status == "PERSIST_FAILED" ->
                                applyResult("认证结果保存异常，请稍后查询或联系客服", true)
                            else -> applyResult(data.reason.orEmpty().ifBlank { "认证结果尚未确认，请稍后查询" }, true)
                        }
                    }
                if (shouldRetry && retryCount < MAX_RETRY) delay(3000)
            }
            // Reached when the loop stops while still QUERYING, for example after the last
            // VERIFYING retry.
            if (stage.value == Stage.QUERYING) applyResult("结果确认中，请稍后查询", true)
        }
    }

    /**
     * A pending result keeps the session and sets retryCount to MAX_RETRY, which ends the poll
     * loop and stops onVisibilityChanged from resuming; only restartQuery resets the counter. A
     * non-pending result returns the stage to INPUT.
     */
    private fun applyResult(text: String, pending: Boolean) {
        stage.value = if (pending) Stage.PENDING else Stage.INPUT
        message.value = text
        if (pending) retryCount = MAX_RETRY
    }

      /**
       * Resumes a session handed back by the web step and returns silently if checkSession rejects
       * the id. A non-blank hint takes precedence over the default message.
       */
      fun restoreSession(id: String, runtimeCompleted: Boolean, hint: String?) {
        if (!checkSession(id)) return
        completed = runtimeCompleted
        persistSession()
        stage.value = Stage.PENDING
        if (!hint.isNullOrBlank()) message.value = hint
        else if (!completed) message.value = "认证已退出"
        retryCount = 0
        startQuery()
    }

     /**
      * initResult is cleared before the stage check, so the web step is not relaunched even when a
      * query is already running.
      */
     fun retryQuery(id: String) {
        if (!checkSession(id)) return
        clearInitResult()
        if (stage.value == Stage.QUERYING) return
        stage.value = Stage.PENDING
        restartQuery()
    }

    fun restartQuery() {
        retryCount = 0
        startQuery()
    }

    private fun resetSession() {
        authSessionId = ""
        completed = false
        retryCount = 0
        requestNonce = UUID.randomUUID().toString()
        prefs.remove(KEY_SESSION)
        prefs.remove(KEY_COMPLETED)
    }

    /**
     * Accepts the id when it equals the live session. Otherwise it adopts the id only from an idle
     * INPUT state when it matches the stored one, and restores completed from preferences as well.
     */
    private fun checkSession(sessionId: String): Boolean {
        if (!isLoggedInUser() || sessionId.isBlank()) return false
        if (authSessionId.isNotBlank()) return sessionId == authSessionId
        if (stage.value != Stage.INPUT || pollJob?.isActive == true) return false
        if (sessionId != prefs.getString(KEY_SESSION)) return false
        authSessionId = sessionId
        completed = prefs.getBoolean(KEY_COMPLETED, false)
        return true
    }

    private fun persistSession() {
        prefs.put(KEY_SESSION, authSessionId)
        prefs.put(KEY_COMPLETED, completed)
    }

    /**
     * Cancels initialization as well as polling, because both run in pollJob.
     */
    fun cancelVerify() {
        pollJob?.cancel()
        pollJob = null
        resetSession()
        stage.value = Stage.INPUT
    }

    fun startVerification(name: String, card: String, forceRefresh: Boolean = false) {
        // Refuses to start while a job runs, the web step is open, or a session exists;
        // cancelVerify clears that last state.
        if (!isLoggedInUser() || pollJob?.isActive == true ||
            stage.value == Stage.WEB || authSessionId.isNotBlank()
        ) return
        prefs.remove(KEY_SESSION)
        prefs.remove(KEY_COMPLETED)
        this.forceRefresh = forceRefresh
        // The hash of name and card identifies the input, so resubmitting the same pair after a
        // failure reuses requestNonce.
        val current = EncryptUtils.encryptSHA256ToString("$name:$card")
        if (fingerprint != current) {
            requestNonce = UUID.randomUUID().toString()
            fingerprint = current
        }
        stage.value = Stage.INITIALIZING
        pollJob = viewModelScope.launch {
            repository.initialize(name, card, requestNonce)
                .catch { if (isLoggedInUser()) applyResult(HttpManager.toErrorMessage(it), false) }
                .collect { body ->
                    if (!isLoggedInUser()) return@collect
                    val data = body.data
                    when {
                        body.code != 0 -> {
                            val text = body.message.ifBlank { "认证初始化失败，请重试" }
                            // Code 1010 is shown through warningMessage and returns the stage to
                            // INPUT without setting message.
                            if (body.code == 1010) {
                                stage.value = Stage.INPUT
                                warningMessage.value = text
                            } else {
                                applyResult(text, false)
                            }
                        }
                        data == null -> applyResult(body.message.ifBlank { "认证初始化失败，请重试" }, false)
                        data.authSessionId.isNullOrBlank() -> applyResult("认证会话获取失败，请重试", false)
                        else -> {
                            // The session is persisted before the stage changes, so restoreSession
                            // can later match it through checkSession.
                            authSessionId = data.authSessionId
                            completed = false
                            persistSession()
                            stage.value = Stage.WEB
                            initResult.value = data
                        }
                    }
                }
        }
    }

    fun clearMessage() {
        message.value = null
    }

    fun clearWarning() {
        warningMessage.value = null
    }

    fun clearFailureReason() {
        failureReason.value = null
    }

    fun clearInitResult() {
        initResult.value = null
    }

        /**
         * Compares the user captured at creation with the current login, so this view model stops
         * acting after a logout or an account switch.
         */
        fun isLoggedInUser(): Boolean = userId.isNotBlank() && userId == UserInfo.getInstance().userId

    companion object {
        private const val MAX_RETRY = 10
        private const val KEY_SESSION = "tencent_verify_session"
        private const val KEY_COMPLETED = "tencent_verify_completed"
    }
}
