/*
 * Adapts an RxJava Scheduler to the ExecutorService interface. Execute passes each non-null
 * Runnable straight to scheduleDirect, and the submit and invoke methods inherited from
 * AbstractExecutorService run through execute. No lifecycle is tracked: shutdown does nothing and
 * the state queries always report false.
 */
package com.duowan.biz.util

import com.duowan.ark.ArkUtils
import io.reactivex.Scheduler
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit

/**
 * 将调度器包装为ExecutorService，任务直接交给scheduler执行
 */
open class SchedulerExecutorService(val scheduler: Scheduler) : AbstractExecutorService() {

    /**
     * A null command is reported through ArkUtils.crashIfDebug and never reaches the scheduler.
     */
    override fun execute(command: Runnable?) {
        if (command == null) {
            ArkUtils.crashIfDebug("LintAutoFix", NullPointerException())
        } else {
            scheduler.scheduleDirect(command)
        }
    }

    override fun shutdown() {

    }

    override fun shutdownNow(): MutableList<Runnable> {
        return mutableListOf()
    }

    override fun isShutdown(): Boolean = false

    override fun isTerminated(): Boolean = false

    override fun awaitTermination(timeout: Long, unit: TimeUnit?): Boolean = false
}
