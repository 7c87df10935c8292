package com.duowan.kiwi.router.reporter.filter

import android.os.Bundle
import kotlin.reflect.KClass

/**
 * Decides whether an action is reported; the result is given through the callback, so a filter may
 * answer asynchronously.
 */
interface HyActionReportFilter {

    /**
     * filter the action in report,
     *
     * @param hyAction action to record
     * @param intentExtra extra params in intent
     *
     */
    @Throws(Throwable::class)
    fun filter(hyAction: KClass<out Any>, intentExtra: Bundle?, callback: HyActionReportFilterResult)

    /**
     * Passes every action on with its extras unchanged.
     */
    object NoFilter : HyActionReportFilter {
        override fun filter(hyAction: KClass<out Any>, intentExtra: Bundle?, callback: HyActionReportFilterResult) {
            callback.continueReport(hyAction, intentExtra)
        }
    }

}
