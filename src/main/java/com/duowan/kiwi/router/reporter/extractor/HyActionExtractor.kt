/*
 * Declares an asynchronous contract that turns an action class and its arguments into a report
 * Uri.
 */
package com.duowan.kiwi.router.reporter.extractor

import android.net.Uri
import android.os.Bundle
import kotlin.reflect.KClass

interface HyActionExtractor {
    /**
     * extract a hyAction to report url
     */
    fun extract(hyAction: KClass<out Any>, argument: Bundle?, onSuccess: (Uri) -> Unit, onError: (Throwable) -> Unit)
}
