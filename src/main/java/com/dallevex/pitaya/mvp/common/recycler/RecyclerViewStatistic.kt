/*
 * Reports exposure statistics for RecyclerView items. A builder collects the options, and report()
 * builds the instance and calls setUp, which hooks scroll events, adapter data changes and an
 * optional visibility stream. Every trigger ends in dumpAndRecord. It reads the info tagged on
 * each visible item view, keeps items shown longer than the exposure time and not yet reported,
 * passes them to the report action and records them in the throttle. Disposing removes the
 * listeners and the visibility subscription, so the caller owns the returned instance and must
 * dispose it.
 */
package com.dallevex.pitaya.mvp.common.recycler

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.LruCache
import androidx.annotation.IdRes
import androidx.annotation.IntRange
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.core.CollectionUtils
import com.duowan.kiwi.kotlinext.onVisibleChange
import io.reactivex.Observable
import kotlin.math.max

/**
 * 配置一个线上统计的类
 */
class RecyclerViewStatistic<Info : StatisticInfo> private constructor(
        private val recyclerView: RecyclerView,
        private val recyclerViewAdapter: RecyclerView.Adapter<*>?,
        private val onVisibleChange: Observable<Boolean>?,
        private val dumpLimit: Long,
        private val throttleSize: Int,
        private val exposedTimeInMs: Long,
        private @IdRes val tagId: Int,
        private val reportAction: (Info) -> Unit
) : Disposable {

    /**
     * Elapsed-realtime of the last dump that passed the rate limit. It starts at 0, so the first
     * dump is not held back.
     */
    private var lastDumpMs: Long = 0

    /**
     * Holds the listener-removal disposable and the visibility subscription; disposing it ends all
     * reporting hooks at once.
     */
    private val tasks = CompositeDisposable()

    /**
     * Important calls skip the rate limit, while non-important ones (scroll ticks) run at most
     * once per dumpLimit ms. For example, with dumpLimit 30 a call 20 ms after the last dump
     * returns early. Nothing happens while the list is detached, and lastDumpMs only moves when a
     * dump actually runs.
     */
    private fun dumpAndRecord(important: Boolean) {
        if (!recyclerView.isAttachedToWindow) {
            return
        }
        val currentElapsedMs = SystemClock.elapsedRealtime()
        if (!important && currentElapsedMs - lastDumpMs < dumpLimit) {
            return
        }
        lastDumpMs = currentElapsedMs


        val layoutManager = recyclerView.layoutManager
        // Positions come from the completely-visible retrieve, and views without a tag of type
        // Info under tagId are dropped. An item counts as exposed once more than exposedTimeInMs
        // has passed since its upTime. That value is compared against elapsedRealtime, so it must
        // be on that clock: with 300 ms, an item tagged at 1000 is reported from 1301 on.
        val flow = RecyclerViewVisibleItemRetrieve.get(recyclerView)
                .obtain().asSequence()
                .mapNotNull { adapterPosition ->
                    @Suppress("UNCHECKED_CAST")
                    layoutManager?.findViewByPosition(adapterPosition)?.getTag(tagId) as? Info
                }
                .filter {
                    !hasReported.contains(it) && currentElapsedMs - it.upTime > exposedTimeInMs
                }


        // The sequence is lazy, so each item is filtered just before it is reported and recorded.
        // An info that appears twice in one pass is therefore reported once, unless the throttle
        // size is 0.
        for (info in flow) {
            reportAction(info)
            hasReported.add(info)
        }
    }

    /**
     * Remembers reported infos by equality. A positive size keeps only the most recent size
     * entries in an LRU, so older ones can be reported again. A negative size keeps all of them.
     * Zero keeps none, so contains is always false and visible items are reported again on every
     * dump.
     */
    private class Throttle<T : Any>(val size: Int) {
        private val lruCache = if (size > 0) {
            LruCache<Any, Any>(size)
        } else {
            null
        }

        private val all = hashSetOf<Any>()

        fun add(v: T) {
            if (size > 0) {
                lruCache!!.put(v, v)
            } else if (size < 0) {
                CollectionUtils.add(all, v)
            }
        }

        operator fun contains(v: T): Boolean = when {
            size == 0 -> {
                false
            }
            size > 0 -> {
                lruCache!![v] != null
            }
            else -> {
                CollectionUtils.contains(all, v, false)
            }
        }
    }

    private var hasReported: Throttle<in Info> = Throttle(throttleSize)

    /**
     * Bound to the main looper, so deferred dumps run on the main thread whichever thread asked
     * for them.
     */
    private val handler = android.os.Handler(Looper.getMainLooper())

    /**
     * Defers an important dump to a later main-thread message, so the views are read after the
     * current message, such as an adapter notification, has finished.
     */
    private fun dumpAndRecordNextFrame() {
        handler.post { dumpAndRecord(true) }
    }

    /**
     * Scroll ticks use the rate-limited dump. A scroll state change always dumps, so the resting
     * position after a fling is checked.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            dumpAndRecord(false)
        }

        override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
            dumpAndRecord(true)
        }
    }

    /**
     * All range callbacks funnel into onChanged, so each data notification of any kind leads to
     * one deferred dump.
     */
    private val dataObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            // 等待变化被rv 处理后再重新dump
            dumpAndRecordNextFrame()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            onChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onChanged()
        }
    }

    /**
     * Listener removal is wrapped in a MainThreadDisposable, so dispose() from another thread
     * still detaches on the main thread. When the stream says hidden, the dump runs at once, so
     * items already exposed long enough are reported at that moment; when it says shown, the dump
     * waits for a later message. A null stream adds an empty disposable.
     */
    @SuppressLint("CheckResult")
    private fun setUp() {
        recyclerView.addOnScrollListener(scrollListener)
        recyclerViewAdapter?.registerAdapterDataObserver(dataObserver)

        tasks.add(object : MainThreadDisposable() {
            override fun onDispose() {
                recyclerView.removeOnScrollListener(scrollListener)
                recyclerViewAdapter?.unregisterAdapterDataObserver(dataObserver)
            }
        })

        val t: Disposable? = onVisibleChange?.subscribe {
            if (it) {
                dumpAndRecordNextFrame()
            } else {
                dumpAndRecord(true)
            }
        }
        tasks.add(t ?: Disposables.empty())
    }

    override fun dispose() {
        tasks.dispose()
    }

    override fun isDisposed(): Boolean = tasks.isDisposed()

    /**
     * Forces an immediate dump that bypasses the rate limit but still needs the list attached and
     * the exposure time reached.
     */
    fun dump() {
        dumpAndRecord(true)
    }

    companion object {
        @JvmStatic
        fun <Info : StatisticInfo> within(recyclerView: RecyclerView): RecyclerViewStatisticBuilder<Info>
                = RecyclerViewStatisticBuilder<Info>(recyclerView)
    }

    /**
     * Values set here are read only by report(), and each report() call creates a separate
     * instance with its own listeners.
     */
    class RecyclerViewStatisticBuilder<Info : StatisticInfo>(
            private val recyclerView: RecyclerView
    ) {

        private var onVisibleChange: Observable<Boolean>? = null

        fun visibleChange(onVisibleChange: Observable<Boolean>?): RecyclerViewStatisticBuilder<Info> {
            this.onVisibleChange = onVisibleChange
            return this
        }

        /**
         * Replaces any stream set by the other overload, and a null owner clears it.
         */
        @MainThread
        fun visibleChange(viewLifecycleOwner: LifecycleOwner?): RecyclerViewStatisticBuilder<Info> {
            this.onVisibleChange = viewLifecycleOwner?.onVisibleChange()
            return this
        }

        /**
         * Default is 30 ms. exposedTimeInMs overrides it unless dumpLimit() was called, in either
         * order, because of setDumpLimitOutside.
         */
        private var dumpLimit: Long = 30

        /**
         * -1 means the throttle records every reported info.
         */
        private var throttleSize = -1
        private var exposedTimeInMs = 300L
        /**
         * Captured when the builder is created. An adapter set on the list later needs adapter(),
         * or its changes are not observed.
         */
        private var adapter: RecyclerView.Adapter<*>? = recyclerView.adapter

        fun adapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>): RecyclerViewStatisticBuilder<Info> {
            this.adapter = adapter
            return this
        }

        /**
         * 检查是否需要上传的时间周期
         */
        fun dumpLimit(@IntRange(from = 10) dumpLimit: Long): RecyclerViewStatisticBuilder<Info> {
            this.dumpLimit = dumpLimit
            setDumpLimitOutside = true
            return this
        }

        private var tagId = -1

        /**
         * Tag的id, 通过 view.getTag(tagId) 取得条目的统计信息
         */
        fun setTag(@IdRes tagId: Int): RecyclerViewStatisticBuilder<Info> {
            this.tagId = tagId
            return this
        }

        private var setDumpLimitOutside = false

        fun exposedTimeInMs(exposedTimeInMs: Long): RecyclerViewStatisticBuilder<Info> {
            this.exposedTimeInMs = exposedTimeInMs
            // For example, exposedTimeInMs(1000) gives a 100 ms limit, while exposedTimeInMs(50)
            // gives 5, which report() raises to 10.
            if (!setDumpLimitOutside) {
                // 10%的曝光时间
                this.dumpLimit = (exposedTimeInMs / 10.0).toLong()
            }
            return this
        }


        /**
         * 保持size_of(info) * throttle 的体积节流器
         *
         * 大于0 时用 LRU 记录已上报的 info, 小于0 时全部记录, 等于0 时不记录
         */
        fun throttle(throttleSize: Int): RecyclerViewStatisticBuilder<Info> {
            this.throttleSize = throttleSize
            return this
        }


        fun report(reportAction: (Info) -> Unit): RecyclerViewStatistic<Info> {
            // dumpLimit is clamped to at least 10 ms here, whatever value the setter received.
            val recyclerViewExposureStatistic = RecyclerViewStatistic(recyclerView,
                    adapter,
                    onVisibleChange,
                    max(this.dumpLimit, 10L),
                    throttleSize,
                    exposedTimeInMs,
                    tagId,
                    reportAction)


            // setUp runs before returning, so the listeners are active at once.
            recyclerViewExposureStatistic.setUp()
            return recyclerViewExposureStatistic
        }
    }
}
