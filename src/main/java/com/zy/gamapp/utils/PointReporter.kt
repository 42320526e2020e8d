/*
 * Collects tracking events in memory, moves them into a local database in batches, and uploads
 * stored events to the server on a timer. recordEvent and recordEventDup build a PointEvent
 * through fillFields and offer it to a bounded in-memory queue. When that queue is full,
 * enqueueEvent writes the batch at once. Otherwise insertTask writes the batch every 10 seconds
 * and reportTask uploads everything stored, in chunks. The isInserting flag, set only through
 * tryStartInserting, lets one batch write run at a time; events that arrive during a write wait in
 * tempQueue. Failed chunks go back to the database until their retry count reaches
 * MAX_RETRY_COUNT.
 */
package com.zy.gamapp.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.ArrayMap
import com.blankj.utilcode.util.ActivityUtils
import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.db.dao.PointEvent
import com.zy.gamlib.base.ktx.launchOnIo
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.ui.chat.conversation.SearchActivity
import com.zy.gamapp.ui.home.HomeActivity
import com.zy.gamapp.ui.home.editprofile.NewEditProfileActivity
import kotlinx.coroutines.Job
import java.lang.reflect.Field
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import com.zy.gamlib.base.ktx.launchOnIo

/**
 * 埋点数据入库
 * 1.数据达到100条时直接入库
 * 2.两种情况调用入库方法：数据量达到100、打点时间大于10秒钟
 *
 */
/**
 * 埋点数据上传：
 * 无网络的情况下不上传
 * 网络异常时或者接口调用异常时将数据入库，重试2次
 */
object PointReporter {

    //提交给服务端的数据
    private val pendingQueue = LinkedBlockingQueue<PointEvent>(100)
    //插入数据库的缓存
    private val tempQueue = LinkedBlockingQueue<PointEvent>(50)
    /**
     * Created by startTask and replaced only when it is null or already shut down, so repeated
     * startTask calls do not stack schedules.
     */
    private var scheduler: ScheduledExecutorService? = null
    //数据重试的上限数
    const val MAX_RETRY_COUNT = 2
    //当前页面来源
    var lastPage = ""
    private val extraCache = ArrayMap<String, Any>()

    /**
     * Runs once, on first access to the object, so the log shows when the reporter was first used.
     */
    init {
        LogUtils2.info("PointReporter", "init PointReporter")
    }

    //维护一个定时任务，定时打点的批量数据入库
    private val insertTask = Runnable {
        // Skips this tick if a batch write started by enqueueEvent or a previous tick still holds
        // the flag.
        if (!tryStartInserting()) return@Runnable
        val list = mutableListOf<PointEvent>()
        // Drains pendingQueue before tempQueue, so events parked during a write come after the
        // older queued ones.
        pendingQueue.drainTo(list)
        tempQueue.drainTo(list)
        if (list.isEmpty()) {
            LogUtils2.log("PointReporter", "insertTask queue is empty")
            // No coroutine is launched on this path, so the flag must be released here or every
            // later insert would be skipped.
            isInserting = false
            return@Runnable
        }
        insertJob?.cancel()
        insertJob = launchOnIo {
            try {
                insertToDatabase(list)
                LogUtils2.log("PointReporter", "insertBatchToDatabase task:${list.size}")
            } finally {
                // Released in finally so that a failing or cancelled database write does not leave
                // inserting blocked for good.
                isInserting = false
            }
        }
    }

    //维护一个定时任务，定时获取数据库数据，然后调用服务端打点接口
    private val reportTask = Runnable {
        // With no network, nothing is read from the database; stored rows simply wait for a later
        // tick.
        if (!isNetworkAvailable(BaseApplication.appContext)){
            LogUtils2.warn("PointReporter","no net")
            return@Runnable
        }
        // Cancels any previous report coroutine before starting a new one.
        reportJob?.cancel()
        reportJob = launchOnIo {
            val events = queryAllEvents()
            if (events.isNotEmpty()) {
                reportPoints(events)
            } else {
                LogUtils2.log("PointReporter", "reportTask database is empty")
            }
        }
    }

    private var insertJob: Job? = null
    private var insertFailJob: Job? = null
    //正在入库标记位
    @Volatile
    private var isInserting = false

    /**
     * Test-and-set under the object's lock, shared by the scheduler thread and callers of
     * recordEvent. Only the caller that flips the flag from false to true gets true and owns the
     * write until it clears the flag.
     */
    private fun tryStartInserting(): Boolean = synchronized(this) {
        if (isInserting) false else {
            isInserting = true
            true
        }
    }
    /**
     * Builds the event, copies known keys into typed fields, and queues it. A null map gives an
     * event with only its type set.
     */
    fun recordEvent(eventType: String, map: Map<out Any?, Any?>?) {
        val event = PointEvent(eventType = eventType)
        map?.let {
            fillFields(it, event)
        }
        enqueueEvent(event)
    }

    fun recordEvent(eventType: String) {
        recordEvent(eventType, null)
    }

    /**
     * 特殊处理字段：
     * duration、toUserId、liveId、anchorId、result、result_detail、num、
     * familyId、source、eventName、activityName、activityId
     * 其他字段全部放到extra当中
     */
    private fun fillFields(map: Map<out Any?, Any?>, event: PointEvent) {
        // Example: {"duration" to "1500", "liveId" to 7, "x" to null, "y" to 3} gives duration
        // 1500, liveId 7 and extra {"y"=3}. Null values are dropped, and strings that do not parse
        // leave the field unchanged.
        val extraMap = ArrayMap<String, Any>()
        for (entry in map) {
            when (entry.key) {
                "duration" -> {
                    val value = entry.value
                    // Only a Long or a numeric string is accepted here. An Int value matches
                    // neither branch and is ignored.
                    when (value) {
                        is Long -> event.duration = value
                        is String -> value.toLongOrNull()?.let { event.duration = it }
                    }
                }
                "toUserId" -> {
                    val value = entry.value
                    when (value) {
                        is Int -> event.toUserId = value
                        is String -> value.toIntOrNull()?.let { event.toUserId = it }
                    }
                }
                "liveId" -> {
                    val value = entry.value
                    when (value) {
                        is Int -> event.liveId = value
                        is String -> value.toIntOrNull()?.let { event.liveId = it }
                    }
                }
                "anchorId" -> {
                    val value = entry.value
                    when (value) {
                        is Int -> event.anchorId = value
                        is String -> value.toIntOrNull()?.let { event.anchorId = it }
                    }
                }
                "result_detail" -> {
                    val value = entry.value
                    when (value) {
                        is String -> event.result_detail = value
                        is Int -> event.result_detail = value.toString()
                        is Long -> event.result_detail = value.toString()
                    }
                }
                "result" -> {
                    val value = entry.value
                    when (value) {
                        is String -> event.result = value
                        is Int -> event.result = value.toString()
                        is Long -> event.result = value.toString()
                    }
                }
                "num" -> {
                    val value = entry.value
                    when (value) {
                        is Int -> event.num = value
                        is String -> value.toIntOrNull()?.let { event.num = it }
                    }
                }
                "familyId" -> {
                    val value = entry.value
                    when (value) {
                        is Int -> event.familyId = value
                        is String -> value.toIntOrNull()?.let { event.familyId = it }
                    }
                }
                "source" -> {
                    val value = entry.value
                    when (value) {
                        is String -> event.source = value
                        is Int -> event.source = value.toString()
                        is Long -> event.source = value.toString()
                    }
                }
                "eventName" -> {
                    val value = entry.value
                    when (value) {
                        is String -> event.eventName = value
                        is Int -> event.eventName = value.toString()
                        is Long -> event.eventName = value.toString()
                    }
                }
                "activityName" -> {
                    val value = entry.value
                    when (value) {
                        is String -> event.activityName = value
                        is Int -> event.activityName = value.toString()
                        is Long -> event.activityName = value.toString()
                    }
                }
                "activityId" -> {
                    val value = entry.value
                    when (value) {
                        is String -> event.activityId = value
                        is Int -> event.activityId = value.toString()
                        is Long -> event.activityId = value.toString()
                    }
                }
                else -> {
                    // Keys outside the special list are stored by their toString form.
                    entry.value?.let { extraMap[entry.key.toString()] = it }
                }
            }
        }
        // Replaces the event's extra map as a whole rather than merging into it.
        event.extra = extraMap
    }

    /**
     * Follows exactly the same path as recordEvent.
     */
    fun recordEventDup(eventType: String, map: Map<out Any?, Any?>?) {
        val event = PointEvent(eventType = eventType)
        map?.let {
            fillFields(it, event)
        }
        enqueueEvent(event)
    }

    fun recordEventDup(eventType: String) {
        recordEventDup(eventType, null)
    }

    private fun enqueueEvent(event: PointEvent) {
        LogUtils2.info("PointReporter", "recordPoint: $event")
        //如果队列数据已满，插入数据库
        if (!pendingQueue.offer(event)) {
            LogUtils2.warn("PointReporter", "queue is full")
            // If another write is in progress, the event is parked in tempQueue (capacity 50). If
            // that is also full, the event is only logged and is not kept.
            if (!tryStartInserting()){
                //正在插入时，将数据放到插入缓存数据里
                if (!tempQueue.offer(event)) {
                    LogUtils2.warn("PointReporter", "tempList is full")
                }
            }else{
                //如果没在插入，直接将队列数据和当前数据入库
                val list = mutableListOf<PointEvent>()
                // Takes everything queued so far, then the parked events, then appends the event
                // that overflowed, so the write keeps arrival order.
                pendingQueue.drainTo(list)
                tempQueue.drainTo(list)
                list.add(event)
                if (list.isEmpty()) {
                    isInserting = false
                    return
                }
                insertJob?.cancel()
                insertJob = launchOnIo {
                    try {
                        insertToDatabase(list)
                        LogUtils2.log("PointReporter", "insertBatchToDatabase full:${list.size}")
                    } finally {
                        isInserting = false
                    }
                }
            }
        }
    }

    /**
     * Skips the DAO call for an empty batch.
     */
    private suspend fun insertToDatabase(events: MutableList<PointEvent>) {
        if (events.isEmpty()) {
            return
        }
        BaseApplication.database.getPointEventDao().insertAll(events)
    }

    private suspend fun queryAllEvents(): MutableList<PointEvent> {
        // Reads every stored event into a list that reportPoints can split into chunks.
        return BaseApplication.database.getPointEventDao().getAll().toMutableList()
    }

    fun startTask() {
        LogUtils2.info("PointReporter", "startTask")
        // Guards against a second scheduler while one is still running.
        if (scheduler == null || scheduler!!.isShutdown) {
            scheduler = Executors.newScheduledThreadPool(1).apply {
                // Inserts first run at 5 s and reports at 10 s. Each then repeats 10 s after its
                // previous run ends, on the pool's single thread.
                scheduleWithFixedDelay(insertTask, 5, 10, TimeUnit.SECONDS)
                scheduleWithFixedDelay(reportTask, 10, 10, TimeUnit.SECONDS)
            }
        }
    }

    fun stopTask() {
        LogUtils2.info("PointReporter", "stopTask")
        // Interrupts the scheduler thread and leaves the field set but shut down, so startTask can
        // build a new one. Coroutines already launched are not cancelled here.
        scheduler?.shutdownNow()
    }

    private var reportJob:Job? = null
    /**
     * Splits the events into requests of at most maxLength. For example, 450 events are sent as
     * 200, 200 and 50.
     */
    private fun reportPoints(events: MutableList<PointEvent>, maxLength: Int = 200) {
        events.chunked(maxLength).forEach { chunk ->
            try {
                // 将每个子列表分批上报
                NetUtils.postPointEvents("PointReporter", 21, "requestList", chunk, BaseResponse::class.java, object : HttpCallback<BaseResponse<*>>() {
                    override fun onSuccess(t: BaseResponse<*>?) {
                        LogUtils2.log("PointReporter", "reportPoints onSuccess:${chunk.size}")
                    }

                    // A failed chunk goes back to the database as a whole, through the retry
                    // counting in insertFailEvents.
                    override fun onFailure(code: Int, error: String) {
                        LogUtils2.log("PointReporter", "reportPoints onFailure:${chunk.size}")
                        insertFailEvents(chunk)
                    }

                })
            }catch (e:Exception){
                // Covers exceptions thrown synchronously by postPointEvents; failures reported
                // through the callback go through onFailure instead.
                LogUtils2.warn("PointReporter", "reportPoints Exception:$e")
                insertFailEvents(chunk)
            }

        }
    }

    //重试两次，每次重试失败都再次插入数据库
    private fun insertFailEvents(failEvent:List<PointEvent>){
        // Increments each event's retryCount first, then splits the events by MAX_RETRY_COUNT. An
        // event at 0 reaches 1 and is stored again; one at 1 reaches 2 and is only logged.
        if (failEvent.isEmpty()){
            return
        }
        LogUtils2.log("PointReporter","insertFailEvents")
        for (event in failEvent) {
            event.retryCount++
        }
        val eventList = mutableListOf<PointEvent>()
        for (event in failEvent) {
            if (event.retryCount >= MAX_RETRY_COUNT) {
                eventList.add(event)
            }
        }
        if (eventList.isNotEmpty()){
            LogUtils2.warn("PointReporter","retry $MAX_RETRY_COUNT times size:${eventList.size} first: ${eventList.first()}")
        }
        val resendList = mutableListOf<PointEvent>()
        for (event in failEvent) {
            if (event.retryCount < MAX_RETRY_COUNT) {
                resendList.add(event)
            }
        }
        if (resendList.isNotEmpty()) {
            insertFailJob = launchOnIo {
                insertToDatabase(resendList)
                LogUtils2.log("PointReporter", "insertBatchToDatabase retry:${resendList.size}")
            }
        }
    }

    /**
     * Function object that formats one reflected field of the given object as name=value. It sets
     * the field accessible so private fields can be read.
     */
    class FieldLogger(private val event: Any) : (Field) -> CharSequence {
        override fun invoke(field: Field) = "${field.apply { isAccessible = true }.name}=${field.get(event)}"

    }

    /**
     * Derives a page tag from the top activity: a HomeActivity supplies its own source, two other
     * screens map to fixed tags, and any other activity gives an empty string.
     */
    fun getCurrentPageSource(): String {
        return if (ActivityUtils.getTopActivity() is HomeActivity) {
            (ActivityUtils.getTopActivity() as HomeActivity).source
        } else if (ActivityUtils.getTopActivity() is NewEditProfileActivity) {
            "editpage"
        } else if (ActivityUtils.getTopActivity() is SearchActivity) {
            "searchuserpage"
        } else ""
    }


    /**
     * On API 23 and later, checks whether the active network declares internet capability; before
     * that, uses the active NetworkInfo's connected state. No active network means false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }
    }
}
