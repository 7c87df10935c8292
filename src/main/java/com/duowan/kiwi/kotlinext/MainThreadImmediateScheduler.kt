/*
 * Wraps a scheduler so that work with no delay, requested on the main thread, runs at once in the
 * caller instead of being posted. Every other request, along with shutdown, start and the clock,
 * goes to the wrapped scheduler. Workers follow the same rule through ImmediateWorker, which wraps
 * a worker created by the wrapped scheduler.
 */
package com.duowan.kiwi.kotlinext

import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

class MainThreadImmediateScheduler(val actual: Scheduler) : Scheduler() {
    override fun scheduleDirect(run: Runnable, delay: Long, unit: TimeUnit): Disposable = when {
        // A zero or negative delay counts as no delay, so only a positive delay or a call made off
        // the main thread is handed on.
        delay > 0 || Looper.myLooper() != Looper.getMainLooper() -> actual.scheduleDirect(run, delay, unit)
        else -> kotlin.run {
            // The work has already finished here, so the returned handle is Disposables.disposed() and
            // cannot cancel anything.
            run.run(); Disposables.disposed()
        }
    }


    override fun createWorker(): Scheduler.Worker = ImmediateWorker(actual.createWorker())
    override fun shutdown() = actual.shutdown()
    override fun now(unit: TimeUnit): Long = actual.now(unit)
    override fun start() = actual.start()

    class ImmediateWorker(val actual: Scheduler.Worker) : Scheduler.Worker() {
        override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable {
            return when {
                delay > 0 || Looper.myLooper() != Looper.getMainLooper() -> actual.schedule(run, delay, unit)
                else -> kotlin.run {
                    run.run(); Disposables.disposed()
                }
            }
        }

        // Disposed state comes only from the wrapped worker, and the inline path in schedule does
        // not consult it.
        override fun isDisposed(): Boolean = actual.isDisposed


        override fun dispose() = actual.dispose()
    }
}
