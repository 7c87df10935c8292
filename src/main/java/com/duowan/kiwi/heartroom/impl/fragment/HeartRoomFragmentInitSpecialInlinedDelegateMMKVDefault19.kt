/*
 * Stateless singleton function that reads a Long via config.getLong, passing the caller's key and
 * default through unchanged.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.dallevex.mtp.utils.Config
import kotlin.jvm.functions.Function3

object HeartRoomFragmentInitSpecialInlinedDelegateMMKVDefault19 : Function3<Config, String?, Long, Long> {
    override fun invoke(config: Config, key: String?, defaultValue: Long): Long {
        return config.getLong(key, defaultValue)
    }
}
