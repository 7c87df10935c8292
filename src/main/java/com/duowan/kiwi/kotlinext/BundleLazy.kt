/*
 * Reads one value from a Bundle on first access and caches it, acting as a Kotlin Lazy. The bundle
 * is fetched through the supplied lambda only when value is first read, and the runtime type of
 * defaultValue decides which Bundle getter is used.
 */
package com.duowan.kiwi.kotlinext

import android.os.Bundle
import android.os.Parcelable
import com.duowan.ark.ArkUtils
import java.io.Serializable
import kotlin.Lazy

/**
 * A lazy value for getting value from bundle.
 *
 * Supported defaultValue types:
 * String, Long, Int, Float, Boolean, Parcelable, Serializable
 */
class BundleLazy<Type : Any>(
    val key: String, val defaultValue: Type,
    val lazyGetBundle: () -> Bundle?
) : Lazy<Type> {

    @Suppress("UNCHECKED_CAST")
    override val value: Type get() {
        if (_v !== UNINITIALIZEDVALUE) {
            return _v as Type
        }
        // Branches are checked in order, so a String is read with getString even though it is also
        // Serializable. A null bundle, or a missing Parcelable or Serializable, falls back to
        // defaultValue.
        val bundle = when (defaultValue) {
            is String -> lazyGetBundle()?.getString(key, defaultValue) ?: defaultValue
            is Long -> lazyGetBundle()?.getLong(key, defaultValue) ?: defaultValue
            is Int -> lazyGetBundle()?.getInt(key, defaultValue) ?: defaultValue
            is Float -> lazyGetBundle()?.getFloat(key, defaultValue) ?: defaultValue
            is Boolean -> lazyGetBundle()?.getBoolean(key, defaultValue) ?: defaultValue
            is Parcelable -> lazyGetBundle()?.getParcelable<Parcelable>(key) ?: defaultValue
            is Serializable -> lazyGetBundle()?.getSerializable(key) ?: defaultValue
            else -> {
                ArkUtils.crashIfDebug(
                    "LintAutoFix",
                    UnsupportedOperationException("Not support type ${defaultValue.javaClass}")
                )
                defaultValue
            }
        }
        // The fallback is cached too, so later changes to the bundle are not seen.
        _v = bundle
        return bundle as Type
    }

    override fun isInitialized(): Boolean = _v !== UNINITIALIZEDVALUE

    /**
     * Marker for a value that has not been read yet.
     */
    object UNINITIALIZEDVALUE

    private var _v: Any = UNINITIALIZEDVALUE
}
