/*
 * Keeps five registries of live-info callbacks, one per priority, and pushes a GetLivingInfoEvent
 * to one registry each time a dispatchXxxLiveInfo method is called. Registration and removal are
 * posted to a background Handler, so they take effect later and in call order, while dispatch runs
 * on the caller's thread and walks the chosen list under that priority's lock. Each entry is
 * handed to LiveInfoMainThreadDispatcher, run async or called inline, depending on its WorkThread
 * and the flag read in join. cancelDispatch stops any loop in progress and drops queued
 * main-thread deliveries, and join reopens dispatching.
 */
package com.duowan.kiwi.liveinfo.dispatch

import android.os.Handler
import app.core.LiveInfoDispatcherEntity
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher.Priority
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher.Priority.High
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher.Priority.Low
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher.Priority.SuperHigh
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher.WorkThread
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Main
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent.GetLivingInfoEvent
import com.dallevex.mtp.utils.FP
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 按优先级管理并分发开播信息
 */
object LiveInfoDispatcherManager {

    const val TAG = "LiveInfoDispatcherManager"

    /**
     * 子线程模拟主线程的Handler
     */
    private val mHandler = ThreadUtils.newThreadHandler(TAG)

    /**
     * 超级优先级LiveInfoDispatcher集合
     */
    private val superHighList = Collections.synchronizedList(ArrayList<LiveInfoDispatcherEntity>())
    /**
     * Each list has its own lock, held by addDispatcher, removeDispatcher and dispatchLiveInfo, so
     * those methods never change a list while it is being iterated, and dispatching one priority
     * does not block another.
     */
    private val superHighLock = Any()

    /**
     * 高优先级LiveInfoDispatcher集合
     */
    private val highList = Collections.synchronizedList(ArrayList<LiveInfoDispatcherEntity>())
    private val highLock = Any()

    /**
     * 中级优先级LiveInfoDispatcher集合
     */
    private val middleList = Collections.synchronizedList(ArrayList<LiveInfoDispatcherEntity>())
    private val middleLock = Any()

    /**
     * 正常优先级LiveInfoDispatcher集合
     */
    private val normalList = Collections.synchronizedList(ArrayList<LiveInfoDispatcherEntity>())
    private val normalLock = Any()

    /**
     * 低优先级LiveInfoDispatcher集合
     */
    private val lowList = Collections.synchronizedList(ArrayList<LiveInfoDispatcherEntity>())
    private val lowLock = Any()

    /**
     * Dynamic-config key read in join; when true, entries not bound to the main thread run through
     * ThreadUtils.runAsync instead of inline.
     */
    const val DISPATCH_POST_LIVE_INFO = "dispatch_live_info_use_post_mode"
    private var dispatchPostLiveInfo = false

    /**
     * 开播信息分发开关
     */
    private var canDispatch = AtomicBoolean(true)

    /**
     * 添加一个[ILiveInfoDispatcher]
     * @param dispatcher 带接收开播信息的回调
     * @param priority 回调接受开播信息的优先级
     * @param thread 回调接受开播信息的线程
     * @param moduleName 模块名称
     * @param removeAfterDispatched 完成分发后是否清除
     */
    fun addDispatcher(
        dispatcher: ILiveInfoDispatcher,
        priority: Priority,
        thread: WorkThread,
        moduleName: String = "",
        removeAfterDispatched: Boolean
    ) {
        // Posted rather than run inline, so a dispatch issued right after this call can run before
        // the entity is in its list; sharing the handler with removeDispatcher keeps adds and
        // removes in call order.
        mHandler.post {
            KLog.info(TAG, "addDispatcher: moduleName=$moduleName, priority=$priority")

            // Duplicates are detected by ListUtils.contains on this freshly built entity, so
            // whether a repeat registration is skipped depends on how LiveInfoDispatcherEntity
            // defines equality; a skipped repeat leaves the earlier entry's thread and removal
            // flag as they were.
            val entity = LiveInfoDispatcherEntity(dispatcher, priority, thread, removeAfterDispatched, moduleName)
            when (priority) {
                Priority.SuperHigh -> {
                    synchronized(superHighLock) {
                        if (ListUtils.contains(superHighList, entity)) {
                            // Exits only the posted block, dropping the duplicate without an
                            // error.
                            return@post
                        }
                        ListUtils.add(superHighList, entity)
                    }
                }
                Priority.High -> {
                    synchronized(highLock) {
                        if (ListUtils.contains(highList, entity)) {
                            return@post
                        }
                        ListUtils.add(highList, entity)
                    }
                }
                Priority.Middle -> {
                    synchronized(middleLock) {
                        if (ListUtils.contains(middleList, entity)) {
                            return@post
                        }
                        ListUtils.add(middleList, entity)
                    }
                }
                Priority.Normal -> {
                    synchronized(normalLock) {
                        if (ListUtils.contains(normalList, entity)) {
                            return@post
                        }
                        ListUtils.add(normalList, entity)
                    }
                }
                Priority.Low -> {
                    synchronized(lowLock) {
                        if (ListUtils.contains(lowList, entity)) {
                            return@post
                        }
                        ListUtils.add(lowList, entity)
                    }
                }
            }
        }
    }

    /**
     * 开启开播信息分发
     */
    fun join() {
        // Until join runs after a cancelDispatch, every dispatch loop breaks before its first
        // entry.
        canDispatch.set(true)

        // Read again on each join, so a config change takes effect at the next join;
        // cancelDispatch clears it in between.
        dispatchPostLiveInfo = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(DISPATCH_POST_LIVE_INFO, false)
    }

    /**
     * 取消开播信息分发
     */
    fun cancelDispatch() {
        KLog.info(TAG, "cancelDispatch, dispatchPostLiveInfo=${dispatchPostLiveInfo}")
        dispatchPostLiveInfo = false
        // Checked before each entry, so a loop already running on another thread stops at its next
        // entry; callbacks already handed to runAsync are not recalled.
        canDispatch.set(false)

        // Clears queued main-thread messages and the saved event, so main-thread callbacks posted
        // but not yet handled never fire.
        LiveInfoMainThreadDispatcher.cancelDispatch()
    }

    /**
     * Each of these methods serves only its own priority; nothing here chains SuperHigh to High
     * and onward, so callers choose the order.
     */
    fun dispatchSuperHighLiveInfo(event: GetLivingInfoEvent) {
        KLog.info(TAG, "dispatchSuperHighLiveInfo, dispatchPostLiveInfo=$dispatchPostLiveInfo")
        dispatchLiveInfo(superHighList, event, SuperHigh, superHighLock)
    }

    fun dispatchHighLiveInfo(event: GetLivingInfoEvent) {
        KLog.info(TAG, "dispatchHighLiveInfo")
        dispatchLiveInfo(highList, event, High, highLock)
    }

    fun dispatchMiddleLiveInfo(event: GetLivingInfoEvent) {
        KLog.info(TAG, "dispatchMiddleLiveInfo")
        dispatchLiveInfo(middleList, event, Middle, middleLock)
    }

    fun dispatchNormalLiveInfo(event: GetLivingInfoEvent) {
        KLog.info(TAG, "dispatchNormalLiveInfo")
        dispatchLiveInfo(normalList, event, Normal, normalLock)
    }

    fun dispatchLowLiveInfo(event: GetLivingInfoEvent) {
        KLog.info(TAG, "dispatchLowLiveInfo")
        dispatchLiveInfo(lowList, event, Low, lowLock)
    }

    private fun dispatchLiveInfo(list: List<LiveInfoDispatcherEntity>,
                                 liveInfo: GetLivingInfoEvent, priority: Priority, lock: Any) {
        // Saved before the loop so main-thread messages posted during it find an event; the
        // handler reads this field when it runs, so a later dispatch of any priority replaces what
        // still-pending main-thread callbacks receive.
        LiveInfoMainThreadDispatcher.saveLiveInfoEntity(liveInfo)
        synchronized(lock) {
            val size = FP.size(list)
            KLog.info(TAG, "dispatchLiveInfo, priority=$priority, listSize=$size")

            var runSize = 0
            // An explicit iterator lets one-shot entries be removed in place; a null iterator from
            // ListUtils skips the loop entirely.
            ListUtils.iterator(list)?.let {
                while (it.hasNext()) {
                    val entity = it.next()
                    // Example: with three entries and cancelDispatch called while the first
                    // callback runs inline, this check fails on the second entry and the loop
                    // breaks, logging runSize=1.
                    if (!canDispatch.get()) {
                        KLog.info(TAG, "dispatchLiveInfo, break it, priority=${entity.priority}, listSize=$size, runSize=$runSize")
                        break
                    }
                    runSize += 1
                    // Removed before the callback runs, so even if the callback throws or is
                    // delivered later on another thread, the entry is not called again by a later
                    // dispatch of this priority.
                    if (entity.isRemoveAfterDispatched) {
                        it.remove()
                    }
                    dispatch(liveInfo, entity)
                }
            }
        }
    }

    /**
     * Main entries are queued to the main Looper and read the saved event at handle time; all
     * other entries get this exact event, either via runAsync or inline on the dispatching thread.
     */
    private fun dispatch(liveInfo: GetLivingInfoEvent, entity: LiveInfoDispatcherEntity) {
        try {
            KLog.info(TAG, "dispatch: dispatcher=${entity.moduleName}, ${entity.priority}, ${entity.thread}")
            when (entity.thread) {
                Main -> {
                    //主线程回调通过主线程Handler投递
                    LiveInfoMainThreadDispatcher.dispatchOnMainThread(entity)
                }
                else -> {
                    //开关打开时异步分发，否则在当前线程直接回调
                    if (dispatchPostLiveInfo) {
                        ThreadUtils.runAsync {
                            entity.dispatcher.onLivingInfoDispatched(liveInfo, entity.priority)
                        }
                    } else {
                        entity.dispatcher.onLivingInfoDispatched(liveInfo, entity.priority)
                    }
                }
            }
        } catch (th: Throwable) {
            // Catching Throwable keeps one failing inline callback from ending the loop in
            // dispatchLiveInfo; exceptions thrown inside runAsync or the main-thread handler
            // surface there instead.
            KLog.error(TAG, "dispatch happen error", th)
        }
    }

    /**
     * 移除已存在的[ILiveInfoDispatcher]
     * @param dispatcher 带接收开播信息的回调
     * @param priority 回调接受开播信息的优先级
     */
    fun removeDispatcher(dispatcher: ILiveInfoDispatcher, priority: Priority) {
        // Used only for logging; matching relies on a new entity built from the dispatcher alone.
        val moduleName = dispatcher.javaClass.simpleName

        KLog.info(TAG, "====removeDispatcher, priority=$priority, dispatcher=$moduleName")

        // Only the list for the given priority is searched, so a priority different from the one
        // used at registration removes nothing; waiting on the same lock means removal never lands
        // mid-dispatch.
        mHandler.post {
            when (priority) {
                SuperHigh -> {
                    synchronized(superHighLock) {
                        val remove = ListUtils.remove(superHighList, LiveInfoDispatcherEntity(dispatcher))
                        KLog.info(TAG, "====removeDispatcher, superHighList:${moduleName}, ${remove}")
                    }
                }
                High -> {
                    synchronized(highLock) {
                        val remove = ListUtils.remove(highList, LiveInfoDispatcherEntity(dispatcher))
                        KLog.info(TAG, "====removeDispatcher, highList:${moduleName}, ${remove}")
                    }
                }
                Middle -> {
                    synchronized(middleLock) {
                        val remove = ListUtils.remove(middleList, LiveInfoDispatcherEntity(dispatcher))
                        KLog.info(TAG, "====removeDispatcher, middleList:${moduleName}, ${remove}")
                    }
                }
                Normal -> {
                    synchronized(normalLock) {
                        val remove = ListUtils.remove(normalList, LiveInfoDispatcherEntity(dispatcher))
                        KLog.info(TAG, "====removeDispatcher, normalList:${moduleName}, ${remove}")
                    }
                }
                Low -> {
                    synchronized(lowLock) {
                        val remove = ListUtils.remove(lowList, LiveInfoDispatcherEntity(dispatcher))
                        KLog.info(TAG, "====removeDispatcher, lowList:${moduleName}, ${remove}")
                    }
                }
            }
        }
    }


}
