/*
 * Builds an Application.ActivityLifecycleCallbacks from optional per-event lambdas and registers
 * it on the application held by BaseApp.gContext. Each override logs the event under TAG, then
 * forwards the same arguments to its matching lambda, and any lambda left unset is a no-op.
 * register returns the callback object, which the caller must keep and later pass to unregister to
 * stop receiving events.
 */
package com.duowan.biz.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import kotlin.jvm.JvmStatic

class ActivityLifecycle {

    companion object {
        const val TAG = "ActivityLifecycle"
        /**
         * Without JvmOverloads, Java callers see only the signature with all seven lambdas and
         * must pass every one.
         */
        @JvmStatic
        fun register(
            onSaveInstanceState: (activity: Activity, outState: Bundle) -> Unit = { a, b -> },
            onCreated: (activity: Activity, savedInstanceState: Bundle?) -> Unit = { a, b -> },
            onStarted: (activity: Activity) -> Unit = {},
            onResumed: (activity: Activity) -> Unit = {},
            onPaused: (activity: Activity) -> Unit = {},
            onStopped: (activity: Activity) -> Unit = {},
            onDestroyed: (activity: Activity) -> Unit = {},
        ): Application.ActivityLifecycleCallbacks {
            // Registration happens in also, after the object is built, so the returned value is
            // exactly the registered instance; every call registers a new callback, so calling
            // twice delivers each event twice.
            return object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    // The log line is written before forwarding, so it appears even if the lambda
                    // throws.
                    KLog.info(TAG, "[registerCallbacks] onActivityCreated.")
                    onCreated(activity, savedInstanceState)
                }

                override fun onActivityDestroyed(activity: Activity) {
                    KLog.info(TAG, "[registerCallbacks] onActivityDestroyed.")
                    onDestroyed(activity)
                }

                override fun onActivityPaused(activity: Activity) {
                    KLog.info(TAG, "[registerCallbacks] onActivityPaused.")
                    onPaused(activity)
                }

                override fun onActivityResumed(activity: Activity) {
                    KLog.info(TAG, "[registerCallbacks] onActivityResumed.")
                    onResumed(activity)
                }

                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle
                ) {
                    KLog.info(
                        TAG,
                        "[registerCallbacks] onActivitySaveInstanceState."
                    )
                    onSaveInstanceState(activity, outState)
                }

                override fun onActivityStarted(activity: Activity) {
                    KLog.info(TAG, "[registerCallbacks] onActivityStarted.")
                    onStarted(activity)
                }

                override fun onActivityStopped(activity: Activity) {
                    KLog.info(TAG, "[registerCallbacks] onActivityStopped.")
                    onStopped(activity)
                }
            }.also { callback ->
                BaseApp.gContext.registerActivityLifecycleCallbacks(callback)
            }
        }

        @JvmStatic
        fun unregister(callbacks: Application.ActivityLifecycleCallbacks) {
            // Pass the instance register returned; a new callback built from the same lambdas is a
            // different object and will not match.
            BaseApp.gContext.unregisterActivityLifecycleCallbacks(callbacks)
        }
    }
}
