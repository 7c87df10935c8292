package com.duowan.kiwi.router.reporter.filter

import android.os.Bundle
import kotlin.reflect.KClass

/**
 * A filter should call exactly one of these to end its decision.
 */
interface HyActionReportFilterResult {

    /**
     * continue report process with [arguments]
     */
    fun continueReport(hyAction: KClass<out Any>, arguments: Bundle?)

    /**
     * abort report process
     */
    fun abortReport(reason: Throwable?)

}
