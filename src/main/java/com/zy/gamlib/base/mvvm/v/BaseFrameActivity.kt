/*
 * Base activity that locks portrait orientation, inflates its ViewBinding by reflection from the
 * subclass's generic type arguments, then runs a fixed setup sequence. onCreate sets the content
 * view from binding, registers with EventBusHelper when the class carries @AutoRegister, styles
 * the system bars, and calls initView, initObserve and initData in that order. onDestroy undoes
 * the registration and clears the shared handler. Subclasses can opt in to hiding the soft
 * keyboard when a touch lands outside the focused EditText, and resources are density-adjusted
 * through AutoSizeCompat on the main thread.
 */
package com.zy.gamlib.base.mvvm.v

import com.gamlib.R
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import com.zy.gamlib.base.utils.AutoRegister
import com.zy.gamlib.base.utils.EventBusHelper
import com.gyf.immersionbar.ImmersionBar
import kotlin.LazyThreadSafetyMode
import me.jessyan.autosize.AutoSizeCompat
import java.lang.reflect.ParameterizedType

abstract class BaseFrameActivity<VB : ViewBinding,
        VM : BaseViewModel> : AppCompatActivity(), ViewLifecycle<VB> {

    /**
     * Instance flag set once setup has run; onCreate checks it together with savedInstanceState.
     */
    private var created = false

    /**
     * Records whether onDestroy must unregister from EventBusHelper.
     */
    private var mHaveRegisterEventBus = false

    // 视图ViewBinding
    val binding: VB by lazy(LazyThreadSafetyMode.NONE) { createVB() }

    /**
     * Main-thread handler whose pending callbacks are removed in onDestroy.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 创建ViewBinding
     */
    open fun createVB(): VB = reflexViewBinding(this@BaseFrameActivity.javaClass, layoutInflater)


    /**
     * 通过反射生成ViewBinding
     */
    private fun <V : ViewBinding> reflexViewBinding(aClass: Class<*>, inflater: LayoutInflater): V {
        try {
            // Takes the class's generic superclass, e.g. BaseFrameActivity<FooBinding,
            // FooViewModel>, and scans its type arguments in order; the first ViewBinding subclass
            // found has its static inflate(LayoutInflater) invoked.
            val type = aClass.genericSuperclass as? ParameterizedType?

            type?.let {
                // 获取主类泛型对应的真实参数类型
                for (type in type.actualTypeArguments) {
                    // Arguments that are not plain classes, such as type variables or
                    // parameterized types, fail this cast and are skipped.
                    val clazz: Class<*> = try {
                        (type as Class<*>)
                    } catch (ignore: Exception) {
                        // 肯定不是， 忽略
                        continue
                    }

                    if (ViewBinding::class.java.isAssignableFrom(clazz)) {
                        return clazz.getMethod(
                            "inflate", LayoutInflater::class.java
                        ).invoke(null, inflater) as V
                    }
                }
            }

            // When no argument matches, the search repeats one level up the class hierarchy, which
            // covers an intermediate subclass that declares the binding type.
            return reflexViewBinding(aClass.superclass, inflater)

        } catch (e: Exception) {

            // Any failure is printed and rethrown wrapped in a RuntimeException, so a subclass
            // whose binding type cannot be resolved fails when binding is first read.
            e.printStackTrace()

            throw java.lang.RuntimeException(e.message, e)
        }
    }


    override fun initView() = super.initView()


    override fun initObserve() = super.initObserve()


    override fun initData() = super.initData()


    abstract val viewModel: VM?


    open fun enableClickBlankArea2HideSoftInput(): Boolean = false


    /**
     * 判断点击位置是否在当前获取焦点的输入框之外
     */
    open fun isShouldHideKeyboard(v: View?, event: MotionEvent) =
        v is EditText && (intArrayOf(0x0, 0x0).also { v.getLocationOnScreen(it) }.let { location ->

            location[0x0].let { left ->
                location[0x1].let { top ->
                    val height = v.height + top
                    val width = v.width + left

                    // True only for an EditText when the raw touch point falls outside its
                    // on-screen rectangle, with edges counting as outside. For example, an
                    // EditText at (100, 500) sized 300×80 spans x 100–400 and y 500–580, so a
                    // touch at x 50 returns true.
                    event.rawX > left && event.rawX < width && event.rawY > top && event.rawY < height
                }
            }
        } == false)


    /**
     * 点击空白处隐藏软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        // Off by default; subclasses opt in by overriding enableClickBlankArea2HideSoftInput. The
        // event is always passed on to super, so hiding the keyboard never consumes the touch.
        if (!enableClickBlankArea2HideSoftInput()) {
            return super.dispatchTouchEvent(ev)
        }
        // Only the ACTION_DOWN that starts a gesture is checked, against whichever view holds
        // focus at that moment.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                v?.apply { KeyboardUtils.hideSoftInput(this@BaseFrameActivity) }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        // Portrait is forced on every creation, before super.onCreate runs.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        super.onCreate(savedInstanceState)

        // Setup is skipped only when saved state is present and this same instance has already run
        // it.
        if (savedInstanceState != null && created) {
            return
        }

        created = true

        // Reading binding here triggers the lazy reflective inflation, so binding is ready for
        // initView and every later step.
        setContentView(binding.root)

        // Registration is opt-in through the AutoRegister annotation on the concrete class.
        if (javaClass.isAnnotationPresent(AutoRegister::class.java)) {
            mHaveRegisterEventBus = true
            EventBusHelper.register(this)
        }

        setStatusBar()

        initView()

        initObserve()

        initData()

        initNetworkListener()
    }


    override fun onDestroy() {

        if (mHaveRegisterEventBus) {
            EventBusHelper.unregister(this)
        }

        // Queued handler work is dropped before super.onDestroy, so no posted callback runs after
        // the activity is torn down.
        handler.removeCallbacksAndMessages(null)

        super.onDestroy()
        LogUtils.e("页面发生销毁", this::class.java.name)
    }


    /**
     * 页面被重建！
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        LogUtils.e("页面发生重建：" + this@BaseFrameActivity.javaClass.name)
    }


    /**
     * 页面被回收！
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogUtils.e("页面发生回收：" + this@BaseFrameActivity.javaClass.name)
    }


    override fun getResources(): Resources {
        // Density is adjusted through AutoSizeCompat on every main-thread call; calls from other
        // threads get the resources without that adjustment.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 只在主线程调整Dp
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }


    open fun setStatusBar() {


        // Configures ImmersionBar to fit system windows, switch navigation-bar icons to dark
        // automatically, use dark status-bar text and take both bar colors from R.color, then
        // applies it with init(); subclasses override this to change the look.
        ImmersionBar.with(this).also { bar ->

            bar.fitsSystemWindows(true)

            // 导航栏图标自动深色模式
            bar.autoNavigationBarDarkModeEnable(true)


            // 导航栏颜色
            bar.navigationBarColor(R.color.navigationBar)

            // 状态栏深色字体
            bar.statusBarDarkFont(true)
            bar.statusBarColor(R.color.statusBar)

        }.init()
    }

    private fun initNetworkListener() {


    }
}
