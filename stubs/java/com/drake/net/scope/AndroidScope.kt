// Stand-in for drake Net's AndroidScope: a coroutine scope cancelled when the owner's lifecycle
// reaches [lifeEvent], with catch/finally blocks for what it launched.
package com.drake.net.scope

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch as launchCoroutine
import kotlin.coroutines.EmptyCoroutineContext

open class AndroidScope @JvmOverloads constructor(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope {

    init {
        if (lifecycleOwner != null) {
            val observe = Runnable {
                lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == lifeEvent) cancel()
                })
            }
            if (Looper.myLooper() == Looper.getMainLooper()) observe.run() else Handler(Looper.getMainLooper()).post(observe)
        }
    }

    protected var catch: (AndroidScope.(Throwable) -> Unit)? = null
    protected var finally: (AndroidScope.(Throwable?) -> Unit)? = null

    val exceptionHandler = CoroutineExceptionHandler { _, throwable -> handleError(throwable) }

    override val coroutineContext: CoroutineContext = dispatcher + exceptionHandler + SupervisorJob()

    open fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        val job = launchCoroutine(EmptyCoroutineContext, CoroutineStart.DEFAULT, block)
        job.invokeOnCompletion { e: Throwable? -> onFinally(e) }
        return this
    }

    protected open fun handleError(e: Throwable) {
        val c = catch
        if (c != null) c.invoke(this, e) else catch(e)
    }

    /** Reports an error that no catch block takes. */
    protected open fun catch(e: Throwable) {
        e.printStackTrace()
    }

    protected open fun onFinally(e: Throwable?) {
        finally?.invoke(this, if (e is CancellationException) null else e)
    }

    open fun catch(block: AndroidScope.(e: Throwable) -> Unit = {}): AndroidScope {
        this.catch = block
        return this
    }

    open fun finally(block: AndroidScope.(e: Throwable?) -> Unit = {}): AndroidScope {
        this.finally = block
        return this
    }

    open fun cancel(cause: CancellationException? = null) {
        (this as CoroutineScope).cancel(cause)
    }

    open fun cancel(message: String, cause: Throwable? = null) = cancel(CancellationException(message, cause))
}
