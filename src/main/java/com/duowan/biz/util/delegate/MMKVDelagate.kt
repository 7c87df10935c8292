/*
 * Stores one property in a Config instance, the default one or the one picked by name, using
 * getter and setter functions passed in for the value's type. Reads pass the lazily built default
 * to the getter. With useCache, only the first read goes to the store and later reads return
 * mValue, while writes update both mValue and the store.
 */
package com.duowan.biz.util.delegate

import android.content.Context
import com.dallevex.mtp.utils.Config
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 优化 [com.dallevex.mtp.utils.Config]
 * 1. 减少频繁调用
 * 2. 设置默认值延迟初始化
 */
class MMKVDelagate<T : Any>(context: Context, private val key: String, defaultInit: () -> T,
                            private val useCache: Boolean, name : String?,
                            private val getTypedValue: (Config, String, T) -> T,
                            private val setTypedValue: (Config, String, T) -> Unit) : ReadWriteProperty<Any?, T> {
    private val config: Config = if (name == null) Config.getInstance(context) else Config.getInstance(context, name)
    /**
     * defaultInit runs at most once, on the first read that calls the getter, and NONE mode takes
     * no lock for it.
     */
    private val default: T by lazy(LazyThreadSafetyMode.NONE, defaultInit)
    private var mValue: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // With useCache, mValue is non-null after the first read, so the store is skipped. Without
        // it, every read queries the store, and mValue is written but never read.
        return if (useCache) mValue ?: getTypedValue(config, key, default).also { mValue = it }
        else getTypedValue(config, key, default).also { mValue = it }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The cache is set before the store write so a cached getValue returns the new value at
        // once.
        mValue = value
        setTypedValue(config, key, value)
    }
}
