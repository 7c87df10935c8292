/*
 * Logs any exception that reaches this coroutine handler under the GiftDirectModule tag and does
 * nothing else.
 */
package com.duowan.kiwi.inputbar.impl

import com.duowan.ark.util.KLog

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class GiftDirectModuleSpecialCoroutineExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    /**
     * The exception is only logged and never rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        KLog.error("GiftDirectModule", exception)
    }
}
