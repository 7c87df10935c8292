/*
 * Installs the process-wide default greenrobot EventBus, built to run its asynchronous deliveries
 * on a thread pool that grows on demand and names its threads event-pool-N.
 */
package com.dallevex.liteinitial.common.extratask

import com.duowan.ark.ArkValue
import com.google.common.util.concurrent.ThreadFactoryBuilder
import com.dallevex.liteinitial.core.BaseTask
import de.greenrobot.event.EventBus
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class EventBusTask : BaseTask("EVENTBUS_TASK") {
    override fun run(name: String?) {
        val threadFactory = ThreadFactoryBuilder().setNameFormat("event-pool-%d").build()
        // With a core size of 0 and a SynchronousQueue, each task goes straight to an idle thread
        // or to a new one, and idle threads end after 60 seconds.
        val cachedThreadPool = ThreadPoolExecutor(
            0,
            Integer.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory
        )
        // Subscriber exceptions are rethrown only for version names containing -SNAPSHOT.
        val isDebug = ArkValue.versionName().contains("-SNAPSHOT")
        try {
            //eventBus异步队列使用自定义线程池
            val builder = EventBus.builder()
            builder.throwSubscriberException(isDebug)
            builder.executorService(cachedThreadPool)
            builder.sendNoSubscriberEvent(false)
            builder.installDefaultEventBus()
        } catch (e: Exception) {

        }
    }
}
