/*
 * Base Application for a modular app that publishes itself and its context through companion
 * statics in attachBaseContext, before onCreate runs. onCreate then runs the subclass hook,
 * registers activity callbacks and the module proxy, and calls initDepends, which starts module
 * loading and the optional bundle download on the shared coroutine scope. It then runs the proxy's
 * init tasks in order on the calling thread. The class also serves as an application-wide
 * ViewModel owner and opens the Room database once, under a lock.
 */
package com.zy.gamlib.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDexApplication
import androidx.room.Room
import module.ActivityCallbacks
import module.LoadModuleProxy
import module.ModuleRegistry
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.zy.gamlib.base.db.AppDatabase
import com.zy.gamlib.base.download.DownloadImplDownloader
import com.zy.gamlib.base.download.DynamicFile
import com.zy.gamlib.base.download.DynamicFilesInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Description: 模块化的Application基类
 */
abstract class BaseApplication : MultiDexApplication() , ViewModelStoreOwner, HasDefaultViewModelProviderFactory {

    /**
     * MainScope runs on the main dispatcher with a supervisor job, so one failed launch does not
     * cancel the others; onTerminate cancels it.
     */
    private val mCoroutineScope: CoroutineScope by lazy(LazyThreadSafetyMode.NONE) { MainScope() }
    /**
     * First touched in attachBaseContext, so the unsynchronized lazy is already built before
     * loadModules reaches it from a background thread.
     */
    private val mLoadModuleProxy by lazy(LazyThreadSafetyMode.NONE) { LoadModuleProxy() }

    open fun onPreInit() {}

    open fun getLogTag() = ""

    open fun getPointType() = ""

    open fun reportPoint(pointType: String) {}

    abstract fun createModuleRegistry(): ModuleRegistry

    /**
     * Built on first call and kept for the app's lifetime, so every ViewModel scoped to the
     * application shares this one store.
     */
    override fun getViewModelStore() : ViewModelStore {
        if (appViewModelStore == null) {
            appViewModelStore = ViewModelStore()
        }
        return appViewModelStore!!
    }

    private var appViewModelStore: ViewModelStore? = null

    /**
     * getInstance returns a shared factory that creates AndroidViewModel subclasses with this
     * application as their argument.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return viewModelFactory as ViewModelProvider.Factory
    }

    private var viewModelFactory: ViewModelProvider.Factory? = null

    open var isDownBeauty = false

    /** Builds the JSON body of every HttpManager request; the app sets it on start. */
    lateinit var paramsBuilder: ParamsBuilder

    interface ParamsBuilder {
        fun buildParams(action: String?, params: Any?, serviceId: Int): JsonObject
        fun buildMapParams(params: Map<*, *>, serviceId: Int): JsonObject
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context

        @SuppressLint("StaticFieldLeak")
        lateinit var application: BaseApplication

        /** The same application as [application]. */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: BaseApplication

        /** The same context as [context]. */
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context

        /** The app's Room database, opened on first use. */
        val database: AppDatabase
            get() = instance.initDatabase()

        private var startTimeMillis = 0L

        /**
         * Boot-relative time that keeps counting through deep sleep; it stays 0 until
         * attachBaseContext sets it.
         */
        private var startElapsedRealtime = 0L

        @JvmStatic
        fun getAppStartElapsedRealtime() : Long {
            return startElapsedRealtime
        }
    }

    /**
     * The file list is read on the caller's thread, but the downloads run one after another inside
     * a single IO coroutine. A failed file is only logged and the loop moves on, and progress
     * callbacks are ignored.
     */
    fun startDownloadBundles() {
        val downloader = DownloadImplDownloader()
        val files = DynamicFilesInfo.allFiles();
        mCoroutineScope.launch(Dispatchers.IO) {
            for (file in files) {
                val success = downloader.download(file, object : DownloadImplDownloader.ProgressListener {
                    override fun onProgress(
                        file: DynamicFile,
                        progress: Int,
                        downloaded: Long,
                        total: Long
                    ) {

                    }
                })

                // One flag covers both the download and the MD5 check, so the failure log cannot
                // tell which step failed.
                if (success) {
                    Log.d("OkHttpDownloaderTag", "[" + file.fileName + "] 下载完成并通过MD5校验")
                } else {
                    Log.d("OkHttpDownloaderTag", "[" + file.fileName + "] 下载失败或校验不通过")
                }
            }
        }
    }

    /**
     * This runs before onCreate and before any other component, so the statics set here can be
     * read from anywhere afterwards.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        startTimeMillis = System.currentTimeMillis()
        startElapsedRealtime = SystemClock.elapsedRealtime()
        context = base
        appContext = base
        application = this
        instance = this
        mLoadModuleProxy.attach(base)
    }

    /**
     * The lock is the application instance, so concurrent first callers wait and then get the same
     * database. Because the field is volatile, a thread that sees it initialized also sees the
     * fully built object.
     */
    @Synchronized
    fun initDatabase(): AppDatabase {
        if (this::db.isInitialized) return this.db
        // Uses the companion context, so this must run after attachBaseContext. The migrations
        // upgrade schema 1 to 2 and then 2 to 3, and main-thread queries are allowed so the getter
        // works from the main thread.
        db = Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "app_database"
        )
            .addMigrations(
                AppDatabase.MIGRATION_1_2,
                AppDatabase.MIGRATION_2_3
            )
            .allowMainThreadQueries()
            .build()
        return db
    }

    @Volatile
    lateinit var db: AppDatabase

    /**
     * Module loading is launched but not awaited, so the init tasks below may run while modules
     * are still loading. Each task runs synchronously on the caller, and its result and duration
     * are logged.
     */
    fun initDepends() {
        // 执行异步初始化
        mCoroutineScope.launch(Dispatchers.Default) {
            mLoadModuleProxy.loadModules()
        }

        Log.d("fktestBeauty", "isDownBeauty:" + isDownBeauty)
        if (isDownBeauty) {
            startDownloadBundles();
        }
        val startTime = System.currentTimeMillis()
        mLoadModuleProxy.initTasks().forEach {
            val startTimeMillis = System.currentTimeMillis()
            val initTaskResult = it.invoke();
            val spendTime = System.currentTimeMillis() - startTimeMillis;
            Log.d("BaseApplication", "initDepends: $initTaskResult : $spendTime ms")
        }
        val finishTime = System.currentTimeMillis()
        Log.d("BaseApplication", "初始化完成 ${finishTime - startTime} ms")

    }

    /**
     * onPreInit runs before the lifecycle callbacks and module registration, so a subclass can
     * prepare state they depend on.
     */
    override fun onCreate() {
        super.onCreate()
        //初始化
        BaseApplication@this.onPreInit()
        registerActivityLifecycleCallbacks(ActivityCallbacks())
        mLoadModuleProxy.register(this)

        initDepends()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        LogUtils.e("页面发生-应用内存不足")
    }

    /**
     * Android calls onTerminate only on emulated processes, so on real devices this cleanup does
     * not run.
     */
    override fun onTerminate() {
        super.onTerminate()
        mLoadModuleProxy.unregister(this)
        mCoroutineScope.cancel()
    }
}
