/*
 * Shows a URL in a WebView taken from a pool, with a JavaScript bridge, back navigation and a
 * loading progress bar. initView wires these in order: it gets the view, attaches the bridge, adds
 * it to the layout, registers the back callback and page listener, then starts the load. Page
 * start schedules a 15 second timeout on a main-thread handler. Page finish cancels it and records
 * the finished URL for reload. onDestroyView returns the WebView to the pool and clears all
 * pending posts.
 */
package com.zy.gamapp.ui.mine.web

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.BaseMvvmFragment
import com.zy.gamapp.base.ViewUtils
import com.zy.gamapp.databinding.FragmentWebGameBinding
import com.zy.gamapp.utils.LogUtils2

class GameWebFragment : BaseMvvmFragment<FragmentWebGameBinding, SmallGameViewModel>() {

    private var webView: MyWebView? = null
    /**
     * Starts as the argument URL and is replaced by each finished page's URL, so the reload button
     * reloads the last finished page.
     */
    private var url = ""
    private var token = ""
    private var jsBridge: JS2AndroidUtils? = null
    /**
     * Set only before the first loadUrl in initView, so every logged loadTime is measured from
     * that first load.
     */
    private var loadStartTime: Long = 0

    // 超时 runnable
    private val timeoutRunnable = Runnable {
        onLoadTimeout()
    }

    companion object {
        /**
         * Only the "url" argument is stored here.
         */
        fun newInstance(url: String): GameWebFragment {
            val fragment = GameWebFragment()
            val args = Bundle()
            args.putString("url", url)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The timeout task and the delayed progress update both run through this handler, so clearing
     * it cancels both.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override val viewModel: SmallGameViewModel by lazy {
        val provider by lazy { ViewModelProvider(this) }
        provider.get(SmallGameViewModel::class.java)
    }

    override fun initView() {
        url = arguments?.getString("url") ?: ""
        token = arguments?.getString("token") ?: ""
        webView = WebViewPool.obtain(requireContext())

        // 初始化 JSBridge
        jsBridge = JS2AndroidUtils(requireContext(), webView)
        // Page scripts reach the bridge under the name "js2AndroidUtils".
        webView?.addJavascriptInterface(jsBridge!!, "js2AndroidUtils")

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        webView?.layoutParams = params
        binding.frameWeb.addView(webView)

        // The callback is tied to viewLifecycleOwner and goes away with the view. When the WebView
        // cannot go back, the callback disables itself before calling onBackPressed. The
        // dispatcher then skips this callback and the back press goes to the next handler or the
        // activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!WebViewPool.goBackSafely(webView)) {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            })

        webView?.setOnWebChangeListener(object : MyWebView.WebListener {
            override fun onTitleReceived(title: String?) {}
            override fun onReceivedError2() {}
            override fun onProgress(progress: Int) {
                if (progress == 100) {
                    binding.loadProgress.progress = 100
                    mainHandler.postDelayed({
                        ViewUtils.show(binding.loadProgress)
                    }, 200L)
                } else if (binding.loadProgress.visibility == View.GONE) {
                    ViewUtils.hide(binding.loadProgress)
                }
                // 进度至少显示 10
                if (progress < 10) {
                    binding.loadProgress.progress = 10
                } else {
                    binding.loadProgress.progress = progress
                }
            }

            override fun onPageStarted2(url: String) {
                ViewUtils.hide(binding.frameWeb)
                ViewUtils.show(binding.netError)

                // Posted on every page start, so redirects or in-page navigations can queue more
                // than one timeout until a page finishes.
                mainHandler.postDelayed(timeoutRunnable, 15000L)
            }

            override fun onPageFinished2(url: String?) {
                val loadTime = System.currentTimeMillis() - loadStartTime
                LogUtils2.log(tag, "loadTime = $loadTime")

                mainHandler.removeCallbacks(timeoutRunnable)
                // Passing null also drops the 200 ms progress task from onProgress and any other
                // pending post on this handler.
                mainHandler.removeCallbacksAndMessages(null)

                hideLoading()
                ViewUtils.show(binding.loadProgress)
                // A null URL is stored as an empty string.
                this@GameWebFragment.url = url ?: ""
            }

            override fun onNavigationStart() {
            }
        })

        // 加载 URL 前记录开始时间
        loadStartTime = System.currentTimeMillis()
        webView?.loadUrl(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webView?.let { WebViewPool.recycle(it) }
        jsBridge?.release()
        // Both pending tasks touch binding, so they are cleared here so they do not run after the
        // view is gone.
        mainHandler.removeCallbacks(timeoutRunnable)
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // Forwarding the lifecycle lets the WebView pause and resume its own work along with the
        // fragment.
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    /**
     * 超时处理
     */
    private fun onLoadTimeout() {
        // Acts only if the page is still below 100 percent. It stops the load and shows a short
        // toast.
        if (webView!!.progress < 100) {
            webView!!.stopLoading()
            ViewUtils.show(binding.frameWeb)
            ViewUtils.hide(binding.netError)
            ToastUtil.toastShortMessage("网络信号差，加载超时")
        }
    }

    override fun initData() {}

    override fun initObserve() {
        ViewUtils.setDebouncedClick(binding.reloadBtn) {
            ViewUtils.show(binding.netError)
            // Reloads the current url field, either the argument URL or the last finished page.
            webView?.loadUrl(url)
        }
    }
}
