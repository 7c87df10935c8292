/*
 * Gives the main-thread scheduler an inline variant, matched by identity; any other scheduler is
 * returned unchanged.
 */
package com.duowan.kiwi.kotlinext

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Scheduler

inline val Scheduler.immediate: Scheduler get() = if (this === AndroidSchedulers.mainThread()) MainThreadImmediateScheduler(this) else this
