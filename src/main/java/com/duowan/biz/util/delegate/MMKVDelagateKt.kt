/*
 * Builds a Config-backed property delegate by matching the reified property type against six
 * supported classes and handing MMKVDelagate the Config getter and setter for that type. The
 * default stays a lambda, so it is built only when first needed. Any other type goes to
 * ArkUtils.crashIfDebug and gets a NoDelegate holding the default.
 */
package com.duowan.biz.util.delegate

import android.content.Context
import com.duowan.ark.ArkUtils
import com.dallevex.mtp.utils.Config
import kotlin.properties.ReadWriteProperty

inline fun <reified T> delegateMMKV(context: Context, key: String, noinline default: () -> T,
                                    name : String? = null, cache: Boolean = true)
    : ReadWriteProperty<Any?, T> {
    // Only the erased class is compared, so every Set property gets the string-set accessors
    // whatever its element type.
    val delegate: ReadWriteProperty<Any?, T> = when(T::class) {
        // The casts are unchecked. They hold because each branch runs only when T is that exact
        // class.
        Boolean::class -> MMKVDelagate(context, key, default as () -> Boolean,
            cache, name, Config::getBoolean, Config::setBoolean) as ReadWriteProperty<Any?, T>
        Int::class -> MMKVDelagate(context, key, default as () -> Int,
            cache, name, Config::getInt, Config::setInt) as ReadWriteProperty<Any?, T>
        String::class -> MMKVDelagate(context, key, default as () -> String,
            cache, name, Config::getString, Config::setString) as ReadWriteProperty<Any?, T>
        Long::class -> MMKVDelagate(context, key, default as () -> Long,
            cache, name, Config::getLong, Config::setLong) as ReadWriteProperty<Any?, T>
        Float::class -> MMKVDelagate(context, key, default as () -> Float,
            cache, name, Config::getFloat, Config::setFloat) as ReadWriteProperty<Any?, T>
        Set::class -> MMKVDelagate(context, key, default as () -> Set<String>,
            cache, name, Config::getStringSet, Config::setStringSet) as ReadWriteProperty<Any?, T>
        else -> {
            ArkUtils.crashIfDebug("delegateMMKV not support!", RuntimeException("不支持${default.javaClass}"))
            // Here the default is invoked at once, unlike the lazy default used for supported
            // types.
            NoDelegate(default.invoke())
        }
    }
    return delegate
}
