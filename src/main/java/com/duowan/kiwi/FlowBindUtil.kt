package com.duowan.kiwi

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * 给 Java 调用方收集 Flow：在 owner 的生命周期内收集，每个值交给 consumer，owner 销毁时停止
 */
object FlowBindUtil {

    fun <T> collect(owner: LifecycleOwner, flow: Flow<T>, consumer: Consumer<T>) {
        owner.lifecycleScope.launch {
            flow.collect { consumer.accept(it) }
        }
    }
}
