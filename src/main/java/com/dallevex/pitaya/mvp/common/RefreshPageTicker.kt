/*
 * Calls doRefresh when a page becomes visible more than expireTime milliseconds after the last
 * recorded refresh. The Builder collects the visibility stream, the lifecycle owner and an
 * optional data-change stream. start() then builds the ticker and subscribes at once. The refresh
 * time is set only by recordRefreshTime() or by onDataChange emissions, so visibility never
 * triggers a refresh before one of these. ON_DESTROY from the lifecycle owner disposes every
 * subscription.
 */
package com.dallevex.pitaya.mvp.common

import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import io.reactivex.disposables.CompositeDisposable
import com.duowan.ark.util.KLog
import com.duowan.kiwi.kotlinext.onVisibleChange
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions

/**
 * Desc:  页面可见时，若距上次刷新已超过过期时间，则调用刷新
 *
 * @param onDataChange 数据变化时记录刷新时间
 *
 */
class RefreshPageTicker private constructor(
    private val expireTime: Long,
    private val onVisibleChange: Observable<Boolean>,
    private val lifecycle: LifecycleOwner?,
    private val onDataChange: Observable<*>?,
    private val doRefresh: () -> Unit
) {
    /**
     * -1 means no refresh has been recorded. The value is based on elapsedRealtime, so wall-clock
     * changes do not affect expiry.
     */
    private var lastRefreshTime = -1L
    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Dispose also resets the time, which returns the ticker to the never-refreshed state. The
     * CompositeDisposable cannot be reused after dispose.
     */
    fun dispose() {
        disposables.dispose()
        lastRefreshTime = -1L
    }

    fun recordRefreshTime() {
        lastRefreshTime = SystemClock.elapsedRealtime()
    }

    class Builder {
        /**
         * Ten minutes in milliseconds.
         */
        private var expireTime = 600_000L
        /**
         * The default emits a single true, so without a visibility source the check runs only
         * once, at start.
         */
        private var onVisibleChange: Observable<Boolean> = Observable.just(true)
        private var lifecycle: LifecycleOwner? = null
        private var onDataChange: Observable<*>? = null

        fun activity(activity: ComponentActivity) = apply {
            visibleChange(activity)
            lifecycle(activity)
        }

        /**
         * 最多缓存时间
         */
        fun expireTime(time: Long) = apply {
            expireTime = time
        }

        fun fragment(fragment: Fragment) = apply {
            visibleChange(fragment)
            lifecycle(fragment)
        }

        fun lifecycle(lifecycle: LifecycleOwner) = apply {
            this.lifecycle = lifecycle
        }

        fun onDataChange(onDataChange: LiveData<*>): Builder {
            TODO("现在应用内还没有什么用LiveData的场景，谁用谁实现 ^_^ ")
        }

        fun onDataChange(onDataChange: Observable<*>) = apply {
            this.onDataChange = onDataChange
        }

        fun start(doRefresh: () -> Unit): RefreshPageTicker {
            return RefreshPageTicker(expireTime, onVisibleChange, lifecycle, onDataChange, doRefresh).apply {
                this.start()
            }
        }

        fun visibleChange(onVisibleChange: Observable<Boolean>) = apply {
            this.onVisibleChange = onVisibleChange
        }

        fun visibleChange(lifecycleOwner: LifecycleOwner) = apply {
            this.onVisibleChange = lifecycleOwner.onVisibleChange()
        }

    }

    private fun start() {
        lifecycle?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                dispose()
            }
        })
        disposables.add(onVisibleChange
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe() { visible ->
                val timePass = SystemClock.elapsedRealtime() - lastRefreshTime
                KLog.info("RefreshPageTicker", "mayDoRefresh visible=$visible, lastTime=$lastRefreshTime, timePass=$timePass")
                // Example: with expireTime 600000 and the last refresh at 1000000, becoming
                // visible at 1700000 gives timePass 700000, so doRefresh runs. At 1500000 it would
                // not run.
                if (visible && lastRefreshTime > 0 && timePass > expireTime) {
                    doRefresh()
                }
            })
        onDataChange?.let {
            // The empty consumer swallows errors from onDataChange, so they do not reach RxJava's
            // global error handler.
            disposables.add(it.subscribe({
                recordRefreshTime()
            }, Functions.emptyConsumer()))
        }
    }
}
