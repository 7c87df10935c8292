package com.dallevex.pitaya.mvp.rx

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asExecutor

/**
 * 让 RxJava 的任务跑在协程调度器的线程池上，与协程共用线程
 */
class CoroutineScheduler(dispatcher: CoroutineDispatcher) : Scheduler() {

    private val delegate = Schedulers.from(dispatcher.asExecutor())

    override fun createWorker(): Worker = delegate.createWorker()
}
