/*
 * Builds a router request for the "main/homepage" route and starts it, optionally as a fresh task
 * and optionally carrying another Intent under the "post_intent" key. Any exception thrown while
 * starting is logged and swallowed, so the caller only learns the outcome through the listener, if
 * one is given.
 */
package com.dallevex.pitaya

import android.content.Context
import android.content.Intent

import app.core.KRouterCore
import app.core.UrlDetectListener

import com.duowan.ark.util.KLog

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object StartHomepage {
    const val TAG ="StartHomepage"
    @JvmStatic
    @JvmOverloads
    fun homepage(
        context: Context?,
        newTask: Boolean = true,
        intent: Intent? = null,
        listener: UrlDetectListener? = null
    ) {
        val router = KRouterCore.builderFromString("main/homepage")
        // newTask defaults to true, so Java callers using the shortest generated overload,
        // homepage(context), always get these task flags.
        if (newTask) {
            router.setFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            router.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            router.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (intent != null) {
            KLog.info(TAG, "start ComponentName:%s", intent.component?.className)
            router.withParcelable("post_intent", intent)
        }
        KLog.info(TAG, "Homepage start, newTask = %b", newTask)
        try {
            router.startWithCallback(context, listener)
        } catch (e: Exception) {
            KLog.error(TAG, e)
        }
    }
}
