/*
 * Holds a coroutine launch until a failure callback is supplied: the scope, context, start mode
 * and block are stored, and catch builds a CoroutineExceptionHandler and only then launches the
 * block with it.
 */
package com.duowan.kiwi.common.base

import com.duowan.ark.ArkUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CoroutineCatcher(
    val coroutineScope: CoroutineScope,
    val context: CoroutineContext,
    val start: CoroutineStart,
    val block: suspend CoroutineScope.() -> Unit
) {
    fun catch(catcher: (Throwable) -> Unit): Job {
        val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                ArkUtils.crashIfDebug("CoroutineCatcher", exception)
                catcher(exception)
            }

        }
        // The handler shares the CoroutineExceptionHandler key, so adding it replaces any handler
        // already in context; crashIfDebug runs before the caller's callback.
        return coroutineScope.launch(context + handler, start, block)
    }
}
