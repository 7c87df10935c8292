/*
 * Builds a report Uri from an action class by reflection on a background thread. A new instance of
 * the class is created, and the value of each public String field becomes a query key. That key is
 * then looked up in a copy of the argument Bundle. The value of a field named "action" is added as
 * "hyaction". The finished Uri, or any failure, is passed to the callbacks.
 */
package com.duowan.kiwi.router.reporter.extractor

import android.net.Uri
import android.os.Bundle
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Modifier
import kotlin.reflect.KClass

/**
 * extract public String fields as query parameter to report url
 */
class HyActionRuntimeReflectExtractor : HyActionExtractor {

    /**
     * The key is the field's value, not its name: for a field holding "roomId" and a bundle with
     * roomId=5, the query gets roomId=5. Keys missing from the bundle are skipped.
     */
    private fun buildUrl(hyActionCls: Class<out Any>, argument: Bundle): Uri {
        val uriBuilder = Uri.Builder().scheme("https").authority("m.reporter.example")
        val hyAction = hyActionCls.newInstance()
        val fields = hyActionCls.declaredFields
        for (field in fields) {
            if (Modifier.isPublic(field.modifiers) && field.type.canonicalName == "java.lang.String") {
                val key = field.get(hyAction) as String
                val value = argument.get(key)
                value?.let {
                    uriBuilder.appendQueryParameter(key, it.toString())
                }
            }
        }
        // The "action" field also passes through the loop above. This step adds its own value
        // under the fixed name "hyaction".
        extractHuyaAction(uriBuilder, hyActionCls, hyAction)
        return uriBuilder.build()
    }

    /**
     * 特殊逻辑，读取"action"字段的值，作为"hyaction"参数添加到url
     */
    private fun extractHuyaAction(uriBuilder: Uri.Builder, hyActionCls: Class<out Any>, hyAction: Any) {
        // Any failure here, such as a missing "action" field, is swallowed, so the Uri is still
        // built without "hyaction".
        try {
            val field = hyActionCls.getDeclaredField("action")
            if (Modifier.isPublic(field.modifiers) && field.type.canonicalName == "java.lang.String") {
                val value = field.get(hyAction) as String
                uriBuilder.appendQueryParameter("hyaction", value)
            }
        } catch (e: Exception) {
            // ignore throwable
        }
    }


    override fun extract(hyAction: KClass<out Any>, argument: Bundle?, onSuccess: (Uri) -> Unit, onError: (Throwable) -> Unit) {
        val hyActionCls = hyAction.java
        // The bundle is copied on the caller's thread, so later changes by the caller do not reach
        // the background read.
        val bundle = argument?.let { Bundle(it) } ?: Bundle()
        // Both callbacks run on an io-scheduler thread, not the caller's. Exceptions from
        // newInstance or field access reach onError.
        Schedulers.io().scheduleDirect {
            try {
                val url = buildUrl(hyActionCls, bundle)
                onSuccess.invoke(url)
            } catch (e: Throwable) {
                onError.invoke(e)
            }
        }
    }

}
