/*
 * Property delegate that keeps a value in a private SharedPreferences file. It picks the typed
 * getter or putter from the runtime type of the default or assigned value. The key lambda is
 * evaluated on every read and write, so the key can change between accesses. Unsupported types are
 * passed to ArkUtils.crashIfDebug, and reads then return the default.
 */
package com.dallevex.pitaya.mvp.common

import android.content.Context
import android.content.SharedPreferences
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LocalStore<Type : Any>(
    name: String = "DefaultLocalStore",
    private val key: () -> String,
    private val defaultValue: Type
) : ReadWriteProperty<Any, Type> {
    private val sp: SharedPreferences = BaseApp.gContext.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * String-key form that wraps the fixed key in a lambda; JvmOverloads lets Java callers omit
     * the file name.
     */
    @JvmOverloads
    constructor(name: String = "DefaultLocalStore", key: String, defaultValue: Type):
            this(name, key = { key }, defaultValue = defaultValue)

    /**
     * The branch follows defaultValue's type, not what is stored; a MutableSet default is read as
     * a set of strings through unchecked casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): Type = (
            when (defaultValue) {
                is String -> sp.getString(key(), defaultValue)
                is Long -> sp.getLong(key(), defaultValue)
                is Int -> sp.getInt(key(), defaultValue)
                is Float -> sp.getFloat(key(), defaultValue)
                is Boolean -> sp.getBoolean(key(), defaultValue)
                is MutableSet<*> -> sp.getStringSet(key(), defaultValue as MutableSet<String>)
                else -> {
                    ArkUtils.crashIfDebug(
                        "LintAutoFix",
                        UnsupportedOperationException("Not support type ${defaultValue.javaClass}")
                    )
                    defaultValue
                }
            }
            ) as Type

    @Suppress("UNCHECKED_CAST")
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Type) {
        // Each write opens its own edit and applies it asynchronously.
        when(value){
            is String -> sp.edit().putString(key(), value).apply()
            is Long -> sp.edit().putLong(key(), value).apply()
            is Int -> sp.edit().putInt(key(), value).apply()
            is Float -> sp.edit().putFloat(key(), value).apply()
            is Boolean -> sp.edit().putBoolean(key(), value).apply()
            is MutableSet<*> -> sp.edit().putStringSet(key(), value as MutableSet<String>).apply()
            else -> ArkUtils.crashIfDebug(
                "LintAutoFix",
                UnsupportedOperationException("Not support type ${value.javaClass}")
            )
        }
    }
}
