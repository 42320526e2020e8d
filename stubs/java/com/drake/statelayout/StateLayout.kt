// Stand-in for drake StateLayout: a FrameLayout that shows its content or a loading, empty or
// error view (built in code, or from the layout ids set on it), with the blocks the code sets for
// each state and for refresh.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

enum class Status { LOADING, EMPTY, ERROR, CONTENT }

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var status: Status = Status.CONTENT
        private set

    var loaded = false
        private set

    var errorLayout: Int = 0
    var emptyLayout: Int = 0
    var loadingLayout: Int = 0

    private val stateViews = HashMap<Status, View>()
    private var contentViews: List<View>? = null
    private var onEmpty: (View.(Any?) -> Unit)? = null
    private var onError: (View.(Any?) -> Unit)? = null
    private var onLoading: (View.(Any?) -> Unit)? = null
    private var onContent: (View.(Any?) -> Unit)? = null
    private var onRefresh: (StateLayout.(tag: Any?) -> Unit)? = null

    fun onEmpty(block: View.(Any?) -> Unit) = apply { onEmpty = block }

    fun onError(block: View.(Any?) -> Unit) = apply { onError = block }

    fun onLoading(block: View.(Any?) -> Unit) = apply { onLoading = block }

    fun onContent(block: View.(Any?) -> Unit) = apply { onContent = block }

    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit) = apply { onRefresh = block }

    @JvmOverloads
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        if (!silent) show(Status.LOADING, tag)
        if (refresh) onRefresh?.invoke(this, tag)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    @JvmOverloads
    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    @JvmOverloads
    fun showContent(tag: Any? = null) {
        loaded = true
        show(Status.CONTENT, tag)
    }

    /** Shows the loading view again and runs the refresh block. */
    @JvmOverloads
    fun refresh(tag: Any? = null) = showLoading(tag)

    private fun contents(): List<View> {
        val cached = contentViews
        if (cached != null) return cached
        val list = (0 until childCount).map { getChildAt(it) }.filter { it !in stateViews.values }
        contentViews = list
        return list
    }

    /**
     * This stub switches views on the calling thread, unlike drake's StateLayout, which runs the
     * switch on the main thread.
     */
    private fun show(state: Status, tag: Any?) {
        val contents = contents()
        status = state
        for ((s, v) in stateViews) v.visibility = if (s == state) View.VISIBLE else View.GONE
        contents.forEach { it.visibility = if (state == Status.CONTENT) View.VISIBLE else View.GONE }
        if (state == Status.CONTENT) {
            contents.firstOrNull()?.let { onContent?.invoke(it, tag) }
            return
        }
        val view = stateViews.getOrPut(state) { createStateView(state).also { addView(it) } }
        view.visibility = View.VISIBLE
        when (state) {
            Status.EMPTY -> onEmpty?.invoke(view, tag)
            Status.ERROR -> onError?.invoke(view, tag)
            Status.LOADING -> onLoading?.invoke(view, tag)
            Status.CONTENT -> Unit
        }
    }

    private fun createStateView(state: Status): View {
        val layout = when (state) {
            Status.EMPTY -> emptyLayout
            Status.ERROR -> errorLayout
            Status.LOADING -> loadingLayout
            Status.CONTENT -> 0
        }
        // With no layout id set, this stub builds its own view (a centred progress bar for
        // loading, a text for empty and error), unlike drake's StateLayout, which throws for a
        // state with no layout.
        val view = if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this, false)
        } else if (state == Status.LOADING) {
            FrameLayout(context).apply { addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }
        } else {
            TextView(context).apply {
                gravity = Gravity.CENTER
                text = if (state == Status.EMPTY) "暂无数据" else "加载失败，点击重试"
                setOnClickListener { showLoading() }
            }
        }
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        return view
    }
}
