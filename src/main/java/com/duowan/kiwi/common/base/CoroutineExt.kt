/*
 * Provides shared dispatchers and launchWithCatch, which returns a CoroutineCatcher instead of
 * launching, so the block does not start until catch is called on the result.
 */
package com.duowan.kiwi.common.base

import com.duowan.ark.util.thread.KThreadPoolExecutor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

val ioDispatcher: ExecutorCoroutineDispatcher = KThreadPoolExecutor.getNormPrioInstance().asCoroutineDispatcher()
/**
 * The immediate variant runs the block without re-dispatching when already on the main thread.
 */
val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main.immediate
/**
 * Built the same way as ioDispatcher, but its own asCoroutineDispatcher call makes it a separate
 * dispatcher object.
 */
val coroutineDispatcher: ExecutorCoroutineDispatcher = KThreadPoolExecutor.getNormPrioInstance().asCoroutineDispatcher()
fun CoroutineScope.launchWithCatch(
    context: CoroutineContext = coroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): CoroutineCatcher {
    return CoroutineCatcher(this, context, start, block)
}
