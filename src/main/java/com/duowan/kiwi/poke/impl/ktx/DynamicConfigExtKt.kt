/*
 * Reads a string or boolean dynamic-config value by key, fetching the config service on each call
 * and falling back to the given default.
 */
package com.duowan.kiwi.poke.impl.ktx

import app.core.ServiceCenter2
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule

fun dynamicConfig(
    key: String,
    `default`: String,
) = ServiceCenter2.getService(IDynamicConfigModule::class.java).getString(key, `default`)

fun dynamicConfig(
    key: String,
    defaultValue: Boolean,
) = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(key, defaultValue)
