/*
 * Reports an activity's opening to the server when its class carries @ReportToServer. After start
 * registers the lifecycle callbacks, each activity creation reads the annotation, builds the
 * annotation's filter and passes it the action class and the intent extras. The filter then either
 * continues, which hands the action and arguments to HyActionReporter.report, or aborts, which
 * sends the reason to whenReportError. Nothing else in the lifecycle is observed.
 */
package com.duowan.kiwi.router.reporter

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.duowan.ark.ArkUtils
import com.duowan.kiwi.router.reporter.filter.HyActionReportFilter
import com.duowan.kiwi.router.reporter.filter.HyActionReportFilterResult
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass

object HyActionActivityTracker {

    private val started = AtomicBoolean(false)

    @JvmStatic
    fun start(app: Application) {
        // compareAndSet lets only the first call register, even when calls repeat or race, so
        // creations are never reported twice.
        if (started.compareAndSet(false, true)) {
            app.registerActivityLifecycleCallbacks(HyActionActivityLifecycle())
        }
    }

    class HyActionActivityLifecycle : Application.ActivityLifecycleCallbacks {

        /**
         * Only creation leads to a report. The other callbacks are left empty.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            onActivityCreated(activity)
        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }

    private fun onActivityCreated(activity: Activity) {
        // Activities without the annotation return here and are never reported.
        val report: ReportToServer = activity::class.java.getAnnotation(ReportToServer::class.java) ?: return
        val hyAction: KClass<*> = report.hyAction
        // An intent without extras passes null arguments to the filter.
        val argument = activity.intent?.extras
        val filter = instanceFilter(activity, report.filter)
        // A filter may continue with a different action or arguments than it received, and those
        // are what get reported.
        val filterResult = object : HyActionReportFilterResult {
            override fun continueReport(hyAction: KClass<*>, arguments: Bundle?) {
                HyActionReporter.report(hyAction, arguments)
            }

            override fun abortReport(reason: Throwable?) {
                HyActionReporter.whenReportError.invoke(reason)
            }
        }

        // Any exception thrown by a filter is only logged through whenReportError, so activity
        // creation goes on.
        try {
            filter.filter(hyAction, argument, filterResult)
        } catch (e: Throwable) {
            HyActionReporter.whenReportError.invoke(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun instanceFilter(
        activity: Activity,
        filterCls: KClass<out HyActionReportFilter>
    ): HyActionReportFilter {
        // The NoFilter object is reused directly. Any other filter class is created through its
        // no-argument constructor on every activity creation.
        return if (filterCls == HyActionReportFilter.NoFilter::class) {
            HyActionReportFilter.NoFilter
        } else {
            try {
                filterCls.java.newInstance()
            } catch (e: Throwable) {
                // If a filter cannot be created, the error goes to crashIfDebug and reporting
                // falls back to NoFilter.
                ArkUtils.crashIfDebug("LintAutoFix", RuntimeException("Can't initialize the @ReportToServer.filter of $activity", e))
                HyActionReportFilter.NoFilter
            }
        }
    }
}
