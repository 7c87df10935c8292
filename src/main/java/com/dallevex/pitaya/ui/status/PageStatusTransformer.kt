package com.dallevex.pitaya.ui.status

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.duowan.ark.util.KLog

/**
 * 页面状态切换：按 key（字符串或枚举）登记若干 [PageDisplayStatus]，[transform] 时隐藏当前状态、显示目标状态。
 * 未登记的 key 只打日志，不切换。
 */
class PageStatusTransformer private constructor(
    val contentView: View,
    private val statuses: Map<Any, PageDisplayStatus>
) {

    var currentStatus: Any? = null
        private set

    init {
        for (status in statuses.values) {
            status.bind(contentView)
        }
    }

    @JvmOverloads
    fun transform(key: Any, param: Map<String, Any?> = emptyMap()) {
        val next = statuses[key]
        if (next == null) {
            KLog.info(TAG, "transform to unknown status: %s", key)
            return
        }
        if (key == currentStatus) {
            next.showView(param)
            return
        }
        currentStatus?.let { statuses[it]?.hideView() }
        currentStatus = key
        next.showView(param)
    }

    class ReplacementViewStatusBuilder(val contentView: View) {

        internal val statuses = LinkedHashMap<Any, PageDisplayStatus>()

        operator fun invoke(key: Any, factory: () -> PageDisplayStatus) {
            statuses[key] = factory()
        }

        @JvmName("invokeKey")
        operator fun Any.invoke(factory: () -> PageDisplayStatus) {
            statuses[this] = factory()
        }

        /** 块里什么都没登记时（`{ }`），用默认的内容、加载、空、断网四种状态，键见 PitayaStatus */
        internal fun build(): LinkedHashMap<Any, PageDisplayStatus> {
            if (statuses.isEmpty()) {
                content()
                loading()
                empty()
                netError()
            }
            return statuses
        }
    }

    companion object {
        private const val TAG = "PageStatusTransformer"

        @JvmStatic
        fun newInstance(contentView: View, init: ReplacementViewStatusBuilder.() -> Unit): PageStatusTransformer {
            val builder = ReplacementViewStatusBuilder(contentView)
            builder.init()
            return PageStatusTransformer(contentView, builder.build())
        }

        @JvmStatic
        fun newInstance(contentView: View, statuses: Map<out Any, PageDisplayStatus>): PageStatusTransformer =
            PageStatusTransformer(contentView, LinkedHashMap<Any, PageDisplayStatus>(statuses))

        /**
         * 与 [newInstance] 相同；owner 销毁后切换不再生效
         */
        @JvmStatic
        fun newInstance(owner: LifecycleOwner, contentView: View, init: ReplacementViewStatusBuilder.() -> Unit): PageStatusTransformer {
            val builder = ReplacementViewStatusBuilder(contentView)
            builder.init()
            val statuses = builder.build()
            owner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        statuses.clear()
                        source.lifecycle.removeObserver(this)
                    }
                }
            })
            return PageStatusTransformer(contentView, statuses)
        }

        @JvmStatic
        fun wrap(contentView: View, init: ReplacementViewStatusBuilder.() -> Unit): PageStatusTransformer =
            newInstance(contentView, init)
    }
}
