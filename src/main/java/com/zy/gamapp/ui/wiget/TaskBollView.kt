/*
 * Shows a draggable floating task ball that loads its content through a BusinessViewModel kept in
 * the view's own ViewModelStore. It shows or hides itself based on the result, and the first
 * successful bind inflates the item layout. The icon is loaded as SVGA or as a plain image. A
 * chain of main-thread Handler posts cycles the text lines through a TextSwitcher every 3 seconds.
 * ViewDragHelper moves the first child only vertically within the padded bounds, and a touch that
 * moves under 10 px vertically between down and up is treated as a tap and routed through
 * Router.dailyTaskJump. observeLifecycle must be called to start loading; pause stops the text
 * rotation and destroy clears the store.
 */
package com.zy.gamapp.ui.wiget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView

import androidx.customview.widget.ViewDragHelper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import app.view.getLifecycleOwner

import androidx.core.math.MathUtils

import com.blankj.utilcode.util.LogUtils
import com.cy.yuetian.R
import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.base.dp2px
import com.zy.gamapp.business.BusinessViewModel
import com.zy.gamapp.business.TaskBollData
import com.zy.gamapp.databinding.TaskBollItemBinding
import com.zy.gamapp.family.Router
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.ktx.releaseDrawable
import com.zy.gamlib.base.utils.SvgaUtils

import kotlin.math.abs
import com.zy.gamlib.base.ktx.setVisible
import com.zy.gamlib.base.ktx.setGone

@SuppressLint("ViewConstructor")
class TaskBollView : FrameLayout, ViewModelStoreOwner {
    /**
     * The ViewModel is scoped to this view's own store, not the host's, so it is created on the
     * first loadData and lives until onDestroy clears that store.
     */
    private val viewModel by lazy {
        // 在 View 中获取 ViewModel
        ViewModelProvider(this).get(BusinessViewModel::class.java)
    }

    private val taskBollViewModelStore = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = taskBollViewModelStore
    /**
     * Set once, on the first bind with a non-null taskBall; the isInitialized check in bindData
     * keeps the layout from being inflated again.
     */
    lateinit var taskBollItemBinding: TaskBollItemBinding
    private lateinit var draggableView: View
    private lateinit var dragHelper: ViewDragHelper
    /**
     * Text lines cycled by setupText; replaced as a whole on every bind.
     */
    private val dspList: ArrayList<String> = ArrayList()
    /**
     * Pending rotation posts are cleared with removeCallbacksAndMessages(null) in bindData and
     * onPause, so only one 3-second chain runs at a time.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Pre-incremented before use and not reset on rebind, so with 3 lines starting from 0 the
     * first text shown is dspList[1], then 2, then 0.
     */
    private var index: Int = 0
    private lateinit var textSwitcher: TextSwitcher
    private var taskBollData: TaskBollData? = null
    /**
     * Y of the last ACTION_DOWN seen in onInterceptTouchEvent; onTouchEvent compares it with
     * ACTION_UP to detect a tap.
     */
    private var downY = 0f


    /**
     * Shows the next line and re-posts itself after 3000 ms while there are two or more lines; a
     * single line is shown once with no repost.
     */
    private fun setupText() {
        // Before the first bind the switcher does not exist, and a detached view ends the chain
        // instead of posting forever.
        if (!::textSwitcher.isInitialized || !isAttachedToWindow) {
            return
        }
        //防止在拖拽的时候触发文字切换的操作
        if (dragHelper.viewDragState != ViewDragHelper.STATE_IDLE) {
            // While a drag is active, the switch is only retried later; the index does not
            // advance.
            handler.postDelayed({
                setupText()
            }, 3000)
            return
        }
        if (dspList.isEmpty()) {
            return
        }
        textSwitcher.setText(dspList[++index % dspList.size])
        if (dspList.size <= 1) {
            return
        }
        handler.postDelayed({
            setupText()
        }, 3000)
    }

    /**
     * Kotlin runs every property initializer before a secondary constructor body, so dragCallback
     * is already set when it is passed here.
     */
    constructor(context: Context) : super(context) {
        dragHelper = ViewDragHelper.create(this, 1.0f, dragCallback)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        dragHelper = ViewDragHelper.create(this, 1.0f, dragCallback)
    }

    @SuppressLint("SetTextI18n")
    private fun bindData(data: TaskBollData?) {
        // Hides the view and leaves any earlier binding and text as they were.
        if (data == null || data.taskBall == null) {
            setGone()
            return
        }
        if (!::taskBollItemBinding.isInitialized) {
            taskBollItemBinding = TaskBollItemBinding.inflate(
                LayoutInflater.from(BaseApplication.appContext), this, true
            )
            // Gravity END places the ball at the right edge; with no vertical gravity it sits at
            // the top, offset by topMargin.
            val paramsTemp = taskBollItemBinding.root.layoutParams as LayoutParams
            paramsTemp.gravity = Gravity.END
            taskBollItemBinding.root.layoutParams = paramsTemp
            val textSwitcher = taskBollItemBinding.textSwitcher
            textSwitcher.setInAnimation(context, R.anim.slide_in) // 进入动画
            textSwitcher.setOutAnimation(context, R.anim.slide_out) // 退出动画
            textSwitcher.setBackgroundResource(R.mipmap.icon_task_boll_btn)
            // Builds the two TextViews that the switcher alternates between.
            textSwitcher.setFactory {
                TextView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    gravity = Gravity.CENTER
                    setPadding(0, 0, 0, dp2px(1))
                    setTextSize(10f)
                    setTextColor(Color.WHITE)
                }

            }
            this.textSwitcher = textSwitcher
            // A view built in code never gets onFinishInflate, so the drag target is picked here,
            // after the binding root is added.
            if (childCount > 0) {
                draggableView = getChildAt(0)
            }
        }
        val imageView = taskBollItemBinding.imageView
        this.taskBollData = data
        taskBollItemBinding.title.text = data.taskBall.rewardName
        // A URL containing "svga" goes through SvgaUtils; any other URL, including an empty one,
        // has the old drawable released before Glide loads it.
        if (data.taskBall.iconUrl.isNotEmpty() && data.taskBall.iconUrl.contains("svga")) {
            SvgaUtils.loadSvgaOrImage(data.taskBall.iconUrl, imageView)
        } else {
            releaseDrawable(imageView)
            GlideImageLoader.loadOriginalSize(
                BaseApplication.appContext,
                data.taskBall.iconUrl,
                imageView
            )
        }
        dspList.clear()
        dspList.addAll(data.taskBall.dspList)
        // Cancels the previous rotation chain; otherwise two chains would run and lines would
        // advance twice per interval.
        handler.removeCallbacksAndMessages(null);
        setupText()


    }

    private val dragCallback = object : ViewDragHelper.Callback() {
        // Keeps the child inside the padded area; e.g. height 1000, child 200, paddings 0 gives a
        // top between 0 and 800.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // 限制拖动的垂直范围
            return MathUtils.clamp(
                top, paddingTop, height - child.height - paddingBottom
            )
        }

        // Returning the current left locks horizontal movement.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return child.left
        }


        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int,
        ) {
            super.onViewPositionChanged(changedView, left, top, dx, dy)

        }

        // Only the chosen child can be dragged; other children never start a drag.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return child == draggableView
        }


        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            // 松手后，不动
            val layoutParams = releasedChild.layoutParams as LayoutParams
            layoutParams.leftMargin = releasedChild.left
            layoutParams.topMargin = releasedChild.top
            releasedChild.layoutParams = layoutParams
            releasedChild.requestLayout()
        }
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // 找到要拖动的视图 这里我们假设默认拖动第一个子视图
        if (childCount > 0) {
            draggableView = getChildAt(0)
        }
    }

    /**
     * Returning true on DOWN inside the ball routes this DOWN and the rest of the gesture to
     * onTouchEvent, where dragHelper captures the view; touches outside fall back to dragHelper's
     * own decision.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!::draggableView.isInitialized) {
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                return isTouchInside(draggableView, ev)
            }
        }
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    // 判断触摸是否在目标视图内
    private fun isTouchInside(view: View, event: MotionEvent): Boolean {
        val x = event.rawX
        val y = event.rawY
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.width
        val bottom = top + view.height
        return x >= left && x <= right && y >= top && y <= bottom
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!::draggableView.isInitialized) {
            return super.onTouchEvent(event)
        }
        // Every event goes to dragHelper first, so drags work even when the gesture ends as a tap.
        dragHelper.processTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // Only vertical travel is checked, so a horizontal slide of any length still
                // counts as a tap.
                if (abs(event.y - downY) < 10) {
                    handleClick()
                }

            }

        }
        // Claims the event while a drag is in progress; when idle, it claims it only if the
        // default FrameLayout handling does.
        if (dragHelper.viewDragState == ViewDragHelper.STATE_IDLE && !super.onTouchEvent(event)) {
            return false
        }
        return true
    }

    private fun handleClick() {
        // Does nothing before data has been bound; a null extra is passed as an empty string.
        val taskBall = taskBollData?.taskBall ?: return
        Router.dailyTaskJump(
            taskBall.jumpType,
            taskBall.taskId,
            taskBall.jumpUrl,
            taskBall.extra ?: ""
        )

    }

    /**
     * Registers the lifecycle observer and loads at once, so the ball appears without waiting for
     * the next resume.
     */
    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        LogUtils.e("TaskBollView attach")
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                loadData()
            }

            override fun onPause(owner: LifecycleOwner) {
                // Stops the text rotation; the next onResume reloads and bindData starts a new
                // chain.
                handler.removeCallbacksAndMessages(null)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Clearing the store releases the BusinessViewModel created by the lazy property.
                taskBollViewModelStore.clear()
            }
        })
        loadData()
    }

    private fun loadData() {
        // A null payload hides the view; otherwise the view is shown and bindData may still hide
        // it if taskBall is missing.
        viewModel.queryTaskBoll(object :
            LifecycleResponseCallback<TaskBollData>(getLifecycleOwner()) {
            override fun onSuccessful(response: GamResponse<TaskBollData>) {
                super.onSuccessful(response)
                if (response.data == null) {
                    this@TaskBollView.setGone()
                    return
                }
                this@TaskBollView.setVisible()
                bindData(response.data!!)
            }
        })
    }
}
