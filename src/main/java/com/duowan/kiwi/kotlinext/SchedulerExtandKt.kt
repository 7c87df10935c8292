package com.duowan.kiwi.kotlinext

import io.reactivex.android.schedulers.AndroidSchedulers
import app.core.mt8

/**
 * Wraps only when this is the same instance as AndroidSchedulers.mainThread(); any other scheduler
 * is returned unchanged.
 */
inline val mt8.immediate: mt8 get() = if (this === AndroidSchedulers.mainThread()) MainThreadImmediateScheduler(this) else this
