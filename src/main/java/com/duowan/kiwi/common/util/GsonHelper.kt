/*
 * Extension helpers convert a JSON string to a reified type and any value to JSON with a fresh
 * Gson, printing exceptions instead of throwing them.
 */
package com.duowan.kiwi.common.util

import com.google.gson.Gson

/**
 * Json转Object
 */
inline fun <reified T> String.json2Object(default: T?): T? {
    return try {
        val gson = Gson()
        gson.fromJson(this, T::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        default
    }
}

/**
 * Object转Json
 */
fun <T> T.object2Json(): String {
    return try {
        Gson().toJson(this)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
