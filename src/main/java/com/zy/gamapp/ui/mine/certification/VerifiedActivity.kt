/*
 * Runs the real-name verification screen. It shows either an Alipay fragment or a Tencent
 * face-verification fragment and routes deep-link callbacks to whichever one is on screen.
 * onCreate and onNewIntent screen incoming intents: an Alipay callback is kept as a pending
 * Intent, and a Tencent callback is kept only as a session ID that matches the value stored in the
 * current user's SPUtils store. showVerifyContent runs on every ViewModel state change and in
 * onResumeFragments; it either adds one fragment under a fixed tag or hands the pending callbacks
 * to the existing fragment. Pending callbacks and the account are saved across recreation, and the
 * screen finishes once the ViewModel's user no longer matches the saved account.
 */
package com.zy.gamapp.ui.mine.certification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SPUtils
import com.cy.yuetian.R
import com.gyf.immersionbar.ImmersionBar
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.BaseMvvmActivity
import com.zy.gamapp.databinding.ActivityVerifiedBinding
import com.zy.gamlib.base.ktx.getActivityViewModel

open class VerifiedActivity : BaseMvvmActivity<ActivityVerifiedBinding, VerifiedViewModel>() {

    companion object {
        private const val EXTRA_ACCOUNT = "real_name_auth_account"
        private const val EXTRA_PENDING_ALI_CALLBACK = "pending_ali_callback"
        private const val EXTRA_PENDING_TENCENT_CALLBACK = "pending_tencent_callback"
        private const val VERIFIED_CONTENT_TAG = "real_name_auth_content"

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, VerifiedActivity::class.java)

        /**
         * 判断支付宝回跳。
         */
        private fun isAlipayCallback(intent: Intent?): Boolean {
            val data = intent?.data ?: return false
            return data.scheme == "alpverify"
                && data.host == "main"
                && data.getQueryParameter("queryResult") == "true"
        }
    }

    override val viewModel: VerifiedViewModel by lazy { getActivityViewModel<VerifiedViewModel>() }

    /**
     * Null on a first launch, and isAccountValid then accepts whichever user is current.
     */
    private var authAccount: String? = null
    private var pendingAliIntent: Intent? = null
    /**
     * Cleared once it is handed to TencentVerifiedFragment, so each session is delivered at most
     * once.
     */
    private var pendingTencentSession: String? = null

    /** 首次启动时收到无效的 faceverify 回跳 */
    private var invalidTencentCallback = false

    /** 非空时作为认证渠道，优先于 ViewModel 状态中的渠道 */
    open val currentAliSessionId: String? = null

    /** 会话 ID 须与当前用户 SP 中暂存的一致（拒收第三方伪造回调） */
    private fun isValidTencentSession(sessionId: String): Boolean {
        // A missing user ID becomes blank and is rejected, as is a blank session ID, so a blank
        // value never reaches the comparison.
        val account = UserInfo.getInstance().userId ?: ""
        return !account.isBlank() && !sessionId.isBlank()
            && sessionId == SPUtils.getInstance(account).getString("tencent_verify_session")
    }

    /** 判断是否为 faceverify scheme 的回跳 */
    private fun isFaceVerifyIntent(intent: Intent?): Boolean =
        intent?.data?.scheme == "${packageName}.faceverify"

    /** 解析 faceverify://callback 回跳中的 authSessionId，格式不符或会话无效时返回 null */
    private fun parseTencentCallback(intent: Intent?): String? = runCatching {
        val uri = intent?.data
        // The URI must be hierarchical with host "callback"; an opaque URI or any other host gives
        // null.
        if (uri == null || !isFaceVerifyIntent(intent) || uri.isOpaque || uri.host != "callback") {
            return@runCatching null
        }
        if (!uri.path.isNullOrEmpty() || uri.fragment != null || uri.port != -1 || uri.userInfo != null) {
            return@runCatching null
        }
        // Only the first authSessionId value is checked, and any exception during parsing becomes
        // null through runCatching.
        uri.getQueryParameters("authSessionId").firstOrNull()
            ?.takeIf { isValidTencentSession(it) }
    }.getOrNull()

    /** 防重标志：同一个 Activity 生命周期内只添加一次 Fragment */
    private var fragmentAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // On recreation the saved values are used and the relaunch intent is ignored, so a
        // callback is not processed twice.
        authAccount = savedInstanceState?.getString(EXTRA_ACCOUNT)
        // On a fresh launch the launch intent is kept only if it is an Alipay callback.
        pendingAliIntent = savedInstanceState?.getParcelable<Intent>(EXTRA_PENDING_ALI_CALLBACK)
            ?: if (savedInstanceState == null && isAlipayCallback(intent)) intent else null
        // 仅接受腾讯回调（faceverify scheme）或本地暂存的 session；
        // 显式校验 sessionId 是否匹配本地 SP 暂存，拒收第三方伪造回调
        pendingTencentSession = if (savedInstanceState == null) {
            parseTencentCallback(intent)
        } else {
            // A restored session is checked against SP again, because the logged-in user may have
            // changed in the meantime.
            savedInstanceState.getString(EXTRA_PENDING_TENCENT_CALLBACK)
                ?.takeIf { isValidTencentSession(it) }
        }
        // This is true only for a fresh launch with a faceverify-scheme URI that failed parsing;
        // initData then shows a toast and finishes.
        invalidTencentCallback = savedInstanceState == null && isFaceVerifyIntent(intent) && pendingTencentSession == null
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        when {
            isAlipayCallback(intent) -> {
                // Replaces any earlier pending Alipay callback and tries to show or deliver it
                // right away.
                pendingAliIntent = intent
                showVerifyContent()
            }
            isFaceVerifyIntent(intent) -> {
                // 拒收格式不符或 sessionId 与本地存储不匹配的回调
                val sessionId = parseTencentCallback(intent)
                // An invalid callback on an already-running screen only shows a toast and keeps
                // the earlier pending session, whereas on a first launch it finishes the screen.
                if (sessionId == null) {
                    ToastUtil.toastShortMessage("认证回跳会话无效，请使用本次认证的会话ID")
                    return
                }
                pendingTencentSession = sessionId
                showVerifyContent()
            }
        }
    }

    /**
     * 表单页状态栏：透明状态栏、深色图标，并以 [placeholder] 作为状态栏占位 View。
     */
    fun applyFormStatusBar(placeholder: View) {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        // The placeholder view takes the status bar's space, because the window does not fit
        // system windows.
        ImmersionBar.setStatusBarView(this, placeholder)
    }

    /**
     * 根据待处理回调与 ViewModel 状态决定当前展示的 Fragment。
     */
    private fun showVerifyContent() {
        // 账号无效或 Activity 已销毁时跳过
        if (!isAccountValid() || isFinishing || isDestroyed) return

        val existingFragment = supportFragmentManager.findFragmentByTag(VERIFIED_CONTENT_TAG)
        // fragmentAdded covers the gap after commit, which only schedules the transaction, before
        // the fragment can be found by tag.
        if (existingFragment == null && !fragmentAdded) {
            // With no state yet, nothing is shown.
            val state = viewModel.state.value ?: return
            // 优先按待处理回调决定 Fragment
            val targetProvider = when {
                pendingTencentSession != null -> "TENCENT"
                pendingAliIntent != null -> "ALIPAY"
                else -> currentAliSessionId ?: state.provider
            }
            binding.progress.visibility = if (state.loading) View.VISIBLE else View.GONE
            binding.entryMessage.text = state.error ?: "正在加载实名认证…"
            binding.retryBtn.visibility = if (state.error == null) View.GONE else View.VISIBLE
            // Committing after state is saved would throw. Skipping leaves fragmentAdded false, so
            // the next onResumeFragments tries again.
            if (targetProvider != null && !supportFragmentManager.isStateSaved) {
                fragmentAdded = true
                binding.entryPanel.visibility = View.GONE
                val fragment: Fragment = if (targetProvider == "ALIPAY") {
                    AliVerifiedFragment()
                } else {
                    TencentVerifiedFragment()
                }
                // Pending callbacks are not cleared here; a later pass through the else branch,
                // once the tag resolves, can deliver them.
                supportFragmentManager.beginTransaction()
                    .add(R.id.verified_content, fragment, VERIFIED_CONTENT_TAG)
                    .commit()
            }
        } else {
            binding.entryPanel.visibility = View.GONE
            // If the fragment was added but cannot be found yet, existingFragment is null and
            // nothing is delivered.
            when (existingFragment) {
                is AliVerifiedFragment -> deliverPendingAli(existingFragment)
                is TencentVerifiedFragment -> deliverPendingTencent(existingFragment)
            }
        }
    }

    fun deliverPendingAli(fragment: AliVerifiedFragment) {
        // Waits until the fragment has a view. The pending value is cleared before the callback,
        // so a re-entrant call cannot deliver it again.
        if (fragment.view == null || !isAccountValid()) return
        val intent = pendingAliIntent ?: return
        pendingAliIntent = null
        fragment.onCallbackIntent(intent)
    }

    fun deliverPendingTencent(fragment: TencentVerifiedFragment) {
        // Follows the same rules as deliverPendingAli, for the Tencent session ID.
        if (fragment.view == null || !isAccountValid()) return
        val sessionId = pendingTencentSession ?: return
        pendingTencentSession = null
        fragment.retryWithSession(sessionId)
    }

    /**
     * The account saved at onSaveInstanceState time must still be the ViewModel's user.
     */
    fun isAccountValid(): Boolean =
        viewModel.isCurrentUser() && (authAccount == null || authAccount == viewModel.userId)

    override fun initData() {
        // The invalid-callback check comes first, so the toast appears even when the account is
        // also invalid.
        if (invalidTencentCallback) {
            ToastUtil.toastShortMessage("认证回跳会话无效，请使用本次认证的会话ID")
            finish()
            return
        }
        if (!isAccountValid()) {
            finish()
            return
        }
        // 已添加 Fragment / 已有回调时跳过 loadProvider
        if (supportFragmentManager.findFragmentByTag(VERIFIED_CONTENT_TAG) != null
            || currentAliSessionId != null
            || pendingAliIntent != null
            || pendingTencentSession != null) return
        viewModel.loadProvider()
    }

    override fun initObserve() {
        // Every state emission re-runs the selection; after a fragment is added it only delivers
        // pending callbacks.
        viewModel.state.observe(this) { showVerifyContent() }
    }

    override fun initView() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // The !! throws if the layout has no toolbar views.
        binding.root.findViewById<TextView>(R.id.toolbar_title)!!
            .text = "实名认证"
        binding.root.findViewById<View>(R.id.toolbar_back_all)!!.setOnClickListener { finish() }

        binding.retryBtn.setOnClickListener { viewModel.loadProvider() }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Checked on every resume, so a user switch made elsewhere closes this screen.
        if (!isAccountValid()) {
            finish()
            return
        }
        showVerifyContent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the ViewModel's current user ID rather than authAccount, so the restored value is
        // the user at save time.
        outState.putString(EXTRA_ACCOUNT, viewModel.userId)
        // A null value is stored as-is and restores as null.
        outState.putParcelable(EXTRA_PENDING_ALI_CALLBACK, pendingAliIntent)
        outState.putString(EXTRA_PENDING_TENCENT_CALLBACK, pendingTencentSession)
        super.onSaveInstanceState(outState)
    }
}
