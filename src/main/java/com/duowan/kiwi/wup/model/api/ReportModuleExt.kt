package com.duowan.kiwi.wup.model.api

import android.net.Uri
import app.core.MapUtils

/**
 * Parses an "a=b&c=d" string into a map; null or blank input gives an empty map.
 */
fun convertTraceToProps(trace: String?): Map<String, String> {
    if(trace.isNullOrBlank()) return mapOf()
    val map = mutableMapOf<String, String>()
    val split: List<String> = trace.split("&")
    split.forEach {
        // A part without "=" yields the same text as key and value, and "a=b=c" keeps only "a" and
        // "c".
        val pair: List<String> = it.split("=")
        val key = Uri.decode(pair.firstOrNull())
        val value = Uri.decode(pair.lastOrNull())
        if(key != null && value != null) {
            // A repeated key is handed to MapUtils again, so what it keeps decides which value
            // survives.
            MapUtils.put(map, key, value)
        }
    }
    return map
}

@JvmName("convertTraceToPropsOf")
fun String?.convertTraceToProps(): Map<String, String> = convertTraceToProps(this)
