package com.duowan.kiwi.kotlinext

import android.os.Looper
import app.core.mt8
import app.core.rt8
import app.core.st8
import java.util.concurrent.TimeUnit

/**
 * Runs undelayed work synchronously when already on the main looper and hands everything else to
 * actual.
 */
class MainThreadImmediateScheduler(val actual: mt8) : mt8() {
    override fun scheduleDirect(run: Runnable, delay: Long, unit: TimeUnit): rt8 = when {
        // A positive delay or a call from another thread always goes through actual.
        delay > 0 || Looper.myLooper() != Looper.getMainLooper() -> actual.scheduleDirect(run, delay, unit)
        else -> kotlin.run {
            // The work has already finished here, so the returned handle is st8.disposed() and
            // cannot cancel anything.
            run.run(); st8.disposed()
        }
    }


    override fun createWorker(): mt8.c = ImmediateWorker(actual.createWorker())
    override fun shutdown() = actual.shutdown()
    override fun now(unit: TimeUnit): Long = actual.now(unit)
    override fun start() = actual.start()

    /**
     * Applies the same main-looper shortcut as scheduleDirect; its disposed state is actual's.
     */
    class ImmediateWorker(val actual: mt8.c) : mt8.c() {
        override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): rt8 {
            return when {
                delay > 0 || Looper.myLooper() != Looper.getMainLooper() -> actual.schedule(run, delay, unit)
                else -> kotlin.run {
                    run.run(); st8.disposed()
                }
            }
        }

        override fun isDisposed(): Boolean = actual.isDisposed


        override fun dispose() = actual.dispose()
    }
}
